package app.hilt;

/**
 * Injects MainFragment; it has no members to fill.
 */
public interface MainFragmentInjector {
    /**
     * Takes no argument, since with no members to fill the instance is never needed.
     */
    void injectMainFragment();
}
