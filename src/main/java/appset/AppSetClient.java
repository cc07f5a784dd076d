/*
 * Fetches the app set ID through Google Play services. getAppSetIdInfo first checks Play services
 * availability. If the check passes, it returns the task of a read call that runs GetAppSetIdCall
 * on an AppSetServiceClient; CLIENT_FACTORY builds that client for the API set up in the static
 * block. If the check fails, it returns a task that has already failed with API_NOT_CONNECTED.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.common.api.internal.TaskApiCall;

public final class AppSetClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {

    public static final AppSetClientFactory CLIENT_FACTORY;
    public static final Api<Api.ApiOptions.NoOptions> API;

    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    public AppSetClient(Context context, GoogleApiAvailabilityLight availability) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // The service is only called when isGooglePlayServicesAvailable returns 0 for minimum
        // 212800000, the value AppSetServiceClient.getMinApkVersion reports.
        if (availability.isGooglePlayServicesAvailable(context, 212800000) == ConnectionResult.SUCCESS) {

            TaskApiCall.Builder<AppSetServiceClient, AppSetIdInfo> builder = TaskApiCall.builder();
            // The call requires the APP_SET_ID feature, and setAutoResolveMissingFeatures(false)
            // keeps the library from trying to resolve that feature if the service lacks it.
            builder.setFeatures(AppSetFeatures.APP_SET_ID);
            builder.run(new GetAppSetIdCall());
            builder.setAutoResolveMissingFeatures(false);
            builder.setMethodKey(27601);
            // doRead runs the built call through this GoogleApi's connection and returns the
            // call's Task.
            return doRead(builder.build());
        } else {
            // Play services is missing or too old for the app set API
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, null)));
        }
    }

    static {
        // Runs once at class load, before any constructor, so API is already set when the
        // constructor passes it to super.
        Api.ClientKey clientKey = new Api.ClientKey<>();
        CLIENT_FACTORY = new AppSetClientFactory();
        API = new Api<>("AppSet.API", CLIENT_FACTORY, clientKey);
    }



}
