/*
 * Switches the content area among tab fragments as the radio group's checked button changes. Each
 * switch asks tabFragment for a tag and a factory, hides every fragment the manager holds, then
 * shows the one with that tag or adds a newly made one, committing at once. Subclasses change the
 * tab set by overriding layoutId and tabFragment.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_host.R
import com.zaltabex.module_host.fragment.CollectFragment
import com.zaltabex.module_host.fragment.EnglishVideoFragment
import com.zaltabex.module_host.fragment.HomeNewFragment
import com.zaltabex.module_host.fragment.ListenerFragment
import com.zaltabex.module_host.fragment.MineFragment
import com.zaltabex.module_host.fragment.ZxFragment
import com.zaltabex.module_host.repository.EnglishResourceRepository

/**
 * The launcher: four tabs over fl_content. Tabs 2 and 3 follow the home language, read again each
 * time a tab is shown, and their labels at each pick on the home tab: listening and articles for
 * Japanese, videos and collections for English.
 */
open class MainActivity : BaseActivity() {

    protected open val layoutId = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        val rg = findViewById<RadioGroup>(R.id.rg)
        // The listener is attached before check, so checking the first tab goes through showTab
        // and puts its fragment on screen.
        rg.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        rg.check(R.id.rb_tab1)
    }

    /** The tag and the maker of the fragment behind a tab. */
    protected open fun tabFragment(checkedId: Int): Pair<String, () -> Fragment> {
        val english = EnglishResourceRepository.isEnglish()
        showTabLabels(english)
        return when (checkedId) {
            R.id.rb_tab1 -> "home" to { HomeNewFragment() }
            // Tags differ by language, so after a switch the next pick adds a new fragment under
            // the new tag while the old one stays hidden in the manager, to be shown again if the
            // language switches back.
            R.id.rb_tab2 -> if (english) "video" to { EnglishVideoFragment() } else "listener" to { ListenerFragment() }
            R.id.rb_tab3 -> if (english) "collect" to { CollectFragment() } else "zx" to { ZxFragment() }
            else -> "mine" to { MineFragment() }
        }
    }

    /** Tabs 2 and 3's labels and tab 3's icon for the home language; the home tab calls this at a pick. */
    fun showTabLabels(english: Boolean) {
        findViewById<RadioButton>(R.id.rb_tab2).text = if (english) "视频" else "听力"
        findViewById<RadioButton>(R.id.rb_tab3).apply {
            text = if (english) "收藏" else "资讯"
            // Arguments are left, top, right, bottom, so the icon sits above the label; the
            // English icon comes from libbasecoreui's resources, the other from this module's.
            setCompoundDrawablesWithIntrinsicBounds(0, if (english) com.zaltabex.libbasecoreui.R.drawable.main_tab3_collect else R.drawable.main_tab3, 0, 0)
        }
    }

    private fun showTab(checkedId: Int) {
        // create is invoked only when no fragment carries the tag, so existing fragments and their
        // state are kept.
        val (tag, create) = tabFragment(checkedId)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Hiding all and then showing one in a single transaction leaves exactly the chosen
        // fragment visible, even though it was among those hidden.
        fm.fragments.forEach { transaction.hide(it) }
        val shown = fm.findFragmentByTag(tag)
        if (shown == null) transaction.add(R.id.fl_content, create(), tag) else transaction.show(shown)
        // commitNow applies the change before returning, so the next tab change sees the updated
        // fragment list and tags.
        transaction.commitNow()
    }
}
