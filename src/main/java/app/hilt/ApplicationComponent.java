/*
 * Wires the app's object graph for Hilt by hand. One application-wide component holds cached
 * providers for the Room database and the history repository and hands out nested builders for the
 * retained, activity, view model and fragment scopes. Each scope object keeps references to its
 * parents, so lower scopes read the application's providers directly. Integer ids choose what a
 * SwitchingProvider or ViewModelProvider builds, and DoubleCheck wraps both application providers
 * so each object is built once and reused. View models are looked up by fully qualified class
 * name, which must agree between the key set and the provider map.
 */
package app.hilt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.history.HistoryDao;
import app.history.HistoryRepository;

import com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel;
import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel;
import com.zalvonix.suryanamaskarcounter.data.AppDatabase;
import com.zalvonix.suryanamaskarcounter.home.HomeViewModel;
import com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import di.AppModule;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationComponent extends ApplicationComponentBase {
    public final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to builders and providers so nested classes reach the application's
     * modules and providers.
     */
    public final ApplicationComponent component = this;

    public Provider<AppDatabase> appDatabaseProvider;

    public Provider<HistoryRepository> repositoryProvider;

    public final AppModule module;

    public ApplicationComponent(ApplicationContextModule applicationContextModuleParam, AppModule moduleParam) {

        this.applicationContextModule = applicationContextModuleParam;
        this.module = moduleParam;

        // SwitchingProvider reads component.appDatabaseProvider only when get runs, which is after
        // construction, so the assignment order here matters only for readability. DoubleCheck
        // caches the first result, so id 1 yields one database per component.
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(component, 1));
        // Repository provider with id 0; its first get pulls the database through the cached
        // provider above and is then cached itself.
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<HistoryRepository>(component, 0));

    }

    /**
     * The application has no injected members, so this body is empty.
     */
    @Override
    public final void injectMainApplication() {

    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // No module contributes a value to this flag set, so it is always empty.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(component);
    }

    /**
     * Builds the retained-scope component; each build returns a new ActivityRetainedComponentImpl
     * tied to the same application component.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        public final ApplicationComponent component;

        public ActivityRetainedComponentBuilder(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public final ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(component);
        }
    }

    /**
     * Activity-scope component. It keeps its application and retained parents so view model and
     * fragment builders can be made from it.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {

        public final ActivityComponentImpl activityComponent = this;

        public final ApplicationComponent component;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentImpl(ApplicationComponent component,
                                     ActivityRetainedComponentImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

            // The Application comes from the context module this component was built with.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // These four names must match the keys in ViewModelComponentImpl.getHiltViewModelMap. Adding
            // a view model means updating both places and the count.
            Set<String> viewModelKeys = SetBuilder.<String>newSetBuilder(4).add(
                    "com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel").add(
                    "com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel").add(
                    "com.zalvonix.suryanamaskarcounter.home.HomeViewModel").add(
                    "com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel").build();
            // Each factory request gets a fresh builder that shares this activity's retained
            // component.
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(component, activityRetainedComponent);

            // Hilt's factory creates through the builder only the view models whose class names
            // are in the key set; other classes fall back to the default factory.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
        }

        @Override
        public final FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment builders receive this activity component, so every fragment of the activity
            // is served by it.
            return new FragmentComponentBuilder(component, activityRetainedComponent, activityComponent);
        }

        /**
         * The body is empty, so the call in ActivityInjector only marks the activity as injected.
         */
        @Override
        public final void injectMainActivity() {

        }
    }

    /**
     * Retained-scope component that owns one cached ActivityRetainedLifecycle and makes activity
     * builders bound to itself.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

        public final ApplicationComponent applicationComponent;

        public final ActivityRetainedComponentImpl component = this;

        public Provider lifecycleProvider;

        public ActivityRetainedComponentImpl(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            // DoubleCheck makes every getActivityRetainedLifecycle call on this component return
            // the same lifecycle object.
            this.lifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
        }

        @Override
        public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(applicationComponent, component);
        }

        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return ((ActivityRetainedLifecycle) lifecycleProvider.get());
        }

        public static final class LifecycleProvider<T> implements Provider<T> {

            @SuppressWarnings("unchecked")
            @Override
            public final T get() {
                // Each call makes a new lifecycle; the caching happens in the DoubleCheck wrapper
                // around this provider.
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

            }
        }
    }

    /**
     * One provider class serves both application singletons: id 0 builds the repository, id 1 the
     * database, and any other id fails with AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponent component;
        public final int id;

        public SwitchingProvider(ApplicationComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0:

                    AppModule module = component.module;
                    // Read through the DoubleCheck wrapper, so the repository reuses the one
                    // cached database.
                    AppDatabase database = component.appDatabaseProvider.get();
                    // The module is only null-checked here; the repository is built straight from
                    // the DAO.
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "appDatabase");
                    HistoryDao historyDao = database.historyDao();
                    Objects.requireNonNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new HistoryRepository(historyDao);

                case 1:

                    module = component.module;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    Objects.requireNonNull(module);
                    AppDatabase.Companion databaseLock = AppDatabase.Companion;
                    // Double-checked locking on the static INSTANCE, with the companion object as
                    // lock, so at most one Room database is built per process and shared with any
                    // other reader of that field.
                    AppDatabase db = AppDatabase.INSTANCE;
                    if (db == null) {
                        synchronized (databaseLock) {
                            db = AppDatabase.INSTANCE;
                            if (db == null) {
                                // Room's build only configures the database; it is opened on first
                                // access.
                                db = AppDatabase.INSTANCE = Room.databaseBuilder(context,
                                        AppDatabase.class, "surya-namaskar-counter-db").build();
                            }
                        }
                    }
                    return (T) db;

                default:
                    throw new AssertionError(id);

            }

        }
    }

    /**
     * View-model scope component, built anew for each builder request. Its four providers each
     * make a new view model on every get, all sharing the application's cached repository.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        public ViewModelProvider bottomSheetHistoryProvider;

        public ViewModelProvider calendarViewModelProvider;

        public ViewModelProvider homeViewModelProvider;

        public ViewModelProvider suryaViewModelProvider;

        public ViewModelComponentImpl(ApplicationComponent component,
                                       ActivityRetainedComponentImpl activityRetainedComponent) {

            // Each id selects a case in ViewModelProvider.get, so the id given to a field must
            // match the class it is mapped under in getHiltViewModelMap.
            this.bottomSheetHistoryProvider = new ViewModelProvider<>(component, 0);
            this.calendarViewModelProvider = new ViewModelProvider<>(component, 1);
            this.homeViewModelProvider = new ViewModelProvider<>(component, 2);
            this.suryaViewModelProvider = new ViewModelProvider<>(component, 3);

        }

        @Override
        public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Capacity 4 matches the four entries. Each key must also appear in the activity
            // component's key set, or Hilt's factory never asks this map for it.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4).put(
                    "com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel", bottomSheetHistoryProvider).put(
                    "com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel", calendarViewModelProvider).put(
                    "com.zalvonix.suryanamaskarcounter.home.HomeViewModel", homeViewModelProvider).put(
                    "com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel", suryaViewModelProvider).build();
        }

        /**
         * No caching here: each get builds a new view model, while the repository it receives is
         * the application's single cached one.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {
            public final ApplicationComponent component;
            public final int id;

            public ViewModelProvider(ApplicationComponent component, int id) {
                this.component = component;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public final T get() {
                switch (id) {
                    case 0:
                        BottomSheetHistoryViewModel bottomSheetHistoryViewModel = new BottomSheetHistoryViewModel(component.repositoryProvider.get());
                        return (T) bottomSheetHistoryViewModel;

                    case 1:
                        CalendarViewModel calendarViewModel = new CalendarViewModel(component.repositoryProvider.get());
                        return (T) calendarViewModel;

                    case 2:
                        HomeViewModel homeViewModel = new HomeViewModel(component.repositoryProvider.get());
                        return (T) homeViewModel;

                    case 3:
                        SuryaViewModel suryaViewModel = new SuryaViewModel(component.repositoryProvider.get());
                        return (T) suryaViewModel;

                    default:
                        // Ids outside 0 to 3 fail with AssertionError instead of returning null.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * build does not use the stored handle; each of the four view models is constructed from the
     * repository alone.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;

        public final ApplicationComponent component;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilder(ApplicationComponent component,
                                         ActivityRetainedComponentImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = handle;
            return this;
        }

        @Override
        public final ViewModelComponent build() {
            return new ViewModelComponentImpl(component, activityRetainedComponent);
        }

    }

    /**
     * Records the fragment before build, but build keeps only the activity component, which
     * already links to the application.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

        public Fragment fragment;

        public final ApplicationComponent component;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        public FragmentComponentBuilder(ApplicationComponent component,
                                        ActivityRetainedComponentImpl activityRetainedComponent,
                                        ActivityComponentImpl activityComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public final FragmentComponent build() {
            return new FragmentComponentImpl(activityComponent);
        }

    }

    /**
     * Records the activity before build; build links the new activity component to the application
     * and retained parents.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final ApplicationComponent component;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilder(ApplicationComponent component,
                                         ActivityRetainedComponentImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public final dagger.hilt.android.components.ActivityComponent build() {
            return new ActivityComponentImpl(component, activityRetainedComponent);
        }

    }

    /**
     * Delegates factory creation to its activity component. The inject methods have no members to fill.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase {

        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Every fragment under one activity thus gets a factory built from that activity's
            // retained component.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public final void injectCalendarFragment() {

        }

        @Override
        public final void injectMainFragment() {

        }

        @Override
        public final void injectHistoryFragment() {

        }

        @Override
        public final void injectScreen() {

        }

        @Override
        public final void injectHomeFragment() {

        }

        @Override
        public final void injectPage() {

        }

        @Override
        public final void injectSuryaFragment() {

        }


    }

}
