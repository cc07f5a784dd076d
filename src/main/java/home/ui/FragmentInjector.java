package home.ui;

/**
 * Cast from b() in HiltFragmentBase. inject() runs at most once per fragment.
 */
public interface FragmentInjector {
    void inject();
}
