/*
 * Robolectric tests for the ad client's parcel and binder classes. A request parcel must survive a
 * write and read with equal value and hash. The safe-parcel reader must skip field ids it does not
 * know and stop at the object's end. Callback proxies and bridges must pass load and full-screen
 * events to the wrapped callbacks. The tester-creator proxy must return a local tester when the
 * reply binder holds one and a proxy otherwise.
 */
package ads.client;

import static org.junit.Assert.*;

import android.os.*;
import com.google.android.gms.ads.*;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.ObjectWrapper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdClientTest {
    /**
     * Each interface token in these tests is this prefix followed by the interface's simple name.
     */
    private static final String PREFIX = "com.google.android.gms.ads.internal.client.";

    /**
     * Returns a fresh parcel that starts with the interface token for name, because binder
     * transaction data begins with that token.
     */
    private static Parcel token(String name) {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(PREFIX + name);
        return p;
    }

    @Test
    public void adRequestRoundTrip() {
        Bundle extras = new Bundle();
        Bundle network = new Bundle();
        network.putString("npa", "1");
        extras.putBundle("network", network);
        AdRequestParcel request = new AdRequestParcel(8, 5L, extras, 1, Arrays.asList("yoga"), true, 2, false, "primary",
                new RequestOptionsParcel("q"), null, "agent", null, new Bundle(), Arrays.asList("url"), "pub",
                "req", false, new AdHeaderParcel("h"), 3, "tag", null, 4, "secondary");
        Parcel p = Parcel.obtain();
        request.writeToParcel(p, 0);
        p.setDataPosition(0);
        AdRequestParcel copy = AdRequestParcel.CREATOR.createFromParcel(p);
        // Both equality and hash are checked, so nested bundles and parcels must compare by
        // content after the round trip.
        assertEquals(request, copy);
        assertEquals(request.hashCode(), copy.hashCode());
        assertEquals("h", copy.adHeader.value);
        // The original's nested bundle is changed after the copy is read. The two then differ, so
        // the copy has its own bundle and equality looks inside nested bundles.
        network.putString("npa", "0");
        assertNotEquals(request, copy);
    }

    @Test
    public void parcelDataSkipsUnknownFields() {
        Parcel p = Parcel.obtain();
        // Fields are written out of id order and include id 9, which the test expects to be
        // skipped. Ids 1, 2 and 3 must still land in first, second and text.
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 2, 7);
        SafeParcelWriter.writeLong(p, 9, 1L);
        SafeParcelWriter.writeString(p, 3, "text", false);
        SafeParcelWriter.writeInt(p, 1, 5);
        SafeParcelWriter.finishObjectHeader(p, start);
        // The int after the object checks that reading stops exactly at the object's declared end,
        // leaving 42 as the next value.
        p.writeInt(42);
        p.setDataPosition(0);
        ParcelData data = (ParcelData) ParcelData.CREATOR.createFromParcel(p);
        assertEquals(Arrays.asList(5, 7, "text"), Arrays.asList(data.first, data.second, data.text));
        assertEquals(42, p.readInt());
    }

    @Test
    public void adLoadCallsReachTheCallback() throws Exception {
        List<Object> seen = new ArrayList<>();
        AdLoadCallbackBridge bridge = new AdLoadCallbackBridge();
        bridge.callback = new AdLoadCallback<Object>() {
            @Override public void onAdFailedToLoad(LoadAdError error) { seen.add("failed"); }
            @Override public void onAdLoaded(Object ad) { seen.add(ad); }
        };
        AdLoadCallbackProxy proxy = new AdLoadCallbackProxy(bridge);
        // This first call runs while loadedAd is unset and adds nothing to seen. Only the call
        // after loadedAd is set records "ad".
        proxy.onAdLoaded();
        bridge.loadedAd = "ad";
        proxy.onAdLoaded();
        proxy.onAdFailedToLoad(new AdErrorParcel(3, "No fill", null));
        assertEquals(Arrays.asList("ad", "failed"), seen);
    }

    @Test
    public void fullScreenCodesDispatched() throws Exception {
        List<String> seen = new ArrayList<>();
        FullScreenContentCallbackBridge bridge = new FullScreenContentCallbackBridge();
        bridge.callback = new FullScreenContentCallback() {
            @Override public void onAdShowedFullScreenContent() { seen.add("shown"); }
            @Override public void onAdDismissedFullScreenContent() { seen.add("dismissed"); }
        };
        // Codes 2, 4 and 3 are handled and return true, while 6 returns false. Only two of the
        // handled codes reach the two overridden methods, in the order shown and then dismissed.
        for (int code : new int[] {2, 4, 3, 6}) {
            assertEquals(code < 6, bridge.transact(code, token("IFullScreenContentCallback"), Parcel.obtain(), 0));
        }
        assertEquals(Arrays.asList("shown", "dismissed"), seen);
    }

    @Test
    public void testerCreatorUsesLocalTester() {
        // The lambda is the local tester. Attaching it under the tester descriptor lets
        // queryLocalInterface on the binder return it.
        IOutOfContextTester local = () -> null;
        Binder localBinder = new Binder();
        localBinder.attachInterface(local, PREFIX + "IOutOfContextTester");
        // The array lets the binder's reply be swapped between calls from inside the anonymous
        // Binder.
        IBinder[] answer = {localBinder};
        Binder creator = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The stub checks the call's layout: the creator token, a non-null context binder,
                // a null second binder and a fixed int. It then replies with no exception and the
                // current answer binder.
                data.enforceInterface(PREFIX + "IOutOfContextTesterCreator");
                assertNotNull(data.readStrongBinder());
                assertNull(data.readStrongBinder());
                assertEquals(223712000, data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(answer[0]);
                // Any transaction code other than 1 reports failure.
                return code == 1;
            }
        };
        OutOfContextTesterCreatorProxy proxy = new OutOfContextTesterCreatorProxy(creator);
        assertSame(local, proxy.createOutOfContextTester(ObjectWrapper.wrap("context"), null));
        // A bare Binder has no attached local interface, so the proxy must wrap it in
        // OutOfContextTesterProxy.
        answer[0] = new Binder();
        assertTrue(proxy.createOutOfContextTester(ObjectWrapper.wrap("context"), null) instanceof OutOfContextTesterProxy);
    }
}
