/*
 * Shows one stored listening item: it loads a row by the "id" extra, shows its title, joins its
 * JSON array content into paragraphs and plays its mp3 with a MediaPlayer created on the first
 * play tap or first speed choice. The play button toggles through the shared `playing` flag and
 * `mediaPlayer`. playAudio sets the source, applies the stored speed, prepares asynchronously,
 * starts once prepared and schedules a once-per-second progress task. onPause pauses the player
 * and resets the button, and onDestroy releases the player and cancels the timer.
 */
package com.zaltabex.module_host.activity

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.db.DaoUtils
import com.zaltabex.libbasecoreui.db.ListenerBean
import com.zaltabex.libbasecoreui.db.ListenerBeanDao
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.ActivityDetailBinding
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DetailActivity:BaseActivity() {
    /**
     * Null until the first play tap or speed choice, and again after a failed source or onDestroy;
     * each path that finds it null creates a new player and calls playAudio.
     */
    var mediaPlayer:MediaPlayer?=null
    /**
     * Tracks what the play button shows; taps flip it, and completion and onPause reset it to
     * false.
     */
    private var playing = false
    internal val binding by lazy {
        ActivityDetailBinding.inflate(layoutInflater)
    }
    private val id by lazy {
        // Falls back to 0 when the intent has no "id" extra.
        intent.getLongExtra("id",0L)
    }
    /**
     * Last chosen speed, 1.0 until an option is tapped; playAudio applies it to each new player.
     */
    private var option =1f
    /**
     * Created on first use, which is either the schedule call in playAudio or the cancel in
     * onDestroy.
     */
    private val timer by lazy {
        Timer()
    }
    /**
     * Filled from the loaded row so that setPlaybackSpeed can start the same audio as the play
     * button.
     */
    private var  mp3Audio=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        initView()
    }

    private fun initView() {
        binding.rlOutside.setOnClickListener {
            binding.llOption.visibility= View.GONE
        }
        binding.tvContent.setOnClickListener {
            binding.llOption.visibility= View.GONE
        }
        binding.ivPop.setOnClickListener {
            binding.llOption.visibility= View.VISIBLE
        }
        // Each option stores its speed and applies it, which also hides the menu and may create
        // and start a player, then shows the matching label.
        binding.tvOption1.setOnClickListener {
            option =0.75f
            setPlaybackSpeed(option)
            binding.ivPop.text="0.75x"
        }
        binding.tvOption2.setOnClickListener {
            option =1.0f
            setPlaybackSpeed(option)
            binding.ivPop.text="1.0x"
        }
        binding.tvOption3.setOnClickListener {
            option =1.5f
            setPlaybackSpeed(option)
            binding.ivPop.text="1.5x"
        }
        binding.tvOption4.setOnClickListener {
            option =1.75f
            setPlaybackSpeed(option)
            binding.ivPop.text="1.75x"
        }
        binding.tvOption5.setOnClickListener {
            option =2f
            setPlaybackSpeed(option)
            binding.ivPop.text="2.0x"
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Expects at least one row for the id; only the first row is used.
        val list = DaoUtils.getListenerManager().query(
            ListenerBean::class.java,
            (ListenerBeanDao.Properties.Id.eq(id)))
        val listenerBean = list[0]
        binding.tvTitle.text = listenerBean.title
        mp3Audio=listenerBean.mp3
        // Each array element becomes a paragraph followed by a blank line, so ["a","b"] gives
        // "a\n\nb\n\n".
        val arrays = JSON.parse(listenerBean.content) as JSONArray
        var content = ""
        for (arr in arrays) {
            content += "$arr\n\n"
        }
        binding.tvContent.text = content
        binding.ivPlay.setOnClickListener {
            if(!playing){
                // A first tap creates the player and starts loading; later taps on a paused player
                // resume it from its current position.
                if(mediaPlayer ==null){
                    mediaPlayer = MediaPlayer()
                    playAudio(listenerBean.mp3)
                    // A source that can't be set leaves no player, and nothing is shown as playing.
                    if (mediaPlayer == null) return@setOnClickListener
                }else{
                    mediaPlayer!!.pause()
                    resumeAudio()
                }
                playing=true
                binding.ivPlay.setBackgroundResource(R.mipmap.icon_pause)
            }else{
                pausePlay()
                playing=false
                binding.ivPlay.setBackgroundResource(R.mipmap.icon_play)
            }
        }
    }
    private fun playAudio(musicUrl: String) {
        try {
            mediaPlayer!!.setDataSource(musicUrl)
        } catch (e: IOException) {
            e.printStackTrace()
            // An idle player can't be prepared: it is dropped so the next tap tries again.
            mediaPlayer!!.release()
            mediaPlayer = null
            ToastUtils.showShort("音频加载失败")
            return
        }
        // Carries the stored speed onto the new player; any IllegalStateException is caught inside
        // setPlaybackSpeed.
        setPlaybackSpeed(option)
        mediaPlayer!!.prepareAsync()
        // Playback begins only after asynchronous preparation finishes, not on the tap itself.
        mediaPlayer!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp -> mp.start() })
        // The player is kept at the end, so the next tap takes the resume branch.
        mediaPlayer!!.setOnCompletionListener(MediaPlayer.OnCompletionListener {
            binding.tvCurrentTime.text="00:00"
            binding.ivPlay.setBackgroundResource(R.mipmap.icon_play)
            playing=false
        })


        // Refreshes the progress display once per second on the main thread
        val progressTask: TimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the timer's own thread; the launch moves reads and view updates to the
                // main thread, and only a playing player updates them.
                GlobalScope.launch(Dispatchers.Main){
                    if (mediaPlayer?.isPlaying == true) {
                        val currentPosition: Int = mediaPlayer!!.currentPosition
                        val total: Int = mediaPlayer!!.duration
                        binding.tvCurrentTime.text= TimeUtils.msecToTime(currentPosition)
                        binding.tvEndTime.text= TimeUtils.msecToTime(total)
                        Log.e("seek--", "$currentPosition ----  $total")
                        // Both values are in milliseconds, so progress 30000 of max 120000 fills a
                        // quarter of the bar.
                        binding.seekBar.max = total
                        binding.seekBar.progress = currentPosition
                    }
                }
            }
        }
        // Runs once immediately, then every 1000 ms until the timer is cancelled.
        timer.schedule(progressTask, 0, 1000)
    }

    override fun onPause() {
        super.onPause()
        // The player is paused, not released, so it can resume when the screen returns.
        mediaPlayer?.pause()
        playing = false
        binding.ivPlay.setBackgroundResource(R.mipmap.icon_play)
    }
    /**
     * 恢复播放
     */
    private fun resumeAudio() {
        mediaPlayer!!.start()
    }

    /**
     * 暂停播放
     */
    private fun pausePlay() {
        mediaPlayer!!.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled only when a player exists.
        mediaPlayer?.let {
            it.release()
            timer.cancel()
        }
        // A progress update already posted then finds no player.
        mediaPlayer = null
    }
    /**
     * 设置播放器播放速度。
     * @param speed 播放速度，例如 1.0 表示正常速度，0.8 表示降低速度，1.2 表示提高速度等。
     * @return 如果成功设置播放速度，则返回 true；否则返回 false。
     */
    private fun setPlaybackSpeed(speed: Float): Boolean {
        // Any speed choice closes the option menu first.
        binding.llOption.visibility=View.GONE
        try {
            // 检查 MediaPlayer 是否已初始化
            if (mediaPlayer==null) {
                // With no player yet, choosing a speed also loads and starts the audio and marks
                // it as playing.
                mediaPlayer = MediaPlayer()
                playAudio(mp3Audio)
                if (mediaPlayer == null) return false
                playing=true
                binding.ivPlay.setBackgroundResource(R.mipmap.icon_pause)
            }

            // 设置播放速度
            val playbackParams: PlaybackParams = mediaPlayer!!.playbackParams
            playbackParams.speed = speed
            mediaPlayer!!.playbackParams = playbackParams
            // A non-zero speed starts a prepared player, so the button then shows it playing.
            if (mediaPlayer!!.isPlaying) {
                playing = true
                binding.ivPlay.setBackgroundResource(R.mipmap.icon_pause)
            }
        } catch (e: IllegalStateException) {
            // MediaPlayer 没有准备好播放，返回 false
            Log.e("MediaPlayer", "Player not prepared")
            return false
        }
        // Returns true even if the player is not yet playing, as long as setting the speed threw
        // nothing.
        return true
    }
}
