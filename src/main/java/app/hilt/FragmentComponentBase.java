/*
 * Combines the injector interface of every fragment, page and screen the app injects with Hilt's
 * fragment entry points into one abstract fragment-scope component type.
 */
package app.hilt;

import app.surya.ui.SuryaFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import history.ui.InjectableFragment;

import pages.PageInjector;

import screens.ScreenInjector;

public abstract class FragmentComponentBase
        implements MainFragmentInjector,
        app.calendar.ui.FragmentInjector,
        InjectableFragment,
        ScreenInjector,
        home.ui.FragmentInjector,
        PageInjector,
        SuryaFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent {

}
