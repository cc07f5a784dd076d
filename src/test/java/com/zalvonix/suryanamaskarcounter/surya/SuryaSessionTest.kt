/*
 * Runs whole sessions on the session screen, from the home tab's Start through to the end of the
 * rounds. When the screen is reached, StartedApp's listener creates the SuryaService, and its
 * shadowed TextToSpeech records every cue. next advances the main looper clock one second per
 * step. The tests follow poses, rounds, pauses, a recreated screen on a new service, history
 * saving and the keep-screen-on switch.
 */
package com.zalvonix.suryanamaskarcounter.surya

import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.settings.PrefsStore
import com.zalvonix.suryanamaskarcounter.MainActivity
import com.zalvonix.suryanamaskarcounter.R
import com.zalvonix.suryanamaskarcounter.StartedApp
import com.zalvonix.suryanamaskarcounter.data.AppDatabase
import home.ui.SpeedLevel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SuryaSessionTest {
    @get:Rule val started = StartedApp()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var fragment: SuryaFragment
    /**
     * Read through started.service on each use, because newService replaces the service and its
     * speech engine with it.
     */
    private val tts get() = shadowOf(started.service.tts)
    /**
     * This is a getter too, since recreating the activity replaces the fragment.
     */
    private val b get() = fragment.binding

    /** The started app's Start with breath count 2, interval 1 and [count] rounds typed on the home tab. */
    private fun start(count: String) {
        // Committed before the activity starts, so the home screen reads A, and the saved history
        // expects SpeedLevel.A.
        PrefsStore.prefs.edit().putString("type", "A").commit()
        controller = started.start()
        activity = controller.get()
        mapOf(R.id.breath_edit to "2", R.id.sequence_interval_edit to "1", R.id.count_edit to count).forEach { (id, text) ->
            activity.findViewById<EditText>(id).setText(text)
        }
        activity.findViewById<View>(R.id.start).performClick()
        idle()
        fragment = host().childFragmentManager.primaryNavigationFragment as SuryaFragment
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Each step idles the main looper for one second of its clock, running whatever falls due.
     */
    private fun next(cues: Int = 1) = repeat(cues) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    private fun tap() { b.playPauseButton.performClick(); idle() }
    private fun res(v: android.widget.ImageView) = shadowOf(v.drawable).createdFromResId

    private fun shows(image: Int, name: String, count: String) {
        assertEquals(image, res(b.poseImage))
        assertEquals(name, b.poseNameText.text.toString())
        assertEquals(count, b.countText.text.toString())
    }

    @Test fun playWalksPosesAndRoundsFinishesSavesAndRetries() {
        start("2")
        tap()
        assertEquals("Inhale, Bend knees and hands up", tts.lastSpokenText)
        shows(R.drawable.pose_1_b, "1. Urdhva Hastasana", "0")
        assertEquals(R.drawable.ic_pause, res(b.playPauseButton))
        next()
        assertEquals("Exhale, Head Down", tts.lastSpokenText)
        shows(R.drawable.pose_2, "2. Utkatasana", "0")
        // The first cue, one step and nineteen more steps bring the second round's first pose at
        // cue 21. That makes twenty cues per round, with the count now 1.
        next(19)
        shows(R.drawable.pose_1_b, "1. Urdhva Hastasana", "1")
        next(19)
        shows(R.drawable.pose_10, "Pranamasana", "2")
        assertEquals(R.drawable.ic_retry, res(b.playPauseButton))
        // Two rounds of twenty cues give the forty spoken texts.
        assertEquals(40, tts.spokenTextList.size)
        assertEquals(4, tts.spokenTextList.count { it == "Breath" })
        var saved = emptyList<app.history.HistoryEntry>()
        // The entry arrives asynchronously, so this polls up to 101 times, sleeping 20 ms and
        // idling each time, until the database returns an entry.
        for (i in 0..100) {
            if (saved.isNotEmpty()) break
            Thread.sleep(20); idle()
            saved = runBlocking { AppDatabase.INSTANCE!!.historyDao().getAll() }
        }
        assertEquals(listOf(SpeedLevel.A to 2), saved.map { it.type to it.count })
        tap()
        assertEquals("Inhale, Bend knees and hands up", tts.lastSpokenText)
        shows(R.drawable.pose_1_b, "1. Urdhva Hastasana", "0")
    }

    @Test fun retryOnTheRecreatedScreenStartsOverOnItsNewService() {
        start("1")
        tap()
        next(20)
        assertEquals(R.drawable.ic_retry, res(b.playPauseButton))
        // The new service is made before recreate, so the recreated screen binds the fresh service
        // and tts reads its speech.
        started.newService()
        activity = controller.recreate().get()
        idle()
        // The recreated activity holds a new SuryaFragment, which the old reference no longer
        // points to.
        fragment = host().childFragmentManager.primaryNavigationFragment as SuryaFragment
        tap()
        assertEquals("Inhale, Bend knees and hands up", tts.lastSpokenText)
        shows(R.drawable.pose_1_b, "1. Urdhva Hastasana", "0")
    }

    @Test fun pauseStopsSpeechAndResumeSpeaksTheCurrentCueAgain() {
        start("3")
        b.playPauseButton.performClick()
        tap() // paused while the first cue is still being spoken
        assertTrue(tts.isStopped)
        assertEquals(R.drawable.ic_play, res(b.playPauseButton))
        // Three seconds pass while paused, and the pose stays on the first one.
        next(3)
        shows(R.drawable.pose_1_b, "1. Urdhva Hastasana", "0")
        tap()
        val first = "Inhale, Bend knees and hands up"
        // Resuming speaks the interrupted first cue again, so it appears twice.
        assertEquals(listOf(first, first), tts.spokenTextList)
        next()
        shows(R.drawable.pose_2, "2. Utkatasana", "0")
    }

    @Test fun keepScreenOnSwitchSetsFlagAndStoresItAndBackGoesUp() {
        start("1")
        val flags = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        b.keepScreenOnSwitch.isChecked = true
        // The getBoolean defaults are the opposite of the expected values, so a missing key fails
        // the check.
        assertTrue(flags() != 0 && PrefsStore.prefs.getBoolean("isScreenOn", false))
        b.keepScreenOnSwitch.isChecked = false
        assertTrue(flags() == 0 && !PrefsStore.prefs.getBoolean("isScreenOn", true))
        b.backButton.performClick()
        idle()
        assertEquals(R.id.mainFragment, host().navController.currentDestination?.id)
    }
}
