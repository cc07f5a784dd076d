// Stand-in for the Google Mobile Ads SDK's banner AdView (the SDK is not served here): a plain View, loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, unlike the SDK's AdView, which requests and shows a banner ad.
     */
    public void loadAd(AdRequest request) {
    }
}
