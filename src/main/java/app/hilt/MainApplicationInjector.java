package app.hilt;

/**
 * Injects MainApplication; it has no members to fill.
 */
public interface MainApplicationInjector {
    /**
     * Takes no argument, since with no members to fill the instance is never needed.
     */
    void injectMainApplication();
}
