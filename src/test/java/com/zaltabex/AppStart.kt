package com.zaltabex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.MainActivity
import com.zaltabex.module_host.activity.MyHomeActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/* How a test starts a job as the app joins it: a launcher, its tabs, clicks, the screens started. */

val app get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [what] gives a value other than null or false (background work), for at most 20 s. */
fun <T : Any> waitFor(what: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        idle()
        what()?.takeIf { it != false }?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts a launcher as Android does; [japanese]: 日语 is picked on the home tab's language popup. */
fun <T : MainActivity> launcher(cls: Class<T>, japanese: Boolean = false): ActivityController<T> {
    // ARouter is started once per JVM and keeps the first test's Application to start activities from
    ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app)
    return Robolectric.buildActivity(cls).setup().also {
        if (japanese) it.get().run { click(R.id.ll_lang); click(R.id.tv_popup_jp) }
    }
}

fun launch(japanese: Boolean = false): MainActivity = launcher(MainActivity::class.java, japanese).get()

fun launchOlder(): MyHomeActivity = launcher(MyHomeActivity::class.java).get()

/** Clicks tab [n] (1..4) of a launcher; the view of the fragment it shows. */
fun FragmentActivity.tab(n: Int): View {
    click(listOf(R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4)[n - 1])
    return supportFragmentManager.fragments.single { it.isVisible }.requireView()
}

fun View.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun Activity.click(id: Int) = window.decorView.click(id)

/** The next intent the app started an activity with, which must be of a [T]. */
inline fun <reified T : Activity> started(): Intent = waitFor { shadowOf(app).nextStartedActivity }.also {
    assertEquals(T::class.java.name, it.component!!.className)
}

/** Starts that activity as Android does. */
inline fun <reified T : Activity> nextController(): ActivityController<T> = Robolectric.buildActivity(T::class.java, started<T>()).setup()

inline fun <reified T : Activity> next(): T = nextController<T>().get()

/** Clicks row [position] (or the view [target] picks in it) once the list has it. */
fun RecyclerView.clickRow(position: Int, target: (View) -> View = { it }) {
    val row = waitFor {
        findViewHolderForAdapterPosition(position) ?: run {
            // rows set after the last layout pass: lay the list out as the next frame would
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
            findViewHolderForAdapterPosition(position)
        }
    }
    target(row.itemView).performClick()
    idle()
}

/** Presses [view] at its start for longer than a long press. */
fun longPress(view: View) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}

/** The text of the last toast (ToastUtils shows it in a view of its own). */
fun latestToast(): String =
    ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
