package history.ui;

// Injects the dependencies of the history bottom sheet.
public interface InjectableFragment {
    /**
     * Called once per fragment, guarded by HiltBaseFragment's injected flag.
     */
    void injectHistoryFragment();
}
