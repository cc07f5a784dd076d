package history.ui

import androidx.lifecycle.viewModelScope
import app.history.HistoryEntry
import app.util.clearTime
import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DeleteHistoryCoroutine(
    private val viewModel: BottomSheetHistoryViewModel,
    private val history: HistoryEntry,
) {
    fun start(): Job = viewModel.viewModelScope.launch { invokeSuspend() }

    suspend fun invokeSuspend() {
        viewModel.historyRepository.dao.delete(history)
        // Read once so both window bounds come from the deleted entry's time.
        val timeInMillis = history.date.timeInMillis
        viewModel.viewModelScope.launch {
            // Start is the start of the entry's day; end is the start of the next day, so only that
            // day's entries are listed.
            viewModel.history.value = viewModel.historyRepository.dao.getBetween(
                Calendar.getInstance()
                    .apply { this.timeInMillis = timeInMillis; clearTime() },
                Calendar.getInstance()
                    .apply { this.timeInMillis = timeInMillis; clearTime(); add(Calendar.DATE, 1) }
            )
        }
    }
}
