package com.zaltabex.module_host

import android.media.MediaPlayer
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.db.GreenDaoManager
import com.zaltabex.libbasecoreui.db.WsytBean
import com.zaltabex.module_host.activity.StudyActivity
import com.zaltabex.module_host.activity.WsytActivity
import com.zaltabex.module_host.activity.WsytNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class KanaFlowTest {

    @Test
    fun gridOpensTheKanaThatPlaysItsVoice() {
        val grid = Robolectric.buildActivity(WsytNewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val kana = GreenDaoManager.getInstance().queryAll(WsytBean::class.java)
        val gridList = grid.findViewById<RecyclerView>(R.id.rv_data)
        assertEquals(kana.size, gridList.adapter!!.itemCount)
        gridList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val study = Robolectric.buildActivity(StudyActivity::class.java, shadowOf(grid).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("[${kana[1].word1}]", study.findViewById<TextView>(R.id.tv_word1).text.toString())
        assertEquals(kana[1].word7, study.findViewById<TextView>(R.id.tv_word7).text.toString())

        // the strip shows every kana; picking one shows it and marks it
        val strip = study.findViewById<RecyclerView>(R.id.rv_data)
        assertEquals(kana.size, strip.adapter!!.itemCount)
        strip.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(kana[2].word2, study.findViewById<TextView>(R.id.tv_word2).text.toString())
        assertTrue(strip.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)

        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kana[2].word4), ShadowMediaPlayer.MediaInfo(1000, 0))
        study.findViewById<android.view.View>(R.id.ll_voice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(players.last().isPlaying)
        assertEquals(DataSource.toDataSource(kana[2].word4), shadowOf(players.last()).dataSource)
    }

    @Test
    fun olderKanaChartOpensAndCloses() {
        val chart = Robolectric.buildActivity(WsytActivity::class.java).setup().get()
        chart.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(chart.isFinishing)
    }
}
