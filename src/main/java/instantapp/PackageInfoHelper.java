/*
 * Thin wrapper over the context's PackageManager for looking up application and package info, plus
 * a check of whether the process calling through Binder is an instant app.
 */
package instantapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public final class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        // The info is looked up with flags 0 first, so an unknown package throws
        // NameNotFoundException before any label is fetched.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        String nameForUid;
        // A call from this same uid, which includes any call not made over Binder, is answered by
        // the cached local check.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(this.context);
        }
        // Before Android O, or when the calling uid maps to no package name, the caller counts as
        // not an instant app.
        if (!PlatformVersion.isAtLeastO() || (nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) == null) {
            return false;
        }
        return this.context.getPackageManager().isInstantApp(nameForUid);
    }
}
