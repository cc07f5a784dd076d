/*
 * Test harness that launches MainActivity, taps the calendar tab, stores the given entries and
 * finds day cells in the calendar view. Construction waits for the database instance, then inserts
 * the entries, then waits until the calendar shows at least one month. Every wait runs queued
 * main-looper work between its checks.
 */
package app.calendar.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.history.HistoryEntry
import com.kizitonwose.calendar.view.CalendarView
import com.zalvonix.suryanamaskarcounter.MainActivity
import com.zalvonix.suryanamaskarcounter.R
import com.zalvonix.suryanamaskarcounter.StartedApp
import com.zalvonix.suryanamaskarcounter.data.AppDatabase
import home.ui.SpeedLevel
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Starts the app on its calendar tab with [entries] stored through the app's DAO. */
class AppUi(app: StartedApp, vararg entries: HistoryEntry) {
    val activity: MainActivity = app.start().get()
    val calendar: CalendarView

    init {
        activity.findViewById<View>(R.id.calendar_button).performClick()
        // Insertion has to wait for AppDatabase.INSTANCE, since dao() dereferences it with !!.
        idleUntil { AppDatabase.INSTANCE != null }
        runBlocking { dao().insertAll(entries.toList()) }
        calendar = activity.findViewById(R.id.calendar)
        // Cells can be looked up only after the calendar is visible and holds at least one month
        // child.
        idleUntil { calendar.isVisible && calendar.childCount > 0 }
    }

    fun dao() = AppDatabase.INSTANCE!!.historyDao()

    val navHost get() = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    /**
     * Idles the main looper and checks done up to 250 times with 20 ms pauses, about five seconds
     * plus idle time. The test fails if done never becomes true.
     */
    fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** The visible cell of [date] (in the month shown first). */
    fun cell(date: LocalDate): View = views(calendar.getChildAt(0)).first {
        // A match needs the day_text id, a visible parent cell and text equal to the day number,
        // for example "7" for the 7th. The cell returned is that text view's parent.
        it.id == R.id.day_text && (it.parent as View).isVisible && (it as TextView).text == "${date.dayOfMonth}"
    }.parent as View

    companion object {
        /**
         * Depth-first list of v followed by all of its descendants.
         */
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

        /**
         * Builds an entry with id 0 and a default count of 3 at the given date and hour, minute 0.
         * clear() zeroes seconds and milliseconds first, and Calendar months count from zero,
         * hence monthValue - 1.
         */
        fun entry(date: LocalDate, hour: Int, type: SpeedLevel, count: Int = 3) =
            HistoryEntry(0, type, count, Calendar.getInstance().apply { clear(); set(date.year, date.monthValue - 1, date.dayOfMonth, hour, 0) })
    }
}
