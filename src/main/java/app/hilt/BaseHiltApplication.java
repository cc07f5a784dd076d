package app.hilt;

import android.app.Application;

import com.zalvonix.suryanamaskarcounter.MainApplication;

import components.ComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseHiltApplication extends Application implements ComponentManager {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so members are set before any later startup code
        // in the subclass runs.
        MainApplicationInjector injector = ((MainApplicationInjector) componentManager.generatedComponent());
        MainApplication applicationInstance = (MainApplication) this;

        injector.injectMainApplication();
        super.onCreate();
    }
}
