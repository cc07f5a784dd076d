// Stand-in for the Google Mobile Ads SDK's MobileAds (the SDK is not served here): initializes nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here, unlike the SDK's, which starts the Mobile Ads SDK.
     */
    public static void initialize(Context context) {
    }
}
