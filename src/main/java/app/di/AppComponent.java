/*
 * Builds a Dagger/Hilt-style component tree by hand: one application component, activity-retained
 * components created from it, and activity and view-model components created from a retained
 * component. The application component keeps each application-wide object in a `Provider` field,
 * mostly a `DoubleCheck` around a `SwitchingProvider` whose integer id picks the constructor call,
 * so each object is built once per graph on first `get()`. Child components keep references to
 * their parents and read the parents' provider fields when they build objects. A child is only
 * reachable through a builder whose `build()` checks that its required inputs were set. View
 * models are built fresh per request, but the repositories and preferences passed to them are the
 * shared application instances.
 */
package app.di;

import androidx.work.WorkerFactory;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import app.auth.AuthHeaderInterceptor;
import app.auth.AuthPreferences;
import app.auth.TokenAuthenticator;

import com.draromex.worker.app.TodoActivity;
import com.draromex.worker.app.TodoApplication;
import com.draromex.worker.app.data.source.local.ForAcDatabase;
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.db.dao.BreedDao;
import app.db.dao.VarietyDao;
import app.db.dao.UserDao;
import app.db.dao.SyncRecordDao;
import app.db.dao.LumberDao;

import di.BreedDaoProvider;
import di.AuthInterceptorProvider;
import di.CacheMapProvider;
import di.CoroutineScopeProvider;
import di.DatabaseProvider;
import di.IoDispatcherProvider;
import di.ForbiddenLogoutInterceptorProvider;
import di.JsonProvider;
import di.OkHttpClientProvider;
import di.PrefsProvider;
import di.VarietyDaoProvider;
import di.LumberDaoProvider;
import di.SyncManagerProvider;
import di.SyncSchedulerProvider;
import di.SyncRecordDaoProvider;
import di.TokenAuthenticatorProvider;
import di.UserDaoProvider;

import java.util.Collections;
import java.util.Map;

import app.telvara.TelvaRaViewModel;
import telvara.TelvaRaViewModelBindsKey;
import telvara.TelvaRaViewModelKeyModule;
import telvara.TelvaRaViewModelKeyModuleKey;

import app.welbetia.LumberEditViewModel;
import lumberedit.LumberEditViewModelBindsKey;
import lumberedit.LumberEditViewModelKeyModule;
import lumberedit.LumberEditViewModelKeyModuleKey;

import lumber.LumberViewModel;
import lumberfeature.LumberFeatureViewModelBindsKey;
import lumberfeature.LumberFeatureViewModelKeyModule;
import lumberfeature.LumberFeatureViewModelKeyModuleKey;

import app.sync.AuthRepository;
import app.sync.CatalogRepository;
import app.sync.LumberRepository;
import app.sync.TimberRepository;
import app.sync.SyncRepository;

import settings.SettingsViewModel;
import settings.SettingsViewModelBindsKey;
import settings.SettingsViewModelKeyModule;
import settings.SettingsViewModelKeyModuleKey;

import sync.TimberSync;

import app.timber.TimberViewModel;
import timberfeature.TimberViewModelBindsKey;
import timberfeature.TimberViewModelKeyModule;
import timberfeature.TimberViewModelKeyModuleKey;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;

import usecase.ClearDatabaseUseCase;

