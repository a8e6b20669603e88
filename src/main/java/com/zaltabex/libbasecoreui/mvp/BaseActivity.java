/*
 * Gives every screen one ProgressDialog, created on first use and cancelable, which show and hide
 * reuse; it is dismissed when the activity is destroyed.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: a loading dialog that the screens show while they fetch.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(true);
        }
        // Later calls only change the message of the same dialog and show it again.
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left showing when the window goes
        // away.
        hideLoadingDialog();
        super.onDestroy();
    }
}
