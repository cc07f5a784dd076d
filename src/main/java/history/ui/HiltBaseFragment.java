package history.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import basesheet.BaseBottomSheetFragment;
import checks.StateChecks;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import hiltcomponent.ComponentHolder;
import hiltsupport.FragmentContextFix;
import hiltviewmodel.ViewModelFactories;

/**
 * Hilt base for the history bottom sheet; it wraps the host context and injects once per instance.
 */
public abstract class HiltBaseFragment extends BaseBottomSheetFragment implements ComponentHolder {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean hasHostContext;
    public boolean injected = false;

    @Override
    public final void H(Context context) {
        super.H(context);
        initComponentContext();
        // Both attach paths share the injected flag, so injection never runs twice.
        if (!this.injected) {
            this.injected = true;
            InjectableFragment injector = (InjectableFragment) generatedComponent();
            BottomSheetHistoryFragment fragment = (BottomSheetHistoryFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void G(Activity activity) {
        this.N = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.componentContext;
        boolean sameActivity = false;
        // Reattaching to a different activity fails the state check, which keeps a retained
        // fragment from holding an old context.
        if (wrapper == null || f_2.c(wrapper) == activity) {
            sameActivity = true;
        }
        StateChecks.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectableFragment injector = (InjectableFragment) generatedComponent();
            BottomSheetHistoryFragment fragment = (BottomSheetHistoryFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        // Views inflated by this fragment receive the Hilt context wrapper.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final k0_2.b_2 j() {
        return ViewModelFactories.getFragmentFactory(this, super.j());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation; the volatile field makes the published manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
            // Records the flag from FragmentContextFix once, when the wrapper is first created.
            this.hasHostContext = FragmentContextFix.isFixDisabled(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null after detach unless the flag allows the wrapper to outlive the host.
        if (super.n() == null && !this.hasHostContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
