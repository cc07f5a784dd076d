/*
 * Base class for the history bottom sheet that wires it into Hilt injection. On the first attach
 * it wraps the host context, builds the fragment component lazily and runs injection once. Both
 * onAttach overloads share the once-only guard held in the injected flag. getContext, the layout
 * inflater and the default view-model factory all go through the component-aware context or
 * factory, so views and view models reach the same scope.
 */
package history.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import basesheet.BaseBottomSheetFragment;
import dagger.hilt.internal.Preconditions;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The flag is set before injection, so a later attach through either overload does not
            // inject again.
            InjectableFragment injector = (InjectableFragment) generatedComponent();
            BottomSheetHistoryFragment fragment = (BottomSheetHistoryFragment) this;
            injector.injectHistoryFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity = false;
        // A first attach or a re-attach to the same activity passes; a fragment attached to a
        // different activity would still hold a wrapper around the old one, so that case fails the
        // check.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectableFragment injector = (InjectableFragment) generatedComponent();
            BottomSheetHistoryFragment fragment = (BottomSheetHistoryFragment) this;
            injector.injectHistoryFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated by this fragment reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets a thread that sees a non-null
        // manager also see it fully built, and the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built only once and later calls keep it, which is why onAttach checks
            // that the activity has not changed.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When super.getContext is null, for example before attach, this returns null unless the
        // fix is disabled; with the fix disabled it falls through to the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
