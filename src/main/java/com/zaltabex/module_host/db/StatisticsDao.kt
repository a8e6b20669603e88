/*
 * Room access to the statistics table: fetch by exact date string, list all rows, insert, and
 * update rows matched by primary key.
 */
package com.zaltabex.module_host.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface StatisticsDao {
    /**
     * Returns null when no row has that date.
     */
    @Query("select * from statistics where date=:date")
    fun queryDate(date: String): Statistics?

    @Query("select * from statistics")
    fun queryAll(): List<Statistics>

    @Insert
    fun insertOne(vararg item: Statistics)

    @Update
    fun updataOne(vararg item: Statistics): Int
}
