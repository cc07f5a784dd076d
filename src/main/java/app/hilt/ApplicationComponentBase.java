package app.hilt;

import components.ComponentMarker;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import fragmentfix.ContextFix;

/**
 * Aggregates the application injector, the context fix flags and the retained builder entry
 * points.
 */
public abstract class ApplicationComponentBase
        implements MainApplicationInjector,
                   ContextFix.FlagsEntry,
                   ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
                   ComponentMarker {

}
