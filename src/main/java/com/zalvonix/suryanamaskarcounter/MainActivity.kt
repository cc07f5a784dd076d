/*
 * Inflates the main layout and, on each creation, loads a banner ad built from a default request
 * into the view with ID ad_view.
 */
package com.zalvonix.suryanamaskarcounter

import android.os.Bundle
import com.google.android.gms.ads.AdView
import app.hilt.BaseHiltActivity

class MainActivity : BaseHiltActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val adView = findViewById<AdView>(R.id.ad_view)
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}
