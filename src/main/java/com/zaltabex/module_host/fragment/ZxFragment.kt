/*
 * Loads articles from ArticleUtils and shows them in two vertical lists, with at most two articles
 * in the top list and the rest in the second. An information ad is shown in the ad container each
 * time the fragment resumes. initView, called from onCreateView, sets up both lists and their
 * click handlers, then starts collecting the article flow. Each click first goes through
 * AdUtil.clickAdAndPay with 5, and its callback opens the article link in ArticleWebActivity.
 */
package com.zaltabex.module_host.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.module_host.adapter.ZxAdapter
import com.zaltabex.module_host.databinding.FragmentZxBinding
import com.shangyi.lib_article.net.ArticleUtils
import com.shangyi.lib_article.ui.web.ArticleWebActivity
import kotlinx.coroutines.launch

class ZxFragment: BaseFragment() {

    /**
     * The binding is inflated once, from the fragment's own layoutInflater rather than the
     * inflater passed to onCreateView, so later calls to onCreateView return the same root view.
     */
    private val binding by lazy { FragmentZxBinding.inflate(layoutInflater) }

    private val zxAdapter by lazy { ZxAdapter(mutableListOf()) }
    private val zxAdapter2 by lazy { ZxAdapter(mutableListOf()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the ad is requested again whenever the
        // fragment comes back to the foreground.
        AdUtil.showInformationAd(requireActivity(),binding.flAd,"zxInfoAd")
    }

    private fun initView() {
        binding.rvData.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        binding.rvData2.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        binding.rvData.adapter = zxAdapter
        binding.rvData2.adapter = zxAdapter2

        zxAdapter.setOnItemClickListener { _, _, i ->
            AdUtil.clickAdAndPay(requireActivity(), 5){
                // The item is looked up by position i when the callback runs, and the !! throws if
                // that article's title is null.
                ArticleWebActivity.start(requireActivity(),zxAdapter.getItem(i).article_link,zxAdapter.getItem(i).title!!)
            }
        }
        zxAdapter2.setOnItemClickListener { _, _, i ->
            AdUtil.clickAdAndPay(requireActivity(), 5){
                ArticleWebActivity.start(requireActivity(),zxAdapter2.getItem(i).article_link,zxAdapter2.getItem(i).title!!)
            }
        }

        // Collection is tied to the fragment's lifecycleScope, and each emission replaces the
        // contents of both adapters.
        lifecycleScope.launch {
            ArticleUtils.getArticleList("日语4").collect {
                val tempList = it.filter { article -> article.keyword == "日本文化" }
                // The first two articles go to the top list, the rest to the second list
                val splitIndex = minOf(2, tempList.size)
                zxAdapter.setNewInstance(tempList.toMutableList().subList(0,splitIndex))
                zxAdapter2.setNewInstance(tempList.toMutableList().subList(splitIndex,tempList.size))
            }
        }

    }

}
