// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Holds the app's FullScreenContentCallback that the stub reports to. */
public final class FullScreenContentCallbackBridge extends FullScreenContentCallbackStub {
    public FullScreenContentCallback callback;
}
