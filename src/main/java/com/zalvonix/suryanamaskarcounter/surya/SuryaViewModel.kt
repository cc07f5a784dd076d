package com.zalvonix.suryanamaskarcounter.surya

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryEntry
import app.history.HistoryRepository
import app.settings.PrefsStore
import java.util.Calendar
import kotlinx.coroutines.launch

class SuryaViewModel(private val historyRepository: HistoryRepository) : ViewModel() {

    /** Paused at first, so the first tap plays from the current (first) pose. */
    @JvmField
    val state = MutableLiveData<PlayState>(PlayState.Paused)

    /** Called from the speech thread when the last round ends; saves one history entry. */
    fun finish(count: Int) {
        state.postValue(PlayState.Finished)
        // viewModelScope cancels the insert if the ViewModel is cleared first.
        viewModelScope.launch {
            // Stamped with the time of finishing and the type stored at that moment.
            historyRepository.dao.insertAll(listOf(HistoryEntry(0, PrefsStore.INSTANCE.type, count, Calendar.getInstance())))
        }
    }

    sealed class PlayState {
        data class Playing(@JvmField val fromStart: Boolean) : PlayState()
        object Paused : PlayState()
        object Finished : PlayState()
    }
}
