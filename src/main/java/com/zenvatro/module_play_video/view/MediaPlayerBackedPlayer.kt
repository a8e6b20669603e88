/*
 * Adapts the platform MediaPlayer to the Media3 Player API so Media3 controllers and views can
 * drive playback of one URL. setVideoUrl stores a single MediaItem, and open builds a fresh
 * MediaPlayer that first reads through VideoCacheProxy and retries the plain URL if that fails
 * before preparation. MediaPlayer listeners update private fields and call invalidateState, and
 * getState then copies those fields into a SimpleBasePlayer State. The handle* overrides turn
 * Media3 commands into MediaPlayer calls, and most of them act only once prepared is true. Old
 * players are reset and released on a shared background thread.
 */
package com.zenvatro.module_play_video.view

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executors
import kotlin.math.max

/**
 * Media3 [Player] 实现：内部用系统 [MediaPlayer] 播放 URL。
 */
@UnstableApi
class MediaPlayerBackedPlayer(context: Context) : SimpleBasePlayer(Looper.getMainLooper()) {

    /**
     * Application context is used for the proxy URL and setDataSource, so the player never keeps
     * the context passed to the constructor.
     */
    private val appContext = context.applicationContext
    /**
     * Used only to defer the direct-URL retry until the error callback has returned.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Gates starting, seeking, position reads and speed changes; set in the prepared listener and
     * cleared by stop, errors, open and release.
     */
    private var prepared = false
    /**
     * Defaults to true, so a newly set URL starts as soon as it is prepared unless a pause was
     * requested first.
     */
    private var playWhenReady = true
    private var playbackState = Player.STATE_IDLE
    private var durationMs: Long = C.TIME_UNSET
    private var bufferedPercent: Int = 0
    private var videoSize: VideoSize = VideoSize.UNKNOWN
    /**
     * One-shot flag: getState reports it once and then clears it.
     */
    private var newlyRenderedFirstFrame: Boolean = false
    private var playerError: PlaybackException? = null
    private var mediaItem: MediaItem? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var playbackParameters: PlaybackParameters = PlaybackParameters.DEFAULT

