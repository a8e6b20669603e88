package com.zaltabex.module_host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.activity.BilingualDetailActivity
import com.zaltabex.module_host.activity.MainActivity
import com.zaltabex.module_host.bean.CollectedWord
import com.zaltabex.module_host.english.EnglishJobs
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.zaltabex.module_host.repository.EnglishResourceRepository.EnSection
import com.zaltabex.module_host.repository.WordCollectStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dictionary sheet on the stand-in server's dictionary: a word's entry, collected, on the collect tab. */
@RunWith(RobolectricTestRunner::class)
class DictionaryTest : EnglishJobs() {

    companion object {
        @ClassRule @JvmField val SERVER = StubServerRule()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The texts of the views in [id], rows of forms flattened. */
    private fun Activity.lines(id: Int): List<String> = findViewById<ViewGroup>(id).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.flatMap { child ->
            if (child is LinearLayout) (0 until child.childCount).mapNotNull { (child.getChildAt(it) as? TextView)?.text?.toString() }
            else listOf((child as TextView).text.toString())
        }
    }

    @Test
    fun aLookedUpWordShowsItsEntryAndIsCollectedOntoTheCollectTab() {
        val item = runBlocking { EnglishResourceRepository.loadSectionItems(EnSection.BILINGUAL) }[0]
        BilingualDetailActivity.start(host, item)
        val detail = Robolectric.buildActivity(BilingualDetailActivity::class.java, nextStarted()).setup().get()
        waitUntil("detail") { detail.text(R.id.tv_title_en) == "Beehives on city rooftops" }

        // "Beehives" is looked up as its base form, with phonetics, meanings, forms and tags
        longPressLookUp(detail, detail.findViewById(R.id.tv_title_en))
        waitUntil("dictionary") { detail.lines(R.id.ll_dict_meanings).isNotEmpty() }
        assertEquals("beehive", detail.text(R.id.tv_dict_word))
        assertEquals("/ˈbiːhaɪv/", detail.text(R.id.tv_dict_us))
        assertEquals("/ˈbiːhaɪv/", detail.text(R.id.tv_dict_uk))
        assertEquals(listOf("n. 蜂箱; 蜂窝"), detail.lines(R.id.ll_dict_meanings))
        assertEquals(listOf("复数：beehives"), detail.lines(R.id.ll_dict_forms))
        assertEquals(listOf("考研"), detail.lines(R.id.ll_dict_tags))

        detail.findViewById<View>(R.id.tv_dict_collect).performClick()
        assertEquals("已收藏", detail.text(R.id.tv_dict_collect))
        assertEquals(listOf("n. 蜂箱; 蜂窝"), WordCollectStore.list().single().meanings)

        // the launcher's collect tab lists the word; tapping it opens its entry, already collected
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RadioGroup>(R.id.rg).check(R.id.rb_tab3)
        val vp = main.findViewById<ViewPager>(R.id.vp_collect)
        waitUntil("collect pages") { vp.childCount == 3 }
        main.findViewById<View>(R.id.tv_tab_word).performClick()
        val words = vp.getChildAt(2).findViewById<RecyclerView>(R.id.rv_collect)
        assertEquals(1, words.adapter!!.itemCount)
        words.clickItem(0)
        waitUntil("entry") { main.text(R.id.tv_dict_collect) == "已收藏" }
        assertEquals("beehive", main.text(R.id.tv_dict_word))
        assertTrue(main.lines(R.id.ll_dict_forms).isNotEmpty())
    }

    @Test
    fun aWordTappedWhileAnotherLoadsIsTheOneShown() {
        WordCollectStore.add(CollectedWord("garden"))
        WordCollectStore.add(CollectedWord("honey"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RadioGroup>(R.id.rg).check(R.id.rb_tab3)
        val vp = main.findViewById<ViewPager>(R.id.vp_collect)
        waitUntil("collect pages") { vp.childCount == 3 }
        val words = vp.getChildAt(2).findViewById<RecyclerView>(R.id.rv_collect)
        words.clickItem(0)
        words.clickItem(1)
        val sheet = main.findViewById<View>(R.id.ll_dict_sheet)
        waitUntil("entry or closed") { sheet.visibility != View.VISIBLE || main.lines(R.id.ll_dict_meanings).isNotEmpty() }
        assertEquals(View.VISIBLE, sheet.visibility)
        assertEquals(WordCollectStore.list()[1].word, main.text(R.id.tv_dict_word))
    }
}
