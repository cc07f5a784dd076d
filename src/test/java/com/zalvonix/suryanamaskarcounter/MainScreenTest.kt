/*
 * Tests the main screen through the StartedApp rule. The chosen tab must survive into the next
 * started activity. The settings button opens the display screen, where picking Dark stores it,
 * switches night mode and moves the check mark; back then returns to the main screen. The last
 * check measures the contrast of the speed label against the theme background.
 */
package com.zalvonix.suryanamaskarcounter

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.CalendarFragment
import app.settings.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val app = StartedApp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun main(c: ActivityController<MainActivity>): Fragment =
        c.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    private fun tab(c: ActivityController<MainActivity>) =
        main(c).childFragmentManager.findFragmentById(R.id.child_fragment_container)
    private fun click(c: ActivityController<MainActivity>, id: Int) {
        c.get().findViewById<View>(id).performClick()
        // Each click is followed by idle, so navigation and fragment transactions posted to the
        // main looper finish before the next check.
        idle()
    }

    @Test
    fun calendarTabIsKeptForTheNextStart() {
        val first = app.start()
        click(first, R.id.calendar_button)
        assertTrue(tab(first) is CalendarFragment)
        // The second start builds a new activity, which is expected to restore the calendar tab
        // from what the first one stored.
        val again = app.start()
        assertTrue(tab(again) is CalendarFragment)
        assertTrue(again.get().findViewById<View>(R.id.calendar_button).isSelected)
        assertFalse(again.get().findViewById<View>(R.id.home_button).isSelected)
    }

    @Test
    fun displayScreenPicksTheThemeAndGoesBack() {
        val c = app.start()
        click(c, R.id.settings_button)
        // This is a lambda, so each call finds the current primary navigation fragment.
        val nav = { NavHostFragment.findNavController(c.get().supportFragmentManager.primaryNavigationFragment!!) }
        assertEquals(R.id.displayFragment, nav().currentDestination!!.id)
        // The rows are read again on each call, so checks made after the click see the recycler's
        // current children.
        val rows = { c.get().findViewById<RecyclerView>(R.id.recycler_view).let { r -> (0 until r.childCount).map { r.getChildAt(it) as CheckedTextView } } }
        assertEquals(listOf("Light", "Dark", "System"), rows().map { it.text.toString() })
        assertEquals(listOf(false, false, true), rows().map { it.isChecked })

        rows()[1].performClick()
        idle()
        assertEquals("Dark", PrefsStore.prefs.getString("displayTheme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(listOf(false, true, false), rows().map { it.isChecked })

        click(c, R.id.back)
        assertEquals(R.id.mainFragment, nav().currentDestination!!.id)
        val background = c.get().theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground)).getColor(0, 0)
        assertTrue(contrast(c.get().findViewById<TextView>(R.id.speed_label).currentTextColor, background) >= 4.5)
    }

    /**
     * Computes a relative-luminance ratio. Each channel is scaled to 0..1, linearized, weighted
     * and offset by 0.05. For example, black against white gives 1.05 / 0.05 = 21, the highest
     * possible ratio. The order of a and b does not matter.
     */
    private fun contrast(a: Int, b: Int): Double {
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, bl) -> 0.2126 * r + 0.7152 * g + 0.0722 * bl } + 0.05
        return maxOf(luminance(a), luminance(b)) / minOf(luminance(a), luminance(b))
    }
}
