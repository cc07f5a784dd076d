/*
 * Public entry point for the app set ID. It asks AppSetClient for the ID and chains
 * AppSetIdFallback onto that task, handing the fallback this provider and so its shared
 * AppSetStorage.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;

public final class AppSetIdProvider implements AppSetIdClient {
    public final AppSetClient client;
    public final AppSetStorage storage;
    // Implementation of the interface
    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // continueWithTask runs the fallback after the client task finishes, whether that task
        // succeeded or failed.
        return client.getAppSetIdInfo()
                .continueWithTask(new AppSetIdFallback(this));
    }

    public AppSetIdProvider(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        client = new AppSetClient(context, availability);
        // The class lock keeps concurrent constructors from creating two AppSetStorage instances.
        synchronized (AppSetStorage.class) {
            if (AppSetStorage.instance == null) {
                AppSetStorage.instance = new AppSetStorage(context.getApplicationContext());
            }
            storage = AppSetStorage.instance;
        }
    }
}
