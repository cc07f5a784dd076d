/*
 * Shows the history entries for one day in a bottom sheet, where the day comes from the
 * "selectedDateMillis" argument. updateSelectedDate writes the day as a header and loads its
 * entries into the view model's LiveData, which an observer binds. It also looks up the nearest
 * earlier and later entries to show or hide the navigation buttons. Deleting an entry goes through
 * the adapter callback, a confirm dialog and HistoryAddAction.
 */
package com.zalvonix.suryanamaskarcounter.calendar.bottomsheet

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalvonix.suryanamaskarcounter.databinding.BottomSheetHistoryFragmentBinding
import app.settings.DeleteAskDialogFragment
import java.util.Calendar
import kotlinx.coroutines.launch
import history.ui.HiltBaseFragment
import history.ui.HistoryAdapter
import history.ui.HistoryListObserver
import history.ui.SelectDateClickListener
import history.ui.SelectDateClickListenerAlt
import history.ui.SheetCloseClickListener
import history.ui.SheetCloseClickListenerAlt
import app.util.clearTime

class BottomSheetHistoryFragment : HiltBaseFragment() {

  val viewModel by viewModels<BottomSheetHistoryViewModel>()

  /**
   * Lazy because requireContext only works once the fragment is attached; it is first used in
   * updateSelectedDate.
   */
  private val dateFormat by lazy {
    DateFormat.getLongDateFormat(requireContext())
  }

  private lateinit var binding: BottomSheetHistoryFragmentBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // binding must be assigned before updateSelectedDate runs below, since that method writes to
    // its views.
    binding = BottomSheetHistoryFragmentBinding.inflate(inflater, container, false)

    binding.closeButton.setOnClickListener(SheetCloseClickListener(this))
    binding.coordinator.setOnClickListener(SheetCloseClickListenerAlt(this))
    binding.historyList.adapter = historyAdapter

    updateSelectedDate()

    return binding.root
  }

  override fun getPeekHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
  override fun getMaxHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

  fun updateSelectedDate() {
    // With no arguments or no key the value is 0, so the header shows the epoch start date in the
    // local time zone.
    val selectedDateMillis = arguments?.getLong("selectedDateMillis", 0L) ?: 0L

    binding.monthText.text = Calendar.getInstance()
      .also { it.timeInMillis = selectedDateMillis }
      .let { dateFormat.format(it.time) }

    // The query runs from the selected calendar after clearTime to a clone moved one DATE forward,
    // so it spans one calendar day. Cloning leaves the start bound unchanged.
    viewModel.viewModelScope.launch {
      viewModel.history.value = Calendar.getInstance().also { it.timeInMillis = selectedDateMillis }
        .also { it.clearTime() }
        .let { viewModel.historyRepository.dao.getBetween(it, (it.clone() as Calendar).also { end -> end.add(Calendar.DATE, 1) }) }
    }

    viewModel.history.observe(viewLifecycleOwner, HistoryListObserver(this))

    // after() and before() run one after the other in this coroutine. Each hides its button when
    // the DAO finds nothing and passes the result, possibly null, to its click listener.
    lifecycleScope.launch {
      suspend fun after() {
        // The calendar moves one DATE ahead before clearTime, so the search starts at the next day
        // and the selected day's own entries are not counted.
        val after = Calendar.getInstance().also { it.timeInMillis = selectedDateMillis }
          .also { it.add(Calendar.DATE, 1) }
          .also { it.clearTime() }
          .let { viewModel.historyRepository.dao.getFirstAfter(it) }
        binding.afterButton.visibility = if (after != null) View.VISIBLE
        else View.GONE

        binding.afterButton.setOnClickListener(SelectDateClickListener(after, this@BottomSheetHistoryFragment))
      }

      suspend fun before() {
        // Here clearTime applies to the selected day itself, so that day is the search bound.
        val before = Calendar.getInstance().also { it.timeInMillis = selectedDateMillis }
          .also { it.clearTime() }
          .let { viewModel.historyRepository.dao.getLastBefore(it) }
        binding.beforeButton.visibility = if (before != null) View.VISIBLE
        else View.GONE

        binding.beforeButton.setOnClickListener(SelectDateClickListenerAlt(before, this@BottomSheetHistoryFragment))
      }

      after()
      before()
    }
  }

  /**
   * Tapping an entry's delete button opens the confirm dialog, passing that entry to HistoryAddAction.
   */
  val historyAdapter = HistoryAdapter { history ->
    DeleteAskDialogFragment().apply {
      confirmListener = HistoryAddAction(this@BottomSheetHistoryFragment, history)
      show(this@BottomSheetHistoryFragment.parentFragmentManager, null)
    }
  }

  companion object {
    const val DEFAULT_POSITION = 0
  }
}
