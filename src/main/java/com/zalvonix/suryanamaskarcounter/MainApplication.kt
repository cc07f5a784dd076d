package com.zalvonix.suryanamaskarcounter

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.gms.ads.MobileAds
import f.i_2
import m5.BaseApplication
import app.settings.PrefsStore
import v9.StartupRegistry
import w5.AppInitializer
import w5.StartupFlags

class MainApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        // Register the startup initializer only once
        if (!StartupFlags.initialized.getAndSet(true)) {
            val initializer = AppInitializer(this)
            // Registering after startup has already run would be ignored, so it fails loudly
            // instead.
            if (StartupRegistry.initialized.get()) {
                throw IllegalStateException("Already initialized")
            }
            // compareAndSet only succeeds while no initializer is set; any earlier value means a
            // conflict.
            if (!StartupRegistry.initializer.compareAndSet(null, initializer)) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }

        // PrefsStore must get its preferences before getTheme reads from them on the next line.
        val prefs = applicationContext.getSharedPreferences("${applicationContext.packageName}_preferences", Context.MODE_PRIVATE)
        PrefsStore.preferences = prefs

        val theme = PrefsStore.getTheme()
        i_2.w(theme.type)

        MobileAds.initialize(this)

        // Notification channels exist only from API 26; older versions need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "surya_service_channel",
                getString(R.string.surya_namaskar_ongoing),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = getString(R.string.surya_namaskar_ongoing)
            // Creating a channel with an existing ID does not duplicate it, so this is safe on
            // every start.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
