/*
 * Runs startup initializers named in manifest metadata. discoverInitializers keeps each metadata
 * key whose value equals the androidx_startup string resource and whose class implements
 * Initializer, then initializes each one. initialize builds dependencies first by recursion,
 * caches each result by class in initialized, and uses a shared initializing set to detect cycles.
 * One instance per process comes from getInstance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.zalvonix.suryanamaskarcounter.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

/**
 * Discovers startup initializers declared in metadata and runs them in dependency order.
 */
public final class AppInitializer {

    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();

    public final Context appContext;

    /**
     * Keeps track of the initializers that have been discovered and are in queue
     * for initialization.
     */
    public final HashSet discovered;

    /**
     * Results of the initializers that have already been created, keyed by their class.
     */
    public final HashMap initialized;

    /**
     * Creates an initializer bound to the application context.
     *
     * @param context The context to be used for retrieving application context.
     */
    public AppInitializer(Context context) {
        // Stored as the application context, so the singleton does not hold whichever context
        // first called getInstance.
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking; once the instance exists, the context passed by later calls is
        // ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public final <T> T initialize(Class<? extends Initializer<?>> component,
                                  Set<Class<?>> initializing) {

        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {

            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // A class already in initializing is still being built further up the recursion, so
            // meeting it again means a cycle, for example A depends on B and B depends on A.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }
            T result;
            // A cached result is returned as is, so an initializer's create runs once even when
            // several others depend on it.
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Requires a no-argument constructor; reflection failures, like any failure in
                    // dependencies or create, surface as StartupException.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies =
                            initializer.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            // Dependencies are built before this create, so their results are
                            // already cached when it runs.
                            if (!initialized.containsKey(clazz)) {
                                initialize(clazz, initializing);
                            }
                        }
                    }
                    result = (T) initializer.create(appContext);
                    // The class leaves initializing only after success; on failure the exception
                    // propagates out of the whole startup.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = (T) initialized.get(component);
            }
            return result;
        }  finally {
            Trace.endSection();
        }

    }

    public final void discoverInitializers(Bundle metadata) {
        // Only metadata entries whose value equals this string resource are treated as
        // initializers.
        String startup = appContext.getString(R.string.androidx_startup);
        // Null metadata means nothing is declared, so nothing runs.
        if (metadata != null) {
            try {
                // One initializing set is shared across the whole discovery run for cycle
                // detection.
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // A key naming a missing class fails all of startup with StartupException,
                        // while a class that is not an Initializer is skipped.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                // Classes already built as another's dependency just return their cached result
                // here.
                for (Object component : discovered) {
                    initialize((Class<? extends Initializer<?>>) component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }
}
