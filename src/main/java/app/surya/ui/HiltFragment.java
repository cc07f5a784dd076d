package app.surya.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;

import componentsupport.ComponentHolder;
import contextfix.ContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;
import support.Helpers;
import viewmodelsupport.ViewModelFactories;

/**
 * Hilt base fragment that wraps the context, creates the component lazily and injects once.
 */
public abstract class HiltFragment extends androidx.fragment.app.n_2 implements ComponentHolder {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean hasContextWrapper;
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // Inflater is rebuilt on the wrapped context so inflated views can reach the fragment's
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once created, the locked check
        // stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }

        return componentManager.b();
    }

    /**
     * Builds the wrapper once; later attaches reuse it.
     */
    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context context = super.n();
            fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            hasContextWrapper = ContextFix.isGetContextFixDisabled(super.n());
        }
    }

    @Override
    public final void G(Activity activity) {
        this.N = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A second attach must bring the same activity as the existing wrapper, otherwise state
        // fails.
        Helpers.checkState(fragmentContextWrapper == null || f_2.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            SuryaFragmentInjector injector = (SuryaFragmentInjector) generatedComponent();
            SuryaFragment fragment = (SuryaFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initContextWrapper();
        // Both attach paths may run, so the injected flag keeps injection to one call.
        if (!injected) {
            injected = true;
            SuryaFragmentInjector injector = (SuryaFragmentInjector) generatedComponent();
            SuryaFragment fragment = (SuryaFragment) this;
            injector.inject();
        }
    }

    @Override
    public final k0_2.b_2 j() {
        return ViewModelFactories.getFragmentFactory(this, super.j());
    }

    @Override
    public final Context n() {
        // Returns null only when there is no base context and the context fix flag was not set;
        // otherwise it always gives the wrapper.
        if (super.n() == null && !hasContextWrapper) {
            return null;
        } else {
            initContextWrapper();
            return fragmentContextWrapper;
        }
    }
}
