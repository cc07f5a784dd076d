/*
 * Checks ConnectionTracker under Robolectric. A plain connection is bound and recorded in
 * bindings, while an exempt one is bound but not recorded. A bind is refused and not recorded once
 * the own package is flagged stopped. Unbinding removes the record, and an unbind that throws
 * IllegalArgumentException does not reach the caller.
 */
package app.connection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionTrackerTest {
    static class Connection implements ServiceConnection {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {}
        @Override public void onServiceDisconnected(ComponentName name) {}
    }

    /**
     * Implementing ExemptServiceConnection is what keeps this connection out of bindings.
     */
    static class Exempt extends Connection implements ExemptServiceConnection {}

    @Test
    public void tracksAndRefusesStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        Intent intent = new Intent().setComponent(new ComponentName(app, "app.Service"));
        Connection connection = new Connection();
        assertTrue(tracker.bindService(app, "Test", intent, connection, Context.BIND_AUTO_CREATE, null));
        // The value recorded for a plain connection is that same connection object.
        assertSame(connection, tracker.bindings.get(connection));

        Exempt exempt = new Exempt();
        assertTrue(tracker.bindService(app, "Test", intent, exempt, 1, null));
        assertFalse(tracker.bindings.containsKey(exempt));

        PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Setting FLAG_STOPPED on the app's own package and reinstalling it in the shadow package
        // manager makes the next bind return false.
        own.applicationInfo.flags |= ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(own);
        Connection refused = new Connection();
        assertFalse(tracker.bindService(app, "Test", intent, refused, 1, null));
        assertFalse(tracker.bindings.containsKey(refused));

        tracker.unbindService(app, connection);
        assertFalse(tracker.bindings.containsKey(connection));
        // The second unbind, of a connection already removed, makes the shadow throw; the call
        // must swallow it, and the shadow lists only the first unbind.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbindService(app, connection);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
