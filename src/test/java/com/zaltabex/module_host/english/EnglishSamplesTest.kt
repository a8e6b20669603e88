/*
 * Runs the English screens with the server address set to a closed local port, so lists and
 * details can only come from the app's built-in samples, and checks them through the real
 * activities. Each test starts the main activity with launch, takes each newly started screen with
 * next, and waits on a view with waitFor before asserting, since the lists and details fill after
 * their screen opens. What a tap saved is read straight from ArticleCollectStore,
 * VideoCollectStore and BilingualExerciseStore, and the collect tab's ViewPager is then used to
 * reopen or delete it. moreList and collectPager hold the waits the tests share.
 */
package com.zaltabex.module_host.english

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaltabex.click
import com.zaltabex.clickRow
import com.zaltabex.launch
import com.zaltabex.longPress
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.BilingualDetailActivity
import com.zaltabex.module_host.activity.EnglishArticleListActivity
import com.zaltabex.module_host.activity.EnglishVideoDetailActivity
import com.zaltabex.module_host.activity.MinuteDetailActivity
import com.zaltabex.module_host.activity.PhraseDetailActivity
import com.zaltabex.module_host.adapter.CollectCardAdapter
import com.zaltabex.module_host.repository.ArticleCollectStore
import com.zaltabex.module_host.repository.BilingualExerciseStore
import com.zaltabex.module_host.repository.VideoCollectStore
import com.zaltabex.module_host.widget.CollectSwipeLayout
import com.zaltabex.next
import com.zaltabex.tab
import com.zaltabex.waitFor
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The English jobs on the built-in samples, with no server to answer. */
@RunWith(RobolectricTestRunner::class)
class EnglishSamplesTest {

    companion object {
        // the server is down: the app is pointed at a port where nothing listens
        @JvmStatic @BeforeClass fun serverDown() {
            // ServerSocket(0) gets a free port from the system and use closes the socket at once,
            // so the address names a port that nothing binds, and connections to it are refused.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("stub.server", "http://127.0.0.1:$port")
        }

        @JvmStatic @AfterClass fun clear() {
            // System properties last for the whole JVM, so the address is removed to keep it from
            // other test classes run in the same process.
            System.clearProperty("stub.server")
        }
    }

    /** The home tab's "more" list behind [more], once it is filled. */
    private fun moreList(main: Activity, more: Int): RecyclerView {
        main.click(more)
        val rv = next<EnglishArticleListActivity>().findViewById<RecyclerView>(R.id.rv_data)
        // Callers read itemCount and click rows at once, so the list must be filled before it is
        // returned.
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        return rv
    }

    /** The collect tab's ViewPager once its three pages are there. */
    private fun collectPager(main: FragmentActivity) = main.tab(3).findViewById<ViewPager>(R.id.vp_collect).also { vp ->
        waitFor<Boolean> { vp.childCount == 3 }
    }

    @Test
    fun phraseMoreListOpensASampleAndCollectsIt() {
        val main = launch()
        val rv = moreList(main, R.id.tv_more_phrase)
        assertEquals(7, rv.adapter!!.itemCount)
        rv.clickRow(0)

        val detail = next<PhraseDetailActivity>()
        val english = detail.findViewById<TextView>(R.id.tv_english)
        waitFor { english.text.isNotEmpty() }
        assertEquals("The finishing touch", english.text.toString())
        assertEquals(3, detail.findViewById<LinearLayout>(R.id.ll_examples).childCount)
        detail.click(R.id.iv_collect)
        // Phrases are collected into ArticleCollectStore under the sample's id, -20, the same id
        // the collect card later sends as the "id" extra.
        assertTrue(ArticleCollectStore.contains(-20))

        // the collect tab lists it, opens it again, and deletes it after the confirm
        val cards = collectPager(main).let { vp ->
            (0 until 3).map { vp.getChildAt(it).findViewById<RecyclerView>(R.id.rv_collect) }
                .first { it.adapter is CollectCardAdapter && it.adapter!!.itemCount > 0 }
        }
        // The card list is the one page whose CollectCardAdapter is not empty, so the test does
        // not fix which page holds phrases; that page must hold just the one collected card.
        assertEquals(1, cards.adapter!!.itemCount)
        // The row itself is a CollectSwipeLayout that also holds fl_delete, so the click goes to
        // its ll_card child.
        cards.clickRow(0) { it.findViewById<View>(R.id.ll_card) }
        assertEquals(-20, next<PhraseDetailActivity>().intent.getIntExtra("id", 0))
        // a swipe to the left opens the row on its delete button
        val row = cards.findViewHolderForAdapterPosition(0)!!.itemView as CollectSwipeLayout
        // A drag from x 500 to 300, 200 pixels to the left, made as a short move and then a long
        // one at a fixed y of 10, with every event at time 0.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 450f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertTrue(row.isOpen())
        row.findViewById<View>(R.id.fl_delete).performClick()
        // Pressing delete only asks first: the item stays stored until tv_confirm in the newest
        // dialog is clicked, and then both the store and the adapter are empty.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(ArticleCollectStore.contains(-20))
        assertEquals(0, cards.adapter!!.itemCount)
    }

