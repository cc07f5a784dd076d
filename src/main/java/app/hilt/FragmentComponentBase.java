package app.hilt;

import components.ComponentMarker;

import factories.ViewModelFactory;

/**
 * Exposes the view model provider map entry point.
 */
public abstract class FragmentComponentBase
        implements ViewModelFactory.MapEntry,
        ComponentMarker {

}
