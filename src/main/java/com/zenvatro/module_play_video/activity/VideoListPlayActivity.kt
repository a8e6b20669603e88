package com.zenvatro.module_play_video.activity

import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.data.remote.model.VideoResponseListEntity
import com.zenvatro.module_play_video.data.remote.videoapi.VideoPlayList
import com.zenvatro.module_play_video.view.MediaPlayerBackedPlayer

/**
 * /playvideo/route/ACTIVITY_VIDEO_LIST_PLAY: the play list "playListId" from the video API, opening
 * on its first video; a tap on an entry plays it. A video's play address is asked for with the
 * caller's "videoType" ("style" is the page style, of which there is one).
 */
@OptIn(UnstableApi::class)
class VideoListPlayActivity : BaseActivity() {

    private lateinit var player: MediaPlayerBackedPlayer
    private var videoType = 0
    private val adapter = object : BaseQuickAdapter<VideoInfoEntity, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: VideoInfoEntity) {
            holder.setText(android.R.id.text1, item.title).setText(android.R.id.text2, item.desc)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_list_play)
        videoType = intent.getIntExtra("videoType", 0)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val surface = findViewById<SurfaceView>(R.id.sv_video)
        player = MediaPlayerBackedPlayer(this)
        player.setVideoSurfaceView(surface)
        surface.setOnClickListener { player.playWhenReady = !player.playWhenReady }
        val list = findViewById<RecyclerView>(R.id.rv_video)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> play(adapter.getItem(position), videoType) }
        VideoPlayList.getPlayList(intent.getStringExtra("playListId").orEmpty(), object : BaseCallBackListener<VideoResponseListEntity>() {
            override fun onHandlerStart() {}

            override fun onSuccess(data: VideoResponseListEntity) {
                adapter.setList(data.search_lists.orEmpty())
                data.search_lists?.firstOrNull()?.let { play(it, videoType) }
            }

            override fun onFailed(error: String) {
                ToastUtils.showShort(error)
            }
        })
    }

    /** Asks for the play address with the given type; a failed type 1 is asked again with 0, as the detail screens do. */
    private fun play(video: VideoInfoEntity, type: Int) {
        findViewById<TextView>(R.id.tv_title).text = video.title
        VideoPlayList.getRealVideoPath(this, type, video.vid.orEmpty(), object : BaseCallBackListener<String>() {
            override fun onHandlerStart() {}

            override fun onSuccess(data: String) {
                if (!isDestroyed) player.setVideoUrl(data)
            }

            override fun onFailed(error: String) {
                if (type == 1) play(video, 0) else ToastUtils.showShort("视频加载失败")
            }
        })
    }

    override fun onPause() {
        player.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
