/*
 * Login will not run until the agreement view is selected. It then turns the trimmed phone and the
 * raw password into a user entity through SignInStandIn.login and stores it in UserInfoUtils. A
 * rejected login shows the exception's message and keeps the screen open. The privacy text opens
 * the privacy settings route through ARouter, and the forgot-password link starts
 * ForgetPasswordActivity.
 */
package com.zaltabex.module_user.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.module_user.stub.SignInStandIn;

/**
 * Sign in with phone and password (route /usermodule/route/USER_LOGIN) once the privacy policy is
 * agreed. Signing in clears LOGIN_OUT.
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> finish());
        // Consent is recorded only in this view's selected state, which each click flips.
        binding.checkView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.tvPrivacy.setOnClickListener(v -> ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation());
        binding.tvForgetPassword.setOnClickListener(v -> startActivity(new Intent(this, ForgetPasswordActivity.class)));
        binding.btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        if (!binding.checkView.isSelected()) {
            ToastUtils.showShort("请先阅读并同意隐私政策");
            return;
        }
        try {
            UserInfoUtils.getInstance().setUserInfoEntity(SignInStandIn.login(
                    binding.etInputPhone.getText().toString().trim(), binding.etInputPassword.getText().toString()));
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        // Written only after the user entity has been stored, so a failed login leaves LOGIN_OUT
        // as it was. UserInfoActivity sets it back to true on logout.
        MmkvUtils.save("LOGIN_OUT", false);
        ToastUtils.showShort("登录成功");
        finish();
    }
}
