/*
 * Receiving side of the ad-load callback: each incoming transaction is decoded and passed to the
 * callback held by the AdLoadCallbackBridge subclass that this object is cast to, so every
 * concrete subclass has to be an AdLoadCallbackBridge.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.AdLoadCallback;

import shared.BinderStubBase;
import shared.ParcelUtils;

public abstract class AdLoadCallbackStub extends BinderStubBase implements IAdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    // Code 1 reports a loaded ad, code 2 a load failure.
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            // If a subclass other than AdLoadCallbackBridge receives this code, the cast throws
            // ClassCastException.
            AdLoadCallbackBridge bridge = (AdLoadCallbackBridge) this;
            AdLoadCallback callback = bridge.callback;
            // A loaded notification is dropped unless both the callback and the loaded ad are set,
            // but the reply still reports success.
            if (!(callback == null || bridge.loadedAd == null)) {
                callback.onAdLoaded(bridge.loadedAd);
            }
            reply.writeNoException();
            return true;
        } else if (code != 2) {
            return false;
        } else {
            AdErrorParcel error = ParcelUtils.createParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelUtils.finishReading(parcel);
            AdLoadCallback failureCallback = ((AdLoadCallbackBridge) this).callback;
            if (failureCallback != null) {
                failureCallback.onAdFailedToLoad(error.toLoadError());
            }
            reply.writeNoException();
            return true;
        }
    }
}
