/*
 * Checks the history DAO on an in-memory Room database. The tests cover storing and reading back
 * each speed type, date range and neighbour queries, deletion by id, live observation, and failure
 * on an unknown stored type name.
 */
package app.history

import android.app.Application
import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.zalvonix.suryanamaskarcounter.data.AppDatabase
import home.ui.SpeedLevel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryDaoTest {
    /**
     * Queries and transactions run on the calling thread, so each call finishes before the next
     * assertion.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    private val dao = HistoryRepository(db.historyDao()).dao

    private fun at(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }
    /**
     * Each count is twelve times the id, so a, b and n have counts 12, 24 and 36.
     */
    private fun entry(id: Long, type: SpeedLevel, millis: Long) = HistoryEntry(id, type, id.toInt() * 12, at(millis))
    private val a = entry(1, SpeedLevel.A, 100)
    private val b = entry(2, SpeedLevel.B, 200)
    private val n = entry(3, SpeedLevel.NORMAL, 300)

    @After fun close() = db.close()

    @Test fun storesEachTypeAndReadsItBack() = runBlocking {
        dao.insertAll(listOf(a, b, n))
        assertEquals(listOf(a, b, n), dao.getAll().sortedBy { it.id })
    }

    @Test fun queriesByDate() = runBlocking {
        dao.insertAll(listOf(a, b, n, entry(4, SpeedLevel.A, 400)))
        // getBetween includes both ends and returns newest first: 200 to 300 gives n, then b.
        assertEquals(listOf(n, b), dao.getBetween(at(200), at(300)))
        // Both neighbour queries exclude the given time. From 200 they give n at 300 and a at 100,
        // and null past either end.
        assertEquals(n, dao.getFirstAfter(at(200)))
        assertEquals(a, dao.getLastBefore(at(200)))
        assertNull(dao.getFirstAfter(at(400)))
        assertNull(dao.getLastBefore(at(100)))
    }

    @Test fun deletesById() = runBlocking {
        dao.insertAll(listOf(a, b, n))
        // Only the id picks the row to delete; the type and date here differ from b's.
        dao.delete(entry(2, SpeedLevel.NORMAL, 999))
        assertEquals(listOf(a, n), dao.getAll().sortedBy { it.id })
    }

    @Test fun observeAllEmitsAfterInsert() {
        val seen = mutableListOf<List<HistoryEntry>>()
        // The observer gets the empty list after the first idle and the one-entry list once the
        // insert has been idled through.
        dao.observeAll().observeForever { seen.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { dao.insertAll(listOf(a)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(emptyList(), listOf(a)), seen)
    }

    @Test fun unknownStoredTypeFails() {
        // Raw SQL stores a type name that no SpeedLevel has. Reading it back must throw
        // IllegalArgumentException with this message.
        db.openHelper.writableDatabase.execSQL("INSERT INTO histories (type, count, date) VALUES (?, 1, 1)", arrayOf("C"))
        val e = assertThrows(IllegalArgumentException::class.java) { runBlocking { dao.getAll() } }
        assertEquals("Can't convert value to enum, unknown value: C", e.message)
    }
}
