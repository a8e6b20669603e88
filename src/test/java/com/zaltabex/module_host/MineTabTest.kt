/*
 * Exercises the launcher's mine tab by clicking its real views and following the activities they
 * start: document pages, cache clearing, sign-in through SignInStandIn, log out, and the VIP
 * page's goods and pay attempt. Field initializers give each test a fresh MainActivity controller
 * and its tab 4 view, and a class-wide StubServerRule server answers network calls. Tests that
 * change the signed-in user call main.pause().resume() before reading the name and ID labels.
 * Document pages are checked by the URL their WebView last loaded, and that URL's asset is opened
 * to prove it ships with the app.
 */
package com.zaltabex.module_host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.app
import com.zaltabex.click
import com.zaltabex.idle
import com.zaltabex.latestToast
import com.zaltabex.launcher
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_host.activity.MainActivity
import com.zaltabex.module_host.activity.ShowDocActivity
import com.zaltabex.module_user.stub.SignInStandIn
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity
import com.zaltabex.module_user.ui.login.ForgetPasswordActivity
import com.zaltabex.module_user.ui.login.LoginActivity
import com.zaltabex.module_user.ui.userinfo.UserInfoActivity
import com.zaltabex.module_user.ui.vip.OpenVipActivity
import com.zaltabex.next
import com.zaltabex.started
import com.zaltabex.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.zaltabex.module_user.R as UserR

/** The launcher's "mine" tab, clicked through its real views, and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    /**
     * Field initializers run once per test instance, so no launcher or tab state carries between
     * tests.
     */
    private val main = launcher(MainActivity::class.java)
    private val tab = main.get().tab(4)

    private fun text(id: Int) = tab.findViewById<TextView>(id).text.toString()

    /** The document the page's web view shows. */
    private fun docOf(page: Activity): String {
        // The URL the shadow WebView was last asked to load.
        val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        app.assets.open(url.removePrefix("file:///android_asset/")).close()
        return url
    }

    @Test
    fun eachRowOpensItsPage() {
        // Each click starts a page that next<> takes, so the pages are checked in click order.
        tab.click(R.id.tv_feedback)
        assertEquals("file:///android_asset/doc/help.html", docOf(next<HelpCenterActivity>()))
        tab.click(R.id.tv_about)
        assertEquals("file:///android_asset/doc/about.html", docOf(next<ShowDocActivity>()))
        tab.click(R.id.tv_kf)
        assertEquals("file:///android_asset/doc/customer_service.html", docOf(next<CustomerServiceActivity>()))
        tab.click(R.id.tv_ys)
        assertEquals("file:///android_asset/doc/privacy.html", docOf(next<PrivacySettingActivity>()))
        tab.click(R.id.iv_vip)
        // For the VIP and user rows only the started activity is checked here.
        started<OpenVipActivity>()
        tab.click(R.id.ll_user)
        started<UserInfoActivity>()

        tab.click(R.id.tv_clean)
        // Confirms the clean dialog; the success toast is expected within 1500 ms of looper time.
        ShadowDialog.getLatestDialog().findViewById<View>(com.zaltabex.libbasecoreui.R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("清理成功", latestToast())
    }

    /**
     * Mine -> user row -> (no user yet) sign-in, which needs the privacy check and a phone number
     * -> back on the tab with the user's name and ID.
     */
    @Test
    fun loginWithTheStandInShowsTheUsersNameAndIdOnTheTab() {
        // With no user signed in, the name label shows the sign-in prompt.
        assertEquals("登录注册", text(R.id.tv_name))
        tab.click(R.id.ll_user)
        next<UserInfoActivity>()
        // UserInfoActivity with no user goes on to LoginActivity, which is taken next.
        val login = next<LoginActivity>()
        login.findViewById<EditText>(UserR.id.etInputPassword).setText("secret")
        // The first attempt lacks the privacy check and is refused; with checkView ticked, the
        // empty phone number is refused next, so the privacy check comes first.
        login.click(UserR.id.btnLogin)
        assertEquals("请先阅读并同意隐私政策", latestToast())
        login.click(UserR.id.checkView)
        login.click(UserR.id.btnLogin)
        assertEquals("请输入手机号", latestToast())
        // Neither refused attempt signs in or closes the login screen.
        assertFalse(UserInfoUtils.getInstance().isLogin())
        assertFalse(login.isFinishing)
        // The forgot-password link starts ForgetPasswordActivity while login stays open for the
        // next step.
        login.click(UserR.id.tvForgetPassword)
        started<ForgetPasswordActivity>()

        login.findViewById<EditText>(UserR.id.etInputPhone).setText("13812345678")
        // With both phone and password filled, sign-in goes through and the login screen finishes.
        login.click(UserR.id.btnLogin)
        assertTrue(login.isFinishing)

        main.pause().resume()
        // The name is the prefix plus the phone's last four digits, 13812345678 giving 5678, and
        // the ID label is "ID:" followed by eight digits.
        assertEquals("用户5678", text(R.id.tv_name))
        assertTrue(text(R.id.tv_id).matches(Regex("ID:\\d{8}")))
    }

    /** Logged in, the user row opens user info; after its log out (LOGIN_OUT) it opens sign-in. */
    @Test
    fun logOutSendsTheUserRowToSignIn() {
        // Signs in straight through SignInStandIn, skipping the login screen, then refreshes the
        // tab.
        UserInfoUtils.getInstance().setUserInfoEntity(SignInStandIn.login("13812345678", "secret"))
        main.pause().resume()
        tab.click(R.id.ll_user)
        val info = next<UserInfoActivity>()
        assertEquals("用户5678", info.findViewById<TextView>(UserR.id.tvUserName).text.toString())
        // After this log out the refreshed tab shows the sign-in prompt again, and the user row
        // goes straight to LoginActivity.
        info.click(UserR.id.btnLoginOut)

        main.pause().resume()
        assertEquals("登录注册", text(R.id.tv_name))
        tab.click(R.id.ll_user)
        started<LoginActivity>()
    }

    @Test
    fun theVipPageListsGoodsAndAPayAttemptStaysUnpaid() {
        UserInfoUtils.getInstance().setUserInfoEntity(SignInStandIn.login("13812345678", "secret"))
        tab.click(R.id.iv_vip)
        val vip = next<OpenVipActivity>()
        // Lets the goods list load and lay out before its children are read.
        idle()
        val goods = vip.findViewById<RecyclerView>(UserR.id.rclGoods)
        // Reads the attached child rows in order; three goods are expected.
        val names = (0 until goods.childCount).map { goods.getChildAt(it).findViewById<TextView>(UserR.id.tvVipName).text.toString() }
        assertEquals(listOf("月度会员", "季度会员", "永久会员"), names)

        // Picks the third goods row, then the AliPay button, then pay; the attempt ends with the
        // not-completed toast, no VIP status and the page still open.
        goods.getChildAt(2).performClick()
        vip.click(UserR.id.btnAliPay)
        vip.click(UserR.id.btnPay)
        assertEquals("支付未完成", latestToast())
        assertFalse(UserInfoUtils.getInstance().isVip())
        assertFalse(vip.isFinishing)
    }
}
