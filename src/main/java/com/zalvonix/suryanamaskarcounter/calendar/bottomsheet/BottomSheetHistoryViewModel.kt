/*
 * Holds the repository that the history sheet queries and the LiveData that receives its entry
 * list.
 */
package com.zalvonix.suryanamaskarcounter.calendar.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.history.HistoryEntry
import app.history.HistoryRepository

class BottomSheetHistoryViewModel(
  val historyRepository: HistoryRepository
) : ViewModel() {

  val history = MutableLiveData<List<HistoryEntry>>()
}
