/*
 * Builds the calendar screen. It inflates the layout, gets a CalendarViewModel tied to this
 * fragment, and watches the view model's history LiveData for as long as the view exists. The
 * first history observer swaps the progress bar for the calendar. The second passes each update to
 * CalendarBindingObserver. The nested ViewContainer classes hold views from the day cell, month
 * header and header layouts. binding is assigned in onCreateView before the listener and the
 * observers that read it are set up.
 */
package app.calendar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalvonix.suryanamaskarcounter.R
import com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel
import com.zalvonix.suryanamaskarcounter.calendar.DotsContainerView
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.ViewContainer
import com.zalvonix.suryanamaskarcounter.databinding.FragmentCalendarBinding
import com.zalvonix.suryanamaskarcounter.databinding.HeaderBinding
import com.zalvonix.suryanamaskarcounter.databinding.MonthHeaderBinding
import com.zalvonix.suryanamaskarcounter.databinding.DayCellBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CalendarFragment : HiltCalendarFragment() {

    lateinit var binding: FragmentCalendarBinding

    /**
     * owner is this fragment, so the view model is kept in the fragment's own store and uses the
     * fragment's default extras and factory.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    val viewModel: CalendarViewModel by createViewModelLazy(
        CalendarViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentCalendarBinding.bind(
            inflater.inflate(
                R.layout.fragment_calendar,
                container,
                false,
            )
        )

        // LocalDate.now() uses the system default time zone, so the calendar scrolls to the
        // device's current date.
        binding.todayButton.setOnClickListener({ v ->
            binding.calendar.scrollToDate(LocalDate.now())
        })

        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and stop writing to the old binding.
        viewModel.history.observe(viewLifecycleOwner, { _ ->
            binding.progressBar.visibility = View.GONE
            binding.calendar.visibility = View.VISIBLE
        })
        viewModel.history.observe(viewLifecycleOwner, CalendarBindingObserver(this, 0))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Keeps the day cell's views once, so binding a date only needs to set values on them.
     */
    class DayViewHolder(
        binding: DayCellBinding,
        val onDayClick: (LocalDate) -> Unit,
    ) : ViewContainer(binding.getRoot()) {
        val dayText: TextView = binding.dayText
        val background: ImageView = binding.bgToday
        val dotsContainer: DotsContainerView = binding.dotsContainer
    }

    class MonthViewHolder(
        binding: MonthHeaderBinding
    ) : ViewContainer(binding.getRoot()) {
        val monthText: TextView = binding.month
        /**
         * "MMMM" formats the full month name in the default locale, for example "March" for any
         * March date in English.
         */
        val formatter = DateTimeFormatter.ofPattern("MMMM")
    }

    /**
     * The header container keeps only the root view.
     */
    class HeaderViewHolder(binding: HeaderBinding)
            : ViewContainer(binding.getRoot()) {
    }
}
