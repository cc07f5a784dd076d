package app.surya.ui;

/**
 * Injects SuryaFragment; the fragment component implements it.
 */
public interface SuryaFragmentInjector {
    /**
     * Takes no argument, since the fragment instance is not needed here.
     */
    void injectSuryaFragment();
}
