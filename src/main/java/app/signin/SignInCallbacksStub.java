/*
 * Receives sign-in callbacks over Binder and turns one of them into work on the client's handler
 * thread. onTransact checks the interface token for ordinary transaction codes, then picks a
 * branch by code and reads that code's arguments from the parcel in a fixed order. Only code 8
 * acts on what it reads: it posts a PostCallbackTask carrying the SignInResponse to the handler
 * held by the same object. The object must at runtime also be a SignInClient and a
 * SignInCallbackHandler, since it casts itself to both.
 */
package app.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import gmsconnection.PostCallbackTask;
import gmsconnection.SignInCallbackHandler;
import signinapi.ConnectionOptions;
import signinapi.SignInClient;
import signinapi.SignInRequest;
import signinapi.SignInResponse;
import shared.ParcelUtils;

public class SignInCallbacksStub extends Binder implements IInterface {
    public SignInCallbacksStub() {
        // Registering this object under the descriptor lets queryLocalInterface find it, and
        // getInterfaceDescriptor returns this string for the token check in onTransact.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction code go to Binder's own
        // handling; user codes must carry the interface token first.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // If Binder itself does not handle a system code, control falls into the switch below
            // without a token check and normally ends at the default branch.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // This cast runs before the switch, so it applies to every code, including ones that end
        // up returning false.
        SignInClient signInClient = (SignInClient) this;
        switch (code) {
            case 3: {
                // Arguments are still read from the parcel; only case 8 acts on them
                ConnectionResult connectionInfo = ParcelUtils.createParcelable(data, ConnectionResult.CREATOR);
                ConnectionOptions connectionOptions = ParcelUtils.createParcelable(data, ConnectionOptions.CREATOR);
                break;
            }
            case 4:
            case 6: {
                // Codes 4 and 6 share a body because both carry a single Status.
                Status status = ParcelUtils.createParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelUtils.createParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelUtils.createParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInResponse signInResponse = ParcelUtils.createParcelable(data, SignInResponse.CREATOR);
                SignInCallbackHandler signInCallbackHandler = (SignInCallbackHandler) signInClient;
                // The response is handed to the handler's thread rather than processed on the
                // Binder thread; the final 0 is passed through to PostCallbackTask unchanged.
                signInCallbackHandler.handler.post(new PostCallbackTask(signInCallbackHandler, signInResponse, 0));
                break;
            }
            case 9: {
                SignInRequest signInRequest = ParcelUtils.createParcelable(data, SignInRequest.CREATOR);
                break;
            }
            default:
                // Unknown codes return false and write nothing to the reply, so the caller sees
                // the transaction as not handled.
                return false;
        }
        // Every handled code replies with an empty success header, even when its arguments were
        // only read.
        reply.writeNoException();
        return true;
    }
}
