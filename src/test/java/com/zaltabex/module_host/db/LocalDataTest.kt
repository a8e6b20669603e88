/*
 * Reads the data shipped with the app through its own DAOs: listening articles by category and id,
 * the kana chart, the word and sentence tables with study records and statistics, and the cached
 * OAID. No server is involved; everything comes from the local databases and the files directory.
 * The word database is a process-wide singleton, so the records test writes only under a fixed
 * past date and checks that date alone.
 */
package com.zaltabex.module_host.db

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.zaltabex.libbasecoreui.db.DaoUtils
import com.zaltabex.libbasecoreui.db.GreenDaoManager
import com.zaltabex.libbasecoreui.db.ListenerBean
import com.zaltabex.libbasecoreui.db.ListenerBeanDao
import com.zaltabex.libbasecoreui.db.WsytBean
import com.zaltabex.libbasecoreui.db.WsytBeanDao
import com.zaltabex.libbasecoreui.upload.OaidInitHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shipped data files, read through the app's own DAOs as its screens open them. */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    @Test
    fun listeningArticlesByCategoryAndId() {
        // Each listening category needs at least three rows, and row 2 read back by its id must
        // carry the same title.
        for (category in listOf("精彩日文晨读", "日语美文听力")) {
            val list = DaoUtils.getListenerManager()
                .query(ListenerBean::class.java, ListenerBeanDao.Properties.Category.like(category))
            assertTrue(list.size >= 3)
            val byId = DaoUtils.getListenerManager()
                .query(ListenerBean::class.java, ListenerBeanDao.Properties.Id.eq(list[2].id))[0]
            assertEquals(list[2].title, byId.title)
            // The content parses as a JSON array of more than one paragraph, and every mp3 link
            // shares the media host prefix.
            assertTrue((JSON.parse(byId.content) as JSONArray).size > 1)
            assertTrue(byId.mp3.startsWith("http://media.example/"))
        }
    }

    @Test
    fun kanaChartById() {
        val all = GreenDaoManager.getInstance().queryAll(WsytBean::class.java)
        // The chart has 46 rows; id 6 holds the romaji, hiragana and katakana in word1 to word3,
        // then sound and image file names in word4 and word5.
        assertEquals(46, all.size)
        val ka = GreenDaoManager.getInstance().query(WsytBean::class.java, WsytBeanDao.Properties.Id.eq(6L))[0]
        assertEquals(listOf("ka", "か", "カ"), listOf(ka.word1, ka.word2, ka.word3))
        assertTrue(ka.word4.endsWith(".mp3") && ka.word5.endsWith(".png"))
    }

    @Test
    fun wordsAndRecords() {
        val db = MyDataBase.getInstance()
        // the word screens take a window of up to 30 from a start capped at 1770
        val sentences = db.getDanciDao().querySentenceWord("sentence")
        // The sentence list must hold at least 1800 rows, so the highest start of 1770 still has
        // 30 words after it.
        assertTrue(sentences.size >= 1770 + 30)
        // The remember query must return as many sentence words as the plain query.
        assertEquals(sentences.size, db.getDanciDao().querySentenceRememberWord("sentence").size)

        // the singleton database outlives a test: dates of this test only
        val word = sentences[5].id
        db.wordRecordDao().insert(WordRecord(danciId = word, date = "1999-01-01"))
        val last = db.wordRecordDao().query().last()
        assertEquals(listOf(word, "1999-01-01"), listOf(last.danciId, last.date))
        // The id is generated on insert, so it is positive.
        assertTrue(last.id > 0)
        assertTrue(db.wordRecordDao().queryDayNum().contains("1999-01-01"))
        // each word of the day once
        db.wordRecordDao().insert(WordRecord(danciId = sentences[6].id, date = "1999-01-01"))
        // The same word inserted twice on one day; queryWordByDate still gives each word once, two
        // ids in all.
        db.wordRecordDao().insert(WordRecord(danciId = word, date = "1999-01-01"))
        assertEquals(listOf(word, sentences[6].id).sorted(), db.wordRecordDao().queryWordByDate("1999-01-01").sorted())

        val stats = db.getStatisticsDao()
        // No statistics exist for that date before the insert.
        assertNull(stats.queryDate("1999-01-01"))
        stats.insertOne(Statistics().apply { wordAllNum = 30; wordNum = 10; date = "1999-01-01" })
        val day = stats.queryDate("1999-01-01")!!
        day.wordNum = 20
        // updataOne returns the number of rows it updated, here 1.
        assertEquals(1, stats.updataOne(day))
        assertEquals(20, stats.queryDate("1999-01-01")!!.wordNum)
    }

    @Test
    fun oaidComesFromTheCacheFileOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The trailing newline is dropped from the value; after the file is rewritten, the second
        // call still returns the first value read.
        File(app.filesDir, "oaid").writeText("A1B2-C3\n")
        OaidInitHelper.ensureInitialized(app)
        assertEquals("A1B2-C3", OaidInitHelper.getOaidOrEmpty())
        File(app.filesDir, "oaid").writeText("other")
        OaidInitHelper.ensureInitialized(app)
        assertEquals("A1B2-C3", OaidInitHelper.getOaidOrEmpty())
    }
}
