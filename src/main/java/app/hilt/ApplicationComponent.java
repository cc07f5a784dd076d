package app.hilt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.activity.ContextUtils;
import androidx.activity.EntryChecks;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.history.HistoryDao;
import app.history.HistoryRepository;

import builders.ActivityScopeBuilder;
import builders.FragmentScopeBuilder;
import builders.RetainedScopeBuilder;
import builders.ViewModelScopeBuilder;

import caching.CachedProvider;

import collect.FixedSet;
import collect.TableMap;
import collect.TableSet;

import com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel;
import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel;
import com.zalvonix.suryanamaskarcounter.data.AppDatabase;
import com.zalvonix.suryanamaskarcounter.home.HomeViewModel;
import com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import di.AppModule;

import factories.DefaultFactories;

import inject.ObjectProvider;

import intrinsics.NullChecks;

import modules.ContextModule;

import preconditions.IndexChecks;

import room.RoomBuilders;

import support.RetainedLifecycle;

import util.Utils;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Application-level graph. It holds the module instances and the providers for the database and
 * repository.
 */
public final class ApplicationComponent extends ApplicationComponentBase {
    public final ContextModule applicationContextModule;

    public final ApplicationComponent component = this;

    public ObjectProvider<AppDatabase> appDatabaseProvider;

    public ObjectProvider<HistoryRepository> repositoryProvider;

    public final AppModule module;

    public ApplicationComponent(ContextModule applicationContextModuleParam, AppModule moduleParam) {

        this.applicationContextModule = applicationContextModuleParam;
        this.module = moduleParam;

        // The ids pick the branch in SwitchingProvider.get: 1 builds the database and 0 the
        // repository.
        this.appDatabaseProvider = CachedProvider.of(new SwitchingProvider<AppDatabase>(component, 1));
        this.repositoryProvider = CachedProvider.of(new SwitchingProvider<HistoryRepository>(component, 0));

    }

    @Override
    public final void injectMainApplication() {

    }

    /**
     * Returns an empty set, so no context fix flag is contributed.
     */
    @Override
    public final Set<Boolean> contextFixFlags() {
        int initToken = FixedSet.initToken;
        return (Set<Boolean>) (Set) TableSet.EMPTY;
    }

    @Override
    public final RetainedScopeBuilder retainedComponentBuilder() {
        return new ServiceComponentBuilder(component);
    }

    public static final class ServiceComponentBuilder implements RetainedScopeBuilder {

        public final ApplicationComponent component;

        public ServiceComponentBuilder(ApplicationComponent component) {
            this.component = component;
        }
    }

    /**
     * Activity-level component. It supplies the view model factory and builds fragment components.
     */
    public static final class ViewModelComponentBuilder extends ViewComponentBase {

        public final ViewModelComponentBuilder builder = this;

        public final ApplicationComponent component;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilder(ApplicationComponent component,
                                          ActivityRetainedComponentImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final DefaultFactories.FactoryFactory factoryFactory() {

            // The Application must be reachable from the module context; null fails with the
            // standard provides message.
            Application application = ContextUtils.getApplication(component.applicationContextModule.context);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            int initToken = FixedSet.initToken;
            // These four names must match the keys in ViewModelComponentImpl.viewModelMap. Adding
            // a view model means updating both places and the count.
            FixedSet<String> viewModelKeys = FixedSet.construct(4,
                    "com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel",
                    "com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel",
                    "com.zalvonix.suryanamaskarcounter.home.HomeViewModel",
                    "com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel");
            ViewModelScope viewModelScope = new ViewModelScope(component, activityRetainedComponent);

            return new DefaultFactories.FactoryFactory(application, viewModelKeys, viewModelScope);
        }

        @Override
        public final FragmentScopeBuilder fragmentComponentBuilder() {
            return new FragmentComponentImpl(component, activityRetainedComponent, builder);
        }

        @Override
        public final void injectMainActivity() {

        }
    }

    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

        public final ApplicationComponent applicationComponent;

        public final ActivityRetainedComponentImpl component = this;

        public ObjectProvider viewModelBuilderProvider;

        public ActivityRetainedComponentImpl(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            // The provider's get creates a new ActivityRetainedComponentManager.Lifecycle on each
            // call.
            this.viewModelBuilderProvider = CachedProvider.of(new ViewModelBuilderProvider<>());
        }

        @Override
        public final ActivityScopeBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(applicationComponent, component);
        }

