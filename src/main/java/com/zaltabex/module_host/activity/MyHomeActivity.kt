/*
 * Reuses MainActivity's onCreate and tab switching, changing only the layout and which fragment
 * each tab id maps to.
 */
package com.zaltabex.module_host.activity

import androidx.fragment.app.Fragment
import com.zaltabex.module_host.R
import com.zaltabex.module_host.fragment.FyFragment
import com.zaltabex.module_host.fragment.HomeFragment
import com.zaltabex.module_host.fragment.MineFragment
import com.zaltabex.module_host.fragment.StudyFragment

/**
 * The older tab set: home, study, translation and mine.
 */
class MyHomeActivity : MainActivity() {

    override val layoutId = R.layout.activity_my_home

    /**
     * Reads no language and calls no showTabLabels, so this set never relabels its tabs; any id
     * other than the first three falls to the mine fragment.
     */
    override fun tabFragment(checkedId: Int): Pair<String, () -> Fragment> = when (checkedId) {
        R.id.rb_tab1 -> "home" to { HomeFragment() }
        R.id.rb_tab2 -> "study" to { StudyFragment() }
        R.id.rb_tab3 -> "fy" to { FyFragment() }
        else -> "mine" to { MineFragment() }
    }
}
