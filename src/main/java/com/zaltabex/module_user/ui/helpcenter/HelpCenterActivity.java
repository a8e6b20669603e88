/*
 * Reuses ShowDocActivity's screen and only chooses the page its web view loads; start opens it
 * from any activity.
 */
package com.zaltabex.module_user.ui.helpcenter;

import android.app.Activity;
import android.content.Intent;

import com.zaltabex.module_host.activity.ShowDocActivity;

/**
 * Help and feedback: the document shipped in the assets.
 */
public class HelpCenterActivity extends ShowDocActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HelpCenterActivity.class));
    }

    @Override
    protected void initView() {
        // A page under android_asset is read from the app's own assets, with no network.
        binding.webview.loadUrl("file:///android_asset/doc/help.html");
        super.initView();
    }
}
