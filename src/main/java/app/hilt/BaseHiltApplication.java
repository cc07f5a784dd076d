/*
 * Owns the app-wide Hilt component. The manager builds an ApplicationComponent from a context
 * module around this application and a new AppModule. onCreate fetches that component and runs
 * application injection before calling the framework's onCreate.
 */
package app.hilt;

import android.app.Application;

import com.zalvonix.suryanamaskarcounter.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppModule;

public abstract class BaseHiltApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            // Runs only when the manager first needs the component;
                            // ApplicationComponentManager keeps the result for later calls.
                            return new ApplicationComponent(new ApplicationContextModule(BaseHiltApplication.this), new AppModule());
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        MainApplicationInjector injector = ((MainApplicationInjector) componentManager.generatedComponent());
        MainApplication applicationInstance = (MainApplication) this;

        injector.injectMainApplication();
        super.onCreate();
    }
}
