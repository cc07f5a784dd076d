/*
 * Drives SignInCallbackHandler through raw binder transactions, built the way a remote caller
 * writes them: the interface token first, then the parcelable arguments. Code 8 carries a
 * SignInResponse, which reaches onSignInComplete only after the main looper runs. Code 3 is
 * accepted but never reaches it, and code 2 is refused.
 */
package app.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.gms.common.ConnectionResult;
import gmsconnection.SignInCallbackHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import shared.ParcelUtils;
import signinapi.ConnectionOptions;
import signinapi.SignInResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignInCallbacksTest {
    private static Parcel token() {
        Parcel p = Parcel.obtain();
        // Each transaction parcel starts with this descriptor ahead of its arguments, the way a
        // binder proxy writes it.
        p.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        return p;
    }

    @Test
    public void responsePostedToHandler() throws Exception {
        List<SignInResponse> seen = new ArrayList<>();
        SignInCallbackHandler client = new SignInCallbackHandler(new Handler(Looper.getMainLooper())) {
            @Override public void onSignInComplete(SignInResponse response) { seen.add(response); }
        };
        Parcel response = token();
        ParcelUtils.writeParcelable(response, new SignInResponse(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED)));
        assertTrue(client.transact(8, response, Parcel.obtain(), 0));
        // transact has returned true, yet nothing is recorded yet, because the response is posted
        // to the Handler given to the constructor.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, seen.get(0).connectionResult.getErrorCode());

        Parcel account = token();
        ParcelUtils.writeParcelable(account, new ConnectionResult(ConnectionResult.SUCCESS));
        ParcelUtils.writeParcelable(account, new ConnectionOptions(1, 0, null));
        assertTrue(client.transact(3, account, Parcel.obtain(), 0));
        assertFalse(client.transact(2, token(), Parcel.obtain(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        // There is still only one response after idling, so neither code 3 nor the refused code 2
        // calls onSignInComplete.
        assertEquals(1, seen.size());
    }
}
