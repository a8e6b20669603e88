/*
 * Shows one WsytBean record's text, two images and a voice button, with a horizontal strip of all
 * records for switching between them. The record id comes from the "id" extra, and initView loads
 * that record first before filling the strip from a full table query. Selecting a strip item marks
 * it, releases the shared audio player and reloads the panels.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.db.GreenDaoManager
import com.zaltabex.libbasecoreui.db.WsytBean
import com.zaltabex.libbasecoreui.db.WsytBeanDao
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.adapter.StudyAdapter
import com.zaltabex.module_host.databinding.ActivityStudyBinding
import com.zaltabex.module_host.utils.AudioPlayUtils

class StudyActivity : BaseActivity() {
    private val binding: ActivityStudyBinding by lazy {
        ActivityStudyBinding.inflate(layoutInflater)
    }
    private val studyAdapter: StudyAdapter by lazy {
        StudyAdapter(ArrayList())
    }
    /**
     * Defaults to 0 when the extra is absent, and the lookup then searches for id 0.
     */
    private val id: Long by lazy {
        intent.getLongExtra("id", 0L)
    }
    /**
     * Lazily fetches the shared AudioPlayUtils instance, whose start and end callbacks do nothing
     * here.
     */
    private val player: AudioPlayUtils by lazy {
        AudioPlayUtils.getInstance().apply {
            setPlayStateListener(object : AudioPlayUtils.PlayStateListener {
                override fun startPlay() {
                }

                override fun endPlay() {
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener { finish() }
        initView()
    }

    private fun initView() {
        // Takes the first row that matches the id, so the query must return at least one row or
        // the indexing fails before the screen fills.
        val wsytBean = GreenDaoManager.getInstance()
            .query(WsytBean::class.java, WsytBeanDao.Properties.Id.eq(id))[0]!!
        loadData(wsytBean)
        val list = GreenDaoManager.getInstance().queryAll(WsytBean::class.java)
        binding.rvData.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvData.adapter = studyAdapter
        studyAdapter.setNewInstance(list)
        studyAdapter.setOnItemClickListener { adapter, view, position ->
            studyAdapter.setSelectPosition(position)
            // The player is released before the next record is shown, which is the same call that
            // onDestroy makes.
            player.release()
            loadData(studyAdapter.getItem(position))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the banner in flAd is requested again each time the screen
        // returns.
        AdUtil.showBannerAd(this, binding.flAd, "studyBannerAd")
    }

    private fun loadData(bean: WsytBean) {
        // word1 is shown inside square brackets, so "abc" becomes "[abc]".
        binding.tvWord1.text = "[${bean.word1}]"
        binding.tvWord2.text = bean.word2
        binding.tvWord3.text = bean.word3
        binding.tvWord7.text = bean.word7
        binding.tvWord8.text = bean.word8
        Glide.with(this).load(bean.word5).into(binding.ivBh1)
        Glide.with(this).load(bean.word6).into(binding.ivBh2)
        // Each load replaces the click listener, so the voice button plays the word4 of whichever
        // record was shown last.
        binding.llVoice.setOnClickListener {
            Log.e("voice----", bean.word4)
            player.playVideo(bean.word4)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
