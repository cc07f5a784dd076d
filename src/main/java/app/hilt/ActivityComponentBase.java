package app.hilt;

import app.surya.ui.SuryaFragmentInjector;

import components.ComponentMarker;

import factories.DefaultFactories;

import history.ui.InjectableFragment;

import pages.PageInjector;

import screens.ScreenInjector;

/**
 * Aggregates every fragment injector and the fragment factory entry point, so one component serves
 * all fragments.
 */
public abstract class ActivityComponentBase
        implements MainFragmentInjector,
        app.calendar.ui.FragmentInjector,
        InjectableFragment,
        ScreenInjector,
        home.ui.FragmentInjector,
        PageInjector,
        SuryaFragmentInjector,
        DefaultFactories.FragmentEntry,
        ComponentMarker {

}
