/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and wraps it in a one-element array.
 */
package app.signin;

import com.google.android.gms.common.Feature;

public final class TelemetryScopes {
    public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] scopes = {CLIENT_TELEMETRY};
}