    /**
     * Re-attaches the MediaPlayer when the surface is recreated and detaches it when the surface
     * is destroyed, so it never keeps drawing into a dead surface.
     */
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            runCatching { mediaPlayer?.setDisplay(holder) }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            runCatching { mediaPlayer?.setDisplay(null) }
        }
    }

    /**
     * Blank URLs are ignored and leave the current item and player untouched; the URL serves as
     * both media id and URI, and the first attempt always goes through the proxy.
     */
    fun setVideoUrl(url: String) {
        if (url.isBlank()) return
        mediaItem = MediaItem.Builder()
            .setMediaId(url)
            .setUri(url)
            .build()
        open(url, viaProxy = true)
    }

    /**
     * Resets every per-item field before creating the new player, and publishes BUFFERING right
     * away.
     */
    private fun open(initialUrl: String, viaProxy: Boolean) {
        releaseMediaPlayer()
        prepared = false
        durationMs = C.TIME_UNSET
        bufferedPercent = 0
        videoSize = VideoSize.UNKNOWN
        playerError = null
        playbackState = Player.STATE_BUFFERING

        val mp = MediaPlayer().also { mediaPlayer = it }
        mp.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build(),
        )
        mp.setScreenOnWhilePlaying(true)
        // Only a valid surface is attached here; otherwise surfaceCreated attaches it later.
        surfaceHolder?.takeIf { it.surface != null && it.surface.isValid }?.let { mp.setDisplay(it) }

        mp.setOnPreparedListener { player ->
            if (mediaPlayer !== player) return@setOnPreparedListener
            prepared = true
            // A non-positive duration from MediaPlayer becomes TIME_UNSET.
            durationMs = player.duration.toLong().takeIf { it > 0 } ?: C.TIME_UNSET
            playbackState = Player.STATE_READY
            // Applied here because applyPlaybackParameters does nothing before preparation.
            applyPlaybackParameters()
            if (playWhenReady) player.start()
            invalidateState()
        }
        mp.setOnVideoSizeChangedListener { _, w, h ->
            if (w > 0 && h > 0) {
                videoSize = VideoSize(w, h)
                invalidateState()
            }
        }
        mp.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    newlyRenderedFirstFrame = true
                    invalidateState()
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    // Only READY is demoted, so ENDED or IDLE is never overwritten by a late
                    // buffering event.
                    if (playbackState == Player.STATE_READY) {
                        playbackState = Player.STATE_BUFFERING
                        invalidateState()
                    }
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    // Only promotes back to READY once prepared, so early buffering-end events
                    // keep the initial BUFFERING state.
                    if (playbackState == Player.STATE_BUFFERING && prepared) {
                        playbackState = Player.STATE_READY
                        invalidateState()
                    }
                }
            }
            false
        }
        // Does not invalidate state; the value is read later through the buffered-position
        // supplier.
        mp.setOnBufferingUpdateListener { _, percent -> bufferedPercent = percent }
        mp.setOnSeekCompleteListener { invalidateState() }
        mp.setOnCompletionListener {
            playbackState = Player.STATE_ENDED
            invalidateState()
        }
        mp.setOnErrorListener { _, what, extra ->
            // 经代理播放在准备完成前失败时，改为直连原地址重试
            if (viaProxy && !prepared && mediaPlayer === mp) {
                mainHandler.post {
                    if (mediaPlayer === mp) {
                        // The retry uses viaProxy = false, so a second failure takes the error
                        // path below instead of retrying again.
                        open(initialUrl, viaProxy = false)
                    }
                }
                return@setOnErrorListener true
            }
            playerError = PlaybackException(
                "MediaPlayer error what=$what extra=$extra",
                null,
                PlaybackException.ERROR_CODE_UNSPECIFIED,
            )
            playbackState = Player.STATE_IDLE
            prepared = false
            invalidateState()
            true
        }

        // If setDataSource or prepareAsync throws, the exception becomes the reported error and
        // the state drops to IDLE, though the player object stays in mediaPlayer.
        try {
            val dataSource = if (viaProxy) {
                VideoCacheProxy.proxyUrl(appContext, initialUrl)
            } else {
                initialUrl
            }
            mp.setDataSource(appContext, Uri.parse(dataSource))
            mp.prepareAsync()
        } catch (e: Exception) {
            playerError = PlaybackException(e.message, e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
            playbackState = Player.STATE_IDLE
        }
        invalidateState()
    }

    /**
     * The command set is fixed and does not depend on the current state.
     */
    override fun getState(): State {
        val commands = Player.Commands.Builder()
            .addAll(
                Player.COMMAND_PLAY_PAUSE,
                Player.COMMAND_PREPARE,
                Player.COMMAND_STOP,
                Player.COMMAND_SEEK_TO_DEFAULT_POSITION,
                Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_PREVIOUS,
                Player.COMMAND_SEEK_BACK,
                Player.COMMAND_SEEK_FORWARD,
                Player.COMMAND_SET_SPEED_AND_PITCH,
                Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                Player.COMMAND_GET_TIMELINE,
                Player.COMMAND_GET_TRACKS,
                Player.COMMAND_SET_VIDEO_SURFACE,
                Player.COMMAND_RELEASE,
            )
            .build()

        val state = State.Builder()
            .setAvailableCommands(commands)
            .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackParameters(playbackParameters)
            .setVideoSize(videoSize)
            .setNewlyRenderedFirstFrame(newlyRenderedFirstFrame)
        // Cleared once read, so each MEDIA_INFO_VIDEO_RENDERING_START is reported in only one state.
        newlyRenderedFirstFrame = false
        // With no item yet, an IDLE state with an empty playlist is returned.
        val item = mediaItem ?: run {
            return state.setPlaybackState(Player.STATE_IDLE).build()
        }

        // Converts to microseconds, e.g. 90_000 ms becomes 90_000_000 us; unknown duration stays
        // TIME_UNSET.
        val durationUs = if (durationMs != C.TIME_UNSET) durationMs * 1000 else C.TIME_UNSET
        val mediaItemData = MediaItemData.Builder(item.mediaId)
            .setMediaItem(item)
            .setDurationUs(durationUs)
            .setIsSeekable(prepared)
            .setTracks(VIDEO_TRACKS)
            .build()

        return state
            .setPlaylist(listOf(mediaItemData))
            .setPlaybackState(playbackState)
            .setPlayerError(if (playbackState == Player.STATE_IDLE) playerError else null)
            .setIsLoading(playbackState == Player.STATE_BUFFERING)
            .setContentPositionMs { currentPositionMs() }
            .setContentBufferedPositionMs { bufferedPositionMs() }
            .build()
    }

    /**
     * In ENDED the known duration is returned so the position sits at the end; before preparation,
     * or if MediaPlayer throws, it is 0.
     */
    private fun currentPositionMs(): Long {
        if (playbackState == Player.STATE_ENDED && durationMs != C.TIME_UNSET) {
            return durationMs
        }
        val player = mediaPlayer ?: return 0L
        if (!prepared) return 0L
        return runCatching { player.currentPosition.toLong() }.getOrDefault(0L).coerceAtLeast(0L)
    }

    /**
     * Example: duration 200_000 ms and bufferedPercent 35 give 200_000 * 35 / 100 = 70_000 ms; max
     * keeps the buffered position from ever lagging behind playback.
     */
    private fun bufferedPositionMs(): Long {
        if (durationMs == C.TIME_UNSET) {
            return currentPositionMs()
        }
        return max(
            currentPositionMs(),
            durationMs * bufferedPercent / 100L,
        )
    }

    /**
     * The flag is stored even before preparation so the prepared listener can honor it. Playing
     * from ENDED rewinds to 0 and returns to READY first.
     */
    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        this.playWhenReady = playWhenReady
        mediaPlayer?.let { player ->
            if (!prepared) return@let
            if (playWhenReady) {
                if (playbackState == Player.STATE_ENDED) {
                    player.seekTo(0)
                    playbackState = Player.STATE_READY
                }
                player.start()
            } else if (player.isPlaying) {
                player.pause()
            }
        }
        return Futures.immediateVoidFuture()
    }

    /**
     * Only an IDLE player with an item is rebuilt, from the stored URI and through the proxy
     * again; any other state makes this a no-op.
     */
    override fun handlePrepare(): ListenableFuture<*> {
        if (playbackState == Player.STATE_IDLE && mediaItem != null) {
            setVideoUrl(mediaItem?.localConfiguration?.uri?.toString() ?: return Futures.immediateVoidFuture())
        }
        return Futures.immediateVoidFuture()
    }

    /**
     * Keeps the stopped MediaPlayer; since the state becomes IDLE, a later prepare rebuilds it
     * through setVideoUrl.
     */
    override fun handleStop(): ListenableFuture<*> {
        runCatching { mediaPlayer?.stop() }
        prepared = false
        playbackState = Player.STATE_IDLE
        return Futures.immediateVoidFuture()
    }

    /**
     * TIME_UNSET seeks to 0 and negative positions clamp to 0; SEEK_PREVIOUS_SYNC lands on a sync
     * frame at or before the target. Seeking out of ENDED returns to READY and resumes if
     * playWhenReady is set.
     */
    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        mediaPlayer?.let { player ->
            if (prepared) {
                val target = if (positionMs == C.TIME_UNSET) 0L else positionMs.coerceAtLeast(0L)
                player.seekTo(target, MediaPlayer.SEEK_PREVIOUS_SYNC)
                if (playbackState == Player.STATE_ENDED) {
                    playbackState = Player.STATE_READY
                    if (playWhenReady) player.start()
                }
            }
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlaybackParameters(playbackParameters: PlaybackParameters): ListenableFuture<*> {
        this.playbackParameters = playbackParameters
        applyPlaybackParameters()
        return Futures.immediateVoidFuture()
    }

    /**
     * wasPlaying is read before the change because setting playbackParams may start playback,
     * which the pause below then undoes.
     */
    private fun applyPlaybackParameters() {
        val player = mediaPlayer ?: return
        if (!prepared) return
        val wasPlaying = player.isPlaying
        runCatching {
            player.playbackParams = player.playbackParams
                .setSpeed(playbackParameters.speed)
                .setPitch(playbackParameters.pitch)
        }
        // 设置播放参数可能使播放器开始播放，未要求播放时恢复暂停
        if (!wasPlaying && !playWhenReady) {
            runCatching { player.pause() }
        }
    }

    /**
     * Accepts a SurfaceView or SurfaceHolder and ignores other outputs; setting the current holder
     * again does nothing. The surface callback moves from the old holder to the new one.
     */
    override fun handleSetVideoOutput(videoOutput: Any): ListenableFuture<*> {
        val holder = when (videoOutput) {
            is SurfaceView -> videoOutput.holder
            is SurfaceHolder -> videoOutput
            else -> null
        }
        if (holder != null && holder !== surfaceHolder) {
            surfaceHolder?.removeCallback(surfaceCallback)
            surfaceHolder = holder
            holder.addCallback(surfaceCallback)
            if (holder.surface != null && holder.surface.isValid) {
                runCatching { mediaPlayer?.setDisplay(holder) }
            }
        }
        return Futures.immediateVoidFuture()
    }

    /**
     * Clears when called with null or with the current holder; a different holder is ignored,
     * while unknown output types fall back to the current holder and so also clear it.
     */
    override fun handleClearVideoOutput(videoOutput: Any?): ListenableFuture<*> {
        val holder = when (videoOutput) {
            is SurfaceView -> videoOutput.holder
            is SurfaceHolder -> videoOutput
            else -> surfaceHolder
        }
        if (videoOutput == null || holder === surfaceHolder) {
            surfaceHolder?.removeCallback(surfaceCallback)
            surfaceHolder = null
            runCatching { mediaPlayer?.setDisplay(null) }
        }
        return Futures.immediateVoidFuture()
    }

    /**
     * Detaches the surface and releases the MediaPlayer; the field is then null, so later commands
     * find no player.
     */
    override fun handleRelease(): ListenableFuture<*> {
        surfaceHolder?.removeCallback(surfaceCallback)
        surfaceHolder = null
        releaseMediaPlayer()
        return Futures.immediateVoidFuture()
    }

    /**
     * The field is cleared and listeners removed first, so late callbacks from the old player
     * cannot change this player's state; reset and release then run on the background executor.
     */
    private fun releaseMediaPlayer() {
        val player = mediaPlayer ?: return
        mediaPlayer = null
        prepared = false
        runCatching {
            player.setOnPreparedListener(null)
            player.setOnCompletionListener(null)
            player.setOnErrorListener(null)
            player.setOnInfoListener(null)
            player.setOnVideoSizeChangedListener(null)
            player.setOnBufferingUpdateListener(null)
            player.setOnSeekCompleteListener(null)
            player.setDisplay(null)
        }
        // reset/release 可能耗时，放到后台线程执行
        releaseExecutor.execute {
            runCatching {
                player.reset()
                player.release()
            }
        }
    }

    private companion object {
        /**
         * One single-thread executor shared by all instances, so releases run one at a time in
         * call order.
         */
        private val releaseExecutor = Executors.newSingleThreadExecutor()
        /**
         * Reported for every item: one handled, selected H.264 video track, whatever the stream
         * actually contains.
         */
        private val VIDEO_TRACKS = Tracks(
            ImmutableList.of(
                Tracks.Group(
                    TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build()),
                    false,
                    intArrayOf(C.FORMAT_HANDLED),
                    booleanArrayOf(true),
                ),
            ),
        )
    }
}
