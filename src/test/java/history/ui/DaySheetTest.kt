/*
 * Robolectric UI test of the day history bottom sheet. It stores four entries, two of them on the
 * 15th, and opens that day by clicking its calendar cell. It then checks the rows and how they are
 * ordered, moving to the next day, closing the sheet, and deleting through a yes/no dialog. The
 * helpers look up the one BottomSheetHistoryFragment under the nav host on every call, so each
 * read sees the current sheet and list rows.
 */
package history.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.AppUi
import app.calendar.ui.AppUi.Companion.entry
import app.settings.DeleteAskDialogFragment
import com.zalvonix.suryanamaskarcounter.R
import com.zalvonix.suryanamaskarcounter.StartedApp
import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment
import home.ui.SpeedLevel
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DaySheetTest {
    private val month = YearMonth.now()
    /**
     * No count is passed here, and deletesOnlyAfterYes expects this entry to be stored with a
     * count of 3.
     */
    private val early = entry(month.atDay(10), 20, SpeedLevel.NORMAL)
    /**
     * The 15th holds this entry and the next one, which the sheet is expected to show as B (7
     * times) above A (5 times).
     */
    private val morning = entry(month.atDay(15), 8, SpeedLevel.A, 5)
    private val evening = entry(month.atDay(15), 18, SpeedLevel.B, 7)
    private val late = entry(month.atDay(16), 6, SpeedLevel.A, 9)
    @get:Rule val app = StartedApp()
    /**
     * Being lazy, AppUi is built on first use inside a test, after the StartedApp rule has been
     * applied.
     */
    private val ui by lazy { AppUi(app, early, morning, evening, late) }

    /**
     * single() throws while no sheet or more than one sheet is present, so callers that poll wrap
     * it in runCatching.
     */
    private fun sheet() = ui.navHost.childFragmentManager.fragments.filterIsInstance<BottomSheetHistoryFragment>().single()
    private fun <T : View> view(id: Int): T = sheet().requireView().findViewById(id)
    /**
     * Collects only the row views the RecyclerView currently has attached, which here covers every
     * entry of a day.
     */
    private fun rows() = view<RecyclerView>(R.id.history_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
    private fun texts(id: Int) = rows().map { it.findViewById<TextView>(id).text.toString() }

    private fun openMiddleDay() {
        // Waits until the cell has a click listener, because a click on it before then would open
        // nothing.
        ui.idleUntil { ui.cell(month.atDay(15)).hasOnClickListeners() }
        ui.cell(month.atDay(15)).performClick()
        // The sheet counts as ready once both entries of the 15th are shown and the before button
        // is visible, since the 10th has an entry too; any throw while the sheet is missing counts
        // as not ready.
        ui.idleUntil { runCatching { rows().size == 2 && view<View>(R.id.before_button).isVisible }.getOrDefault(false) }
    }

    @Test
    fun listsTheDayNewestFirstAndMovesToTheNextDay() {
        openMiddleDay()
        assertEquals(listOf("B", "A"), texts(R.id.type_text))
        assertEquals(listOf("7 times", "5 times"), texts(R.id.counts))
        // Checks that the before button, day heading and after button sit left to right without
        // overlap, as each right edge is at or before the next left edge.
        assertTrue(listOf(R.id.before_button, R.id.month_text, R.id.after_button).map { view<View>(it) }.zipWithNext().all { (a, b) -> a.right <= b.left })
        assertTrue(view<View>(R.id.after_button).isVisible)
        val day = view<TextView>(R.id.month_text).text
        view<View>(R.id.after_button).performClick()
        // The 16th holds only the 9-count entry and is the last day with entries, so the after
        // button is hidden there.
        ui.idleUntil { texts(R.id.counts) == listOf("9 times") && !view<View>(R.id.after_button).isVisible }
        assertTrue(view<TextView>(R.id.month_text).text != day && view<View>(R.id.before_button).isVisible)
        view<View>(R.id.close_button).performClick()
        ui.idleUntil { ui.navHost.navController.currentDestination!!.id == R.id.mainFragment }
    }

    @Test
    fun deletesOnlyAfterYes() {
        openMiddleDay()
        fun ask(answer: Int) {
            rows()[0].findViewById<View>(R.id.delete).performClick()
            ui.idleUntil { true }
            val dialog = sheet().parentFragmentManager.fragments.filterIsInstance<DeleteAskDialogFragment>().single()
            dialog.requireView().findViewById<View>(answer).performClick()
        }
        ask(R.id.non)
        ui.idleUntil { true }
        // After the "non" answer all four stored entries remain and both rows stay listed.
        assertEquals(4, runBlocking { ui.dao().getAll() }.size)
        assertEquals(2, rows().size)
        ask(R.id.yes)
        // Yes deletes the first row, the 7-count entry, so only the 5-count row remains for the
        // day.
        ui.idleUntil { texts(R.id.counts) == listOf("5 times") }
        val left = runBlocking { ui.dao().getAll() }.map { it.count }.sorted()
        // What is left is early (3), morning (5) and late (9).
        assertEquals(listOf(3, 5, 9), left)
        assertFalse(sheet().parentFragmentManager.fragments.any { it is DeleteAskDialogFragment && it.isAdded })
    }
}
