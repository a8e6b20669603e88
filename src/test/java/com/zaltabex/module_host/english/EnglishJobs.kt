package com.zaltabex.module_host.english

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_host.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the English job tests share: a host activity, the started intents, waiting, clicking a row. */
abstract class EnglishJobs {

    protected val app = RuntimeEnvironment.getApplication()

    protected fun waitUntil(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!ok()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    protected val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    protected fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    protected fun RecyclerView.clickItem(position: Int, target: (View) -> View = { it }) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        target(findViewHolderForAdapterPosition(position)!!.itemView).performClick()
    }

    /** Presses [text] at its start for longer than a long press, then taps 查词. */
    protected fun longPressLookUp(screen: Activity, text: TextView) {
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        check(screen.findViewById<View>(R.id.ll_word_action).visibility == View.VISIBLE)
        screen.findViewById<View>(R.id.tv_word_lookup).performClick()
    }
}
