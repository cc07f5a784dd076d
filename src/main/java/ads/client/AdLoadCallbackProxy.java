/*
 * Client side of the ad-load callback binder interface: each call packs its arguments into a
 * parcel and sends a transaction, code 1 for a loaded ad and code 2 for a failure with its error
 * parcel.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import shared.BinderProxyBase;
import shared.ParcelUtils;

public final class AdLoadCallbackProxy extends BinderProxyBase implements IAdLoadCallback {
    public AdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel error) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, error);
        sendTransaction(2, data);
    }

    @Override
    public final void onAdLoaded() {
        sendTransaction(1, obtainParcel());
    }
}
