// Stand-in for a Play services sign-in internal (not in the served public API).
package signinapi;

import app.signin.SignInCallbacksStub;

/** The sign-in client's side of the sign-in callbacks. */
public abstract class SignInClient extends SignInCallbacksStub {
}
