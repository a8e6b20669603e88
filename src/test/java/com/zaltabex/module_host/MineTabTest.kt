package com.zaltabex.module_host

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_host.activity.ShowDocActivity
import com.zaltabex.module_host.fragment.MineFragment
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity
import com.zaltabex.module_user.ui.login.LoginActivity
import com.zaltabex.module_user.ui.userinfo.UserInfoActivity
import com.zaltabex.module_user.ui.vip.OpenVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The text of the last toast (ToastUtils shows it in a view of its own). */
fun latestToast(): String =
    ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

/** The "mine" tab hosted as the app hosts it, clicked through its real views. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    private val app = RuntimeEnvironment.getApplication().also {
        // ARouter.init runs once per JVM and keeps the first test's Application: give it this one
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", it)
    }
    private val host = Robolectric.buildActivity(BaseActivity::class.java).setup()
    private val tab = host.get().apply {
        supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
    }

    private fun click(id: Int) {
        tab.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = tab.findViewById<TextView>(id).text.toString()

    /** Starts the activity of the intent and gives the document its web view shows. */
    private fun docOf(intent: Intent): String {
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        val url = shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl
        app.assets.open(url.removePrefix("file:///android_asset/")).close()
        return url
    }

    /** The next activity started, which must be of the class. */
    private fun started(cls: Class<*>): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    @Test
    fun eachRowOpensItsPage() {
        click(R.id.tv_feedback)
        assertEquals("file:///android_asset/doc/help.html", docOf(started(HelpCenterActivity::class.java)))
        click(R.id.tv_about)
        assertEquals("file:///android_asset/doc/about.html", docOf(started(ShowDocActivity::class.java)))
        click(R.id.tv_kf)
        assertEquals("file:///android_asset/doc/customer_service.html", docOf(started(CustomerServiceActivity::class.java)))
        click(R.id.tv_ys)
        assertEquals("file:///android_asset/doc/privacy.html", docOf(started(PrivacySettingActivity::class.java)))
        click(R.id.iv_vip)
        started(OpenVipActivity::class.java)
        click(R.id.ll_user)
        started(UserInfoActivity::class.java)

        click(R.id.tv_clean)
        ShadowDialog.getLatestDialog().findViewById<View>(com.zaltabex.libbasecoreui.R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("清理成功", latestToast())
    }

    /** Mine -> user row -> (no user yet) sign-in -> back on the tab with the user's name and ID. */
    @Test
    fun loginWithTheStandInShowsTheUsersNameAndIdOnTheTab() {
        assertEquals("登录注册", text(R.id.tv_name))
        click(R.id.ll_user)
        Robolectric.buildActivity(UserInfoActivity::class.java, started(UserInfoActivity::class.java)).setup()
        val login = Robolectric.buildActivity(LoginActivity::class.java, started(LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(com.zaltabex.module_user.R.id.etInputPhone).setText("13812345678")
        login.findViewById<EditText>(com.zaltabex.module_user.R.id.etInputPassword).setText("secret")
        login.findViewById<View>(com.zaltabex.module_user.R.id.checkView).performClick()
        login.findViewById<View>(com.zaltabex.module_user.R.id.btnLogin).performClick()
        assertTrue(login.isFinishing)

        host.pause().resume()
        assertEquals("用户5678", text(R.id.tv_name))
        assertTrue(text(R.id.tv_id).matches(Regex("ID:\\d{8}")))
    }

    /** Logged in, the user row opens user info; after its log out (LOGIN_OUT) it opens sign-in. */
    @Test
    fun logOutSendsTheUserRowToSignIn() {
        UserInfoUtils.getInstance().setUserInfoEntity(com.zaltabex.module_user.stub.SignInStandIn.login("13812345678", "secret"))
        host.pause().resume()
        click(R.id.ll_user)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, started(UserInfoActivity::class.java)).setup().get()
        assertEquals("用户5678", info.findViewById<TextView>(com.zaltabex.module_user.R.id.tvUserName).text.toString())
        info.findViewById<View>(com.zaltabex.module_user.R.id.btnLoginOut).performClick()

        host.pause().resume()
        assertEquals("登录注册", text(R.id.tv_name))
        click(R.id.ll_user)
        started(LoginActivity::class.java)
    }
}
