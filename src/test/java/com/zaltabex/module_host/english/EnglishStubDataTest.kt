package com.zaltabex.module_host.english

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.BilingualDetailActivity
import com.zaltabex.module_host.activity.EnglishArticleListActivity
import com.zaltabex.module_host.activity.EnglishVideoDetailActivity
import com.zaltabex.module_host.activity.MinuteDetailActivity
import com.zaltabex.module_host.activity.PhraseDetailActivity
import com.zaltabex.module_host.fragment.CollectFragment
import com.zaltabex.module_host.fragment.EnglishVideoFragment
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.zaltabex.module_host.repository.EnglishResourceRepository.EnSection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The English jobs on the material packs of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EnglishStubDataTest : EnglishJobs() {

    companion object {
        @ClassRule @JvmField val SERVER = StubServerRule()
    }

    /** Opens the section's "more" list and the detail screen of its first row. */
    private fun <A : Activity> openFirst(section: EnSection, detail: Class<A>, ready: (A) -> Boolean): A {
        EnglishArticleListActivity.start(host, section.displayName, section.dirName, section)
        val list = Robolectric.buildActivity(EnglishArticleListActivity::class.java, nextStarted()).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_data)
        waitUntil("${section.name} list") { (rv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, rv.adapter!!.itemCount)
        rv.clickItem(0)
        val screen = Robolectric.buildActivity(detail, nextStarted()).setup().get()
        waitUntil("${section.name} detail") { ready(screen) }
        return screen
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.rows(id: Int) = findViewById<LinearLayout>(id).childCount

    @Test
    fun bilingualPackShowsItsParagraphsAndReopensFromTheCollectTab() {
        val detail = openFirst(EnSection.BILINGUAL, BilingualDetailActivity::class.java) { it.rows(R.id.ll_paragraphs) > 0 }
        assertEquals("Beehives on city rooftops", detail.text(R.id.tv_title_en))
        assertEquals(3, detail.rows(R.id.ll_paragraphs))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_exercise_entry).visibility)
        detail.findViewById<View>(R.id.iv_collect).performClick()

        // a long press on the title looks its first word up in the dictionary sheet
        longPressLookUp(detail, detail.findViewById(R.id.tv_title_en))
        waitUntil("dictionary") { detail.rows(R.id.ll_dict_meanings) > 0 }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_dict_sheet).visibility)
        assertEquals("beehive", detail.text(R.id.tv_dict_word))
        assertTrue(detail.text(R.id.tv_dict_us).contains("ˈbiːhaɪv"))

        val collect = CollectFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, collect).commitNow()
        val vp = collect.requireView().findViewById<ViewPager>(R.id.vp_collect)
        waitUntil("collect pages") { vp.childCount == 3 }
        vp.getChildAt(0).findViewById<RecyclerView>(R.id.rv_collect).clickItem(0) { it.findViewById<View>(R.id.ll_card) }
        val again = Robolectric.buildActivity(BilingualDetailActivity::class.java, nextStarted()).setup().get()
        waitUntil("reopened") { again.rows(R.id.ll_paragraphs) > 0 }
        assertEquals("Beehives on city rooftops", again.text(R.id.tv_title_en))
    }

    @Test
    fun phraseAndMinutePacksShowTheirContent() {
        val phrase = openFirst(EnSection.PHRASE, PhraseDetailActivity::class.java) { it.text(R.id.tv_english).isNotEmpty() }
        assertEquals("kill two birds with one stone", phrase.text(R.id.tv_english))
        assertEquals(2, phrase.rows(R.id.ll_examples))

        val minute = openFirst(EnSection.MINUTE, MinuteDetailActivity::class.java) { it.rows(R.id.ll_collocations) > 0 }
        assertEquals("和 “decision” 搭配的动词", minute.text(R.id.tv_title))
        assertEquals(2, minute.rows(R.id.ll_collocations))
    }

    @Test
    fun videoTabListsThePacksAndOpensTheirScripts() {
        val videos = EnglishVideoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, videos).commitNow()
        val rv = videos.requireView().findViewById<RecyclerView>(R.id.rv_video)
        waitUntil("videos") { (rv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, rv.adapter!!.itemCount)
        rv.clickItem(0)
        val video = Robolectric.buildActivity(EnglishVideoDetailActivity::class.java, nextStarted()).setup().get()
        waitUntil("scripts") { video.rows(R.id.ll_scripts) > 0 }
        assertEquals("Hit the road 出发上路", video.text(R.id.tv_title))
        assertEquals(3, video.rows(R.id.ll_scripts))
    }

    @Test
    fun homeDataPinsOneDailyArticleForTheDayAndKeepsItOutOfTheList() = runBlocking {
        val home = EnglishResourceRepository.loadHomeData(true)
        val daily = home.daily!!
        assertEquals(EnSection.BILINGUAL.tagType, daily.tagType)
        assertEquals(2, home.bilingual.size)
        assertTrue(home.bilingual.none { it.article.id == daily.article.id })
        assertEquals(listOf(3, 3), listOf(home.phrase.size, home.minute.size))
        assertEquals(daily.article.id, EnglishResourceRepository.loadHomeData(true).daily!!.article.id)
    }
}
