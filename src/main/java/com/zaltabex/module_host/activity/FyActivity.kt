package com.zaltabex.module_host.activity

import android.os.Bundle
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ActivityFyBinding
import com.zaltabex.module_host.fragment.TranslateFragment

/**
 * 在线翻译 · 独立沉浸式界面
 */
class FyActivity : BaseActivity() {

    private val binding by lazy { ActivityFyBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The colour is ARGB with zero alpha, so the status bar is fully transparent.
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        // TranslateFragment fills fl_container. This activity only supplies the transparent status
        // bar and the container. A recreated activity keeps the fragment it restored.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, TranslateFragment())
            .commit()
    }
}
