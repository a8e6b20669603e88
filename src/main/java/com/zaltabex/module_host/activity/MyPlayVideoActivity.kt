/*
 * Lists one topic's video courses with a banner ad, picking the data set from the title extra, and
 * on a tap hands the chosen entry's play list id to the play-list screen through an ARouter route.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.adapter.MyVideoAdapter
import com.zaltabex.module_host.bean.VideoData
import com.zaltabex.module_host.databinding.ActivityMyVideoBinding

/**
 * The video courses of one topic, named by the "title" extra: 日常短语 shows VideoData's daily
 * phrases, any other title its grammar courses. An entry opens its play list.
 */
class MyPlayVideoActivity : BaseActivity() {
    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding: ActivityMyVideoBinding by lazy {
        ActivityMyVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        // A missing extra gives null: the title view then shows nothing and the grammar list is
        // used, since only an exact match picks the phrase list.
        val title = intent.getStringExtra("title")
        binding.tvTitle.text = title
        binding.ivBack.setOnClickListener { finish() }
        AdUtil.showBannerAd(this, binding.flAd)
        val adapter = MyVideoAdapter(if (title == "日常短语") VideoData.getRichang() else VideoData.getYufa())
        binding.rvData.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvData.adapter = adapter
        // The route is opened only from the block handed to AdUtil.clickAdAndPay, so whether and
        // when a tap navigates is decided there; the play list id is looked up when the block
        // runs.
        adapter.setOnItemClickListener { _, _, position ->
            AdUtil.clickAdAndPay(this, 2) {
                // These play lists are of type 1, like SpjxActivity's bilibili rows
                ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                    .withString("playListId", adapter.getPid(position))
                    .withInt("style", 1)
                    .withInt("videoType", 1)
                    .navigation()
            }
        }
    }
}
