/*
 * onCreate checks the sign-in state before setting any layout. With no user, it opens login and
 * finishes at once, so the views below are looked up only when a user exists. The name and share
 * ID come from the entity stored through UserInfoUtils.
 */
package com.zaltabex.module_user.ui.userinfo;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.R;

/**
 * The signed-in user's name and ID (route /usermodule/route/USER_INFO_ACTIVITY); with no user,
 * sign-in opens instead. Logging out sets LOGIN_OUT.
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            finish();
            return;
        }
        setContentView(R.layout.activity_user_info);
        // Both getUserInfoEntity() and getUserInfo() must be non-null whenever isLogin() is true,
        // or this line throws.
        UserInfoEntity.UserInfo userInfo = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();
        ((TextView) findViewById(R.id.tvUserName)).setText(userInfo.getUser_name());
        ((TextView) findViewById(R.id.tvUserId)).setText(userInfo.getShare_id());
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnLoginOut).setOnClickListener(v -> {
            // Clears the entity that LoginActivity stored, then sets LOGIN_OUT to true, the value
            // LoginActivity resets to false.
            UserInfoUtils.getInstance().setUserInfoEntity(null);
            MmkvUtils.save("LOGIN_OUT", true);
            finish();
        });
    }
}
