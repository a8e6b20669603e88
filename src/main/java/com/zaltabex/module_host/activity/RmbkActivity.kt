/*
 * Lists articles fetched for a fixed category string, keeping only those whose keyword equals a
 * fixed literal. Tapping an article opens it in `ArticleWebActivity`.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.adapter.ZxAdapter
import com.zaltabex.module_host.databinding.ActivityRmbkBinding
import com.shangyi.lib_article.net.ArticleUtils
import com.shangyi.lib_article.ui.web.ArticleWebActivity
import kotlinx.coroutines.launch

class RmbkActivity : BaseActivity() {
    private val binding: ActivityRmbkBinding by lazy {
        ActivityRmbkBinding.inflate(layoutInflater)
    }
    private val zxAdapter:ZxAdapter by lazy {
        ZxAdapter(mutableListOf())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener { finish() }
        initView()
    }
    private fun initView() {
        binding.rvData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvData.adapter = zxAdapter
        // The link and title are read from the adapter's item at the tapped position.
        zxAdapter.setOnItemClickListener { _, _, position ->
            ArticleWebActivity.start(this, zxAdapter.getItem(position).article_link, zxAdapter.getItem(position).title!!)
        }
        // Tied to the activity lifecycle, so collection stops when the screen is destroyed.
        lifecycleScope.launch {
            // Each emitted list is filtered and replaces the adapter contents; it is not appended.
            ArticleUtils.getArticleList("日语4").collect { list ->
                zxAdapter.setNewInstance(list.filter { it.keyword=="入门必看"}.toMutableList())
            }
        }
    }
}
