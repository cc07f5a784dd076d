/*
 * Wires the calendar fragment into Hilt. Both onAttach overloads create the component context
 * wrapper once and inject once, guarded by the injected flag, and the component manager is built
 * lazily under a lock. getContext, the layout inflater and the default view-model factory all go
 * through Hilt's wrappers, so views and view models created by the fragment see the fragment
 * component.
 */
package app.calendar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class HiltCalendarFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Lock for the double-checked creation in generatedComponent. componentManager is volatile, so
     * a thread that sees it non-null sees a fully built manager.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so the other onAttach overload or a re-attach does not inject again.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    /**
     * Builds the wrapper only on the first call; later calls keep both the existing wrapper and
     * the fix flag read with it.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A re-attach must come from the activity the existing wrapper was built for; a different
        // activity fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Assumes the generated component implements FragmentInjector. The CalendarFragment
            // cast throws ClassCastException for any other subclass.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CalendarFragment fragment = (CalendarFragment) this;
            injector.injectCalendarFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach this returns null unless the get-context fix is disabled, in which case the
        // wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context makes views inflated through it resolve the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CalendarFragment fragment = (CalendarFragment) this;
            injector.injectCalendarFragment();
        }
    }
}
