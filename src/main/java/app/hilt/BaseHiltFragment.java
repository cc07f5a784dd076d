/*
 * Attaches Hilt to a fragment. On attach it wraps the host context in a Hilt context wrapper,
 * checks the fragment was not re-attached to a different activity, and injects once, guarded by
 * the injected flag. getContext, onGetLayoutInflater and the view model factory all route through
 * Hilt, so views and view models reach the fragment's component. generatedComponent lazily creates
 * one FragmentComponentManager.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvonix.suryanamaskarcounter.MainFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Read from the application's FragmentGetContextFix flag when the wrapper is first built;
     * false until then.
     */
    public boolean disableGetContextFix;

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
                // Double-checked locking on componentLock with the volatile field yields one
                // manager per fragment.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Lazily wraps the host context the first time it is needed.
    public final void ensureContextWrapper() {
        // Built once; later attaches reuse the first wrapper, which is why onAttach(Activity)
        // insists the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return  DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext is null; with the fix enabled (flag false) null is
        // returned. With the fix disabled, the wrapper from an earlier attach keeps being returned
        // after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // this activity, because the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null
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
        // Wrapping the inflater's context lets views inflated for this fragment reach the
        // fragment's Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Same injection path as the Activity overload; both set injected first, so whichever runs
        // first injects and the other skips.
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
