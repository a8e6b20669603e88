/*
 * Robolectric tests that start the main and older launchers, then check which fragment class sits
 * behind each bottom tab and what tabs 2 and 3 are labelled. tabs() taps tabs 1 to 4 in order, so
 * a later check must tap tab 1 again before it can reach the language control there. One
 * StubServerRule serves every test in the class.
 */
package com.zaltabex.module_host

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zaltabex.click
import com.zaltabex.launch
import com.zaltabex.launchOlder
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.fragment.CollectFragment
import com.zaltabex.module_host.fragment.EnglishVideoFragment
import com.zaltabex.module_host.fragment.FyFragment
import com.zaltabex.module_host.fragment.HomeFragment
import com.zaltabex.module_host.fragment.HomeNewFragment
import com.zaltabex.module_host.fragment.ListenerFragment
import com.zaltabex.module_host.fragment.MineFragment
import com.zaltabex.module_host.fragment.StudyFragment
import com.zaltabex.module_host.fragment.ZxFragment
import com.zaltabex.tab
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The two launchers and their tabs; tabs 2 and 3 of MainActivity follow the home tab's language. */
@RunWith(RobolectricTestRunner::class)
class LaunchersTest {

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    /** The fragment classes of tabs 1..4, clicked in turn. */
    private fun FragmentActivity.tabs() = (1..4).map { FragmentManager.findFragment<Fragment>(tab(it)).javaClass }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only tabs 2 and 3 are read, since the other two tabs keep the same labels in either
     * language.
     */
    private fun FragmentActivity.labels() = listOf(text(R.id.rb_tab2), text(R.id.rb_tab3))

    @Test
    fun theLanguagePickedOnTheHomeTabChoosesTabs2And3() {
        val main = launch()
        assertEquals(listOf(HomeNewFragment::class.java, EnglishVideoFragment::class.java, CollectFragment::class.java, MineFragment::class.java), main.tabs())
        // Picking Japanese swaps only the two middle fragments, while home and mine stay the same.
        val japanese = listOf(HomeNewFragment::class.java, ListenerFragment::class.java, ZxFragment::class.java, MineFragment::class.java)
        main.tab(1)
        main.click(R.id.ll_lang)
        main.click(R.id.tv_popup_jp)
        assertEquals("日语", main.text(R.id.tv_lang))
        // the labels follow the pick before another tab is tapped
        assertEquals(listOf("听力", "资讯"), main.labels())
        assertEquals(japanese, main.tabs())
        // the language is kept for the next start
        assertEquals(japanese, launch().tabs())
        // Tab 1 is selected again because the earlier tabs() call left tab 4 active.
        main.tab(1)
        main.click(R.id.ll_lang)
        main.click(R.id.tv_popup_en)
        assertEquals(listOf("视频", "收藏"), main.labels())
    }

    @Test
    fun theOlderLauncherShowsItsFourTabs() {
        // This test checks only the fragment classes and reads no labels.
        assertEquals(listOf(HomeFragment::class.java, StudyFragment::class.java, FyFragment::class.java, MineFragment::class.java), launchOlder().tabs())
    }
}
