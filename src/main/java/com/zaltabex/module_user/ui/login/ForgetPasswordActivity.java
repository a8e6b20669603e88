/*
 * On one screen, the send-code button passes the trimmed phone number to SignInStandIn.sendCode,
 * and the complete button resets the password. Any rejected input arrives as an
 * IllegalArgumentException whose message is shown as a toast, and the screen stays open; only a
 * successful reset closes it.
 */
package com.zaltabex.module_user.ui.login;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.module_user.databinding.ActivityForgetPasswordBinding;
import com.zaltabex.module_user.stub.SignInStandIn;

/**
 * A new password for a phone number, with the code sent to it.
 */
public class ForgetPasswordActivity extends BaseActivity {

    private ActivityForgetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> finish());
        binding.btnSendCode.setOnClickListener(v -> {
            try {
                SignInStandIn.sendCode(phone());
                ToastUtils.showShort("验证码已发送");
            } catch (IllegalArgumentException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
        binding.btnComplete.setOnClickListener(v -> complete());
    }

    /**
     * Trimmed, so spaces around the number do not reach either call. Both buttons read it here, so
     * they always use the same number.
     */
    private String phone() {
        return binding.etInputPhone.getText().toString().trim();
    }

    private void complete() {
        // Unlike the phone and the code, the password is not trimmed, so spaces are part of it and
        // must match in both fields.
        String password = binding.etInputPassword.getText().toString();
        // Checked here before any call, so "abc" against "abc " only shows the mismatch toast.
        if (!password.equals(binding.etConfirmInputPassword.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        try {
            SignInStandIn.resetPassword(phone(), binding.etInputCode.getText().toString().trim(), password);
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        ToastUtils.showShort("密码已重置");
        finish();
    }
}
