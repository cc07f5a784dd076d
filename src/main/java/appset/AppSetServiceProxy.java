/*
 * Wraps the app set service binder; asBinder returns the wrapped binder, and interfaceDescriptor
 * names the service interface.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy implements IInterface {

    /**
     * The binder handed over by AppSetServiceClient.createServiceInterface.
     */
    public final IBinder binder;
    public final String interfaceDescriptor;

    // Interface method
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public AppSetServiceProxy(IBinder iBinder) {
        binder = iBinder;
        // Must match the descriptor queried in AppSetServiceClient.createServiceInterface.
        interfaceDescriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

}
