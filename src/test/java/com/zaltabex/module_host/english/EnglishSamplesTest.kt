package com.zaltabex.module_host.english

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.BilingualDetailActivity
import com.zaltabex.module_host.activity.EnglishArticleListActivity
import com.zaltabex.module_host.activity.EnglishVideoDetailActivity
import com.zaltabex.module_host.activity.MinuteDetailActivity
import com.zaltabex.module_host.activity.PhraseDetailActivity
import com.zaltabex.module_host.adapter.CollectCardAdapter
import com.zaltabex.module_host.fragment.CollectFragment
import com.zaltabex.module_host.fragment.EnglishVideoFragment
import com.zaltabex.module_host.repository.ArticleCollectStore
import com.zaltabex.module_host.repository.BilingualExerciseStore
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.zaltabex.module_host.repository.VideoCollectStore
import com.zaltabex.module_host.widget.CollectSwipeLayout
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The English jobs on the built-in samples, with no server to answer. */
@RunWith(RobolectricTestRunner::class)
class EnglishSamplesTest : EnglishJobs() {

    companion object {
        // the server is down: the app is pointed at a port where nothing listens
        @JvmStatic @BeforeClass fun serverDown() {
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("stub.server", "http://127.0.0.1:$port")
        }

        @JvmStatic @AfterClass fun clear() {
            System.clearProperty("stub.server")
        }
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

        // the collect tab lists it, opens it again, and deletes it after the confirm
        val collect = CollectFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, collect).commitNow()
        val cards = collect.requireView().findViewById<ViewPager>(R.id.vp_collect).let { vp ->
            waitUntil("collect pages") { vp.childCount == 3 }
            (0 until 3).map { vp.getChildAt(it).findViewById<RecyclerView>(R.id.rv_collect) }
                .first { it.adapter is CollectCardAdapter && it.adapter!!.itemCount > 0 }
        }
        assertEquals(1, cards.adapter!!.itemCount)
        cards.clickItem(0) { it.findViewById<View>(R.id.ll_card) }
        assertEquals(-20, nextStarted().getIntExtra("id", 0))
        // a swipe to the left opens the row on its delete button
        val row = cards.findViewHolderForAdapterPosition(0)!!.itemView as CollectSwipeLayout
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 450f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertTrue(row.isOpen())
        row.findViewById<View>(R.id.fl_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(ArticleCollectStore.contains(-20))
        assertEquals(0, cards.adapter!!.itemCount)
    }

    @Test
    fun bilingualSampleExercisesCompleteAndALongPressLooksAWordUp() {
        BilingualDetailActivity.start(host, EnglishResourceRepository.bilingualPlaceholders()[0])
        val detail = Robolectric.buildActivity(BilingualDetailActivity::class.java, nextStarted()).setup().get()
        val paragraphs = detail.findViewById<LinearLayout>(R.id.ll_paragraphs)
        waitUntil("paragraphs") { paragraphs.childCount > 0 }
        assertEquals("Tiny bony fish produces calls as loud as a jackhammer", detail.findViewById<TextView>(R.id.tv_title_en).text.toString())

        // exercises: answer B, C, A and finish; the entry then offers the results
        val entry = detail.findViewById<TextView>(R.id.tv_exercise_entry)
        entry.performClick()
        val options = detail.findViewById<LinearLayout>(R.id.ll_options)
        val action = detail.findViewById<TextView>(R.id.tv_exercise_action)
        for (answer in listOf(1, 2, 0)) {
            options.getChildAt(answer).performClick()
            action.performClick() // 提交
            action.performClick() // 下一题 / 完成
        }
        assertTrue(BilingualExerciseStore.isCompleted(-11))
        assertEquals("查看习题结果", entry.text.toString())

        val star = detail.findViewById<View>(R.id.iv_collect)
        star.performClick()
        assertEquals(1, ArticleCollectStore.list().single { it.id == -11 }.tagType)
        star.performClick()
        assertFalse(ArticleCollectStore.contains(-11))

        // a long press on a paragraph picks its word; with no dictionary to ask, its sheet closes again
        longPressLookUp(detail, paragraphs.getChildAt(0).findViewById(R.id.tv_en))
        assertEquals("Making", detail.findViewById<TextView>(R.id.tv_dict_word).text.toString())
        waitUntil("sheet closed") { detail.findViewById<View>(R.id.ll_dict_sheet).visibility == View.GONE }
    }

    @Test
    fun minuteAndVideoSamplesCollectAndReopenFromTheCollectTab() {
        MinuteDetailActivity.start(host, EnglishResourceRepository.minutePlaceholders()[0])
        val minute = Robolectric.buildActivity(MinuteDetailActivity::class.java, nextStarted()).setup().get()
        val collocations = minute.findViewById<LinearLayout>(R.id.ll_collocations)
        waitUntil("collocations") { collocations.childCount > 0 }
        assertEquals(2, collocations.childCount)
        minute.findViewById<View>(R.id.iv_collect).performClick()

        // the video tab lists the samples and opens one
        val videos = EnglishVideoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, videos).commitNow()
        val rv = videos.requireView().findViewById<RecyclerView>(R.id.rv_video)
        waitUntil("videos") { (rv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(5, rv.adapter!!.itemCount)
        rv.clickItem(0)
        val video = Robolectric.buildActivity(EnglishVideoDetailActivity::class.java, nextStarted()).setup().get()
        val scripts = video.findViewById<LinearLayout>(R.id.ll_scripts)
        waitUntil("scripts") { scripts.childCount > 0 }
        assertEquals("Clutch at straws 抓救命稻草", video.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(3, scripts.childCount)
        video.findViewById<View>(R.id.iv_collect).performClick()
        assertEquals(listOf(-41 to 4, -31 to 3), VideoCollectStore.list().map { it.id to it.tagType })

        // on the collect tab each card opens its own detail screen
        val collect = CollectFragment()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, collect).commitNow()
        val vp = collect.requireView().findViewById<ViewPager>(R.id.vp_collect)
        waitUntil("collect pages") { vp.childCount == 3 }
        val cards = vp.getChildAt(1).findViewById<RecyclerView>(R.id.rv_collect)
        cards.clickItem(0) { it.findViewById<View>(R.id.ll_card) }
        assertEquals(EnglishVideoDetailActivity::class.java.name, nextStarted().component!!.className)
        cards.clickItem(1) { it.findViewById<View>(R.id.ll_card) }
        assertEquals(MinuteDetailActivity::class.java.name, nextStarted().component!!.className)
    }
}
