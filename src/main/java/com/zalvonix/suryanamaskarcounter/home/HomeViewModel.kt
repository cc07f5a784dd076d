package com.zalvonix.suryanamaskarcounter.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.history.HistoryRepository
import app.settings.PrefLiveData
import app.settings.PrefsStore
import home.ui.SpeedLevel

class HomeViewModel(private val historyRepository: HistoryRepository) : ViewModel() {
    /**
     * Property names differ from the PrefsStore sources they read. For example, breathCount reads
     * sequenceIntervalLazy.
     */
    val sequences: PrefLiveData<SpeedLevel?> = PrefsStore.typeLazy.value
    val breathCount: PrefLiveData<String?> = PrefsStore.sequenceIntervalLazy.value
    val breathInterval: PrefLiveData<String?> = PrefsStore.breathCountLazy.value
    val sequenceInterval: PrefLiveData<String?> = PrefsStore.countLazy.value
    val reviewRequested = MutableLiveData<Boolean>()
}
