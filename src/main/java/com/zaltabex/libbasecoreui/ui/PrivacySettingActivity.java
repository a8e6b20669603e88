/*
 * Shows the bundled privacy document in the base webview, loaded before the base initView;
 * BaseApplication maps this class's route path to it.
 */
package com.zaltabex.libbasecoreui.ui;

import com.zaltabex.module_host.activity.ShowDocActivity;

/**
 * The privacy policy (route /PermissionCenter/route/PRIVACY_SETTING_ACTIVITY): the document
 * shipped in the assets.
 */
public class PrivacySettingActivity extends ShowDocActivity {

    @Override
    protected void initView() {
        binding.webview.loadUrl("file:///android_asset/doc/privacy.html");
        super.initView();
    }
}
