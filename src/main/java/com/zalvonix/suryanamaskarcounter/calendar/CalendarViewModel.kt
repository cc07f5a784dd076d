/*
 * Exposes every history entry from the repository's DAO as LiveData for observers to watch.
 */
package com.zalvonix.suryanamaskarcounter.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.history.HistoryEntry
import app.history.HistoryRepository

class CalendarViewModel(
    historyRepository: HistoryRepository
) : ViewModel() {

    val history: LiveData<List<HistoryEntry>> = historyRepository.dao.observeAll()
}
