// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import com.google.android.gms.ads.AdLoadCallback;

/** Hands ad load results on to the app's AdLoadCallback; the loaded ad is set before. */
public final class AdLoadCallbackBridge extends AdLoadCallbackStub {
    public AdLoadCallback callback;
    public Object loadedAd;

    @Override
    public void onAdFailedToLoad(AdErrorParcel error) {
        if (callback != null) {
            callback.onAdFailedToLoad(error.toLoadError());
        }
    }

    @Override
    public void onAdLoaded() {
        if (callback != null && loadedAd != null) {
            callback.onAdLoaded(loadedAd);
        }
    }
}
