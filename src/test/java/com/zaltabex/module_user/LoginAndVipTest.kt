package com.zaltabex.module_user

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_host.latestToast
import com.zaltabex.module_user.ui.login.ForgetPasswordActivity
import com.zaltabex.module_user.ui.login.LoginActivity
import com.zaltabex.module_user.stub.SignInStandIn
import com.zaltabex.module_user.ui.vip.OpenVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginAndVipTest {

    @Test
    fun signInNeedsThePrivacyCheckAndAPhoneNumber() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etInputPassword).setText("secret")
        login.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals("请先阅读并同意隐私政策", latestToast())

        login.findViewById<View>(R.id.checkView).performClick()
        login.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals("请输入手机号", latestToast())
        assertFalse(UserInfoUtils.getInstance().isLogin())
        assertFalse(login.isFinishing)

        login.findViewById<View>(R.id.tvForgetPassword).performClick()
        assertEquals(ForgetPasswordActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theVipPageListsGoodsAndAPayAttemptStaysUnpaid() {
        UserInfoUtils.getInstance().setUserInfoEntity(SignInStandIn.login("13812345678", "secret"))
        val vip = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val goods = vip.findViewById<RecyclerView>(R.id.rclGoods)
        val names = (0 until goods.childCount).map { goods.getChildAt(it).findViewById<TextView>(R.id.tvVipName).text.toString() }
        assertEquals(listOf("月度会员", "季度会员", "永久会员"), names)

        goods.getChildAt(2).performClick()
        vip.findViewById<View>(R.id.btnAliPay).performClick()
        vip.findViewById<View>(R.id.btnPay).performClick()
        assertEquals("支付未完成", latestToast())
        assertFalse(UserInfoUtils.getInstance().isVip())
        assertFalse(vip.isFinishing)
    }
}
