// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import android.os.IBinder;

import shared.BinderProxyBase;

/** Proxy for an out-of-context tester living in another process. */
public final class OutOfContextTesterProxy extends BinderProxyBase implements IOutOfContextTester {
    public OutOfContextTesterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }
}
