/*
 * Shows an article list that starts empty and fills from ArticleUtils.getArticleList's flow; a tap
 * opens that item's link and title in ArticleWebActivity.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.adapter.ZxAdapter
import com.zaltabex.module_host.databinding.ActivityWenzhangBinding
import com.shangyi.lib_article.net.ArticleUtils
import com.shangyi.lib_article.ui.web.ArticleWebActivity
import kotlinx.coroutines.launch

/**
 * Recommended articles: every Japanese article; a click opens it.
 */
class WenzhangActivity : BaseActivity() {
    private val binding: ActivityWenzhangBinding by lazy {
        ActivityWenzhangBinding.inflate(layoutInflater)
    }
    private val zxAdapter: ZxAdapter by lazy {
        // Attached while still empty, so the list shows nothing until the first emission arrives.
        ZxAdapter(mutableListOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener { finish() }
        AdUtil.showBannerAd(this, binding.flAd)
        binding.rvData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvData.adapter = zxAdapter
        // The title is asserted non-null with !!, so an item without a title throws when tapped.
        zxAdapter.setOnItemClickListener { _, _, position ->
            ArticleWebActivity.start(this, zxAdapter.getItem(position).article_link, zxAdapter.getItem(position).title!!)
        }
        // Collected in lifecycleScope, so collection stops when the activity is destroyed; each
        // emission replaces the whole list with a fresh mutable copy.
        lifecycleScope.launch {
            ArticleUtils.getArticleList("日语4").collect { list ->
                zxAdapter.setNewInstance(list.toMutableList())
            }
        }
    }
}
