package pages;

/**
 * The fragment component's injector for a page fragment; nothing in the app injects through it.
 */
public interface PageInjector {
    /**
     * Takes no argument, so no page instance is passed in.
     */
    void injectPage();
}
