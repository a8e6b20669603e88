package com.zaltabex.module_host

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.activity.FyActivity
import com.zaltabex.module_host.activity.MainActivity
import com.zaltabex.module_host.activity.MyHomeActivity
import com.zaltabex.module_host.fragment.FyFragment
import com.zaltabex.module_host.utils.TTS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The translate screen: input, 翻译, the stand-in server's answer, and the direction swap. */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServerRule()
    }

    /** From the launcher: the home tab's search bar opens the translate screen. */
    private val activity by lazy {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_search).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(FyActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(FyActivity::class.java, started).setup().get()
    }

    @Test
    fun theOlderLauncherShowsTheTranslateTabsLayout() {
        val home = Robolectric.buildActivity(MyHomeActivity::class.java).setup().get()
        home.findViewById<RadioGroup>(R.id.rg).check(R.id.rb_tab3)
        val tab = home.supportFragmentManager.findFragmentByTag("fy")!!
        assertTrue(tab is FyFragment && tab.isVisible)
    }

    private fun translate(text: String): String {
        activity.findViewById<EditText>(R.id.et_input).setText(text)
        activity.findViewById<View>(R.id.tv_fy).performClick()
        val output = activity.findViewById<TextView>(R.id.tv_output)
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (output.text.isEmpty() && System.currentTimeMillis() < end)
        return output.text.toString()
    }

    @Test
    fun aChineseSentenceComesBackInJapanese() {
        assertEquals("こんにちは、私は好き勉強日本語。", translate("你好，我喜欢学习日语。"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_fy).visibility)
        // the output is copied and read aloud
        activity.findViewById<View>(R.id.iv_fy).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("こんにちは、私は好き勉強日本語。", clipboard.primaryClip!!.getItemAt(0).text)
        activity.findViewById<View>(R.id.iv_bf).performClick()
        assertEquals("こんにちは、私は好き勉強日本語。", shadowOf(TTS.mSpeech).lastSpokenText)
    }

    @Test
    fun theSwapAsksFromJapaneseToChinese() {
        activity.findViewById<View>(R.id.iv_transform).performClick()
        assertEquals("日文", activity.findViewById<TextView>(R.id.tv_first).text)
        assertEquals("谢谢", translate("ありがとう"))
    }

    @Test
    fun anEmptyInputAsksForContent() {
        activity.findViewById<EditText>(R.id.et_input).setText("   ")
        activity.findViewById<View>(R.id.tv_fy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ToastUtils shows its own view, with the text in android:id/message
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("请输入正确内容后再点击翻译", toast.text.toString())
        assertEquals("", activity.findViewById<TextView>(R.id.tv_output).text.toString())
    }
}
