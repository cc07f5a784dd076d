/*
 * Sets up process-wide state at startup: time-zone data, the preferences behind PrefsStore, the
 * saved night mode, the ads SDK and the notification channel.
 */
package com.zalvonix.suryanamaskarcounter

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.MobileAds
import com.jakewharton.threetenabp.AndroidThreeTen
import app.hilt.BaseHiltApplication
import app.settings.PrefsStore

class MainApplication : BaseHiltApplication() {

    override fun onCreate() {
        super.onCreate()

        // Register the startup initializer only once
        AndroidThreeTen.init(this)

        // The packageName_preferences file is the name the framework uses for default shared
        // preferences, and PrefsStore receives it before getTheme is called.
        val prefs = applicationContext.getSharedPreferences("${applicationContext.packageName}_preferences", Context.MODE_PRIVATE)
        PrefsStore.prefs = prefs

        val theme = PrefsStore.INSTANCE.getTheme()
        // theme.type goes straight to AppCompat, so it must be one of the MODE_NIGHT constants.
        AppCompatDelegate.setDefaultNightMode(theme.type)

        MobileAds.initialize(this)

        // Channels exist only from API 26; creating an existing ID again just updates its name and
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "surya_service_channel",
                getString(R.string.surya_namaskar_ongoing),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = getString(R.string.surya_namaskar_ongoing)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
