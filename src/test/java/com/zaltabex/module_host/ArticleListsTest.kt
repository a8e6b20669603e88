package com.zaltabex.module_host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.shangyi.lib_article.ui.web.ArticleWebActivity
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_host.activity.RmbkActivity
import com.zaltabex.module_host.activity.WenzhangActivity
import com.zaltabex.module_host.fragment.HomeFragment
import com.zaltabex.module_host.fragment.ZxFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
    private fun loaded(activity: Activity, listId: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(listId)
        val end = System.currentTimeMillis() + 10_000
        while (list.childCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return list
    }

    /** The titles of the rows on screen. */
    private fun titles(activity: Activity, listId: Int): List<String> = loaded(activity, listId).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** Clicks the row and checks that the article's page opens with its title. */
    private fun opens(activity: Activity, listId: Int, row: Int, id: Int, title: String) {
        activity.findViewById<RecyclerView>(listId).getChildAt(row).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ArticleWebActivity::class.java.name, intent.component!!.className)
        assertEquals("$stub/article/$id.html", intent.getStringExtra("url"))
        assertEquals(title, intent.getStringExtra("title"))
    }

    private fun host(fragment: Fragment) = Robolectric.buildActivity(BaseActivity::class.java).setup().get().apply {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun zxTabListsJapaneseCultureInTwoLists() {
        val tab = host(ZxFragment())
        assertEquals(listOf("茶道：一碗茶里的待客之心", "お花見：春の桜の下で"), titles(tab, R.id.rv_data))
        assertEquals(listOf("和服的种类与穿着场合", "夏祭り：太鼓と屋台"), titles(tab, R.id.rv_data2))
        opens(tab, R.id.rv_data2, 1, 104, "夏祭り：太鼓と屋台")
    }

    @Test
    fun rmbkListsTheBeginnersArticles() {
        val page = Robolectric.buildActivity(RmbkActivity::class.java).setup().get()
        assertEquals(listOf("五十音：从あいうえお开始", "第一句日语：はじめまして", "敬语入门：です和ます"), titles(page, R.id.rv_data))
        opens(page, R.id.rv_data, 0, 201, "五十音：从あいうえお开始")
    }

    @Test
    fun wenzhangListsEveryJapaneseArticle() {
        val page = Robolectric.buildActivity(WenzhangActivity::class.java).setup().get()
        assertEquals(7, loaded(page, R.id.rv_data).adapter!!.itemCount)
        opens(page, R.id.rv_data, 0, 101, "茶道：一碗茶里的待客之心")
    }

    @Test
    fun homeListsTheFirstThreeArticles() {
        val tab = host(HomeFragment())
        assertEquals(3, loaded(tab, R.id.rv_data).adapter!!.itemCount)
        opens(tab, R.id.rv_data, 1, 102, "お花見：春の桜の下で")

        tab.findViewById<View>(R.id.tv_tjwz).performClick()
        assertEquals(WenzhangActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
