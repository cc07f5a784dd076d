/*
 * Holds the home screen's state: four preference-backed LiveData objects taken from the PrefsStore
 * lazies when the view model is built, plus a review-request flag.
 */
package com.zalvonix.suryanamaskarcounter.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.history.HistoryRepository
import app.settings.PrefLiveData
import app.settings.PrefsStore
import home.ui.SpeedLevel

class HomeViewModel(private val historyRepository: HistoryRepository) : ViewModel() {
    val type: PrefLiveData<SpeedLevel?> = PrefsStore.typeLazy.value
    val sequenceInterval: PrefLiveData<String?> = PrefsStore.sequenceIntervalLazy.value
    val breathCount: PrefLiveData<String?> = PrefsStore.breathCountLazy.value
    val count: PrefLiveData<String?> = PrefsStore.countLazy.value
    /**
     * It starts with no value, so its observers receive nothing until a value is set.
     */
    val reviewRequested = MutableLiveData<Boolean>()
}
