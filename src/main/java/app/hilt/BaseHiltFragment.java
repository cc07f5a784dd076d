package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvonix.suryanamaskarcounter.MainFragment;

import components.ComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import factories.DefaultFactories;

import fragmentfix.ContextFix;

import support.Conditions;

public abstract class BaseHiltFragment extends Fragment implements ComponentManager {

    /**
     * Created once per fragment and reused; see ensureContextWrapper.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextChecked;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected;

    public BaseHiltFragment() {
        super();
        this.injected = false;
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Lazily wraps the host context the first time it is needed.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Records the ContextFix setting together with the wrapper's creation.
            contextChecked = ContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return  DefaultFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before the fragment is attached this returns null, unless the flag was set earlier. In
        // that case the wrapper created at the earlier attach is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // This overload marks the call as handled itself instead of calling super.
        mCalled = true;
        final ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is tied to its first host, so attaching the same fragment to a different
        // activity fails here.
        Conditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MainFragmentInjector injector = (MainFragmentInjector) generatedComponent();
            MainFragment fragmentInstance = (MainFragment) this;
            injector.injectMainFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped anew on each call, so views inflate with the fragment-aware
        // context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads share the `injected` flag, so injection runs only once.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MainFragmentInjector injector = (MainFragmentInjector) generatedComponent();
            MainFragment fragmentInstance = (MainFragment) this;
            injector.injectMainFragment();
        }
    }
}
