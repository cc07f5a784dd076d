package home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base of {@link HomeFragment}; its members are injected once the fragment is attached.
 */
public abstract class  HiltFragmentBase extends androidx.fragment.app.n_2 implements g6.b_2 {
    // Lazily created component manager for this fragment.
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    /**
     * Guards the double-checked creation in b(). componentManager is volatile so that the unlocked
     * read sees a fully built instance.
     */
    public final Object componentLock = new Object();

    // Set to true once the fragment has been injected.
    public boolean injected = false;

    /** Constructs a {@link HiltFragmentBase} with no contents. */
    public HiltFragmentBase() {}

    /**
     * Constructs a {@link HiltFragmentBase} with the view in the layout file with ID
     * {@code contentLayoutId}.
     */
    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    // Wraps the context returned by super.n() the first time it is needed.
    public final void ensureComponentContext() {
        // Created once, so injection and n() share the first wrapper. Later calls keep it even if
        // super.n() changes.
        if (fragmentContextWrapper == null) {
            Context superContext = super.n();
            fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(superContext, this);
            hasBaseContext = c6.a_2.a(superContext);
        }
    }

    public ViewComponentManager$FragmentContextWrapper fragmentContextWrapper;
    public boolean hasBaseContext;

    @Override
    public final k0_2.b_2 j() {
        return e6.a_2.a(this, super.j());
    }

    @Override
    public final Context n() {
        // No context is available until the fragment has a base context.
        if (super.n() == null && !hasBaseContext) {
            return null;
        }

        ensureComponentContext();
        return fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater N(Bundle savedInstanceState) {
        LayoutInflater inflater = super.N(savedInstanceState);
        // Views inflated by this fragment get a Hilt context tied to the fragment, not just the
        // activity.
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void H(Context context) {
        super.H(context);

        // Runs after super.H because ensureComponentContext reads super.n().
        ensureComponentContext();

        // Both attach paths can run, and the injected flag keeps inject() to a single call per
        // instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) b();
            HomeFragment fragment = (HomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void G(Activity activity) {
        N = true;

        // A retained fragment must not be attached to a different activity.
        ViewComponentManager$FragmentContextWrapper wrapper = fragmentContextWrapper;
        // The check only applies once a wrapper exists, that is, on a repeat attach.
        a6.b_2.e(
                wrapper == null
                        || dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        ensureComponentContext();

        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) b();
            HomeFragment fragment = (HomeFragment) this;
            injector.inject();
        }
    }
}