    @Test
    fun bilingualSampleExercisesCompleteAndALongPressLooksAWordUp() {
        moreList(launch(), R.id.tv_more_bilingual).clickRow(0)
        val detail = next<BilingualDetailActivity>()
        val paragraphs = detail.findViewById<LinearLayout>(R.id.ll_paragraphs)
        waitFor { paragraphs.childCount > 0 }
        assertEquals("Tiny bony fish produces calls as loud as a jackhammer", detail.findViewById<TextView>(R.id.tv_title_en).text.toString())

        // exercises: answer B, C, A and finish; the entry then offers the results
        val entry = detail.findViewById<TextView>(R.id.tv_exercise_entry)
        entry.performClick()
        val options = detail.findViewById<LinearLayout>(R.id.ll_options)
        val action = detail.findViewById<TextView>(R.id.tv_exercise_action)
        for (answer in listOf(1, 2, 0)) {
            // Each round clicks the option's child view and then the action view twice; the second
            // click of the third round finishes, which marks exercise -11 completed.
            options.getChildAt(answer).performClick()
            action.performClick() // 提交
            action.performClick() // 下一题 / 完成
        }
        assertTrue(BilingualExerciseStore.isCompleted(-11))
        assertEquals("查看习题结果", entry.text.toString())

        detail.click(R.id.iv_collect)
        // iv_collect toggles: the first click stores the bilingual sample -11 with tagType 1, and
        // the second removes it.
        assertEquals(1, ArticleCollectStore.list().single { it.id == -11 }.tagType)
        detail.click(R.id.iv_collect)
        assertFalse(ArticleCollectStore.contains(-11))

        // a long press on a paragraph picks its word; with no dictionary to ask, its sheet closes again
        longPress(paragraphs.getChildAt(0).findViewById(R.id.tv_en))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_word_action).visibility)
        detail.click(R.id.tv_word_lookup)
        assertEquals("Making", detail.findViewById<TextView>(R.id.tv_dict_word).text.toString())
        waitFor { detail.findViewById<View>(R.id.ll_dict_sheet).visibility == View.GONE }
    }

    @Test
    fun minuteAndVideoSamplesCollectAndReopenFromTheCollectTab() {
        val main = launch()
        moreList(main, R.id.tv_more_minute).clickRow(0)
        val minute = next<MinuteDetailActivity>()
        val collocations = minute.findViewById<LinearLayout>(R.id.ll_collocations)
        waitFor { collocations.childCount > 0 }
        assertEquals(2, collocations.childCount)
        // play tapped before the video is ready shows it playing
        minute.click(R.id.v_play)
        assertEquals(R.drawable.ic_ctrl_pause, shadowOf(minute.findViewById<ImageView>(R.id.v_play).drawable).createdFromResId)
        minute.click(R.id.iv_collect)

        // the video tab lists the samples and opens one
        val rv = main.tab(2).findViewById<RecyclerView>(R.id.rv_video)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(5, rv.adapter!!.itemCount)
        rv.clickRow(0)
        val video = next<EnglishVideoDetailActivity>()
        val scripts = video.findViewById<LinearLayout>(R.id.ll_scripts)
        waitFor { scripts.childCount > 0 }
        assertEquals("Clutch at straws 抓救命稻草", video.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(3, scripts.childCount)
        video.click(R.id.iv_collect)
        // Each collect keeps its type, 3 for the minute sample -31 and 4 for the video sample -41;
        // the video, collected last, is listed first, and the cards below are clicked in that same
        // order.
        assertEquals(listOf(-41 to 4, -31 to 3), VideoCollectStore.list().map { it.id to it.tagType })

        // on the collect tab each card opens its own detail screen
        val cards = collectPager(main).getChildAt(1).findViewById<RecyclerView>(R.id.rv_collect)
        cards.clickRow(0) { it.findViewById<View>(R.id.ll_card) }
        next<EnglishVideoDetailActivity>()
        cards.clickRow(1) { it.findViewById<View>(R.id.ll_card) }
        next<MinuteDetailActivity>()
    }
}
