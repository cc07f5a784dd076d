package com.zalvonix.suryanamaskarcounter

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.navigation.fragment.NavHostFragment
import app.settings.BreathCountFactory
import app.settings.CountFactory
import app.settings.HomeStatusFactory
import app.settings.PrefsStore
import app.settings.SequenceIntervalFactory
import app.settings.TypeFactory
import com.zalvonix.suryanamaskarcounter.data.AppDatabase
import com.zalvonix.suryanamaskarcounter.surya.SuryaService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Robolectric makes a new Application per test but statics live on: each test gets a fresh process's pref LiveData lazies
 *  (a new lazy's fields copied in) and database; the MainActivity instances it started are destroyed after it.
 *  As the host, the started app creates the real SuryaService when the session screen is about to bind it (as
 *  BIND_AUTO_CREATE does), registers it for binding and readies its speech. */
class StartedApp : ExternalResource() {
    /**
     * Every controller started, so finish can destroy them all.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    lateinit var service: SuryaService

    fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A listener is added on each start, so every arrival at the session screen gets a new
        // service.
        host.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.suryaFragment) newService()
        }
        // Runs the work the start posted, so callers get a settled screen.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Also what Android does on the next bind once the last client has unbound, as a recreated session screen does. */
    fun newService() {
        val app = RuntimeEnvironment.getApplication()
        // onCreate directly: the controller's create() would idle the main looper and so run the bind first.
        service = Robolectric.buildService(SuryaService::class.java).get().apply { onCreate() }
        // bindService for the SuryaService component will now hand out this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SuryaService::class.java), service.onBind(Intent()))
        // Reports the speech engine as ready, so speaking needs no real engine.
        shadowOf(service.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
    }

    /**
     * Cleared after destroying, so a later after() does not destroy the same activities twice.
     */
    fun finish() = started.apply { forEach { it.pause().stop().destroy() } }.clear()

    override fun before() {
        // The next database access makes a new database for the new Application.
        AppDatabase.INSTANCE = null
        mapOf(PrefsStore.homeStatusLazy to HomeStatusFactory.INSTANCE, PrefsStore.typeLazy to TypeFactory.INSTANCE,
            PrefsStore.countLazy to CountFactory.INSTANCE, PrefsStore.breathCountLazy to BreathCountFactory.INSTANCE,
            PrefsStore.sequenceIntervalLazy to SequenceIntervalFactory.INSTANCE).forEach { (old, factory) ->
            val new = lazy(factory)
            // lazy() gives an object of the same class each time, so copying every declared field
            // sets the old lazy back to uninitialized in place; holders of the old object see the
            // reset.
            new.javaClass.declaredFields.forEach { it.isAccessible = true; it.set(old, it.get(new)) }
        }
    }

    override fun after() {
        finish()
        // Resets the statics again, so nothing carries over into a test that runs without this
        // rule.
        before()
    }
}
