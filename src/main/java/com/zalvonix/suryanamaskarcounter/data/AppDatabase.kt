/*
 * Abstract Room database exposing the history DAO, with a volatile shared INSTANCE slot starting
 * null.
 */
package com.zalvonix.suryanamaskarcounter.data

import app.history.HistoryDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: AppDatabase? = null
    }
}