        @Override
        public final RetainedLifecycle getActivityRetainedLifecycle() {
            return ((RetainedLifecycle) viewModelBuilderProvider.get());
        }

        public static final class ViewModelBuilderProvider<T> implements ObjectProvider<T> {

            @SuppressWarnings("unchecked")
            @Override
            public final T get() {
                return (T) new ActivityRetainedComponentManager.Lifecycle();

            }
        }
    }

    /**
     * One provider class serves several bindings, selected by id. An unknown id throws
     * AssertionError.
     */
    public static final class SwitchingProvider<T> implements ObjectProvider<T> {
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
                    // The repository reads the database through its provider, so the first
                    // repository request also creates the database.
                    AppDatabase database = component.appDatabaseProvider.get();
                    Objects.requireNonNull(module);
                    NullChecks.checkNotNullParameter(database, "appDatabase");
                    HistoryDao historyDao = database.historyDao();
                    Objects.requireNonNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) new HistoryRepository(historyDao);

                case 1:

                    module = component.module;
                    Context context = component.applicationContextModule.context;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    Objects.requireNonNull(module);
                    // Double-checked on AppDatabase.Companion. INSTANCE is static, so the Room
                    // database is built once per process, not once per component.
                    AppDatabase.Companion databaseLock = AppDatabase.Companion;
                    AppDatabase db = AppDatabase.INSTANCE;
                    if (db == null) {
                        synchronized (databaseLock) {
                            db = AppDatabase.INSTANCE;
                            if (db == null) {
                                // The database file name is fixed. Changing it makes the app open
                                // a different, empty database.
                                db = AppDatabase.INSTANCE = (AppDatabase) RoomBuilders.databaseBuilder(context,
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
     * Exposes the four view model providers as a name-keyed map.
     */
    public static final class ViewModelComponentImpl extends FragmentComponentBase {
        public ViewModelProvider bottomSheetHistoryProvider;

        public ViewModelProvider calendarViewModelProvider;

        public ViewModelProvider homeViewModelProvider;

        public ViewModelProvider suryaViewModelProvider;

        public ViewModelComponentImpl(ApplicationComponent component,
                                       ActivityRetainedComponentImpl activityRetainedComponent) {

            // These ids must match the cases in ViewModelProvider.get.
            this.bottomSheetHistoryProvider = new ViewModelProvider<>(component, 0);
            this.calendarViewModelProvider = new ViewModelProvider<>(component, 1);
            this.homeViewModelProvider = new ViewModelProvider<>(component, 2);
            this.suryaViewModelProvider = new ViewModelProvider<>(component, 3);

        }

        @Override
        public final Map<String, ObjectProvider<ViewModel>> viewModelMap() {
            ViewModelProvider bottomSheetHistory = bottomSheetHistoryProvider;
            ViewModelProvider calendar = calendarViewModelProvider;
            ViewModelProvider home = homeViewModelProvider;
            ViewModelProvider surya = suryaViewModelProvider;
            EntryChecks.checkEntryNotNull("com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel", bottomSheetHistory);
            EntryChecks.checkEntryNotNull("com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel", calendar);
            EntryChecks.checkEntryNotNull("com.zalvonix.suryanamaskarcounter.home.HomeViewModel", home);
            EntryChecks.checkEntryNotNull("com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel", surya);
            // Keys sit at even indices and providers at the following odd index. The TableMap
            // reads entries by this layout.
            Object[] alternating = {"com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryViewModel", bottomSheetHistory,
                    "com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel", calendar,
                    "com.zalvonix.suryanamaskarcounter.home.HomeViewModel", home,
                    "com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel", surya};
            // The entry count (4) must equal the number of key/value pairs in the array.
            IndexChecks.checkPositionIndex(4, 4);
            int tableSize = FixedSet.tableSize(4);
            // Masking only works if tableSize is a power of two.
            int mask = tableSize - 1;
            // Open-addressed hash table of key positions; the element width follows the table size.
            Object table;
            // Each slot stores the index of a key in `alternating`, and -1 marks an empty slot.
            // The narrowest element type that can hold the indices is used. Read unsigned, an
            // empty byte slot is 255 and an empty short slot is 65535.
            if (tableSize <= 128) {
                byte[] byteTable = new byte[tableSize];
                table = byteTable;
                Arrays.fill(byteTable, (byte) -1);
                int entry = 0;
                while (entry < 4) {
                    int keyIndex = entry * 2;
                    Object key = alternating[keyIndex];
                    // XOR with 1 gives the value slot, for example keyIndex 4 maps to 5.
                    Object value = alternating[keyIndex ^ 1];
                    EntryChecks.checkEntryNotNull(key, value);
                    // Linear probing. An occupied slot holding an equal key throws a duplicate-key
                    // error; otherwise the next slot is tried. With mask 7, slot 7 moves on to
                    // slot 0.
                    int bucket = Utils.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int existing = byteTable[bucket] & 0xff;
                        if (existing == 255) {
                            byteTable[bucket] = (byte) keyIndex;
                            entry++;
                            break;
                        }
                        if (alternating[existing].equals(key)) {
                            throw TableMap.duplicateKeyException(key, value, alternating, existing);
                        }
                        bucket++;
                    }
                }
            } else if (tableSize <= 32768) {
                short[] shortTable = new short[tableSize];
                table = shortTable;
                Arrays.fill(shortTable, (short) -1);
                int entry = 0;
                while (entry < 4) {
                    int keyIndex = entry * 2;
                    Object key = alternating[keyIndex];
                    Object value = alternating[keyIndex ^ 1];
                    EntryChecks.checkEntryNotNull(key, value);
                    int bucket = Utils.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int existing = shortTable[bucket] & 0xffff;
                        if (existing == 65535) {
                            shortTable[bucket] = (short) keyIndex;
                            entry++;
                            break;
                        }
                        if (alternating[existing].equals(key)) {
                            throw TableMap.duplicateKeyException(key, value, alternating, existing);
                        }
                        bucket++;
                    }
                }
            } else {
                int[] intTable = new int[tableSize];
                table = intTable;
                Arrays.fill(intTable, -1);
                int entry = 0;
                while (entry < 4) {
                    int keyIndex = entry * 2;
                    Object key = alternating[keyIndex];
                    Object value = alternating[keyIndex ^ 1];
                    EntryChecks.checkEntryNotNull(key, value);
                    int bucket = Utils.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int existing = intTable[bucket];
                        if (existing == -1) {
                            intTable[bucket] = keyIndex;
                            entry++;
                            break;
                        }
                        if (alternating[existing].equals(key)) {
                            throw TableMap.duplicateKeyException(key, value, alternating, existing);
                        }
                        bucket++;
                    }
                }
            }
            return new TableMap<>(table, alternating, 4);
        }

        /**
         * Each get builds a new view model around the application's repository.
         */
        public static final class ViewModelProvider<T> implements ObjectProvider<T> {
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
                        BottomSheetHistoryViewModel res = new BottomSheetHistoryViewModel(component.repositoryProvider.get());
                        return (T) res;

                    case 1:
                        CalendarViewModel res2 = new CalendarViewModel(component.repositoryProvider.get());
                        return (T) res2;

                    case 2:
                        HomeViewModel res3 = new HomeViewModel(component.repositoryProvider.get());
                        return (T) res3;

                    case 3:
                        SuryaViewModel res4 = new SuryaViewModel(component.repositoryProvider.get());
                        return (T) res4;

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds only the component references handed to the view model factory.
     */
    public static final class ViewModelScope implements ViewModelScopeBuilder {
        public SavedStateHandle viewModelStoreOwner;

        public final ApplicationComponent component;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelScope(ApplicationComponent component,
                               ActivityRetainedComponentImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

    }

    /**
     * Carries the references a fragment component needs. The fragment is left unset here.
     */
    public static final class FragmentComponentImpl implements FragmentScopeBuilder {

        public Fragment fragment;

        public final ApplicationComponent component;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ViewModelComponentBuilder activityComponent;

        public FragmentComponentImpl(ApplicationComponent component,
                                      ActivityRetainedComponentImpl activityRetainedComponent,
                                      ViewModelComponentBuilder activityComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

    }

    /**
     * Carries the references an activity component needs. The activity is left unset here.
     */
    public static final class ActivityComponentBuilder implements ActivityScopeBuilder {
        public Activity activity;
        public final ApplicationComponent component;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilder(ApplicationComponent component,
                                         ActivityRetainedComponentImpl activityRetainedComponent) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
        }

    }

    /**
     * Delegates factory creation to its builder. The inject methods have no members to fill.
     */
    public static final class ActivityComponent extends ActivityComponentBase {

        public final ViewModelComponentBuilder builder;

        public ActivityComponent(ViewModelComponentBuilder builder) {
            this.builder = builder;
        }

        @Override
        public final DefaultFactories.FactoryFactory factoryFactory() {
            return builder.factoryFactory();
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
