package app.hilt;

import components.ComponentMarker;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import retained.RetainedComponent;

/**
 * Aggregates the retained-scope interfaces: the activity builder entry point and the retained
 * lifecycle entry point.
 */
public abstract class ActivityRetainedComponentBase
        implements RetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        ComponentMarker {


}
