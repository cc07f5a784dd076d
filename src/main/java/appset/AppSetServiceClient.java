package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client for the remote app set service, bound through the start action returned by x().
 */
public final  class AppSetServiceClient extends i3.f_2 {

    @Override
    public final String w() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String x() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean y() {
        return true;
    }

    @Override
    public final int h() {
        // Must stay equal to the minimum that AppSetClient.a() passes to availability.c.
        return 212800000;
    }

    @Override
    public final f3.d_2[] r() {
        return b3.g_2.b;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        AppSetServiceProxy proxy;
        // A null binder yields a null proxy.
        if (iBinder == null) {
            proxy = null;
        } else {
            // Prefer a local implementation when the binder lives in this process
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            // Without a same-process AppSetServiceProxy, a new proxy wraps the remote binder.
            proxy = localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(iBinder);
        }
        return proxy;
    }

    public AppSetServiceClient(Context context, Looper looper, i3.c_2 b, h3.c_2 c, h3.i_2 f) {
        super(context, looper, 300, b, c, f);
    }
}
