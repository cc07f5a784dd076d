/*
 * Gathers the activity-scope Hilt entry points, main activity injection, the view model factory
 * and the fragment component builder, into one abstract component type.
 */
package app.hilt;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ActivityComponentBase
        implements MainActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent {

}
