/*
 * Connects a fragment to Hilt's generated component and supplies it a wrapped context.
 * generatedComponent builds the FragmentComponentManager lazily under a lock. Both onAttach
 * overloads create the context wrapper and run injection once, guarded by the injected flag.
 * getContext and onGetLayoutInflater hand out the wrapped context so that views and lookups go
 * through the component.
 */
package app.surya.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once from the first non-null host context and reused on every later attach.
     */
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * The field is volatile so the unlocked first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting so that a second attach, through either overload, does not inject
     * again.
     */
    public boolean injected = false;

    public HiltFragment() {
    }

    public HiltFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters from this fragment use a context wrapped by the component manager, not the
        // host's plain context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each building one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            // The wrapper is created only when the field is null, so a later attach keeps the
            // first wrapper.
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different one fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only on the first attach
        if (!injected) {
            injected = true;
            // The generated component is cast to SuryaFragmentInjector, so the component built for
            // this fragment must implement it.
            SuryaFragmentInjector injector = (SuryaFragmentInjector) generatedComponent();
            SuryaFragment fragment = (SuryaFragment) this;
            injector.injectSuryaFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            SuryaFragmentInjector injector = (SuryaFragmentInjector) generatedComponent();
            SuryaFragment fragment = (SuryaFragment) this;
            injector.injectSuryaFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the fix has been disabled; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initContextWrapper();
            return fragmentContextWrapper;
        }
    }
}
