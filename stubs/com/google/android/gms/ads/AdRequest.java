// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served here): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Holds no targeting here, unlike the SDK, whose builder adds keywords, extras and a
         * content URL.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
