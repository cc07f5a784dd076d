/*
 * Builds the fragment's view by hand: it inflates the layout, checks that each needed child view
 * exists, wraps them in a MainBinding, wires the home, calendar and settings buttons to listeners,
 * and hands the binding to a MainObserver that reacts to the view model's state for as long as the
 * view lifecycle lasts.
 */
package com.zalvonix.suryanamaskarcounter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.hilt.BaseHiltFragment
import app.hilt.FragmentClickListener
import app.hilt.HomeClickListener
import com.zalvonix.suryanamaskarcounter.databinding.MainBinding

class MainFragment : BaseHiltFragment() {

    private val viewModel: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_main, container, false)

        val calendarButton = rootView.findViewById<TextView>(R.id.calendar_button)
        val childFragmentContainer = rootView.findViewById<FrameLayout>(R.id.child_fragment_container)
        val homeButton = rootView.findViewById<TextView>(R.id.home_button)
        val settingsButton = rootView.findViewById<ImageView>(R.id.settings_button)
        val toolbar = rootView.findViewById<ConstraintLayout>(R.id.toolbar)

        // every view of the layout is required
        val missingId = when {
            // Checks run in this order, so only the first missing view is reported; with both
            // calendar_button and toolbar absent, the error names calendar_button.
            calendarButton == null -> R.id.calendar_button
            childFragmentContainer == null -> R.id.child_fragment_container
            homeButton == null -> R.id.home_button
            settingsButton == null -> R.id.settings_button
            toolbar == null -> R.id.toolbar
            else -> null
        }
        if (missingId != null) {
            // getResourceName turns the integer ID into a readable package:id/name string for the
            // error message.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The layout root must be a ConstraintLayout; any other root fails here with a
        // ClassCastException.
        val layout = rootView as ConstraintLayout

        // create our bindings
        val binding = MainBinding(layout, calendarButton, childFragmentContainer, homeButton, settingsButton)

        // assign click listeners
        binding.homeButton.setOnClickListener(HomeClickListener.instance)
        binding.calendarButton.setOnClickListener(CalendarClickListener)
        // The settings button gets a FragmentClickListener tied to this fragment and to
        // DEFAULT_INDEX, which is 0.
        binding.settingsButton.setOnClickListener(FragmentClickListener(this, DEFAULT_INDEX))

        // observe our state
        viewModel.state.observe(viewLifecycleOwner, MainObserver(this, binding))

        return layout
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
