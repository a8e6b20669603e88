package com.zaltabex.module_host.english

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.EnglishArticleListActivity
import com.zaltabex.module_host.activity.PhraseDetailActivity
import com.zaltabex.module_host.repository.ArticleCollectStore
import com.zaltabex.module_host.repository.EnglishResourceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The English jobs on the built-in samples, with no server to answer. */
@RunWith(RobolectricTestRunner::class)
class EnglishSamplesTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun waitUntil(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!ok()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    private fun RecyclerView.clickItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun phraseMoreListOpensASampleAndCollectsIt() {
        EnglishArticleListActivity.start(host, "今日短语", "今日短语", EnglishResourceRepository.EnSection.PHRASE)
        val list = Robolectric.buildActivity(EnglishArticleListActivity::class.java, nextStarted()).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_data)
        waitUntil("placeholders") { (rv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(7, rv.adapter!!.itemCount)
        rv.clickItem(0)

        val detail = Robolectric.buildActivity(PhraseDetailActivity::class.java, nextStarted()).setup().get()
        val english = detail.findViewById<TextView>(R.id.tv_english)
        waitUntil("detail") { english.text.isNotEmpty() }
        assertEquals("The finishing touch", english.text.toString())
        assertEquals(3, detail.findViewById<LinearLayout>(R.id.ll_examples).childCount)
        detail.findViewById<View>(R.id.iv_collect).performClick()
        assertTrue(ArticleCollectStore.contains(-20))
    }
}
