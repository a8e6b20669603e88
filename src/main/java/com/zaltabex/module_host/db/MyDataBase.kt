/*
 * Declares the Room database over the wordRecord and statistics tables and hands out one shared
 * instance through getInstance. The first call builds it from the bundled data.db asset and allows
 * queries on the main thread. Later calls return the cached object.
 */
package com.zaltabex.module_host.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zaltabex.libbasecoreui.BaseApplication

@Database(entities = [WordRecord::class, Statistics::class], version = 2, exportSchema = false)
abstract class MyDataBase : RoomDatabase() {

    abstract fun wordRecordDao(): WordRecordDao
    abstract fun getDanciDao(): DanCiDao
    abstract fun getStatisticsDao(): StatisticsDao

    companion object {
        private const val DB_NAME = "word.db"

        @Volatile
        private var INSTANCE: MyDataBase? = null

        fun getInstance(): MyDataBase {
            synchronized(this) {
                var instance: MyDataBase? = INSTANCE

                if (instance == null) {
                    // The build runs inside the synchronized block, so concurrent first calls
                    // cannot create two databases.
                    instance = Room.databaseBuilder(BaseApplication.getApplication(), MyDataBase::class.java, DB_NAME)
                        .allowMainThreadQueries()
                        .createFromAsset("data.db")
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
