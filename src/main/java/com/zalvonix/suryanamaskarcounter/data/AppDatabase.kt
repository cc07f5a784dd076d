package com.zalvonix.suryanamaskarcounter.data

import app.history.HistoryDao
import storage.DatabaseBase

/**
 * Volatile so an instance stored by one thread is seen at once by every other thread.
 */
abstract class AppDatabase : DatabaseBase() {
    abstract fun historyDao(): HistoryDao

    companion object {
        @Volatile
        var INSTANCE: AppDatabase? = null
    }
}
