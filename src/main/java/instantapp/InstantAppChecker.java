/*
 * Answers whether the app runs as an instant app. The answer is cached along with the application
 * context it was computed for, so later calls with the same application skip detection.
 */
package instantapp;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public final class InstantAppChecker {
    public static Context applicationContext;
    public static Boolean instantAppCache;

    public static synchronized boolean isInstantApp(Context context) {
        boolean result;
        synchronized (InstantAppChecker.class) {
            Context appContext = context.getApplicationContext();
            Context cachedContext = applicationContext;
            // The answer is recomputed when nothing is cached or when the application context has
            // changed.
            if (cachedContext == null || instantAppCache == null || cachedContext != appContext) {
                boolean instantApp = false;
                // Clearing the cache first means a throw during detection leaves no stale answer
                // behind.
                instantAppCache = null;
                // From Android O the package manager reports this directly; older versions count
                // as instant when the instant-app runtime class can be loaded.
                if (PlatformVersion.isAtLeastO()) {
                    instantApp = appContext.getPackageManager().isInstantApp();
                } else {
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        instantApp = true;
                    } catch (ClassNotFoundException e) {
                        // No instant app runtime present.
                    }
                }
                instantAppCache = Boolean.valueOf(instantApp);
                applicationContext = appContext;
            }
            result = instantAppCache.booleanValue();
        }
        return result;
    }
}
