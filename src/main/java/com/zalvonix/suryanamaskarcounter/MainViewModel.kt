package com.zalvonix.suryanamaskarcounter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.hilt.Destination
import app.settings.PrefsStore

/**
 * The tab MainFragment shows: the stored home_status, followed as it changes.
 */
class MainViewModel : ViewModel() {
    /**
     * Read once at construction. The LiveData itself delivers later changes.
     */
    val state: LiveData<Destination> = PrefsStore.homeStatusLazy.value
}
