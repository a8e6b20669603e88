/*
 * A ShowDocActivity that loads a bundled HTML page; start launches it with no extras.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;

import com.zaltabex.module_host.activity.ShowDocActivity;

/**
 * Customer service: the document shipped in the assets.
 */
public class CustomerServiceActivity extends ShowDocActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    protected void initView() {
        // The page is requested before super.initView, so the base setup runs with the page
        // already loading.
        binding.webview.loadUrl("file:///android_asset/doc/customer_service.html");
        super.initView();
    }
}
