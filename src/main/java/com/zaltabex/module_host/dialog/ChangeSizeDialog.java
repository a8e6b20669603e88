/*
 * Shows a three-option picker whose choice, 10, 20 or 30, is stored under the "size" key through
 * MmkvUtils and mirrored by the selected icon on one of three ImageViews. onCreate sets the layout
 * and then initView finds the rows and icons, paints the icons from the stored value and wires a
 * click handler on each row. A row click first forwards to that row's caller-supplied listener,
 * then saves the new value and repaints the icons. The row handlers read the listener fields at
 * click time, so the setters can be called before or after the dialog is shown.
 */
package com.zaltabex.module_host.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

public class ChangeSizeDialog extends Dialog {

    private boolean isAutoDismiss = true;

    public ChangeSizeDialog(@NonNull Context context) {
        super(context);
    }

    public ChangeSizeDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.StyleBaseDialog);
    }

    protected ChangeSizeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Clickable rows for the 10, 20 and 30 options, each paired with the icon of the same number
     * that shows the selected or normal marker.
     */
    private RelativeLayout ml10, ml20,ml30;
    private ImageView iv10, iv20, iv30;
    /**
     * Optional caller callbacks, one per row; while a field is null, that row only saves and
     * repaints.
     */
    private View.OnClickListener ml10Listener;
    private View.OnClickListener ml20Listener;
    private View.OnClickListener ml30Listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches the content view
        // and would return null without it.
        setContentView(com.zaltabex.module_host.R.layout.dialog_change_size);
        initView();
    }

    private void initView() {
        ml10 = findViewById(com.zaltabex.module_host.R.id.rl_10);
        ml20 = findViewById(com.zaltabex.module_host.R.id.rl_20);
        ml30 = findViewById(com.zaltabex.module_host.R.id.rl_30);
        iv10 = findViewById(com.zaltabex.module_host.R.id.iv_sel10);
        iv20 = findViewById(com.zaltabex.module_host.R.id.iv_sel20);
        iv30 = findViewById(com.zaltabex.module_host.R.id.iv_sel30);
        getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Highlight the currently saved size, defaulting to 30
        int savedSize = MmkvUtils.get("size",30);
        // Any stored value other than 10 or 20 falls to the else branch and marks 30, so the three
        // icons always end with exactly one selected.
        if (savedSize == 10) {
            iv10.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_sel);
            iv20.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
            iv30.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
        } else if (savedSize == 20) {
            iv20.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_sel);
            iv10.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
            iv30.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
        }else {
            iv20.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
            iv10.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
            iv30.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_sel);
        }

        ml10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's callback runs before the new size is saved.
                if (ml10Listener != null) {
                    ml10Listener.onClick(v);
                }
                // This handler saves and repaints even when the row was already selected, and it
                // never dismisses the dialog; closing it is left to the caller's listener.
                MmkvUtils.save("size", 10);
                iv10.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_sel);
                iv20.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
                iv30.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
            }
        });
        ml20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ml20Listener != null) {
                    ml20Listener.onClick(v);
                }
                MmkvUtils.save("size", 20);
                iv20.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_sel);
                iv10.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
                iv30.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
            }
        });

        ml30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ml30Listener != null) {
                    ml30Listener.onClick(v);
                }
                MmkvUtils.save("size", 30);
                iv20.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
                iv10.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_nor);
                iv30.setImageResource(com.zaltabex.libbasecoreui1.R.mipmap.icon_xz_sel);
            }
        });
    }


    /**
     * Replaces any earlier listener; passing null turns off forwarding for that row.
     */
    public void setMl10Listener(View.OnClickListener ml10Listener) {
        this.ml10Listener = ml10Listener;
    }

    public void setMl20Listener(View.OnClickListener ml20Listener) {
        this.ml20Listener = ml20Listener;
    }

    public void setMl30Listener(View.OnClickListener ml30Listener) {
        this.ml30Listener = ml30Listener;
    }
}
