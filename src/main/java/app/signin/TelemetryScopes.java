package app.signin;

import gmscommon.ApiFeature;

public final class TelemetryScopes {
    /**
     * Single feature flag exposed as the whole scope list.
     */
    public static final ApiFeature CLIENT_TELEMETRY = new ApiFeature("CLIENT_TELEMETRY");
    public static final ApiFeature[] scopes = {CLIENT_TELEMETRY};
}
