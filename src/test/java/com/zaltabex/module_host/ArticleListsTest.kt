package com.zaltabex.module_host

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shangyi.lib_article.ui.web.ArticleWebActivity
import com.zaltabex.click
import com.zaltabex.clickRow
import com.zaltabex.launch
import com.zaltabex.launchOlder
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.activity.RmbkActivity
import com.zaltabex.module_host.activity.WenzhangActivity
import com.zaltabex.next
import com.zaltabex.tab
import com.zaltabex.waitFor
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Japanese article lists, filled from the stand-in server; a click opens the article. */
@RunWith(RobolectricTestRunner::class)
class ArticleListsTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServerRule()
    }

    private val stub get() = System.getProperty("stub.server")!!

    /** The list once its request is answered and its rows are laid out. */
    private fun loaded(screen: View, listId: Int): RecyclerView =
        screen.findViewById<RecyclerView>(listId).also { list -> waitFor<Boolean> { list.childCount > 0 } }

    /** The titles of the rows on screen. */
    private fun titles(screen: View, listId: Int): List<String> = loaded(screen, listId).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** Clicks the row and checks that the article's page opens with its title. */
    private fun opens(screen: View, listId: Int, row: Int, id: Int, title: String) {
        screen.findViewById<RecyclerView>(listId).clickRow(row)
        val page = next<ArticleWebActivity>().intent
        assertEquals("$stub/article/$id.html", page.getStringExtra("url"))
        assertEquals(title, page.getStringExtra("title"))
    }

    @Test
    fun zxTabListsJapaneseCultureInTwoLists() {
        val tab = launch(japanese = true).tab(3)
        assertEquals(listOf("茶道：一碗茶里的待客之心", "お花見：春の桜の下で"), titles(tab, R.id.rv_data))
        assertEquals(listOf("和服的种类与穿着场合", "夏祭り：太鼓と屋台"), titles(tab, R.id.rv_data2))
        opens(tab, R.id.rv_data2, 1, 104, "夏祭り：太鼓と屋台")
    }

    @Test
    fun rmbkListsTheBeginnersArticles() {
        launch(japanese = true).click(R.id.iv_rmbk)
        val page = next<RmbkActivity>().window.decorView
        assertEquals(listOf("五十音：从あいうえお开始", "第一句日语：はじめまして", "敬语入门：です和ます"), titles(page, R.id.rv_data))
        opens(page, R.id.rv_data, 0, 201, "五十音：从あいうえお开始")
    }

    @Test
    fun wenzhangListsEveryJapaneseArticle() {
        launch(japanese = true).click(R.id.iv_tjwz)
        val page = next<WenzhangActivity>().window.decorView
        assertEquals(7, loaded(page, R.id.rv_data).adapter!!.itemCount)
        opens(page, R.id.rv_data, 0, 101, "茶道：一碗茶里的待客之心")
    }

    @Test
    fun olderHomeTabListsTheFirstThreeArticles() {
        val home = launchOlder()
        val tab = home.tab(1)
        assertEquals(3, loaded(tab, R.id.rv_data).adapter!!.itemCount)
        opens(tab, R.id.rv_data, 1, 102, "お花見：春の桜の下で")

        home.click(R.id.tv_tjwz)
        next<WenzhangActivity>()
    }
}
