/*
 * Drives the translate screen, which the home tab's search bar opens, while the class-wide
 * StubServerRule server supplies the translations. translate() types the input, taps the translate
 * button and waits until the output view has text. activity is lazy, so the launch happens on a
 * test's first use of it. The recreate test starts its own screen.
 */
package com.zaltabex.module_host

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zaltabex.click
import com.zaltabex.latestToast
import com.zaltabex.launch
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.activity.FyActivity
import com.zaltabex.module_host.utils.TTS
import com.zaltabex.module_host.fragment.TranslateFragment
import com.zaltabex.next
import com.zaltabex.nextController
import com.zaltabex.waitFor
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        launch().click(R.id.tv_search)
        next<FyActivity>()
    }

    private fun translate(text: String): String {
        activity.findViewById<EditText>(R.id.et_input).setText(text)
        activity.click(R.id.tv_fy)
        val output = activity.findViewById<TextView>(R.id.tv_output)
        // ifEmpty turns an empty output into null, which waitFor treats as not yet answered.
        return waitFor { output.text.toString().ifEmpty { null } }
    }

    @Test
    fun aChineseSentenceComesBackInJapanese() {
        assertEquals("こんにちは、私は好き勉強日本語。", translate("你好，我喜欢学习日语。"))
        // The result panel cl_fy is shown once there is output.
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
        // After the swap the first language label reads Japanese, so the input goes from Japanese
        // to Chinese.
        activity.findViewById<View>(R.id.iv_transform).performClick()
        assertEquals("日文", activity.findViewById<TextView>(R.id.tv_first).text)
        assertEquals("谢谢", translate("ありがとう"))
    }

    @Test
    fun anEmptyInputAsksForContent() {
        // Whitespace-only input counts as empty: a toast asks for content and the output stays
        // blank.
        activity.findViewById<EditText>(R.id.et_input).setText("   ")
        activity.click(R.id.tv_fy)
        assertEquals("请输入正确内容后再点击翻译", latestToast())
        assertEquals("", activity.findViewById<TextView>(R.id.tv_output).text.toString())
    }

    /** Recreated, as after a rotation, the screen keeps its one translate fragment. */
    @Test
    fun aRecreatedScreenHoldsOneTranslateFragment() {
        launch().click(R.id.tv_search)
        // recreate() rebuilds the activity as after a configuration change; exactly one
        // TranslateFragment must remain.
        val screen = nextController<FyActivity>().recreate().get()
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<TranslateFragment>().size)
    }
}
