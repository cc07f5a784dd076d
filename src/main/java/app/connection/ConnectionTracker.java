/*
 * Binds and unbinds Android services while remembering which ServiceConnection objects are
 * currently bound. bindService refuses targets in stopped packages, records the connection in the
 * shared concurrent map before binding, and drops the record again if the bind fails.
 * unbindService unbinds and then removes the record. Connections implementing
 * ExemptServiceConnection bypass the map on both paths. A single process-wide tracker comes from
 * getInstance.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import app.connection.ExemptServiceConnection;

import instantapp.PackageInfoProvider;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Tracks service bindings so that each tracked connection is unbound once.
 */
public final class ConnectionTracker {

    /**
     * Maps each tracked connection to itself. putIfAbsent and the two-argument remove let
     * bindService add and roll back an entry atomically per key.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();

    public static final Object lock = new Object();

    public static volatile ConnectionTracker instance;

    /**
     * Uses the executor overload on Android Q and later when an executor is given; otherwise it
     * falls back to the three-argument form, so a null executor is accepted on every version.
     */
    public static final boolean bindServiceCompat(Context context, final Intent intent,
                                             final ServiceConnection serviceConnection, final int flags, final Executor executor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
            return context.bindService(intent, flags, executor, serviceConnection);
        }

        return context.bindService(intent, serviceConnection, flags);

    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // Exempt or untracked connections are unbound directly, with unbind errors swallowed,
        // since there is no record to clean up.
        if (serviceConnection instanceof ExemptServiceConnection || !bindings.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
            return;
        }
        RuntimeException exception = null;
        try {
            // The stored value is the same object bindService put in as the key.
            ServiceConnection bound = bindings.get(serviceConnection);
            try {
                context.unbindService(bound);
            } catch (IllegalArgumentException | IllegalStateException |
                     NoSuchElementException e) {
                exception = e;
            }
        } finally {
            // The record is dropped in finally, so even a failed unbind leaves the connection
            // untracked and a later bind can register it again.
            bindings.remove(serviceConnection);
        }
    }

    public final boolean bindService(Context context,
                                     String callingClassName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // Only explicit intents naming a component are checked for a stopped package; implicit
        // intents go straight to binding.
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                ApplicationInfo applicationInfo = PackageInfoProvider.getInstance(context).getApplicationInfo(
                        packageName, 0);
                // FLAG_STOPPED marks a package in the stopped state; binding is refused and false
                // returned before the map is touched.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w(
                            "ConnectionTracker",
                            "Attempted to bind to a service in a STOPPED package.");

                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // A missing package is not treated as stopped.
            }
        }

        if (!(serviceConnection instanceof ExemptServiceConnection)) {
            ServiceConnection currentConn = bindings.putIfAbsent(serviceConnection, serviceConnection);
            // The warning fires only when an equal but different connection object is already
            // stored; binding the identical object again adds nothing and logs nothing.
            if (currentConn != null && serviceConnection != currentConn) {
                Log.w(
                        "ConnectionTracker",
                        String.format(
                                "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                                serviceConnection,
                                callingClassName,
                                intent.getAction()));
            }
            boolean bound = false;
            try {
                bound = bindServiceCompat(context, intent, serviceConnection, flags, executor);
                return bound;
            } finally {
                // If binding returns false or throws, the entry is removed with the two-argument
                // remove, which drops it only while it still maps to a value equal to this
                // connection.
                if (!bound)
                    bindings.remove(serviceConnection,  serviceConnection);
            }
        }

        // Exempt connections bind with no tracking at all.
        return bindServiceCompat(context, intent, serviceConnection, flags, executor);
    }

    // Singleton accessor
    public static ConnectionTracker getInstance() {
        // Double-checked locking on the volatile field creates the tracker at most once across
        // threads.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Intrinsics.checkNotNull(tracker);
        return tracker;
    }

}
