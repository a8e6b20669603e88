package com.zenvatro.module_play_video.activity

import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zenvatro.module_play_video.view.MediaPlayerBackedPlayer

/**
 * /playvideo/route/ACTIVITY_VIDEO_URL_PLAY: plays the video "url" full screen under its "title".
 */
@OptIn(UnstableApi::class)
class VideoUrlPlayActivity : BaseActivity() {

    private lateinit var player: MediaPlayerBackedPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_url_play)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val surface = findViewById<SurfaceView>(R.id.sv_video)
        player = MediaPlayerBackedPlayer(this)
        player.setVideoSurfaceView(surface)
        surface.setOnClickListener { player.playWhenReady = !player.playWhenReady }
        player.setVideoUrl(intent.getStringExtra("url").orEmpty())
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
