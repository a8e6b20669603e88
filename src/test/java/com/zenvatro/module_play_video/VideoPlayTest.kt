package com.zenvatro.module_play_video

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.module_host.activity.MyPlayVideoActivity
import com.zaltabex.module_host.activity.SpjxActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Play lists and the full-screen player, from the screens that open them to the MediaPlayer. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServerRule()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val stub get() = System.getProperty("stub.server")!!
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // ARouter is started once per JVM and keeps the first test's Application to start from
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    @Test
    fun aRowOfTheVideoListOpensItsPlayListOnItsFirstVideo() {
        val list = Robolectric.buildActivity(SpjxActivity::class.java).setup().get()
        clickRow(list, com.zaltabex.module_host.R.id.rv_data, 0)
        val player = open<VideoListPlayActivity>()
        assertPlays("$stub/media/video/iqy_v_5101.mp4")
        assertEquals("第1课 あ行とか行", player.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun aCourseOfMyPlayVideoActivityOpensItsPlayList() {
        val intent = Intent(app, MyPlayVideoActivity::class.java).putExtra("title", "日常短语")
        val courses = Robolectric.buildActivity(MyPlayVideoActivity::class.java, intent).setup().get()
        clickRow(courses, com.zaltabex.module_host.R.id.rv_data, 1)
        open<VideoListPlayActivity>()
        assertPlays("$stub/media/video/bv_6701.mp4")
    }

    @Test
    fun theFullScreenRoutePlaysTheGivenUrl() {
        ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
            .withString("title", "Call it a day").withString("url", "$stub/media/video/bsy_v_003.mp4")
            .navigation()
        val player = open<VideoUrlPlayActivity>()
        assertPlays("$stub/media/video/bsy_v_003.mp4")
        assertEquals("Call it a day", player.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun aPathNotFoundForType1IsAskedForWithType0() {
        val intent = Intent(app, VideoListPlayActivity::class.java)
            .putExtra("playListId", "iqy_playlist445668002").putExtra("videoType", 1)
        Robolectric.buildActivity(VideoListPlayActivity::class.java, intent).setup()
        assertPlays("$stub/media/video/iqy_v_5201.mp4")
    }

    @Test
    fun theProxyKeepsAWholeAnswerAndAnswersRangesFromIt() {
        val source = "$stub/media/clip.mp3"
        val proxied = VideoCacheProxy.proxyUrl(app, source)
        val whole = URL(proxied).readBytes()
        assertArrayEquals(URL(source).readBytes(), whole)
        waitFor { File(app.cacheDir, "video-cache").list()?.singleOrNull { !it.endsWith(".part") } }
        // the stand-in server answers no ranges: a 206 comes from the cached copy
        val part = URL(proxied).openConnection() as HttpURLConnection
        part.setRequestProperty("Range", "bytes=10-")
        assertEquals(206, part.responseCode)
        assertArrayEquals(whole.copyOfRange(10, whole.size), part.inputStream.readBytes())
    }

    private fun clickRow(activity: Activity, listId: Int, position: Int) {
        val list = activity.findViewById<RecyclerView>(listId)
        waitFor { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /** Starts the activity that the last navigation asked for. */
    private inline fun <reified T : Activity> open(): T {
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The URL handed to the player (through the cache proxy) once the answers have come. */
    private fun assertPlays(url: String) {
        val source = waitFor { players.lastOrNull()?.dataSource }
        assertEquals(DataSource.toDataSource(VideoCacheProxy.proxyUrl(app, url)), source)
    }

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
