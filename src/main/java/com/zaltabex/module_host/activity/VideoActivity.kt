/*
 * Sets up a two-column grid of three fixed string identifiers that are handed to VideoAdapter,
 * after first logging two sample queries against the local word database. createViewModel and
 * createViewBinding supply the base class with its model and binding, and initView then uses that
 * binding.
 */
package com.zaltabex.module_host.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.adapter.VideoAdapter
import com.zaltabex.module_host.databinding.ActivityVideoBinding
import com.zaltabex.module_host.db.MyDataBase

class VideoActivity : BaseViewModelActivity2<HomePageModel, ActivityVideoBinding>() {

    override fun createViewModel(): HomePageModel {
        return HomePageModel()
    }

    override fun createViewBinding(): ActivityVideoBinding {
        return ActivityVideoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        val mDb = MyDataBase.getInstance().getDanciDao()
        // Both log lines only read from the database and change nothing on screen.
        LogUtils.d("mDb:"+mDb?.queryAllWord()?.get(0)?.chinese)
        LogUtils.d("mDb:"+mDb.querySentenceWord("sentence").size)
        binding.ivBack.setOnClickListener { finish() }
        val mData = arrayListOf(
            "iqy_a_19rrh6pw81",
            "iqy_playlist445668002",
            "iqy_a_19rrh08klx"
        )
        val mAdapter = VideoAdapter(this, mData)
        // With a span count of 2, the three entries fill one full row and half of a second row.
        binding.mRecycler.layoutManager = GridLayoutManager(this, 2)
        binding.mRecycler.adapter = mAdapter
    }


}
