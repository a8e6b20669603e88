/*
 * Room entity for the wordRecord table linking a word id to a date string; danciId defaults to -1
 * and the id is generated on insert.
 */
package com.zaltabex.module_host.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wordRecord")
data class WordRecord(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "word_id")
    var danciId: Int = -1,
    @ColumnInfo(name = "date")
    var date: String = ""
)
