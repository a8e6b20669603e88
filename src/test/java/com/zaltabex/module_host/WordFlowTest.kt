/*
 * Follows the word study screens: choosing a session size and starting it, revealing and advancing
 * each word, one WordRecord per word dated today, the check-in dialog with its day counter in
 * MmkvUtils, the study clock, speech, and the calendar of studied days. page() binds a fresh
 * holder through the list's WordAdapter, so any word can be reached without scrolling. Tests that
 * check the counter seed "day" and "date" first. date(n) formats today minus n days as yyyy-MM-dd,
 * the same form the records and the check-in key use. The word database is a singleton, so record
 * counts are taken relative to what it held before.
 */
package com.zaltabex.module_host

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.click
import com.zaltabex.idle
import com.zaltabex.launch
import com.zaltabex.launchOlder
import com.zaltabex.latestToast
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.activity.JzgdActivity
import com.zaltabex.module_host.activity.RiLiActivity
import com.zaltabex.module_host.activity.WordActivity
import com.zaltabex.module_host.activity.WordNewActivity
import com.zaltabex.module_host.adapter.WordAdapter
import com.zaltabex.module_host.db.MyDataBase
import com.zaltabex.module_host.db.WordRecord
import com.zaltabex.module_host.dialog.DaKaChengGongDialog
import com.zaltabex.module_host.utils.TTS
import com.zaltabex.next
import com.zaltabex.nextController
import com.zaltabex.tab
import com.zaltabex.waitFor
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WordFlowTest {

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * date(0) is today and date(1) yesterday; Calendar carries the subtraction across month and
     * year ends.
     */
    private fun date(daysAgo: Int) =
        format.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }.time)

    /** The page of word i, as the list shows it. */
    private fun page(list: RecyclerView, i: Int): View {
        val adapter = list.adapter as WordAdapter
        // View type 0, bound for position i; the holder is never attached to the list.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, i)
        return holder.itemView
    }

    /** Reveals each word and goes on to the next, to the end of the session. */
    private fun studyAll(list: RecyclerView) {
        // For each position, tv_know reveals the word and tv_next moves on; the idle after the
        // loop lets the session's end run.
        for (i in 0 until list.adapter!!.itemCount) {
            val page = page(list, i)
            page.findViewById<View>(R.id.tv_know).performClick()
            page.findViewById<View>(R.id.tv_next).performClick()
        }
        idle()
    }

    /** Destroys the screen: its study clock stops there. */
    private fun assertClockStopsAtDestroy(screen: ActivityController<*>) {
        val clock = screen.get().findViewById<TextView>(R.id.tv_study_time)
        screen.destroy()
        // The clock text at destroy; after 5 s more of looper time it must be unchanged.
        val shown = clock.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(shown, clock.text.toString())
    }

    /** Taps the check-in dialog's button; the day counter it leaves. */
    private fun checkIn(): Int {
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog must be the showing check-in dialog; after ll_gomain is tapped the
        // counter is read, 0 if absent.
        assertTrue(dialog is DaKaChengGongDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.ll_gomain).performClick()
        return MmkvUtils.get("day", 0)
    }

    @Test
    fun sessionOfTheChosenSizeStoresEachWordAndChecksIn() {
        // four days checked in, the last one yesterday
        MmkvUtils.save("day", 4)
        // With the counter at 4 and the last check-in yesterday, the check-in must leave 5.
        MmkvUtils.save("date", date(1))
        launch(japanese = true).click(R.id.iv_jzgd)
        val jzgd = next<JzgdActivity>()
        jzgd.click(R.id.iv_changeSize)
        // rl_10 picks a session of 10, shown as the word screen's total.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_10).performClick()
        jzgd.click(R.id.btn_start)

        val dao = MyDataBase.getInstance().wordRecordDao()
        // The database outlives tests, so only the records added after this count are checked.
        val before = dao.query().size
        val screen = nextController<WordNewActivity>()
        val word = screen.get()
        assertEquals("10", word.findViewById<TextView>(R.id.tv_word_size_all).text.toString())
        // 65 s of looper time shows as 01:05 on a minutes:seconds clock; only the 01:0 prefix is
        // checked, leaving a few seconds of slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        // minutes and seconds of study
        assertTrue(word.findViewById<TextView>(R.id.tv_study_time).text.startsWith("01:0"))

        val list = word.findViewById<RecyclerView>(R.id.rv_word)
        // a page revealed, then rebound to a word not yet revealed, offers that word's reveal
        val adapter = list.adapter as WordAdapter
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(R.id.tv_know).performClick()
        adapter.bindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.tv_know).visibility)
        assertEquals(View.INVISIBLE, holder.itemView.findViewById<View>(R.id.tv_next).visibility)

        studyAll(list)
        val records = dao.query()
        assertEquals(before + 10, records.size)
        // The last ten records are the session's word ids in list order, and all are dated today.
        assertEquals((list.adapter as WordAdapter).datas.map { it.id }, records.takeLast(10).map { it.danciId })
        assertTrue(records.takeLast(10).all { it.date == date(0) })
        assertEquals(5, checkIn())
        assertTrue(word.isFinishing)
        assertClockStopsAtDestroy(screen)
    }

    /** WordActivity, the older copy of WordNewActivity, is started by no screen of the app. */
    @Test
    fun olderWordScreenSpeaksJapaneseAndCountsTheDay() {
        // With counter 2, a last check-in three days ago and a stored session size of 20, this
        // screen's check-in leaves 3.
        MmkvUtils.save("day", 2)
        MmkvUtils.save("date", date(3))
        MmkvUtils.save("size", 20)
        // Built directly because no screen starts it; setup() runs it through create, start and
        // resume.
        val screen = Robolectric.buildActivity(WordActivity::class.java).setup()
        val word = screen.get()
        idle()
        val list = word.findViewById<RecyclerView>(R.id.rv_word)
        val first = (list.adapter as WordAdapter).datas[0]
        page(list, 0).findViewById<View>(R.id.iv_sound_jp).performClick()
        // iv_sound_jp speaks the word's thirdLang.
        assertEquals(first.thirdLang, shadowOf(TTS.mSpeech).lastSpokenText)
        studyAll(list)
        assertEquals(3, checkIn())
        // the next check-in is compared with this one
        assertEquals(date(0), MmkvUtils.get("date", ""))
        assertClockStopsAtDestroy(screen)
    }

    /** The older study tab starts a session too; with no translation keys the translation fails. */
    @Test
    fun japaneseWordIsSpokenWhenTheTranslationFails() {
        // Tab 2 of the older launcher starts a WordNewActivity session.
        launchOlder().tab(2).click(R.id.btn_start)
        val word = next<WordNewActivity>()
        val list = word.findViewById<RecyclerView>(R.id.rv_word)
        val first = (list.adapter as WordAdapter).datas[0]
        // The key is cleared only around the tap, so the failure is the translation's; waitFor
        // holds until something is spoken.
        val key = System.clearProperty("translate.apikey")
        try {
            page(list, 0).findViewById<View>(R.id.iv_sound_jp_know).performClick()
            waitFor { shadowOf(TTS.mSpeech).lastSpokenText }
        } finally {
            System.setProperty("translate.apikey", key)
        }
        assertEquals("翻译失败", latestToast())
        // Despite the failure toast, the Japanese word is still spoken.
        assertEquals(first.thirdLang, shadowOf(TTS.mSpeech).lastSpokenText)
    }

    @Test
    fun calendarMarksTheStudiedDays() {
        val dao = MyDataBase.getInstance().wordRecordDao()
        // The first day of last month: setting day 1 before subtracting a month keeps the add from
        // landing on a day that month lacks.
        val lastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
        dao.insert(WordRecord(danciId = 1, date = date(0)))
        dao.insert(WordRecord(danciId = 2, date = format.format(lastMonth.time)))
        launchOlder().tab(2).click(R.id.iv_rili)
        val rili = next<RiLiActivity>()

        val records = dao.query()
        // tv_day counts the distinct dates and tv_word_num the distinct words across the whole
        // table, including records of other tests.
        assertEquals(records.map { it.date }.distinct().size.toString(), rili.findViewById<TextView>(R.id.tv_day).text.toString())
        assertEquals(records.map { it.danciId }.distinct().size.toString(), rili.findViewById<TextView>(R.id.tv_word_num).text.toString())
        val grid = rili.findViewById<android.view.ViewGroup>(R.id.calendarView)
        // Takes the last grid cell with that number, so a number shown twice resolves to the later
        // cell.
        fun cell(day: Int) = (0 until grid.childCount).map { grid.getChildAt(it) as TextView }.last { it.text.toString() == day.toString() }
        val today = Calendar.getInstance()
        // Today's cell is activated by the record dated today.
        assertTrue(cell(today.get(Calendar.DAY_OF_MONTH)).isActivated)

        rili.findViewById<View>(R.id.iv_zuo).performClick()
        // Calendar.MONTH is 0-based, hence the +1 in the title after iv_zuo goes back a month; day
        // 1 there is marked by the record inserted for it.
        val month = lastMonth.get(Calendar.MONTH) + 1
        assertEquals("${lastMonth.get(Calendar.YEAR)}年${month}月", rili.findViewById<TextView>(R.id.tv_date_now).text.toString())
        assertTrue(cell(1).isActivated)
    }
}
