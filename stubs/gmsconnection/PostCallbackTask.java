// Stand-in for a Play services base internal (the client's sign-in callback plumbing is not public).
package gmsconnection;

import signinapi.SignInResponse;

/** Runs on the handler's thread and hands the sign-in response to the callback handler; kind is unused. */
public final class PostCallbackTask implements Runnable {
    private final SignInCallbackHandler callbackHandler;
    private final SignInResponse response;

    public PostCallbackTask(SignInCallbackHandler callbackHandler, SignInResponse response, int kind) {
        this.callbackHandler = callbackHandler;
        this.response = response;
    }

    @Override
    public void run() {
        callbackHandler.onSignInComplete(response);
    }
}
