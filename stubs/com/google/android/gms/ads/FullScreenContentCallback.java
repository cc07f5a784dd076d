// Stands in for the ad SDK's com.google.android.gms.ads.FullScreenContentCallback (play-services-ads-lite is not served).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
