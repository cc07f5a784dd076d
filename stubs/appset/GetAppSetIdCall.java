// Stand-in for a Play services app set internal (only the public appset API is served).
package appset;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Asks the app set service (code 1) for the ID; the answer comes back to a TaskAppSetIdCallback. */
public final class GetAppSetIdCall implements RemoteCall<AppSetServiceClient, TaskCompletionSource<AppSetIdInfo>> {
    @Override
    public void accept(AppSetServiceClient client, TaskCompletionSource<AppSetIdInfo> completionSource) throws RemoteException {
        AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(service.interfaceDescriptor);
            // The request parameters: a safe-parcel object whose two strings are null, so left out.
            data.writeInt(1);
            SafeParcelWriter.finishObjectHeader(data, SafeParcelWriter.beginObjectHeader(data));
            data.writeStrongBinder(new TaskAppSetIdCallback(completionSource));
            service.binder.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
