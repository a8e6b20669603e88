package com.zaltabex.module_host.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are looked up by date string. An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "statistics")
class Statistics {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", index = true)
    var id = 0

    @ColumnInfo(name = "wordAllNum")
    var wordAllNum = 0

    @ColumnInfo(name = "wordNum")
    var wordNum = 0

    @ColumnInfo(name = "date")
    var date = ""
}
