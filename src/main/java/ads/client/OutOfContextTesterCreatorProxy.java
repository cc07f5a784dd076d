/*
 * Client proxy that asks a remote creator for a tester object. It sends the wrapper, the adapter
 * creator and a fixed int, blocks for the reply, and turns the returned binder into an
 * IOutOfContextTester, or null if no binder came back.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import shared.BinderProxyBase;
import shared.IAdapterCreator;
import shared.ParcelUtils;

public final class OutOfContextTesterCreatorProxy extends BinderProxyBase {
    public OutOfContextTesterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
    }

    public final IOutOfContextTester createOutOfContextTester(IObjectWrapper wrapper, IAdapterCreator adapterCreator) {
        IOutOfContextTester tester;
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, wrapper);
        ParcelUtils.writeStrongInterface(data, adapterCreator);
        data.writeInt(223712000);
        // Transaction 1 waits for a reply, and that reply parcel is recycled in this method once
        // the binder has been read from it.
        Parcel reply = transactWithReply(1, data);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            tester = null;
        } else {
            // If the binder lives in this process, queryLocalInterface returns the object itself
            // and later calls skip IPC; otherwise a proxy wraps the remote binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (localInterface instanceof IOutOfContextTester) {
                tester = (IOutOfContextTester) localInterface;
            } else {
                tester = new OutOfContextTesterProxy(binder);
            }
        }
        reply.recycle();
        return tester;
    }
}
