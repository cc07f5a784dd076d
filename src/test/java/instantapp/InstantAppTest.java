/*
 * Robolectric test of the instant-app checks. It first shows that InstantAppChecker keeps its
 * first answer for an application context: reinstalling the package as instant does not change it.
 * A wrapper that is its own application context gets a fresh lookup and sees the flag. It then
 * maps uid 4321 to another instant package and checks that PackageInfoProvider reports whether the
 * Binder calling uid belongs to an instant app.
 */
package instantapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstantAppTest {
    /**
     * Sets PRIVATE_FLAG_INSTANT on the package's ApplicationInfo, so installing the result marks
     * that package as an instant app.
     */
    private static PackageInfo instant(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
        return info;
    }

    @Test
    public void cachedPerAppContextAndAskedForCallers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(InstantAppChecker.isInstantApp(app));
        shadowOf(app.getPackageManager()).installPackage(instant(app.getPackageName()));
        // The same context still answers false after the reinstall, so its first result is kept.
        assertFalse(InstantAppChecker.isInstantApp(app));
        // Returning itself as application context makes this wrapper a separate context from app,
        // so its check is made anew and sees the instant flag.
        Context other = new ContextWrapper(app) {
            @Override public Context getApplicationContext() { return this; }
        };
        assertTrue(InstantAppChecker.isInstantApp(other));

        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(instant("com.instant"));
        pm.setNameForUid(4321, "com.instant");
        PackageInfoHelper helper = PackageInfoProvider.getInstance(app);
        assertEquals("com.instant", helper.getPackageInfo("com.instant", 0).packageName);
        // With no calling uid set yet, the caller is expected to be the app's own package, which
        // was reinstalled above as instant.
        assertTrue(helper.isCallerInstantApp());
        ShadowBinder.setCallingUid(4321);
        assertTrue(helper.isCallerInstantApp());
        // No package name is set for uid 4322, so it is not taken as an instant caller.
        ShadowBinder.setCallingUid(4322);
        assertFalse(helper.isCallerInstantApp());
    }
}
