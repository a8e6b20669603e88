/*
 * Shows a fixed screen from its view binding with a transparent status bar, and the back icon
 * closes the activity.
 */
package com.zaltabex.module_host.activity;

import android.os.Bundle;
import android.view.View;

import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.databinding.ActivityWsytBinding;

public class WsytActivity extends BaseActivity {

    private ActivityWsytBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before the status bar call and the back
        // listener use it.
        binding = ActivityWsytBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
