/*
 * Receiving side of the full-screen content callback: each transaction code is matched and, when
 * the bridge subclass holds a callback, the matching event is forwarded to it. Codes 1 to 5 are
 * answered with a no-exception reply and return true; any other code returns false so the binder
 * layer treats it as unknown.
 */
package ads.client;

import android.os.Parcel;

import java.util.Objects;

import com.google.android.gms.ads.FullScreenContentCallback;
import shared.BinderStubBase;
import shared.ParcelUtils;

public abstract class FullScreenContentCallbackStub extends BinderStubBase implements IFullScreenContentCallback {
    public FullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            // The error parcel is read to the end before the callback check, so the incoming data
            // is consumed whether or not a callback is set.
            AdErrorParcel error = ParcelUtils.createParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelUtils.finishReading(parcel);
            FullScreenContentCallback callback = ((FullScreenContentCallbackBridge) this).callback;
            if (callback != null) {
                Objects.requireNonNull(error);
            }
        } else if (code == 2) {
            FullScreenContentCallback callback = ((FullScreenContentCallbackBridge) this).callback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        } else if (code != 3) {
            // Codes 4 and 5 are acknowledged without further handling.
            if (!(code == 4 || code == 5)) {
                return false;
            }
        } else {
            FullScreenContentCallback callback = ((FullScreenContentCallbackBridge) this).callback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }
        reply.writeNoException();
        return true;
    }
}
