/*
 * Shows a vertical list built from HomeSpjxData.getAllData. A tap goes through
 * AdUtil.clickAdAndPay before ARouter opens the playlist player screen. The binding and adapter
 * are both lazy and are first built during onCreate, which must set the content view before
 * initView wires up the list.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.adapter.HomeSpjxAdapter
import com.zaltabex.module_host.bean.HomeSpjxData
import com.zaltabex.module_host.databinding.ActivityMoreSpjxBinding

class SpjxActivity : BaseActivity() {
    private val binding: ActivityMoreSpjxBinding by lazy {
        ActivityMoreSpjxBinding.inflate(layoutInflater)
    }
    private val spjxAdapter: HomeSpjxAdapter by lazy {
        HomeSpjxAdapter(HomeSpjxData.getAllData())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The status bar colour is given as fully transparent ARGB.
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener { finish() }
        initView()
    }

    private fun initView() {
        binding.rvData.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvData.adapter = spjxAdapter
        // Tap handling passes the tapped entry's pid as playListId, and style is always 1.
        spjxAdapter.setOnItemClickListener { adapter, view, position ->
            AdUtil.clickAdAndPay(this,2){
                // Only positions 3 and 4 (the fourth and fifth entries) request videoType 1. Every
                // other position, for example 0 or 5, gets videoType 0.
                if (position == 3 || position == 4) {
                    ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                        .withString("playListId", spjxAdapter.getItem(position).pid)
                        .withInt("style", 1)
                        .withInt("videoType", 1)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                        .withString("playListId", spjxAdapter.getItem(position).pid)
                        .withInt("style", 1)
                        .withInt("videoType", 0)
                        .navigation()
                }
            }
        }
    }

}
