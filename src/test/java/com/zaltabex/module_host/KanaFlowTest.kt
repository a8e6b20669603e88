package com.zaltabex.module_host

import android.media.MediaPlayer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.click
import com.zaltabex.clickRow
import com.zaltabex.launch
import com.zaltabex.launchOlder
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.libbasecoreui.db.GreenDaoManager
import com.zaltabex.libbasecoreui.db.WsytBean
import com.zaltabex.module_host.activity.StudyActivity
import com.zaltabex.module_host.activity.WsytActivity
import com.zaltabex.module_host.activity.WsytNewActivity
import com.zaltabex.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class KanaFlowTest {

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun gridOpensTheKanaThatPlaysItsVoice() {
        launch(japanese = true).click(R.id.iv_ksxx)
        val grid = next<WsytNewActivity>()
        val kana = GreenDaoManager.getInstance().queryAll(WsytBean::class.java)
        val gridList = grid.findViewById<RecyclerView>(R.id.rv_data)
        assertEquals(kana.size, gridList.adapter!!.itemCount)
        gridList.clickRow(1)

        val study = next<StudyActivity>()
        assertEquals("[${kana[1].word1}]", study.findViewById<TextView>(R.id.tv_word1).text.toString())
        assertEquals(kana[1].word7, study.findViewById<TextView>(R.id.tv_word7).text.toString())

        // the strip shows every kana; picking one shows it and marks it
        val strip = study.findViewById<RecyclerView>(R.id.rv_data)
        assertEquals(kana.size, strip.adapter!!.itemCount)
        strip.clickRow(2)
        assertEquals(kana[2].word2, study.findViewById<TextView>(R.id.tv_word2).text.toString())
        assertTrue(strip.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)

        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kana[2].word4), ShadowMediaPlayer.MediaInfo(1000, 0))
        study.click(R.id.ll_voice)
        assertTrue(players.last().isPlaying)
        assertEquals(DataSource.toDataSource(kana[2].word4), shadowOf(players.last()).dataSource)
    }

    @Test
    fun olderHomeTabOpensTheOlderKanaChartThatCloses() {
        launchOlder().click(R.id.tv_wsyt)
        val chart = next<WsytActivity>()
        chart.click(R.id.iv_back)
        assertTrue(chart.isFinishing)
    }
}
