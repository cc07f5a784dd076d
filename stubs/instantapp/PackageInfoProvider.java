// Stand-in for a Play services basement internal (its per-context PackageInfoHelper holder is obfuscated).
package instantapp;

import android.content.Context;

/** One PackageInfoHelper for the application context, made again when that context changes. */
public final class PackageInfoProvider {
    private static PackageInfoHelper helper;

    private PackageInfoProvider() {
    }

    public static synchronized PackageInfoHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper == null || helper.context != appContext) {
            helper = new PackageInfoHelper(appContext);
        }
        return helper;
    }
}
