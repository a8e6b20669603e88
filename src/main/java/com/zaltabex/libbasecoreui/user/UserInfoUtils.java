/*
 * Stores the signed-in user as JSON under one MmkvUtils key and treats the lack of stored JSON as
 * logged out. isLogin and isVip decode the stored JSON again on every call.
 */
package com.zaltabex.libbasecoreui.user;

import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.stub.BillingStandIn;

/**
 * The signed-in user, kept in MmkvUtils until log out. VIP is what the billing service answers.
 */
public class UserInfoUtils {

    private static final String USER_INFO = "USER_INFO";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /** Null logs out. */
    public void setUserInfoEntity(UserInfoEntity entity) {
        // Logging out saves the same default that getUserInfoEntity falls back to, so an unset key
        // and a logged-out user both read as null.
        MmkvUtils.save(USER_INFO, entity == null ? "" : GsonUtils.toJson(entity));
    }

    public UserInfoEntity getUserInfoEntity() {
        String json = MmkvUtils.get(USER_INFO, "");
        return json.isEmpty() ? null : GsonUtils.fromJson(json, UserInfoEntity.class);
    }

    public boolean isLogin() {
        return getUserInfoEntity() != null;
    }

    public boolean isVip() {
        // VIP needs both a stored user and a true BillingStandIn.isPaid; the paid check is skipped
        // entirely when logged out.
        return isLogin() && BillingStandIn.isPaid();
    }
}
