/*
 * Receives the service's reply to an app set ID request over Binder and completes the waiting
 * task. onTransact accepts only transaction code 1 and reads an optional Status and an optional
 * AppSetIdInfoParcel. It turns the parcel into an AppSetIdInfo, then sets either that result or an
 * ApiException on the TaskCompletionSource held by the TaskAppSetIdCallback subclass.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetIdCallbackStub extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Higher codes are system transactions that
        // Binder handles itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException unless the caller wrote the same interface descriptor that the
        // constructor attached.
        data.enforceInterface(getInterfaceDescriptor());

        // This cast and the one below only succeed when this object is a TaskAppSetIdCallback.
        AppSetIdCallbackHandler callbackHandler = (AppSetIdCallbackHandler) this;

        boolean result = true;
        if (code == 1) {
            // Each parcelable is preceded by an int flag: 0 means absent (null), and any other
            // value means the object follows. The status must therefore be read before the info.
            Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
            AppSetIdInfoParcel appSetIdInfoParcel = data.readInt() == 0 ? null : AppSetIdInfoParcel.CREATOR.createFromParcel(data);
            TaskAppSetIdCallback taskAppSetIdCallback = (TaskAppSetIdCallback) callbackHandler;
            final AppSetIdInfo appSetIdInfo = appSetIdInfoParcel == null ? null : new AppSetIdInfo(appSetIdInfoParcel.id, appSetIdInfoParcel.scope);
            final TaskCompletionSource taskCompletionSource = taskAppSetIdCallback.taskCompletionSource;
            // status.isSuccess() picks the branch: the info, which is null if absent, goes to setResult;
            // otherwise the status is wrapped and goes to setException.
            if (status.isSuccess()) {
                taskCompletionSource.setResult(appSetIdInfo);
            } else {
                taskCompletionSource.setException(new ApiException(status));
            }
        } else {
            // Other codes return false, telling Binder the transaction was not handled.
            result = false;
        }
        return result;
    }

    // Interface method
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }


}
