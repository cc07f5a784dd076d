package home.ui;

/**
 * Cast from generatedComponent() in HiltFragmentBase. injectHomeFragment() runs at most once per fragment.
 */
public interface FragmentInjector {
    void injectHomeFragment();
}
