// Stands in for the ad SDK's com.google.android.gms.ads.AdLoadCallback (play-services-ads-lite is not served).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
