package screens;

/**
 * Injects DisplayFragment; it has no members to fill.
 */
public interface ScreenInjector {
    /**
     * Takes no fragment argument, since there is nothing to fill.
     */
    void injectScreen();
}
