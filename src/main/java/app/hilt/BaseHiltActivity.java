/*
 * Connects an activity to Hilt. The constructor registers an ActivityInjector to run when the
 * context becomes available, generatedComponent lazily creates one ActivityComponentManager per
 * activity, and the default view model factory is wrapped so Hilt view models can be created.
 */
package app.hilt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set by ActivityInjector so injection happens once per activity instance.
     */
    public boolean injected;

    public BaseHiltActivity() {
        injected = false;
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with the volatile field yields one manager even
        // if two threads ask first.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory =  super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

}
