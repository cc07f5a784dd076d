package app.calendar.ui;

/**
 * Injects the dependencies of the calendar fragment.
 */
public interface FragmentInjector {
    /**
     * Called only once per fragment, from onAttach.
     */
    void injectCalendarFragment();
}
