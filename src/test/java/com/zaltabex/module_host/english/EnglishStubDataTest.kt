/*
 * Runs the home and collect tabs against StubServerRule's server, whose material packs, articles
 * and small dictionary feed the lists, the detail screens and the word sheet. Tests start the main
 * activity, move to a tab and take each newly started screen with next, waiting on a view before
 * they assert. openFirst opens a "more" list and its first detail screen. text, rows, list and
 * lines read views by id, and lines flattens rows of TextViews so that meanings, forms and tags
 * compare as lists of strings. Collected words go through WordCollectStore, whose entries the
 * collect tab's third page lists.
 */
package com.zaltabex.module_host.english

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaltabex.click
import com.zaltabex.clickRow
import com.zaltabex.idle
import com.zaltabex.launch
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.longPress
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.BilingualDetailActivity
import com.zaltabex.module_host.activity.EnglishArticleListActivity
import com.zaltabex.module_host.activity.MinuteDetailActivity
import com.zaltabex.module_host.activity.PhraseDetailActivity
import com.zaltabex.module_host.adapter.HomeEnArticleAdapter
import com.zaltabex.module_host.bean.CollectedWord
import com.zaltabex.module_host.repository.WordCollectStore
import com.zaltabex.next
import com.zaltabex.tab
import com.zaltabex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The English jobs of the home tab and the collect tab on the material packs and dictionary of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EnglishStubDataTest {

    companion object {
        @ClassRule @JvmField val SERVER = StubServerRule()
    }

    /** Opens a "more" list of the home tab and the detail screen of its first row. */
    private inline fun <reified A : Activity> openFirst(main: Activity, more: Int, crossinline ready: (View) -> Boolean): View {
        main.click(more)
        val rv = next<EnglishArticleListActivity>().findViewById<RecyclerView>(R.id.rv_data)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // Each "more" list checked here has three rows in the server's data; any other count fails
        // before a row is opened.
        assertEquals(3, rv.adapter!!.itemCount)
        rv.clickRow(0)
        // The screen's root view is returned so that the View helpers below read it the same way
        // they read the home tab.
        val screen = next<A>().window.decorView
        waitFor { ready(screen) }
        return screen
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.rows(id: Int) = findViewById<ViewGroup>(id).childCount
    private fun View.list(id: Int) = findViewById<RecyclerView>(id)

    /** The texts of the views in [id], rows of forms flattened. */
    private fun View.lines(id: Int): List<String> = findViewById<ViewGroup>(id).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.flatMap { child ->
            if (child is LinearLayout) (0 until child.childCount).mapNotNull { (child.getChildAt(it) as? TextView)?.text?.toString() }
            else listOf((child as TextView).text.toString())
        }
    }

    /** The collect tab's pages (articles, videos, words) once they are there. */
    private fun collectPages(tab: View) = tab.findViewById<ViewPager>(R.id.vp_collect).let { vp ->
        waitFor { vp.childCount == 3 }
        (0 until 3).map { vp.getChildAt(it).list(R.id.rv_collect) }
    }

    @Test
    fun homeTabPinsOneDailyArticleForTheDayAndListsTheOthers() {
        val home = launch().tab(1)
        waitFor { home.list(R.id.rv_minute).adapter!!.itemCount > 0 }
        val daily = home.text(R.id.tv_daily_title)
        val bilingual = home.list(R.id.rv_bilingual)
        assertEquals(2, bilingual.adapter!!.itemCount)
        // There are two bilingual rows and neither shows the daily title, so the pinned article is
        // kept out of the list below it.
        assertTrue((0 until 2).none { bilingual.findViewHolderForAdapterPosition(it)!!.itemView.text(R.id.tv_primary) == daily })
        assertEquals(listOf(3, 3), listOf(home.list(R.id.rv_phrase).adapter!!.itemCount, home.list(R.id.rv_minute).adapter!!.itemCount))
        // the same one on the next start
        val again = launch().tab(1)
        waitFor { again.text(R.id.tv_daily_title).isNotEmpty() }
        // A second launch pins the same article, so the pick holds across starts rather than
        // changing each time.
        assertEquals(daily, again.text(R.id.tv_daily_title))

        // the daily article is a bilingual one; each list opens its detail screen
        home.click(R.id.tv_start_read)
        next<BilingualDetailActivity>().window.decorView.let { detail ->
            waitFor { detail.text(R.id.tv_title_cn).isNotEmpty() }
            // tv_start_read opens the pinned article itself; its Chinese title on the detail
            // screen is the text the home tab pinned.
            assertEquals(daily, detail.text(R.id.tv_title_cn))
        }
        bilingual.clickRow(0)
        next<BilingualDetailActivity>()
        home.list(R.id.rv_phrase).clickRow(0)
        next<PhraseDetailActivity>()
        home.list(R.id.rv_minute).clickRow(0)
        next<MinuteDetailActivity>()

        // a row whose remote cover is still loading, rebound to an item with a local cover, keeps the local one
        val adapter = bilingual.adapter as HomeEnArticleAdapter
        // A "-2.png" name gives a cover address not loaded before; the server draws a plain colour
        // for any /img name of that form, so the image still arrives.
        val remote = adapter.data[0].run { copy(article = article.copy(cover = article.cover!!.replace(".png", "-2.png"))) }
        adapter.addData(listOf(remote, remote.copy(coverRes = R.drawable.img_home_bilingual)))
        val row = adapter.createViewHolder(bilingual, 0)
        adapter.bindViewHolder(row, adapter.data.lastIndex - 1)
        // The same holder is bound to the remote item, one before last, and then at once to the
        // last, which carries the local coverRes; the drawable read next is the local one.
        adapter.bindViewHolder(row, adapter.data.lastIndex)
        val cover = row.getView<ImageView>(R.id.iv_cover).drawable
        // the remote one, unless dropped, comes within this
        repeat(20) { Thread.sleep(100); idle() }
        // assertSame rather than equality: any drawable set later, such as the remote image
        // arriving, is a different object.
        assertSame(cover, row.getView<ImageView>(R.id.iv_cover).drawable)
    }

    @Test
    fun aBilingualArticleShowsItsParagraphsItsWordsAreLookedUpAndBothReopenFromTheCollectTab() {
        val main = launch()
        val detail = openFirst<BilingualDetailActivity>(main, R.id.tv_more_bilingual) { it.rows(R.id.ll_paragraphs) > 0 }
        assertEquals("Beehives on city rooftops", detail.text(R.id.tv_title_en))
        assertEquals(3, detail.rows(R.id.ll_paragraphs))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_exercise_entry).visibility)
        detail.click(R.id.iv_collect)

        // a long press on the title looks "Beehives" up as its base form, with phonetics, meanings, forms and tags
        longPress(detail.findViewById(R.id.tv_title_en))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_word_action).visibility)
        detail.click(R.id.tv_word_lookup)
        waitFor { detail.lines(R.id.ll_dict_meanings).isNotEmpty() }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_dict_sheet).visibility)
        // The server lowercases "Beehives" and, finding no such key, takes the dictionary word
        // whose exchange lists it as a form, so the sheet shows "beehive".
        assertEquals("beehive", detail.text(R.id.tv_dict_word))
        assertEquals("/ˈbiːhaɪv/", detail.text(R.id.tv_dict_us))
        assertEquals("/ˈbiːhaɪv/", detail.text(R.id.tv_dict_uk))
        assertEquals(listOf("n. 蜂箱; 蜂窝"), detail.lines(R.id.ll_dict_meanings))
        assertEquals(listOf("复数：beehives"), detail.lines(R.id.ll_dict_forms))
        assertEquals(listOf("考研"), detail.lines(R.id.ll_dict_tags))
        detail.click(R.id.tv_dict_collect)
        assertEquals("已收藏", detail.text(R.id.tv_dict_collect))
        assertEquals(listOf("n. 蜂箱; 蜂窝"), WordCollectStore.list().single().meanings)

        // the collect tab opens the article again, and the word's entry, already collected
        val tab = main.tab(3)
        // The pages are articles, videos and words, in that order; the videos page is not used
        // here.
        val (articles, _, words) = collectPages(tab)
        articles.clickRow(0) { it.findViewById(R.id.ll_card) }
        val again = next<BilingualDetailActivity>().window.decorView
        waitFor { again.rows(R.id.ll_paragraphs) > 0 }
        assertEquals("Beehives on city rooftops", again.text(R.id.tv_title_en))
        tab.click(R.id.tv_tab_word)
        assertEquals(1, words.adapter!!.itemCount)
        words.clickRow(0)
        // A collected word opens its sheet on the collect tab itself, with its collect button
        // already reading 已收藏.
        waitFor { tab.text(R.id.tv_dict_collect) == "已收藏" }
        assertEquals("beehive", tab.text(R.id.tv_dict_word))
        assertTrue(tab.lines(R.id.ll_dict_forms).isNotEmpty())
    }

    @Test
    fun phraseAndMinuteMoreListsShowTheirPacks() {
        val main = launch()
        val phrase = openFirst<PhraseDetailActivity>(main, R.id.tv_more_phrase) { it.text(R.id.tv_english).isNotEmpty() }
        assertEquals("kill two birds with one stone", phrase.text(R.id.tv_english))
        assertEquals(2, phrase.rows(R.id.ll_examples))

        val minute = openFirst<MinuteDetailActivity>(main, R.id.tv_more_minute) { it.rows(R.id.ll_collocations) > 0 }
        assertEquals("和 “decision” 搭配的动词", minute.text(R.id.tv_title))
        assertEquals(2, minute.rows(R.id.ll_collocations))
    }

    @Test
    fun aWordTappedWhileAnotherLoadsIsTheOneShown() {
        // Both words are stored before the app starts, so the words page lists them.
        WordCollectStore.add(CollectedWord("garden"))
        WordCollectStore.add(CollectedWord("honey"))
        val tab = launch().tab(3)
        val words = collectPages(tab)[2]
        words.clickRow(0)
        // The second tap comes before the first lookup can answer; the sheet must end on the
        // second word.
        words.clickRow(1)
        val sheet = tab.findViewById<View>(R.id.ll_dict_sheet)
        // The wait ends when the sheet is hidden or when meanings arrive, so a closed sheet fails
        // at the asserts below instead of timing out.
        waitFor { sheet.visibility != View.VISIBLE || tab.lines(R.id.ll_dict_meanings).isNotEmpty() }
        assertEquals(View.VISIBLE, sheet.visibility)
        // The word is read from the store rather than written out, so the check holds in whatever
        // order list() gives the two.
        assertEquals(WordCollectStore.list()[1].word, tab.text(R.id.tv_dict_word))
    }
}
