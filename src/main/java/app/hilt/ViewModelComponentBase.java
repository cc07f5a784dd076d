/*
 * Abstract base of the view-model component, which is also the entry point HiltViewModelFactory
 * uses to reach view model factories.
 */
package app.hilt;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelComponentBase
        implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent,
        GeneratedComponent {

}
