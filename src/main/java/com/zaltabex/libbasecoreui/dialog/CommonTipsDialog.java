/*
 * A Dialog in the base style whose layout shows the given text in tvContent and offers btnCancel
 * and btnConfirm. Neither button dismisses the dialog by itself, so each listener has to call
 * dismiss when the dialog should close.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;

/**
 * A question with cancel and confirm; each button runs the listener given for it.
 */
public class CommonTipsDialog extends Dialog {

    public CommonTipsDialog(Context context, String content) {
        // The layout is set in the constructor, so the listener setters find their buttons right
        // after construction.
        super(context, R.style.StyleBaseDialog);
        setContentView(R.layout.dialog_user_tip);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.btnCancel).setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.btnConfirm).setOnClickListener(listener);
    }
}
