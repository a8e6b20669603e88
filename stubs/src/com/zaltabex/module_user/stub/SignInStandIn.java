package com.zaltabex.module_user.stub;

import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;

/**
 * Stand-in for the sign-in service (accounts, SMS codes), which is not part of this build. It
 * refuses what the service would refuse, with the service's message, and signs in any phone number
 * with a password: the user is named after the number's last four digits and gets an ID derived
 * from the number. No code is really sent and no password is stored.
 */
public final class SignInStandIn {

    public static UserInfoEntity login(String phone, String password) {
        checkPhone(phone);
        check(!password.isEmpty(), "请输入密码");
        String shareId = String.valueOf(10000000 + (phone.hashCode() & 0x7fffffff) % 90000000);
        return new UserInfoEntity(new UserInfoEntity.UserInfo("用户" + phone.substring(7), shareId, ""));
    }

    public static void sendCode(String phone) {
        checkPhone(phone);
    }

    public static void resetPassword(String phone, String code, String password) {
        checkPhone(phone);
        check(!code.isEmpty(), "请输入验证码");
        check(!password.isEmpty(), "请输入密码");
    }

    private static void checkPhone(String phone) {
        check(!phone.isEmpty(), "请输入手机号");
        check(phone.matches("1\\d{10}"), "请输入正确的手机号");
    }

    /** A refused request throws with the message the service answers. */
    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
