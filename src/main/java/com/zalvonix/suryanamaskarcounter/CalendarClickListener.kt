package com.zalvonix.suryanamaskarcounter

import android.view.View
import app.hilt.Destination
import app.settings.PrefsStore

/**
 * Records CALENDAR every time, as HomeClickListener records HOME.
 */
object CalendarClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Written on every click, even when CALENDAR is already stored.
        PrefsStore.INSTANCE.setHomeStatus(Destination.CALENDAR)
    }
}
