/*
 * The fragment binds to SuryaService in onCreate and unbinds in onDestroy, so the connection lasts
 * for the fragment's whole life rather than just its view's. On connect, it keeps the service,
 * routes the service's finish callback to the view model with the service's target count, and
 * observes the service's position. The view wires the back, play/pause and keep-screen-on
 * listeners and observes the view model's play state.
 */
package com.zalvonix.suryanamaskarcounter.surya

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.settings.PrefsStore
import app.surya.ui.FragmentClickListener
import app.surya.ui.HiltFragment
import app.surya.ui.KeepScreenOnListener
import app.surya.ui.PlayPauseClickListener
import app.surya.ui.PositionObserver
import app.surya.ui.StateObserver
import com.zalvonix.suryanamaskarcounter.databinding.SuryaFragmentBinding

/**
 * The guided session screen; the bound SuryaService speaks and steps through the poses.
 */
class SuryaFragment : HiltFragment() {

    lateinit var binding: SuryaFragmentBinding

    /** Null until the service is bound. */
    @JvmField
    var service: SuryaService? = null

    val viewModel: SuryaViewModel by viewModels()

    /**
     * Held in a field because unbindService must receive the same connection instance that
     * bindService got.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast holds because SuryaService's onBind returns a LocalBinder.
            val bound = (binder as SuryaService.LocalBinder).service
            service = bound
            // The lambda captures bound rather than the nullable field, so it keeps working even
            // after a disconnect sets service to null.
            bound.onFinished = { viewModel.finish(bound.targetCount) }
            // Observed with the fragment as owner, so updates stop when the fragment is destroyed
            // rather than when its view is.
            bound.position.observe(this@SuryaFragment, PositionObserver(this@SuryaFragment))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Android calls this only when the service connection is lost, not on unbindService,
            // so code that reads service must allow for null.
            service = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BIND_AUTO_CREATE creates the service if needed. onServiceConnected arrives later, so
        // service can still be null while the view is being built.
        requireContext().bindService(Intent(requireContext(), SuryaService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SuryaFragmentBinding.inflate(inflater, container, false)
        binding.backButton.setOnClickListener(FragmentClickListener(this))
        binding.playPauseButton.setOnClickListener(PlayPauseClickListener(this))
        // Set after the listener, so a stored choice applies the window flag.
        binding.keepScreenOnSwitch.setOnCheckedChangeListener(KeepScreenOnListener(this))
        binding.keepScreenOnSwitch.isChecked = PrefsStore.prefs.getBoolean("isScreenOn", false)
        // Observed with the view lifecycle, so the observer is dropped with the view and a
        // recreated view registers a new StateObserver.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
        return binding.root
    }

    override fun onDestroy() {
        requireContext().unbindService(connection)
        super.onDestroy()
    }
}
