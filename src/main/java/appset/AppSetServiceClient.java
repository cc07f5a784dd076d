/*
 * Describes the Play services binding for the app set service to GmsClient: the interface
 * descriptor, the start action, the minimum Play services version, the supported features, and how
 * a returned IBinder becomes an AppSetServiceProxy. GmsClient calls these overrides while
 * connecting, and AppSetClientFactory creates the instances.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for the remote app set service, bound through the start action returned by getStartServiceAction().
 */
public final  class AppSetServiceClient extends GmsClient {

    @Override
    public final String getServiceDescriptor() {
        // Must be the same string that AppSetServiceProxy stores and that createServiceInterface
        // queries.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        // Must stay equal to the minimum that AppSetClient.getAppSetIdInfo() passes to availability.
        return 212800000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.ALL;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        AppSetServiceProxy proxy;
        // A null binder gives a null service interface.
        if (iBinder == null) {
            proxy = null;
        } else {
            // Prefer a local implementation when the binder lives in this process
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            // Any other local interface, or none, gets a new AppSetServiceProxy wrapping the
            // binder, so a non-null binder always yields an AppSetServiceProxy.
            proxy = localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(iBinder);
        }
        return proxy;
    }

    public AppSetServiceClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