/** Builds the application's dependency graph and its child components. */
public abstract class AppComponent {
    /**
     * Each call returns a new, empty builder, and `setAppModule` must be called on it before
     * `build()`.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule appModule;

        private Builder() {
        }

        /**
         * Null is rejected here rather than at `build()`. A second call replaces the earlier
         * module.
         */
        public Builder setAppModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws if `setAppModule` was never called. Every successful call creates a separate
         * graph, so objects held by two graphs are never shared.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new AppComponentImpl(appModule);
        }
    }

    /**
     * Application-level component. Every provider field below is assigned once, in `initialize`,
     * and the `DoubleCheck` wrappers make each binding a single instance for the life of this
     * object.
     */
    private static final class AppComponentImpl extends ApplicationComponent {
        private final ApplicationContextModule appModule;

        /**
         * Handed to every `SwitchingProvider`, which reads this component's fields only when
         * `get()` runs. Because of that, providers can be created before the fields they depend on
         * are assigned.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Raw `Provider` fields. The type is restored by a cast at each use, so a case that
         * returns the wrong type fails at the cast, not here.
         */
        private Provider jsonProvider;

        private Provider authPreferencesProvider;

        private Provider authHeaderInterceptorProvider;

        /**
         * Holds a `DelegateFactory` until `initialize` sets its delegate near the end.
         */
        private Provider retrofitNetworkProvider;

        private Provider forAcDatabaseProvider;

        private Provider catalogRepositoryProvider;

        private Provider clearDatabaseUseCaseProvider;

        private Provider coroutineScopeProvider;

        private Provider authRepositoryProvider;

        private Provider forbiddenLogoutInterceptorProvider;

        private Provider tokenAuthenticatorProvider;

        private Provider okHttpClientProvider;

        private Provider timberRepositoryProvider;

        private Provider lumberRepositoryProvider;

        private Provider syncManagerProvider;

        private Provider syncSchedulerProvider;

        private Provider cacheMapProvider;

        /**
         * The module is kept so that cases 1, 7, 9, 10 and 16 can take the application context
         * from it when they run.
         */
        private AppComponentImpl(ApplicationContextModule appModule) {
            this.appModule = appModule;
            initialize(appModule);
        }

        /**
         * Returns a DAO from the shared database. Nothing here caches it,
         * so each call asks the DAO provider again. The same holds for the four helpers below.
         */
        private BreedDao breedDao() {
            return BreedDaoProvider.provideBreedDao((ForAcDatabase) forAcDatabaseProvider.get());
        }

        /**
         * Used only by case 15. `syncRecordDao` is used only by case 2 and `userDao` only by case
         * 9.
         */
        private LumberDao lumberDao() {
            return LumberDaoProvider.provideLumberDao((ForAcDatabase) forAcDatabaseProvider.get());
        }

        private SyncRecordDao syncRecordDao() {
            return SyncRecordDaoProvider.provideSyncRecordDao((ForAcDatabase) forAcDatabaseProvider.get());
        }

        private UserDao userDao() {
            return UserDaoProvider.provideUserDao((ForAcDatabase) forAcDatabaseProvider.get());
        }

        private VarietyDao varietyDao() {
            return VarietyDaoProvider.provideVarietyDao((ForAcDatabase) forAcDatabaseProvider.get());
        }

        /**
         * Creates every provider but calls no `get()`, so nothing is built here. Any assignment
         * order works as long as all fields are set before the first `get()`, which comes at the
         * earliest from `inject`.
         */
        private void initialize(final ApplicationContextModule appModule) {
            this.jsonProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 4));

            this.authPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 7));

            this.authHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 6));

            // The network client is wired in later to break the dependency cycle.
            this.retrofitNetworkProvider = new DelegateFactory();

            this.forAcDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 10));

            this.catalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 11));

            this.clearDatabaseUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 12));

            // One coroutine scope for the whole application, passed to the timber (SyncRepository), lumber and auth
            // repositories.
            this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 13));

            this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 9));

            this.forbiddenLogoutInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 8));

            this.tokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 14));

            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 5));

            // Completes the network provider with the id-3 constructor. The delegate must be in
            // place before anything calls `get()` on `retrofitNetworkProvider`, and it is set only
            // this once.
            DelegateFactory.setDelegate(this.retrofitNetworkProvider, DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 3)));

            this.timberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 2));

            this.lumberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 15));

            this.syncManagerProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 1));

            // This is the root that `inject` pulls. Getting id 0 asks for id 1, which asks for ids
            // 2, 15, 9 and 11, and those in turn build the database (10), preferences (7), the
            // JSON instance (4), the coroutine scope (13) and the network object (3). So injecting
            // the application builds most of this graph, except the HTTP client, which stays lazy.
            this.syncSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 0));

            // Only read by view-model case 5.
            this.cacheMapProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 16));
        }

        /**
         * Only one field is filled, by way of `injectField`.
         */
        @Override
        public void inject(TodoApplication todoApplication) {
            injectField(todoApplication);
        }

        /**
         * The cast to `WorkerFactory` requires the id-0 provider to return a `WorkerFactory`. The
         * returned application is the same object that was passed in.
         */
        private TodoApplication injectField(TodoApplication todoApplication) {
            ApplicationInjections.injectField(todoApplication, (WorkerFactory) syncSchedulerProvider.get());
            return todoApplication;
        }

        /**
         * Each call gives a new builder, and so, after `build()`, a new retained component that
         * shares this application component.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
        }

        /** Creates the application-level binding selected by {@code id}. */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            /**
             * Valid ids are 0 to 16. An id outside that range is accepted here and only fails when
             * `get()` throws `AssertionError`.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            /**
             * Builds a new object on every call. Reuse comes only from the `DoubleCheck` wrapper
             * that `initialize` puts around each instance. Dependencies are fetched through the
             * component's fields, so they are the shared instances.
             */
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // The sync manager from id 1 is cast to `TimberSync`, so
                        // `provideSyncManager` must return one.
                        return SyncSchedulerProvider.provideSyncScheduler((TimberSync) appComponentImpl.syncManagerProvider.get());
                    case 1:
                        return SyncManagerProvider.provideSyncManager((TimberRepository) appComponentImpl.timberRepositoryProvider.get(), (LumberRepository) appComponentImpl.lumberRepositoryProvider.get(), (AuthRepository) appComponentImpl.authRepositoryProvider.get(),
                                (CatalogRepository) appComponentImpl.catalogRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 2:
                        // The result is stored in `timberRepositoryProvider` and cast to
                        // `TimberRepository` in case 1 and in view-model case 5, so
                        // `SyncRepository` must be assignable to that type. The DAOs come from the
                        // same database instance that is passed alongside them.
                        return new SyncRepository((RetrofitNetwork) appComponentImpl.retrofitNetworkProvider.get(),
                                appComponentImpl.syncRecordDao(), (ForAcDatabase) appComponentImpl.forAcDatabaseProvider.get(), (AuthPreferences) appComponentImpl.authPreferencesProvider.get(), appComponentImpl.breedDao(), appComponentImpl.varietyDao(),
                                IoDispatcherProvider.provideIoDispatcher(), (CoroutineScope) appComponentImpl.coroutineScopeProvider.get());
                    case 3:
                        // The HTTP client is passed as a `DoubleCheck.lazy`, so it is built when
                        // the lazy is first used, not here. Building it eagerly would run id 5,
                        // then 8, then 9, and id 9 asks for this same network object before this
                        // call has returned. The lazy wraps the cached `okHttpClientProvider`, so
                        // the client is shared with every other user.
                        return new RetrofitNetwork((Json) appComponentImpl.jsonProvider.get(),
                                DoubleCheck.lazy(appComponentImpl.okHttpClientProvider));
                    case 4:
                        return JsonProvider.provideJson();
                    case 5:
                        // Cases 8 and 14 both need the auth repository (id 9). The `DoubleCheck`
                        // on id 9 makes them receive one shared instance.
                        return OkHttpClientProvider.provideOkHttpClient((AuthHeaderInterceptor) appComponentImpl.authHeaderInterceptorProvider.get(), (Interceptor) appComponentImpl.forbiddenLogoutInterceptorProvider.get(), (TokenAuthenticator) appComponentImpl.tokenAuthenticatorProvider.get());
                    case 6:
                        return AuthInterceptorProvider.provideAuthInterceptor((AuthPreferences) appComponentImpl.authPreferencesProvider.get());
                    case 7:
                        // Preferences are derived from the application context held by the module.
                        return PrefsProvider.providePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 8:
                        // The result is used as a plain OkHttp `Interceptor` in case 5.
                        return ForbiddenLogoutInterceptorProvider.provideForbiddenLogoutInterceptor((AuthRepository) appComponentImpl.authRepositoryProvider.get());
                    case 9:
                        // Needs the network object (3), the catalog repository (11) and the
                        // clear-database use case (12), so getting id 9 first builds those.
                        return new AuthRepository((RetrofitNetwork) appComponentImpl.retrofitNetworkProvider.get(),
                                (AuthPreferences) appComponentImpl.authPreferencesProvider.get(), appComponentImpl.userDao(), (CatalogRepository) appComponentImpl.catalogRepositoryProvider.get(), (ClearDatabaseUseCase) appComponentImpl.clearDatabaseUseCaseProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), (CoroutineScope) appComponentImpl.coroutineScopeProvider.get(), IoDispatcherProvider.provideIoDispatcher());
                    case 10:
                        // Every DAO helper and every repository reads the database through this
                        // cached provider, so they all share one database instance per graph.
                        return DatabaseProvider.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 11:
                        return new CatalogRepository((RetrofitNetwork) appComponentImpl.retrofitNetworkProvider.get(),
                                appComponentImpl.varietyDao(), appComponentImpl.breedDao(), (AuthPreferences) appComponentImpl.authPreferencesProvider.get(), IoDispatcherProvider.provideIoDispatcher());
                    case 12:
                        return new ClearDatabaseUseCase((ForAcDatabase) appComponentImpl.forAcDatabaseProvider.get());
                    case 13:
                        // The IO dispatcher is obtained by a direct call each time, not through a
                        // cached field. This scope is cached by its `DoubleCheck`, so the timber,
                        // lumber and auth repositories all share it.
                        return CoroutineScopeProvider.provideCoroutineScope(IoDispatcherProvider.provideIoDispatcher());
                    case 14:
                        // Shares the preferences (7) and the auth repository (9) with the
                        // interceptors built in case 5.
                        return TokenAuthenticatorProvider.provideTokenAuthenticator((AuthPreferences) appComponentImpl.authPreferencesProvider.get(), (AuthRepository) appComponentImpl.authRepositoryProvider.get());
                    case 15:
                        // Same construction as case 2 except for the DAO. It passes the lumber DAO
                        // where case 2 passes the sync-record DAO.
                        return new LumberRepository((RetrofitNetwork) appComponentImpl.retrofitNetworkProvider.get(),
                                appComponentImpl.lumberDao(), (ForAcDatabase) appComponentImpl.forAcDatabaseProvider.get(), (AuthPreferences) appComponentImpl.authPreferencesProvider.get(), appComponentImpl.breedDao(), appComponentImpl.varietyDao(),
                                IoDispatcherProvider.provideIoDispatcher(), (CoroutineScope) appComponentImpl.coroutineScopeProvider.get());
                    case 16:
                        // View-model case 5 reads this through a raw `Map` cast.
                        return CacheMapProvider.provideCacheMap(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    default:
                        // Any id outside 0 to 16 ends here.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One of these is created per `ActivityRetainedComponentBuilderImpl.build()`. It reaches
     * application-wide objects through `appComponentImpl` and passes itself down to the activity
     * and view-model components.
     */
    private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        private Provider provideActivityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
                SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponentImpl = appComponentImpl;
            initialize(savedStateHandleHolder);
        }

        private void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
            // The `DoubleCheck` makes `getActivityRetainedLifecycle` return the same lifecycle
            // object for the whole life of this component.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a new builder, but every activity component it builds shares this
            // retained component.
            return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
        }

        private static final class RetainedSwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            RetainedSwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 exists, and any other id throws at `get()`.
                switch (id) {
                    case 0:
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One of these is created per `ViewModelComponentBuilderImpl.build()`. It holds that build's
     * `SavedStateHandle`, which view-model cases 0, 3, 4 and 5 read.
     */
    private static final class ViewModelComponentImpl extends AppViewModelComponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ViewModelComponentImpl viewModelComponentImpl = this;

        private final SavedStateHandle savedStateHandle;

        private Provider lumberEditViewModelProvider;

        private Provider authViewModelProvider;

        private Provider settingsViewModelProvider;

        private Provider telvaRaViewModelProvider;

        private Provider lumberFeatureViewModelProvider;

        private Provider timberViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                final SavedStateHandle handle, final ViewModelLifecycle viewModelLifecycle) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.savedStateHandle = handle;

            initialize(handle, viewModelLifecycle);
        }

        /**
         * Unlike the application providers, these are not wrapped in `DoubleCheck`, so each
         * `get()` constructs a new view model. The repositories inside it are still the shared
         * application instances.
         */
        private void initialize(final SavedStateHandle handle, final ViewModelLifecycle viewModelLifecycle) {
            this.lumberEditViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);

            this.authViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);

            this.settingsViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);

            this.telvaRaViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);

            this.lumberFeatureViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);

            this.timberViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
        }

        /**
         * No view model in this component is registered for assisted creation, so this map is
         * always empty.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        @Override
        public Map getHiltViewModelMap() {
            // Keys are class-name strings taken from each `BindsKey` class, and the capacity of 6
            // matches the six `put` calls. Each call builds a new map, but the values are the same
            // provider fields, so an entry can be added only after its provider is assigned in
            // `initialize`.
            return LazyClassKeyMap.of(MapBuilder.<String, Provider>newMapBuilder(6).put(LumberEditViewModelBindsKey.className, lumberEditViewModelProvider)
                    .put(AuthViewModelBindsKey.className, authViewModelProvider)
                    .put(SettingsViewModelBindsKey.className, settingsViewModelProvider)
                    .put(TelvaRaViewModelBindsKey.className, telvaRaViewModelProvider)
                    .put(LumberFeatureViewModelBindsKey.className, lumberFeatureViewModelProvider)
                    .put(TimberViewModelBindsKey.className, timberViewModelProvider).build());
        }

        /** Creates the view model selected by {@code id}. */
        private static final class ViewModelSwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            /**
             * Valid ids are 0 to 5, matching the six providers assigned in `initialize`.
             */
            private final int id;

            ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Builds a new view model for each call. Objects from the application component
                // are fetched through its cached providers, and the saved-state handle comes from
                // the enclosing view-model component.
                switch (id) {
                    case 0:
                        return new LumberEditViewModel((LumberRepository) appComponentImpl.lumberRepositoryProvider.get(), (CatalogRepository) appComponentImpl.catalogRepositoryProvider.get(), (AuthPreferences) appComponentImpl.authPreferencesProvider.get(), viewModelComponentImpl.savedStateHandle);
                    case 1:
                        // Needs only preferences and the auth repository, so it does not use the
                        // `SavedStateHandle`.
                        return new AuthViewModel((AuthPreferences) appComponentImpl.authPreferencesProvider.get(), (AuthRepository) appComponentImpl.authRepositoryProvider.get());
                    case 2:
                        return new SettingsViewModel((AuthRepository) appComponentImpl.authRepositoryProvider.get(), (CatalogRepository) appComponentImpl.catalogRepositoryProvider.get());
                    case 3:
                        return new TelvaRaViewModel((LumberRepository) appComponentImpl.lumberRepositoryProvider.get(), (CatalogRepository) appComponentImpl.catalogRepositoryProvider.get(), viewModelComponentImpl.savedStateHandle);
                    case 4:
                        // This is the object behind the `LumberFeatureViewModelBindsKey` entry in
                        // `getHiltViewModelMap`.
                        return new LumberViewModel((LumberRepository) appComponentImpl.lumberRepositoryProvider.get(), viewModelComponentImpl.savedStateHandle, (CatalogRepository) appComponentImpl.catalogRepositoryProvider.get(), (AuthRepository) appComponentImpl.authRepositoryProvider.get(), (AuthPreferences) appComponentImpl.authPreferencesProvider.get());
                    case 5:
                        // `cacheMapProvider` yields a raw `Map` from `CacheMapProvider`, and it is
                        // the same map instance for every timber view model in this graph.
                        return new TimberViewModel((TimberRepository) appComponentImpl.timberRepositoryProvider.get(), viewModelComponentImpl.savedStateHandle, (Map) appComponentImpl.cacheMapProvider.get(), (CatalogRepository) appComponentImpl.catalogRepositoryProvider.get(), (AuthPreferences) appComponentImpl.authPreferencesProvider.get(), (AuthRepository) appComponentImpl.authRepositoryProvider.get());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Shares the application and retained components given to its builder. The view-model builders
     * it returns are tied to that retained component.
     */
    private static final class ActivityComponentImpl extends AppActivityComponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl = this;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Pairs the key set from `getViewModelKeys` with a fresh view-model builder. The
            // factory uses the keys to decide which view-model classes this graph supplies.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
        }

        /**
         * Writes nothing into the activity, so calling it more than once has no effect.
         */
        @Override
        public void inject(TodoActivity todoActivity) {
        }

        @Override
        public Map getViewModelKeys() {
            // Lists the same six view models as `getHiltViewModelMap`, but through separate
            // `KeyModuleKey` and `KeyModule` classes. A view model added to one map needs a
            // matching entry in the other.
            return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(6).put(LumberEditViewModelKeyModuleKey.className, LumberEditViewModelKeyModule.provide()).put(AuthViewModelKeyModuleKey.className, AuthViewModelKeyModule.provide()).put(SettingsViewModelKeyModuleKey.className, SettingsViewModelKeyModule.provide()).put(TelvaRaViewModelKeyModuleKey.className, TelvaRaViewModelKeyModule.provide()).put(LumberFeatureViewModelKeyModuleKey.className, LumberFeatureViewModelKeyModule.provide()).put(TimberViewModelKeyModuleKey.className, TimberViewModelKeyModule.provide()).build());
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new builder on each call, sharing this component's retained parent.
            return new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }
    }

    /**
     * `build()` requires both `savedStateHandle` and `viewModelLifecycle` to have been set, and
     * each setter rejects null immediately.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public AppViewModelComponent build() {
            // Throws if a setter was skipped. The lifecycle is checked too, but only the handle is
            // kept by the built component.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }
    }

    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private Activity activity;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Must be called before `build()`. Null is rejected here.
         */
        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppActivityComponent build() {
            // Throws if `activity` was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Required before `build()`. A second call replaces the earlier holder.
         */
        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public AppActivityRetainedComponent build() {
            // Throws if `savedStateHandleHolder` was never set. Each call returns a new retained
            // component.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }
    }
}
