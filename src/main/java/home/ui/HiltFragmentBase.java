package home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of {@link HomeFragment}; its members are injected once the fragment is attached.
 */
public abstract class  HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    // Lazily created component manager for this fragment.
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the double-checked creation in generatedComponent(). componentManager is volatile so that the unlocked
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

    // Wraps the context returned by super.getContext() the first time it is needed.
    public final void ensureComponentContext() {
        // Created once, so injection and getContext() share the first wrapper. Later calls keep it even if
        // super.getContext() changes.
        if (fragmentContextWrapper == null) {
            Context superContext = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
        }
    }

    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // No context is available until the fragment has a base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureComponentContext();
        return fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a Hilt context tied to the fragment, not just the
        // activity.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Runs after super.onAttach because ensureComponentContext reads super.getContext().
        ensureComponentContext();

        // Both attach paths can run, and the injected flag keeps injectHomeFragment() to a single call per
        // instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.injectHomeFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A retained fragment must not be attached to a different activity.
        ContextWrapper wrapper = fragmentContextWrapper;
        // The check only applies once a wrapper exists, that is, on a repeat attach.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        ensureComponentContext();

        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.injectHomeFragment();
        }
    }
}
