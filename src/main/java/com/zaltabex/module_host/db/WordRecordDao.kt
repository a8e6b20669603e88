package com.zaltabex.module_host.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface WordRecordDao {

    @Query("select * from wordRecord")
    fun query(): List<WordRecord>

    /**
     * One entry per date with any record, so the list size counts days.
     */
    @Query("select DISTINCT `date`from wordRecord")
    fun queryDayNum(): List<String>

    /**
     * One entry per word recorded on the date, so the list size counts that day's words.
     */
    @Query("select DISTINCT `word_id`from wordRecord where `date`=:date")
    fun queryWordByDate(date: String): List<Int>

    /**
     * No conflict strategy and a generated key, so repeated word and date pairs add new rows.
     */
    @Insert
    fun insert(wordRecord: WordRecord)
}
