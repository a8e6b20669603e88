/*
 * Runs the app inside a Robolectric JUnit test and records what each screen shows. For each
 * launcher activity it builds the activity, clicks every radio button of the R.id.rg group in
 * order, and after settle prints the visible fragment's class and its first texts and writes a PNG
 * of the window. For MainActivity it then returns to the first tab and picks the tv_popup_jp entry
 * after clicking ll_lang, for one more capture. Every capture relies on settle having run first,
 * and the class rule keeps one server up for both launchers.
 */
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.MainActivity
import com.zaltabex.module_host.activity.MyHomeActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's host: Robolectric starts the Application, then each launcher activity the way Android
 * would, with the stand-in server running; it clicks through the four tabs, then picks 日语 on
 * MainActivity's home tab, prints what each shows and saves a screenshot of each to target/host/.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class AppHost {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServerRule()
    }

    @Test
    fun start() {
        // The path is relative to the working directory of the test run, and mkdirs does nothing
        // when the directory already exists.
        val out = File("target/host").apply { mkdirs() }
        for (launcher in listOf(MainActivity::class.java, MyHomeActivity::class.java)) {
            // setup takes the activity through create, start, post-create, resume and visible, so
            // its views and fragments exist before any tab is clicked.
            val activity: FragmentActivity = Robolectric.buildActivity(launcher).setup().get()
            val tabs = activity.findViewById<RadioGroup>(R.id.rg)
            // A local function that captures this loop round's activity and launcher, so the files
            // are named after the launcher, e.g. the second tab of MainActivity goes to
            // MainActivity-tab2.png.
            fun show(title: String, name: String) {
                settle()
                // Takes the first visible fragment in the manager's order; first throws and ends
                // the test when none is visible.
                val shown = activity.supportFragmentManager.fragments.first { it.isVisible }
                println("${launcher.simpleName} $title: ${shown.javaClass.simpleName}")
                // Only shown TextViews count, in depth-first order, and take(12) keeps the printed
                // line short.
                println("  " + texts(shown.requireView()).take(12).joinToString(" | "))
                val file = File(out, "${launcher.simpleName}-$name.png")
                screenshot(activity.window.decorView, file)
                println("  screenshot: $file")
            }
            // Labels are 1-based: child 0 prints as "tab 1" and is saved as tab1. The cast expects
            // every child of the group to be a RadioButton.
            for (i in 0 until tabs.childCount) {
                val tab = tabs.getChildAt(i) as RadioButton
                tab.performClick()
                show("tab ${i + 1} \"${tab.text}\"", "tab${i + 1}")
            }
            // MainActivity's home tab in Japanese, picked from its language popup
            if (launcher == MainActivity::class.java) {
                // settle between the tab click and the ll_lang click lets the tab switch finish
                // first; the popup entry is then looked up through the activity and clicked.
                tabs.getChildAt(0).performClick()
                settle()
                activity.findViewById<View>(R.id.ll_lang).performClick()
                activity.findViewById<View>(R.id.tv_popup_jp).performClick()
                show("tab 1 in 日语", "tab1-japanese")
            }
        }
    }

    /** Lets the main looper and the screens' background loads run for a moment. */
    private fun settle() {
        // Twenty rounds give about two seconds: idle runs the main-looper tasks that are due, and
        // the sleep gives work on other threads time to post results for the next idle.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    /**
     * Recurses depth-first. A view that is not shown, because it or an ancestor is hidden, yields
     * nothing for its whole subtree. TextView is tested before ViewGroup, so buttons, which are
     * TextViews, give their label.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(view: View, file: File) {
        // The bitmap takes the decor view's laid-out size: with w360dp-h740dp at xxhdpi (density
        // 3) that is about 1080 by 2220 pixels. A zero width or height makes createBitmap throw.
        // Native graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even when
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
