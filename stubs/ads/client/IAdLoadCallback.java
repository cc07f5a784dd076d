// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import android.os.IInterface;

/** Binder interface of the ad load callback. */
public interface IAdLoadCallback extends IInterface {
    void onAdFailedToLoad(AdErrorParcel error);

    void onAdLoaded();
}
