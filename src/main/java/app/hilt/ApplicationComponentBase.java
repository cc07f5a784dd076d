/*
 * Bundles the application-level Hilt entry points, application injection, the fragment context
 * flag set and the retained component builder, into one abstract component type.
 */
package app.hilt;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ApplicationComponentBase
        implements MainApplicationInjector,
                   FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                   HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                   GeneratedComponent {

}
