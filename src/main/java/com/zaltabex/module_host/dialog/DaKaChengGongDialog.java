/*
 * Shows a dialog built from the dialog_wancheng layout on a transparent window. The only behaviour
 * it adds is passing clicks on the ll_gomain view to a listener that the caller sets through
 * setListener.
 */
package com.zaltabex.module_host.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltabex.libbasecoreui.R;

public class DaKaChengGongDialog extends Dialog {


    public DaKaChengGongDialog(@NonNull Context context) {
        super(context);
    }

    public DaKaChengGongDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.StyleBaseDialog);
    }

    protected DaKaChengGongDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    private LinearLayout llGoMain;

    private View.OnClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zaltabex.module_host.R.layout.dialog_wancheng);
        // A fully transparent window background means only the layout's own drawing shows, without
        // the default dialog frame behind it.
        getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        initView();
    }

    private void initView() {
        // This view exists only after setContentView in onCreate, so initView has to run after it.
        llGoMain = findViewById(com.zaltabex.module_host.R.id.ll_gomain);
        llGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing, and this handler never dismisses
                // the dialog itself.
                if (listener != null){
                    listener.onClick(v);
                }
            }
        });
    }


    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
