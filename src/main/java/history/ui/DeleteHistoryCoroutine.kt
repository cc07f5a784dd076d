package history.ui

import androidx.lifecycle.viewModelScope
import app.history.HistoryEntry
import app.util.adjustDayStart
import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel
import java.util.Calendar
import kotlinx.coroutines.launch

internal class DeleteHistoryCoroutine(
    private val viewModel: BottomSheetHistoryViewModel,
    private val dateRange: HistoryEntry,
) {
    suspend fun invokeSuspend() {
        viewModel.historyRepository.dao.delete(dateRange)
        // Read once so both window bounds come from the deleted entry's time.
        val timeInMillis = dateRange.date.timeInMillis
        viewModel.viewModelScope.launch {
            // Start is adjustDayStart of the entry time; end is that time plus one day, e.g. 14:30
            // gives day start to 14:30 next day.
            viewModel.history.value = viewModel.historyRepository.dao.getBetween(
                Calendar.getInstance()
                    .apply { this.timeInMillis = timeInMillis; adjustDayStart(this) },
                Calendar.getInstance()
                    .apply { this.timeInMillis = timeInMillis; add(Calendar.DATE, 1) }
            )
        }
    }
}
