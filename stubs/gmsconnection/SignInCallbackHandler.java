// Stand-in for a Play services base internal (the client's sign-in callback plumbing is not public).
package gmsconnection;

import android.os.Handler;

import signinapi.SignInClient;
import signinapi.SignInResponse;

/** Receives the sign-in response on its handler's thread. */
public abstract class SignInCallbackHandler extends SignInClient {
    public final Handler handler;

    protected SignInCallbackHandler(Handler handler) {
        this.handler = handler;
    }

    public abstract void onSignInComplete(SignInResponse response);
}
