package app.history

import androidx.lifecycle.LiveData

import java.util.Calendar

/**
 * Every method but observeAll is a suspend function, so HistoryDaoImpl takes a continuation as its
 * last argument and returns Object in place of the result.
 */
interface HistoryDao {
    suspend fun delete(historyEntry: HistoryEntry)

    suspend fun insertAll(list: List<HistoryEntry>)

    /**
     * The nullable result allows for no entry before the given time.
     */
    suspend fun getLastBefore(calendar: Calendar): HistoryEntry?

    suspend fun getAll(): List<HistoryEntry>

    /**
     * The nullable result allows for no entry after the given time.
     */
    suspend fun getFirstAfter(calendar: Calendar): HistoryEntry?

    fun observeAll(): LiveData<List<HistoryEntry>>

    /**
     * Both bounds are inclusive, because the implementation uses SQL BETWEEN.
     */
    suspend fun getBetween(start: Calendar, end: Calendar): List<HistoryEntry>
}
