/*
 * Robolectric tests of the calendar tab through AppUi. The first test checks the coloured dots and
 * today's marking. It also checks the today button, which appears after scrolling away and scrolls
 * back to the current month. The second test checks that a tap opens the history sheet only on a
 * day with entries and passes that day as millis.
 */
package app.calendar.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.calendar.ui.AppUi.Companion.entry
import com.zalvonix.suryanamaskarcounter.R
import com.zalvonix.suryanamaskarcounter.StartedApp
import com.zalvonix.suryanamaskarcounter.calendar.DotsContainerView
import home.ui.SpeedLevel
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarTabTest {
    @get:Rule val app = StartedApp()
    private val today = LocalDate.now()
    /**
     * Another day of the same month, so both cells are in the first month shown: the 1st, or the
     * 2nd when today is the 1st.
     */
    private val other = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)

    @Test
    fun dotsTodayAndTodayButton() {
        val ui = AppUi(app, entry(today, 8, SpeedLevel.A), entry(today, 9, SpeedLevel.B))
        // Waits until dots for both entries are in today's cell before reading their colours.
        ui.idleUntil { ui.cell(today).findViewById<DotsContainerView>(R.id.dots_container).childCount == 2 }
        val cell = ui.cell(today)
        val dots = cell.findViewById<DotsContainerView>(R.id.dots_container)
        val colors = (0..1).map { (dots.getChildAt(it).backgroundTintList as ColorStateList).defaultColor }
        // The expected colours follow the entries: A at hour 8 first, then B at hour 9.
        assertEquals(listOf(R.color.type_a_color, R.color.type_b_color).map { ContextCompat.getColor(ui.activity, it) }, colors)
        assertTrue(cell.findViewById<android.view.View>(R.id.bg_today).isVisible)
        assertEquals(Typeface.DEFAULT_BOLD, cell.findViewById<android.widget.TextView>(R.id.day_text).typeface)
        assertEquals(0, ui.cell(other).findViewById<DotsContainerView>(R.id.dots_container).childCount)
        assertFalse(ui.cell(other).findViewById<android.view.View>(R.id.bg_today).isVisible)

        val todayButton = ui.activity.findViewById<android.view.View>(R.id.today_button)
        // The button stays hidden while the current month is shown and appears once the calendar
        // scrolls five months back.
        assertFalse(todayButton.isVisible)
        ui.calendar.scrollToMonth(YearMonth.now().minusMonths(5))
        ui.idleUntil { todayButton.isVisible }
        todayButton.performClick()
        ui.idleUntil { !todayButton.isVisible }
        // After the button's scroll, the first visible month must be the current one, and its
        // first week must start on the locale's first day of week.
        val shown = ui.calendar.findFirstVisibleMonth()!!
        assertEquals(YearMonth.now(), shown.yearMonth)
        assertEquals(WeekFields.of(Locale.getDefault()).firstDayOfWeek, shown.weekDays[0][0].date.dayOfWeek)
    }

    @Test
    fun tapOpensTheDaySheetOnlyForDaysWithEntries() {
        val ui = AppUi(app, entry(today, 8, SpeedLevel.NORMAL))
        val nav = ui.navHost.navController
        // A click listener on today's cell shows the entry has been bound there before any tap.
        ui.idleUntil { ui.cell(today).hasOnClickListeners() }
        ui.cell(other).performClick()
        // One idle pass runs any navigation the tap on the empty day could have queued. The
        // destination must still be the main fragment.
        ui.idleUntil { true }
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        ui.cell(today).performClick()
        ui.idleUntil { nav.currentDestination!!.id == R.id.bottomSheetHistoryFragment }
        // The sheet receives the day as epoch millis. Reading them back in the default zone must
        // give today's date.
        val picked = Calendar.getInstance().apply { timeInMillis = nav.currentBackStackEntry!!.arguments!!.getLong("selectedDateMillis") }
        assertEquals(today, LocalDate.of(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH)))
    }
}
