// Stands in for the ad SDK's com.google.android.gms.ads.LoadAdError (play-services-ads-lite is not served).
package com.google.android.gms.ads;

/**
 * Carries no code, message or domain here, unlike the SDK's LoadAdError, which reports all three.
 */
public final class LoadAdError {
}
