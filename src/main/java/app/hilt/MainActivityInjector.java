package app.hilt;

/**
 * Injects MainActivity; it has no members to fill.
 */
public interface MainActivityInjector {
    /**
     * Takes no argument, since with no members to fill the instance is never needed.
     */
    void injectMainActivity();
}
