package app.hilt;

import components.ComponentMarker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.DefaultFactories;

/**
 * Aggregates the activity-level injector and entry point interfaces into one component type.
 */
public abstract class ViewComponentBase
        implements MainActivityInjector,
        DefaultFactories.ActivityEntry,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ComponentMarker {

}
