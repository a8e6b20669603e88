/*
 * Drives the launcher's listening tab, opened in Japanese, through its two article lists, the
 * detail screen and the more screen. Each screen is checked against the rows the listener DAO
 * returns for the same category. One StubServerRule server serves the whole class, and each test
 * opens its own launcher and then takes the screen started next. Playback runs on Robolectric's
 * shadow MediaPlayer. Before tapping play, a test registers media info or an exception for the
 * article's mp3 data source, and PlaybackParamsShadow keeps the chosen speed so the test can read
 * it back.
 */
package com.zaltabex.module_host

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.click
import com.zaltabex.clickRow
import com.zaltabex.idle
import com.zaltabex.latestToast
import com.zaltabex.launch
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.libbasecoreui.db.DaoUtils
import com.zaltabex.libbasecoreui.db.ListenerBean
import com.zaltabex.libbasecoreui.db.ListenerBeanDao
import com.zaltabex.module_host.activity.DetailActivity
import com.zaltabex.module_host.activity.MoreActivity
import com.zaltabex.next
import com.zaltabex.started
import com.zaltabex.nextController
import com.zaltabex.tab
import java.io.IOException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaybackParamsShadow::class])
class ListeningFlowTest {

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    /**
     * Rows of a category in the order the DAO returns them; the tests take row i of a screen's
     * list to be row i of this result.
     */
    private fun category(name: String) = DaoUtils.getListenerManager()
        .query(ListenerBean::class.java, ListenerBeanDao.Properties.Category.like(name))

    /** The launcher in Japanese, on its listening tab. */
    private fun openTab(): View = launch(japanese = true).tab(2)

    @Test
    fun tabOpensAnArticleThatPlaysToTheEnd() {
        val host = openTab()
        val first = host.findViewById<RecyclerView>(R.id.rv_data)
        // Each list on the tab shows three rows.
        assertEquals(3, first.adapter!!.itemCount)
        assertEquals(3, host.findViewById<RecyclerView>(R.id.rv_data2).adapter!!.itemCount)
        first.clickRow(1)

        // Row 1 of the first list is clicked above, so the opened detail must show row 1 of this
        // category.
        val bean = category("精彩日文晨读")[1]
        val controller = nextController<DetailActivity>()
        val detail = controller.get()
        assertEquals(bean.title, detail.binding.tvTitle.text.toString())
        // The content column holds a JSON array of paragraphs, and every one of them must appear
        // in the content view.
        val paragraphs = com.alibaba.fastjson.JSON.parseArray(bean.content, String::class.java)
        assertTrue(paragraphs.all { detail.binding.tvContent.text.contains(it) })

        // playing to the end puts the elapsed time back to 00:00 and keeps the length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.mp3), ShadowMediaPlayer.MediaInfo(5000, 0))
        // With the 5000 ms length registered above, this tap starts playback of the article's mp3.
        detail.binding.ivPlay.performClick()
        // After 3 s of looper time the elapsed label should read 00:03 and the end label 00:05,
        // from the 5000 ms length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Thread.sleep(1200)
        idle()
        assertEquals("00:03", detail.binding.tvCurrentTime.text.toString())
        assertEquals("00:05", detail.binding.tvEndTime.text.toString())
        // Another 3 s takes the player past 5000 ms to completion, so the elapsed label is back at
        // 00:00 while the length stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:00", detail.binding.tvCurrentTime.text.toString())
        assertEquals("00:05", detail.binding.tvEndTime.text.toString())
        controller.destroy()
    }

    @Test
    fun pickingASpeedBeforePlayStartsPlaybackAtThatSpeed() {
        val host = openTab()
        // Row 0 of the second list is taken to be row 0 of the listening category queried below.
        host.findViewById<RecyclerView>(R.id.rv_data2).clickRow(0)
        val controller = nextController<DetailActivity>()
        val detail = controller.get()
        // Registered before any tap, so the speed pick has known media to start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(category("日语美文听力")[0].mp3), ShadowMediaPlayer.MediaInfo(5000, 0))
        // ivPop opens the speed options; option 3 is the one shown as 1.5x, and picking it hides
        // the options and starts playback.
        detail.binding.ivPop.performClick()
        detail.binding.tvOption3.performClick()
        idle()
        assertEquals(View.GONE, detail.binding.llOption.visibility)
        assertEquals("1.5x", detail.binding.ivPop.text.toString())
        assertTrue(detail.mediaPlayer!!.isPlaying)
        // The speed is read through PlaybackParamsShadow, which returns the params last set.
        assertEquals(1.5f, detail.mediaPlayer!!.playbackParams.speed)
        // the play button now pauses
        detail.binding.ivPlay.performClick()
        assertFalse(detail.mediaPlayer!!.isPlaying)
        controller.destroy()
    }

    /** An audio that can't be set is told and leaves no player, so the next tap tries again. */
    @Test
    fun anAudioThatCannotBeSetIsNotPlayed() {
        // Row 0 of the first list, whose mp3 is made to fail below.
        openTab().findViewById<RecyclerView>(R.id.rv_data).clickRow(0)
        val detail = next<DetailActivity>()
        // addException makes setting this data source throw the IOException when play is tapped.
        ShadowMediaPlayer.addException(DataSource.toDataSource(category("精彩日文晨读")[0].mp3), IOException("missing"))
        detail.binding.ivPlay.performClick()
        // The toast shown when the audio can't be set.
        assertEquals("音频加载失败", latestToast())
        assertNull(detail.mediaPlayer)
    }

    @Test
    fun moreShowsTheWholeCategory() {
        // tv_more2 is the more link of the second list, whose category the more screen must list
        // in full.
        openTab().click(R.id.tv_more2)
        val more = next<MoreActivity>()
        val all = category("日语美文听力")
        val list = more.findViewById<RecyclerView>(R.id.rv_data)
        assertEquals(all.size, list.adapter!!.itemCount)
        // The last row, so the whole category must be bound; its intent carries the row's id as
        // the long extra "id", with 0 if missing.
        list.clickRow(all.size - 1)
        assertEquals(all.last().id, started<DetailActivity>().getLongExtra("id", 0))
    }
}
