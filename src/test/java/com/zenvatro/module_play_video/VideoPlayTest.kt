/*
 * Follows each route into video playback, from the screens that open a play list or the
 * full-screen player to the address the MediaPlayer is given, and also checks the cache proxy on
 * its own. Every MediaPlayer created is recorded through its Robolectric shadow. assertPlays waits
 * until the newest one has a data source, then compares it with the proxied form of the expected
 * server address. The server's realPath answers only for a video's own type, so each expected
 * address also shows which type the app asked for.
 */
package com.zenvatro.module_play_video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.app
import com.zaltabex.click
import com.zaltabex.clickRow
import com.zaltabex.launch
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.activity.EnglishVideoDetailActivity
import com.zaltabex.module_host.activity.MyPlayVideoActivity
import com.zaltabex.module_host.activity.SpjxActivity
import com.zaltabex.next
import com.zaltabex.tab
import com.zaltabex.waitFor
import com.zenvatro.module_play_video.activity.VideoListPlayActivity
import com.zenvatro.module_play_video.activity.VideoUrlPlayActivity
import com.zenvatro.module_play_video.view.VideoCacheProxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Play lists and the full-screen player, from the screens that open them to the MediaPlayer. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServerRule()
    }

    /**
     * The server's base address, read from the stub.server property; expected addresses are built
     * on it because the server rewrites its links to the request's host.
     */
    private val stub get() = System.getProperty("stub.server")!!
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // Any data source gets an empty MediaInfo, so the shadow player accepts every address
        // instead of needing each one registered. JUnit makes a new instance for each test, so
        // players starts empty.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    @Test
    fun aRowOfTheHomeVideoListOpensItsPlayListOnItsFirstVideo() {
        launch(japanese = true).tab(1).findViewById<RecyclerView>(R.id.rv_video).clickRow(0)
        val player = next<VideoListPlayActivity>()
        assertPlays("$stub/media/video/iqy_v_5101.mp4")
        assertEquals("第1课 あ行とか行", player.findViewById<TextView>(R.id.tv_title).text)
    }

    /** Rows 3 and 4 of the home's "more" video list ask for videos of type 1. */
    @Test
    fun aRowOfTheMoreVideoListOpensItsPlayList() {
        launch(japanese = true).click(R.id.tv_more_video)
        next<SpjxActivity>().findViewById<RecyclerView>(R.id.rv_data).clickRow(3)
        next<VideoListPlayActivity>()
        assertPlays("$stub/media/video/bv_6101.mp4")
    }

    @Test
    fun aCourseOfMyPlayVideoActivityOpensItsPlayList() {
        launch(japanese = true).click(R.id.iv_rcdy)
        next<MyPlayVideoActivity>().findViewById<RecyclerView>(R.id.rv_data).clickRow(1)
        next<VideoListPlayActivity>()
        assertPlays("$stub/media/video/bv_6701.mp4")
    }

    /** The English video tab lists the material packs; a video's script shows and its full-screen route plays it. */
    @Test
    fun theVideoTabOpensAVideoThatPlaysFullScreen() {
        val list = launch().tab(2).findViewById<RecyclerView>(R.id.rv_video)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter!!.itemCount)
        list.clickRow(0)
        val video = next<EnglishVideoDetailActivity>()
        val scripts = video.findViewById<LinearLayout>(R.id.ll_scripts)
        waitFor { scripts.childCount > 0 }
        assertEquals("Hit the road 出发上路", video.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(3, scripts.childCount)
        // play tapped before the video is ready shows it playing, and the pause overlay hides
        video.click(R.id.v_play)
        assertEquals(R.drawable.ic_ctrl_pause, shadowOf(video.findViewById<ImageView>(R.id.v_play).drawable).createdFromResId)
        // Two seconds of main-looper time pass so that the delayed hiding of the pause overlay
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, video.findViewById<View>(R.id.fl_pause).visibility)

        video.click(R.id.iv_fullscreen)
        val player = next<VideoUrlPlayActivity>()
        assertPlays("$stub/media/video/vi-1.mp4")
        assertEquals("Hit the road 出发上路", player.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun aPathNotFoundForType1IsAskedForWithType0() {
        val intent = Intent(app, VideoListPlayActivity::class.java)
            .putExtra("playListId", "iqy_playlist445668002").putExtra("videoType", 1)
        // The list is opened with videoType 1, but realPath gives code 404 for any type other than
        // the video's own, so the played address shows the app asked again with type 0.
        Robolectric.buildActivity(VideoListPlayActivity::class.java, intent).setup()
        assertPlays("$stub/media/video/iqy_v_5201.mp4")
    }

    @Test
    fun theProxyKeepsAWholeAnswerAndAnswersRangesFromIt() {
        val source = "$stub/media/clip.mp3"
        val proxied = VideoCacheProxy.proxyUrl(app, source)
        val whole = URL(proxied).readBytes()
        assertArrayEquals(URL(source).readBytes(), whole)
        // The wait ends when the cache holds exactly one finished file, with no .part name, so the
        // ranged request below can be answered from disk.
        waitFor { File(app.cacheDir, "video-cache").list()?.singleOrNull { !it.endsWith(".part") } }
        // the stand-in server answers no ranges: a 206 comes from the cached copy
        val part = URL(proxied).openConnection() as HttpURLConnection
        part.setRequestProperty("Range", "bytes=10-")
        assertEquals(206, part.responseCode)
        // The server's mp3 is 20 × 417 = 8340 bytes, so a range from byte 10 returns the last
        // 8330.
        assertArrayEquals(whole.copyOfRange(10, whole.size), part.inputStream.readBytes())
    }

    /** The URL handed to the player (through the cache proxy) once the answers have come. */
    private fun assertPlays(url: String) {
        val source = waitFor { players.lastOrNull()?.dataSource }
        // The player gets the proxy's address, not the server's; this only matches if proxyUrl
        // gives the same address for the same source each time.
        assertEquals(DataSource.toDataSource(VideoCacheProxy.proxyUrl(app, url)), source)
    }
}
