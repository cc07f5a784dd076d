/*
 * Each destination it receives replaces the child container's fragment with a newly created
 * instance, so nothing from the previous child is carried over.
 */
package com.zalvonix.suryanamaskarcounter

import androidx.lifecycle.Observer
import app.calendar.ui.CalendarFragment
import app.hilt.Destination
import com.zalvonix.suryanamaskarcounter.databinding.MainBinding
import com.zalvonix.suryanamaskarcounter.home.HomeFragment

/**
 * Marks the tab of the destination and shows its fragment in the child container.
 */
class MainObserver(private val fragment: MainFragment, private val binding: MainBinding) : Observer<Destination> {
    override fun onChanged(value: Destination) {
        binding.homeButton.isSelected = value == Destination.HOME
        binding.calendarButton.isSelected = value == Destination.CALENDAR
        // Any destination other than HOME shows CalendarFragment, not only CALENDAR. A value that
        // is neither leaves both tabs unselected.
        val child = if (value == Destination.HOME) HomeFragment() else CalendarFragment()
        fragment.childFragmentManager.beginTransaction().replace(R.id.child_fragment_container, child).commit()
    }
}
