/*
 * Tests the settings layer: each PrefLiveData factory's default and how it stores values as
 * strings, that a pref observer hears only its own key, the theme fallback by SDK level, and the
 * type picker's cancel button. Every test uses one SharedPreferences file, installed as
 * PrefsStore.prefs when the test instance is built, so the assertions read the same file the store
 * writes.
 */
package app.settings

import android.app.Application
import android.os.Build
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.hilt.Destination
import com.zalvonix.suryanamaskarcounter.R
import home.ui.SpeedLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    /**
     * Mode 0 is MODE_PRIVATE. This runs in a field initializer, so it runs again before each test
     * method, because JUnit builds a fresh instance for every test.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).also { PrefsStore.prefs = it }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() creates the activity, so views inflated later, including
        // the picker dialog's, resolve AppTheme attributes.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun <T> check(pref: PrefLiveData<T>, default: T, other: T) {
        assertEquals(default, pref.readValue())
        pref.value = other
        // Writing null after a real value must leave the stored string as other.toString(), and
        // readValue must parse it back. For example, SpeedLevel.A is stored as "A".
        pref.value = null
        assertEquals(other.toString(), prefs.getString(pref.key, null))
        assertEquals(other, pref.readValue())
    }

    @Test fun prefsReadDefaultsAndStoreOnlyNonNullValues() {
        check(HomeStatusFactory.INSTANCE.invoke(), Destination.HOME, Destination.CALENDAR)
        check(TypeFactory.INSTANCE.invoke(), SpeedLevel.NORMAL, SpeedLevel.A)
        check(CountFactory.INSTANCE.invoke(), "1", "7")
        check(SequenceIntervalFactory.INSTANCE.invoke(), "3", "9")
        check(BreathCountFactory.INSTANCE.invoke(), "5", "4")
    }

    @Test fun prefFollowsOnlyItsOwnKey() {
        val seen = mutableListOf<String?>()
        CountFactory.INSTANCE.invoke().observeForever { seen.add(it) }
        PrefsStore.INSTANCE.setType(SpeedLevel.B)
        PrefsStore.INSTANCE.setCount("8")
        assertEquals(listOf("1", "8"), seen)
    }

    @Test fun themeFallsBackToSystemWhereSupportedElseLight() {
        assertEquals(DisplayTheme.System, PrefsStore.INSTANCE.theme)
        prefs.edit().putString("displayTheme", "Dark").commit()
        assertEquals(DisplayTheme.Dark, PrefsStore.INSTANCE.theme)
        prefs.edit().clear().commit()
        // At SDK 28 the test expects an empty store to give Light. The finally block puts SDK_INT
        // back to 35 even when the assertion fails, because otherwise the static change would
        // reach later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            assertEquals(DisplayTheme.Light, PrefsStore.INSTANCE.theme)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test fun pickerCancelClosesWithoutPicking() {
        val picked = mutableListOf<SpeedLevel>()
        val picker = SelectionDialogFragment().apply { typeSelectedListener = { picked.add(it) } }
        picker.show(activity().supportFragmentManager, null)
        idle()
        assertTrue(picker.dialog!!.isShowing)
        picker.binding.cancelButton.performClick()
        idle()
        assertFalse(picker.isAdded)
        assertEquals(listOf<SpeedLevel>(), picked)
    }
}
