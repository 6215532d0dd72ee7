/*
 * Builds exactly one dependency for a dependency-injection component, chosen by the integer id
 * fixed at construction. get() divides the id by 100: ids 0 to 99 go to getFirstRange, 100 to 199
 * go to getSecondRange, and 200 upward are handled by a switch inside get() itself. Each case
 * takes its inputs from the shared AppComponent: the application context module, module objects,
 * helper methods and provider fields. Asking one provider for its object can therefore make other
 * providers build theirs first. Most cases fetch every dependency, then run Kotlin null checks,
 * then call one constructor or module factory; a few fill the fields of an object made with a
 * no-argument constructor. The provider holds only the component and the id, and an id with no
 * case ends in an AssertionError that carries it.
 */
package app.di3;

import account.AccountManager2;
import account2.GetAccountId;
import app.account.AccountStatus;
import app.account.AccountHolder;
import app.account.AccountProvider;
import app.account.StatusPoller;
import app.adapter.DelegatingAdapter;
import android.app.Application;
import android.content.Context;
import app.di.AddressCacheDaoFactory;
import app.di.AppDatabaseFactory;
import app.di.GsonFactory;
import app.di.ItemHistoryDaoFactory;
import app.di.ItemHistorySyncStatusDaoFactory;
import app.di.ItemShareDaoFactory;
import app.di.ItemUserOrderDaoFactory;
import app.di.LocalItemHistorySourceFactory;
import app.di.ManageItemDaoFactory;
import app.sync.BuddyManager;
import social.buddy.BuddyContactFinder;
import app.buddy.BuddyLauncher;
import dagger.internal.Preconditions;
import app.cleanup.DeleteAllDataUseCase;
import app.cleanup.ExpiredShareManager;
import clients.SettingsClient;
import com.google.gson.Gson;
import com.samsung.android.app.find.core.database.AppDatabase;
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase;
import com.samsung.android.app.find.domain.usecase.settings.DeviceStateResolver;
import com.samsung.android.app.find.domain.usecase.settings.DeviceStatusUseCase;
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase;
import app.ui.satellite.NetworkStateHolder;
import find.share.consent.ShareConsentCoordinator;
import kotlinx.coroutines.CoroutineScopeKt;
import app.repository.CardsRepository;
import app.sharing3.D2dRepository;
import app.sharing3.DeviceDetailRepository;
import app.sharing3.DeviceRepository;
import app.sharing3.DeviceShareRepository;
import app.sharing3.ObtaZoRepository;
import app.sharing3.HistoryRepository;
import app.sharing3.Marker;
import app.sharing3.ItemShareRepository;
import app.sharing3.LeftBehindAlertRepository;
import app.sharing3.PeopleRepository;
import app.sharing3.PkiRepository;
import app.sharing3.PresenceRepository;
import app.sharing3.WeltaTroRepository;
import app.find.repository.RepDeviceRepository;
import app.sharing3.GroupRepository;
import app.find.repository.SettingsRepository;
import app.sharing3.ManageDataRepository;
import app.sharing3.NotifyTimeRepositoryHolder;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.device.DeviceLocationRepository;
import app.find.devicedetail.DeviceDetailLoader;
import app.data.AddressCacheDao;
import app.data.ItemHistoryEntityDao;
import app.data.DaoMarker;
import app.data.ItemShareDataDaoBase;
import app.data.BatteryInfoDao;
import app.data.ManageDeviceDaoApi;
import app.preferences2.DataStoreModule;
import app.flow3.DeviceIdentityProvider;
import app.device.usecase.DeviceStateHolder;
import app.device.usecase.NotifyMeSupportUseCase;
import app.device.usecase.DeviceDetailWorkScheduler;
import app.session2.DeviceModelRepository;
import app.devices2.CurrentDeviceUseCase;
import app.devices2.DeleteObtaZoDevicesUseCase;
import app.devices2.DeviceFlowCombiner;
import app.devices2.DeviceRefreshTask;
import app.devices2.DeviceSyncFlow;
import app.devices2.GetDeviceHashIdUseCase;
import app.devices2.KidsDeviceModelSync;
import device.state.BatteryStateHandler;
import device.state.DeviceDetailHandler;
import device.state.LockModeHandler;
import device.state.LostModeHandler;
import device.state.NotifyFoundStateHandler;
import dispatch.DispatcherModule;
import app.weltatro.ConsentEventFlow;
import app.family.KidDeviceIdsLoader;
import family.FamilyGroupNameUseCase;
import app.family.ObtaZoUseCase;
import app.family.ObtaZoDependencies;
import app.family.ObtaZoSyncer;
import family.FamilyShareCleaner;
import app.family.ObtaZoQuery;
import app.family.StatusCombiner;
import app.family.FamilyMemberChecker;
import app.family.ObtaZoFetcher;
import app.find.pathfinder.NearbyScannerTag;
import finder.NearbyScanSession;
import finder.RangingSession;
import app.device.plugin.FmmConnectorImpl;
import app.device.plugin.BleMonitoringController;
import app.device.plugin.FmmCurrentDeviceServiceImpl;
import app.device.plugin.DecryptServiceImpl;
import app.device.plugin.FmmWearableService;
import scanning.Dispatcher;
import app.coroutines.ConnectionFunction;
import app.coroutines.FinderFunction;
import app.coroutines.FunctionLedImpl;
import app.coroutines.FunctionRingImpl;
import app.coroutines.StatusChannels;
import app.coroutines.UwbFunction;
import address.AddressRepository;
import address.LocationDecryptHelper;
import app.geofence3.GeofenceClient;
import app.geofence3.GeofencingServiceImpl;
import app.geofence.GeofencingFetchUseCase;
import app.location.MultiTypeHandler;
import helpers.LocationServiceConnector;
import helpers.SafePlaceGeofenceHelper;
import app.history.HistoryHolder;
import history.HistorySettingsUseCase;
import app.history.HistoryUseCase;
import app.util2.LbaIntentProcessor;
import app.item.ItemHistoryRepositoryImpl;
import app.item.ItemRepositoryImpl;
import app.item.ItemShareRepositoryImpl;
import items.MileBexRepository;
import itemshare.DeviceShareQuery;
import itemshare.DeviceShareRefresher;
import app.history2.FindClientProvider;
import app.history2.ItemHistoryProcessor;
import itemsource.ItemLocationDecrypt;
import app.history2.KeyPairData;
import app.data.local.LocalItemHistorySource;
import app.history2.RemoteItemHistorySource;
import itemstate.ItemStateHelper;
import itemusecase.ItemBatteryUseCase;
import app.tagsettings.GetItemConnectionStateUseCase;
import itemusecase.ItemDeleteUseCase;
import app.tagsettings.GetItemDetailUseCase;
import itemusecase.ItemDistanceUseCase;
import itemusecase.ItemFavoriteUseCase;
import itemusecase.ItemHistoryUseCase;
import app.tagsettings.ServiceHolder;
import app.tagsettings.ItemListLoader;
import itemusecase.ItemLostModeUseCase;
import app.tagsettings.LbaDeviceLister;
import itemusecase.ItemOrderUseCase;
import itemusecase.ItemRingUseCase;
import itemusecase.ItemShareUseCase;
import itemusecase.ItemStateUseCase;
import itemusecase.ItemSyncUseCase;
import itemusecase.ItemTypeUseCase;
import itemusecase.ItemsLostModeUseCase;
import itemviewmodel.ItemDetailViewModel;
import app.find.items.ItemListDataStore;
import dependency.ConsentDependencies;
import app.data.local.DatabaseDataSource;
import app.location2.RequestLocationUseCase;
import app.location2.SessionConfigPair;
import app.location2.FetchLastKnownLocationUseCase;
import app.location2.CipherSessionPair;
import app.location2.LocationDecryptor;
import app.location2.LocationDecryptor;
import location.LocationHistoryUseCase;
import app.geo.serialization.FindLocationServiceImpl;
import locationservice.LocationClient;
import app.map.MapInitializer;
import app.map3.MarkerBitmaps;
import app.find.uwb.McfClientBase;
import app.find.uwb.MessagingClient;
import app.jaldaza.JaldaZaManager;
import app.find.prefs.NearbyRepository;
import app.find.network.FindApiRepository;
import network.CardsApi;
import network.CardsNetworkDataSource;
import app.find.network.ApiServiceHolder;
import app.find.network.FindPrivacyRepository;
import app.find.network.LbaRepository;
import app.find.network.NetworkDataSource;
import app.find.network.ServerConfig;
import app.find.network.ServerEnvHolder;
import app.find.network.ShareOperateRepository;
import network.SmartThingsBaseApi;
import app.find.notification.FindNotificationManager;
import app.find.notification.NotificationBuilder;
import notify.NotifyMeDelegate;
import kotlin.jvm.internal.Intrinsics;
import app.find.pathfinder.ProximityPathFinder;
import pathfinder.ProximityPathFinderImpl;
import app.find.people.PeopleSyncUseCase;
import app.find.people.GroupPeopleUseCase;
import app.find.people.RoleSyncRepository;
import app.find.people.PeopleDataHolder;
import app.find.people.PeopleListUseCase;
import app.find.people.PeopleSyncUseCase;
import app.sharing.ShareSyncController;
import app.sharing.SharingStopChecker;
import app.sharing.ShareUseCases;
import peoplesharing.PeopleShareSyncUseCase;
import app.sharing.PeopleShareService;
import app.sharing.PeopleShareController;
import app.share.ShareNotificationMapper;
import pipeline.ChainConfig;
import pipeline.ChainRepository;
import pipeline.ChainService;
import pipeline.ChainSource;
import app.pki.PkiScspManager;
import app.data.prefs.AppPreferencesDataSource;
import app.data.prefs.AppPreferencesSerializer;
import app.data.prefs.CacheStore;
import app.data.prefs.KeyPairSerializer;
import app.data.prefs.DeviceRecordSerializer;
import app.device3.DevicePresenceResolver;
import dagger.internal.Factory;
import app.device4.ValueHolder;
import app.device4.DeviceSyncChecker;
import reporting.ShareEventReporter;
import repository.CardsRepositoryImpl;
import app.find.repository.ConfigurationRepository;
import app.find.repository.D2dRepositoryImpl;
import app.find.repository.DetailRepositoryImpl;
import app.find.repository.DeviceRepositoryImpl;
import app.find.repository.DeviceShareRepositoryImpl;
import app.find.repository.ObtaZoRepositoryImpl;
import app.find.repository.GeofencingRepositoryImpl;
import app.find.repository.HistoryRepositoryImpl;
import app.find.repository.NoticeRepositoryImpl;
import app.find.repository.LeftBehindAlertRepositoryImpl;
import app.find.repository.RequestRegistry;
import app.find.repository.PeopleShareRepository;
import app.find.repository.ManagePeopleRestorer;
import repository.PassRepository;
import app.find.repository.PeopleRepositoryImpl;
import app.find.repository.PkiRepositoryImpl;
import app.find.repository.PresenceRepositoryImpl;
import app.find.repository.WeltaTroRepositoryImpl;
import app.find.repository.RingRepositoryImpl;
import app.find.repository.SAGroupRepository;
import app.find.repository.ShareRepositoryImpl;
import repository.SmartThingsRepositoryImpl;
import repository.UserIdMapRepository;
import repository.WalletRepository;
import app.safeplace.AddSafePlaceUseCase;
import app.safeplace.DeleteSafePlaceUseCase;
import app.safeplace.LeftBehindInteractor;
import app.safeplace.ToggleSafePlaceUseCase;
import app.safeplace.SyncLbaDevicesUseCase;
import app.safeplace.ModifySafePlaceUseCase;
import app.safeplace.RegisterGeofenceForSafePlaceUseCase;
import safeplace.SafePlaceAddressUseCase;
import safeplace.NotifySafePlaceTransitionUseCase;
import safeplace.SafePlaceListUseCase;
import safeplace.SafePlaceLocationUseCase;
import app.safeplace.SaveRecommendedSafePlaceLocationUseCase;
import safeplace.SafePlaceSettingsUseCase;
import app.safeplace.SetSafePlaceRecommendationUseCase;
import app.safeplace.ToggleLbaUseCase;
import app.safeplace.UnregisterGeofenceForSafePlaceUseCase;
import app.find.pathfinder.NearbyScanner;
import scanner.NearbyScannerImpl;
import kotlinx.coroutines.Job;
import app.env.ServerEnvReader;
import app.share2.SharedPeopleInitializer;
import smartthings.SmartThingsClient;
import androidx.datastore.core.DataStore;
import app.find.usecase.GeofenceRegistrar;
import sync.PresenceSyncHelper;
import account.SAManager;
import app.updatecheck.GalaxyStoreUpdateChecker;
import app.pathfinder.UwbSupportChecker;
import app.pathfinder.UwbConnector;
import app.pathfinder.GetScreenStatusUseCase;
import app.find.uwb.McfRangingClient;
import app.device.lock.CheckPassPayLockUseCase;

public final class SwitchingProvider2 implements Factory {
    /**
     * The component that owns this provider. Every case reads from it: its application context
     * module, its module objects (daoModule, databaseModule, localItemHistoryModule), its helper
     * methods and its provider fields. Those provider fields are read with get() inside each case,
     * so building one object here can first trigger the construction of others. Any exception
     * those nested builds throw passes straight out of this provider's get().
     */
    public final AppComponent singletonCImpl;
    /**
     * Selects the single binding this provider builds, and get() divides it by 100 to pick the
     * switch that handles it. It is set once in the constructor, so one instance always yields
     * objects of the same binding. Any value without a case throws AssertionError when get() runs,
     * including negative ids and ids of 300 or more.
     */
    public final int id;

    /**
     * Stores both values as given and checks neither. An unknown id only fails when get() is first
     * called. A null component surfaces only in a case that reads from it; cases 0, 71, 89, 103,
     * 129, 130, 229 and 259 never do.
     */
    public SwitchingProvider2(AppComponent singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    /**
     * Builds the object for ids 0 to 99. It rereads this.id and switches on it directly, so
     * calling it on a provider whose id is, say, 150 reaches the default and throws
     * AssertionError. get() sends an id here only when id / 100 is 0.
     */
    public final Object getFirstRange() {
        AppComponent component = this.singletonCImpl;
        int id = this.id;
        switch (id) {
            case 0:
                {
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    // Throws NullPointerException if Dispatchers.getIO() returns null, the same
                    // guard Dagger applies to values from @Provides methods. The scope below is
                    // therefore never built around a null dispatcher.
                    Preconditions.checkNotNullFromProvides(ioDispatcher);
                    // Creates a fresh root Job (the null argument means no parent) and adds the IO
                    // dispatcher to it. The resulting scope runs its coroutines on the IO pool and
                    // can be cancelled as a whole through that job. A new Job is made on every
                    // call, so two calls give two scopes that are cancelled independently. The job
                    // is a plain Job, not a supervisor, so a child that fails with an exception
                    // cancels the job and every other child of the scope.
                    return CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null).plus(ioDispatcher));
                }
            case 1:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(ioDispatcher);
                    // A dispatcher is taken from DispatcherModule on each call rather than from
                    // a component field. Other cases in this class do the same.
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    // SAManager receives two dispatchers: the IO dispatcher checked above, and the
                    // one from DispatcherModule, which goes in without any null check. The context
                    // is resolved through the application context module, as in every case here
                    // that needs one.
                    return new SAManager(context, ioDispatcher, dispatcher);
                }
            case 2:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // PkiScspManager needs nothing from the component but the application context,
                    // so this case reads no provider field.
                    return new PkiScspManager(context);
                }
            case 3:
                {
                    // FindClientProvider is created with its no-argument constructor and then
                    // filled field by field. It is incomplete until the last assignment runs, and
                    // it is returned only after all seven fields are set. A field added to that
                    // class is only set if an assignment for it is added to this block. The
                    // provider reads below run in the order written, and each may build its own
                    // dependencies first.
                    FindClientProvider findClientProvider = new FindClientProvider();
                    // The Application is obtained by resolving the application context through
                    // Hilt's Contexts helper. That helper throws if the context does not lead to
                    // an Application, so this case fails before any other field is set.
                    findClientProvider.application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                    // Field names and the types assigned to them do not line up one to one.
                    // cacheField receives a LocalItemHistorySource, settingsField a
                    // LocationDecryptor and locationField an AccountProvider. When editing this
                    // block, match each field by the expression assigned to it, not by the field's
                    // name.
                    findClientProvider.accountManager = (AccountManager2) component.accountManagerProvider.get();
                    findClientProvider.cacheField = (LocalItemHistorySource) component.localItemShareSourceProvider.get();
                    findClientProvider.settingsField = (LocationDecryptor) component.locationDecryptUseCaseProvider.get();
                    findClientProvider.locationField = (AccountProvider) component.accountSignInStateProvider.get();
                    // dataSource receives a new MultiTypeHandler wrapped around the address
                    // repository. The wrapper is made here on every call rather than taken from a
                    // provider field, so each FindClientProvider built by this case has its own
                    // handler, even when the address repository behind it is the same object.
                    findClientProvider.dataSource = new MultiTypeHandler((AddressRepository) component.addressRepositoryProvider.get());
                    findClientProvider.deviceField = (ApiServiceHolder) component.findApiProvider.get();
                    return findClientProvider;
                }
            case 4:
                // Delegates to the module factory, passing the item share entity DAO from
                // itemShareEntityDaoProvider. The module object is read from the component, so
                // this case holds no state of its own between calls.
                return LocalItemHistorySourceFactory.provideLocalItemHistorySource(component.localItemHistoryModule,
                        (ItemShareDataDaoBase) component.itemShareEntityDaoProvider.get());
            case 5:
                // The DAO is taken from the AppDatabase supplied by appDatabaseProvider, through
                // the DAO module. Ids 5, 20, 75, 76, 209 and 210 all follow this pattern and
                // differ only in the factory method they call, so each DAO lookup first resolves
                // the database.
                return ItemShareDaoFactory.providesItemShareEntityDao(component.daoModule,
                        (AppDatabase) component.appDatabaseProvider.get());
            case 6:
                // The database factory gets the application context and the Gson instance from
                // gsonProvider. Resolving the database therefore resolves Gson first, and every
                // DAO case that reads appDatabaseProvider depends on both.
                return AppDatabaseFactory.providesAppDatabase(component.databaseModule,
                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (Gson) component.gsonProvider.get());
            case 7:
                // Gson comes from the database module alone; this case reads no provider field and
                // no context.
                return GsonFactory.provideGson(component.databaseModule);
            case 8:
                {
                    LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                    // The helper is checked before construction. Ids 8 and 196 build a
                    // LocationDecryptor the same way, from the same provider field, so a change
                    // made to one of them applies to the other as well.
                    Intrinsics.checkNotNullParameter(locationDecryptHelper, "locationDecryptHelper");
                    return new LocationDecryptor(locationDecryptHelper);
                }
            case 9:
                {
                    DataStore appPreferences = (DataStore) component.appPreferencesStoreProvider.get();
                    DecryptServiceImpl fmmDecryptService = (DecryptServiceImpl) component.fmmDecryptServiceProvider.get();
                    DatabaseDataSource localDataSource = (DatabaseDataSource) component.localDataSourceProvider.get();
                    NetworkDataSource networkDataSource = (NetworkDataSource) component.networkDataSourceProvider.get();
                    // All four dependencies are fetched before any is checked. A null from the
                    // last fetch is therefore reported only after the first three have been built.
                    // The checks then run in the same order as the fetches, so the first null in
                    // that order names the failing parameter.
                    Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
                    Intrinsics.checkNotNullParameter(fmmDecryptService, "fmmDecryptService");
                    Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
                    Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
                    // LocationDecryptHelper combines the raw app-preferences DataStore, the
                    // decrypt service, and both the local and network data sources. Ids 67, 185,
                    // 207, 254 and 265 read it back through locationDecryptHelperProvider.
                    return new LocationDecryptHelper(appPreferences, fmmDecryptService, localDataSource, networkDataSource);
                }
            case 10:
                // The app-preferences DataStore gets the application context, a dispatcher from
                // DispatcherModule, the CoroutineScope from coroutineScopeProvider and a new
                // AppPreferencesSerializer. Ids 56 and 84 build their stores the same way with
                // their own serializers, while id 133 passes neither a scope nor a serializer.
                return DataStoreModule.INSTANCE.providesAppPreferencesDataStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        DispatcherModule.provideDispatcher(), (CoroutineScope) component.coroutineScopeProvider.get(), new AppPreferencesSerializer());
            case 11:
                {
                    FmmConnectorImpl fmmConnector = (FmmConnectorImpl) component.fmmConnectorProvider.get();
                    Intrinsics.checkNotNullParameter(fmmConnector, "fmmConnector");
                    // DecryptServiceImpl wraps the connector from fmmConnectorProvider. Ids 50, 66
                    // and 234 also build their services on that same provider field, so they all
                    // go through one provider for the connector.
                    return new DecryptServiceImpl(fmmConnector);
                }
            case 12:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    return new FmmConnectorImpl(context);
                }
            case 13:
                // The local data source wraps the database from appDatabaseProvider together with
                // the context, database first. Many repositories in this class take it back
                // through localDataSourceProvider, which makes it one of the most widely shared
                // inputs here.
                return new DatabaseDataSource(
                        (AppDatabase) component.appDatabaseProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 14:
                {
                    // The network data source is built only around the ApiServiceHolder from
                    // findApiProvider. The API-side classes of ids 28, 34, 83, 113 and 251 are
                    // built around that same provider field.
                    return new NetworkDataSource((ApiServiceHolder) component.findApiProvider.get());
                }
            case 15:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // A new Settings object wrapping the account manager is made on each call and
                    // handed to the holder. Ids 19 and 162 build their own Settings the same way,
                    // so those three objects never receive one shared Settings from this class.
                    app.find.network.Settings httpClientFactory = new app.find.network.Settings((AccountManager2) component.accountManagerProvider.get());
                    return new ApiServiceHolder(context, httpClientFactory);
                }
            case 16:
                {
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    // AccountProvider depends only on the account manager. Ids 35, 153, 172 and
                    // 245 are built the same way, each around accountManagerProvider alone.
                    return new AccountProvider(accountManager);
                }
            case 17:
                {
                    // The fetches run in constructor order, but only three of the four values are
                    // null-checked. The dispatcher from DispatcherModule goes into the constructor
                    // unchecked, as it does in every case of this class that takes one.
                    FindLocationServiceImpl locationService = (FindLocationServiceImpl) component.findLocationServiceProvider.get();
                    AddressCacheDao addressCacheDao = (AddressCacheDao) component.addressCacheDaoProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    ServerEnvReader serverEnv = (ServerEnvReader) component.serverEnvProvider.get();
                    Intrinsics.checkNotNullParameter(locationService, "locationService");
                    Intrinsics.checkNotNullParameter(addressCacheDao, "addressCacheDao");
                    Intrinsics.checkNotNullParameter(serverEnv, "serverEnv");
                    return new AddressRepository(locationService, addressCacheDao, dispatcher, serverEnv);
                }
            case 18:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // A LocationServiceConnector is built here over the LocationClient from
                    // locationClientProvider. The same context then feeds both the connector and
                    // the service, and the ServerGeocodeClient wrapped around the connector is
                    // also new on each call.
                    LocationServiceConnector connector = new LocationServiceConnector(context, (LocationClient) component.locationClientProvider.get());
                    return new FindLocationServiceImpl(context, new app.geocode.ServerGeocodeClient(connector));
                }
            case 19:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    app.find.network.Settings httpClientFactory = new app.find.network.Settings((AccountManager2) component.accountManagerProvider.get());
                    // LocationClient gets its own Settings around the account manager, built the
                    // same way as in ids 15 and 162.
                    return new LocationClient(context, httpClientFactory);
                }
            case 20:
                return AddressCacheDaoFactory.providesAddressCacheDao(component.daoModule,
                        (AppDatabase) component.appDatabaseProvider.get());
            case 21:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // ServerEnvReader reads nothing but the context. Ids 17, 58 and 59 take it
                    // through serverEnvProvider and null-check it before use.
                    return new ServerEnvReader(context);
                }
            case 22:
                // SharedPeopleInitializer receives its three provider values without any null
                // check in this case. The cast of peopleSyncUseCaseProvider to PeopleListUseCase
                // requires that provider to yield that type, or the line throws
                // ClassCastException.
                return new SharedPeopleInitializer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (PeopleListUseCase) component.peopleSyncUseCaseProvider.get(),
                        (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get(),
                        (GetAccountId) component.getAccountIdProvider.get());
            case 23:
                {
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    ManagePeopleRestorer managePeopleRepository = (ManagePeopleRestorer) component.managePeopleRepositoryProvider.get();
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    // Eight dependencies are fetched and then checked in the same order. A null at
                    // any one of them stops construction, and the failure message carries that
                    // parameter's name.
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    Intrinsics.checkNotNullParameter(managePeopleRepository, "managePeopleRepository");
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(repDeviceRepository, "repDeviceRepository");
                    Intrinsics.checkNotNullParameter(getAccountId, "getAccountId");
                    Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                    Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    // PeopleListUseCase is the type that id 22 expects from
                    // peopleSyncUseCaseProvider. The repository arguments appear here in the same
                    // order as the fetches above.
                    return new PeopleListUseCase(peopleRepository, managePeopleRepository, shareRepository, repDeviceRepository,
                            getAccountId, userIdMapRepository, obtaZoRepository, saGroupRepository);
                }
            case 24:
                // PeopleRepositoryImpl takes five dependencies, with the context last, and this
                // case runs no null checks. It depends on BuddyManager, the user-id map repository
                // and the device identity provider, so resolving it can build all three first.
                return new PeopleRepositoryImpl((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (BuddyManager) component.buddyManagerProvider.get(),
                        (UserIdMapRepository) component.userIdMapRepositoryProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 25:
                {
                    BuddyContactFinder buddyManagerCore = (BuddyContactFinder) component.buddyContactFinderProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(buddyManagerCore, "buddyManagerCore");
                    Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                    // BuddyManager layers the contact finder over the user-id map repository. Both
                    // are checked before construction; the contact finder is the type id 26 builds
                    // from the context.
                    return new BuddyManager(buddyManagerCore, userIdMapRepository);
                }
            case 26:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    return new BuddyContactFinder(context);
                }
            case 27:
                // The network side comes from accountNetworkDataSourceProvider cast to
                // FindApiRepository, the type that ids 28 and 251 build around the
                // ApiServiceHolder.
                return new UserIdMapRepository((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (FindApiRepository) component.accountNetworkDataSourceProvider.get());
            case 28:
                {
                    return new FindApiRepository((ApiServiceHolder) component.findApiProvider.get());
                }
            case 29:
                {
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    // The dependencies are fetched and checked account manager first, but the
                    // constructor takes the preferences source first. The fetch order only decides
                    // which provider is resolved first.
                    return new DeviceIdentityProvider(appPreferencesDataSource, accountManager);
                }
            case 30:
                // A new AppPreferencesDataSource is built over the app-preferences DataStore and
                // passed through DataStoreModule.provideAppPreferencesDataSource, whose return
                // value is what this provider hands out. The wrapper is created on every call to
                // this case.
                return DataStoreModule.INSTANCE.provideAppPreferencesDataSource(
                        new AppPreferencesDataSource((DataStore) component.appPreferencesStoreProvider.get()));
            case 31:
                // ManagePeopleRestorer uses the database source and the preferences source. Id 220
                // reads it back through managePeopleRepositoryProvider and null-checks it there.
                return new ManagePeopleRestorer((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get());
            case 32:
                return new PeopleShareRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (DatabaseDataSource) component.localDataSourceProvider.get(),
                        (FindApiRepository) component.accountNetworkDataSourceProvider.get(),
                        (UserIdMapRepository) component.userIdMapRepositoryProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get());
            case 33:
                // RepDeviceRepository receives the raw app-preferences DataStore rather than the
                // AppPreferencesDataSource wrapper. It also receives the network-side
                // DeviceRepository from repDeviceNetworkDataSourceProvider, cast with its fully
                // qualified name.
                return new RepDeviceRepository((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (DataStore) component.appPreferencesStoreProvider.get(),
                        (app.find.network.DeviceRepository) component.repDeviceNetworkDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get());
            case 34:
                {
                    // The full name app.find.network.DeviceRepository is needed because the
                    // imported DeviceRepository is app.sharing3.DeviceRepository, a different
                    // type. Dropping the qualifier would change which class is constructed.
                    return new app.find.network.DeviceRepository((ApiServiceHolder) component.findApiProvider.get());
                }
            case 35:
                {
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    return new GetAccountId(accountManager);
                }
            case 36:
                // ObtaZoRepositoryImpl takes six dependencies without null checks. These include
                // the GeofenceRegistrar from geofenceSyncHelperProvider, the type id 38 builds, so
                // resolving this repository can pull in geofencing classes.
                return new ObtaZoRepositoryImpl((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (FindApiRepository) component.accountNetworkDataSourceProvider.get(),
                        (JaldaZaManager) component.jaldaZaManagerProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (GeofenceRegistrar) component.geofenceSyncHelperProvider.get());
            case 37:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    // JaldaZaManager takes the context and a dispatcher from DispatcherModule, the
                    // dispatcher unchecked.
                    return new JaldaZaManager(context, dispatcher);
                }
            case 38:
                // Two different GeofenceClient types meet here. app.sharing3.GeofenceClient comes
                // from geofencingRepositoryProvider, and the imported app.geofence3.GeofenceClient
                // comes from geofencingServiceProvider. The fully qualified name on the first cast
                // must stay, or that cast targets the wrong type.
                return new GeofenceRegistrar((DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (app.sharing3.GeofenceClient) component.geofencingRepositoryProvider.get(),
                        (GeofenceClient) component.geofencingServiceProvider.get());
            case 39:
                // createLocalStore() is a component method, like httpClientFactory(), not a
                // provider field.
                return new GeofencingRepositoryImpl((NetworkDataSource) component.networkDataSourceProvider.get(),
                        component.createLocalStore(), (DeviceIdentityProvider) component.deviceIdentityProvider.get());
            case 40:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // GeofencingServiceImpl needs only the context. Id 247 casts the
                    // geofencingServiceProvider result back to this concrete class.
                    return new GeofencingServiceImpl(context);
                }
            case 41:
                // SAGroupRepository takes six dependencies, the context last, with no null checks.
                // Other cases cast saGroupRepositoryProvider to GroupRepository, and id 47 casts
                // it to this class, so that provider must yield an object of both types.
                return new SAGroupRepository((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get(),
                        (UserIdMapRepository) component.userIdMapRepositoryProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 42:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    PeopleShareController stopPeopleSharingUseCase = (PeopleShareController) component.stopPeopleSharingUseCaseProvider.get();
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    WeltaTroRepository weltaTroRepository = (WeltaTroRepository) component.weltaTroRepositoryProvider.get();
                    FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    Intrinsics.checkNotNullParameter(stopPeopleSharingUseCase, "stopPeopleSharingUseCase");
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(weltaTroRepository, "weltaTroRepository");
                    Intrinsics.checkNotNullParameter(findNotificationManager, "findNotificationManager");
                    // ExpiredShareManager receives the context, four checked provider values and
                    // an unchecked dispatcher. The stop-sharing dependency is the
                    // PeopleShareController that id 43 builds, read through
                    // stopPeopleSharingUseCaseProvider.
                    return new ExpiredShareManager(context, stopPeopleSharingUseCase, shareRepository, weltaTroRepository,
                            findNotificationManager, dispatcher);
                }
            case 43:
                {
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ShareSyncController finishPeopleSharingUseCase = (ShareSyncController) component.finishPeopleSharingUseCaseProvider.get();
                    SharingStopChecker isSharingStopped = (SharingStopChecker) component.isSharingStoppedProvider.get();
                    // The share event reporter comes from a component method, not a provider
                    // field, and it is passed without a null check. Ids 44, 78 and 248 obtain it
                    // the same way.
                    ShareEventReporter shareEventReporter = component.shareEventReporter();
                    ShareConsentCoordinator checkWeltaTroValidity = (ShareConsentCoordinator) component.checkWeltaTroValidityProvider.get();
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(finishPeopleSharingUseCase, "finishPeopleSharingUseCase");
                    Intrinsics.checkNotNullParameter(isSharingStopped, "isSharingStopped");
                    Intrinsics.checkNotNullParameter(checkWeltaTroValidity, "checkWeltaTroValidity");
                    // PeopleShareController takes the same seven dependencies as
                    // ShareSyncController in id 44, with a ShareSyncController from
                    // finishPeopleSharingUseCaseProvider added after the account manager.
                    return new PeopleShareController(shareRepository, peopleRepository, userIdMapRepository, accountManager,
                            finishPeopleSharingUseCase, isSharingStopped, shareEventReporter, checkWeltaTroValidity);
                }
            case 44:
                {
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    SharingStopChecker isSharingStopped = (SharingStopChecker) component.isSharingStoppedProvider.get();
                    ShareEventReporter shareEventReporter = component.shareEventReporter();
                    ShareConsentCoordinator checkWeltaTroValidity = (ShareConsentCoordinator) component.checkWeltaTroValidityProvider.get();
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(isSharingStopped, "isSharingStopped");
                    Intrinsics.checkNotNullParameter(checkWeltaTroValidity, "checkWeltaTroValidity");
                    // ShareSyncController depends on SharingStopChecker, the type id 45 builds,
                    // and on ShareConsentCoordinator, the type id 46 builds.
                    return new ShareSyncController(shareRepository, peopleRepository, userIdMapRepository, accountManager,
                            isSharingStopped, shareEventReporter, checkWeltaTroValidity);
                }
            case 45:
                {
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
                    // SharingStopChecker combines the share repository with the ObtaZo repository;
                    // nothing else is read.
                    return new SharingStopChecker(shareRepository, obtaZoRepository);
                }
            case 46:
                {
                    // shareRepositoryProvider is cast to NotifyTimeRepositoryHolder in most cases
                    // but to PeopleShareRepository here. The object it yields must be of both
                    // types, or this line throws ClassCastException.
                    PeopleShareRepository shareRepository = (PeopleShareRepository) component.shareRepositoryProvider.get();
                    WeltaTroRepository weltaTroRepository = (WeltaTroRepository) component.weltaTroRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(weltaTroRepository, "weltaTroRepository");
                    Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    return new ShareConsentCoordinator(shareRepository, weltaTroRepository, userIdMapRepository, accountManager);
                }
            case 47:
                // WeltaTroRepositoryImpl takes eleven arguments and none are null-checked. The
                // group repository is cast to app.find.repository.SAGroupRepository here, rather
                // than to the GroupRepository type used elsewhere.
                return new WeltaTroRepositoryImpl((CoroutineScope) component.coroutineScopeProvider.get(),
                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (JaldaZaManager) component.jaldaZaManagerProvider.get(),
                        (DeviceRepository) component.deviceRepositoryProvider.get(),
                        (DeviceShareRepository) component.deviceShareRepositoryProvider.get(),
                        (app.find.repository.SAGroupRepository) component.saGroupRepositoryProvider.get(),
                        (DatabaseDataSource) component.localDataSourceProvider.get(),
                        (ObtaZoRepository) component.obtaZoRepositoryProvider.get(),
                        (SettingsRepository) component.settingsRepositoryProvider.get());
            case 48:
                // DeviceRepositoryImpl takes seven arguments with no null checks. Among them are
                // the detail repository and the current-device service, so resolving it builds
                // those chains first.
                return new DeviceRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (DatabaseDataSource) component.localDataSourceProvider.get(),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (DataStore) component.appPreferencesStoreProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (DeviceDetailRepository) component.detailRepositoryProvider.get(),
                        (FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get());
            case 49:
                // DetailRepositoryImpl combines the network source, the raw preferences DataStore,
                // the database source and the account manager.
                return new DetailRepositoryImpl((NetworkDataSource) component.networkDataSourceProvider.get(),
                        (DataStore) component.appPreferencesStoreProvider.get(),
                        (DatabaseDataSource) component.localDataSourceProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get());
            case 50:
                {
                    FmmConnectorImpl fmmConnector = (FmmConnectorImpl) component.fmmConnectorProvider.get();
                    Intrinsics.checkNotNullParameter(fmmConnector, "fmmConnector");
                    // Built on fmmConnectorProvider, like ids 11, 66 and 234.
                    return new FmmCurrentDeviceServiceImpl(fmmConnector);
                }
            case 51:
                // DeviceShareRepositoryImpl takes nine dependencies, passed in this order with no
                // null checks. They include the people and presence repositories and the
                // notification manager.
                return new DeviceShareRepositoryImpl((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (FindApiRepository) component.accountNetworkDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (PeopleRepository) component.peopleRepositoryProvider.get(),
                        (PresenceRepository) component.presenceRepositoryProvider.get(),
                        (JaldaZaManager) component.jaldaZaManagerProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (FindNotificationManager) component.findNotificationManagerProvider.get());
            case 52:
                // Depends only on createLocalStore(); no provider field is used.
                return new PresenceRepositoryImpl(component.createLocalStore());
            case 53:
                {
                    NotificationBuilder notificationBuilder = (NotificationBuilder) component.notificationBuilderProvider.get();
                    Intrinsics.checkNotNullParameter(notificationBuilder, "notificationBuilder");
                    // FindNotificationManager wraps the NotificationBuilder from
                    // notificationBuilderProvider, the type id 54 builds from the context.
                    return new FindNotificationManager(notificationBuilder);
                }
            case 54:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    return new NotificationBuilder(context);
                }
            case 55:
                // SettingsRepository reads two separate DataStores, one for app preferences and
                // one for key-pair preferences. It also takes the network data source,
                // FindPrivacyRepository from keyPairNetworkDataSourceProvider, and the preferences
                // source.
                return new SettingsRepository((DataStore) component.appPreferencesStoreProvider.get(),
                        (DataStore) component.keyPairPreferencesStoreProvider.get(),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (FindPrivacyRepository) component.keyPairNetworkDataSourceProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get());
            case 56:
                // The key-pair store is built like the app-preferences store of id 10, but with a
                // KeyPairSerializer created on each call.
                return DataStoreModule.INSTANCE.providesKeyPairPreferencesDataStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        DispatcherModule.provideDispatcher(), (CoroutineScope) component.coroutineScopeProvider.get(), new KeyPairSerializer());
            case 57:
                {
                    // FindPrivacyRepository combines a ServerConfig from pkiApiProvider, the
                    // ApiServiceHolder, and a ServerEnvHolder from pkiServerConfigProvider.
                    // ServerConfig and ServerEnvHolder are the types ids 58 and 59 build around
                    // ServerEnvReader.
                    return new FindPrivacyRepository((ServerConfig) component.pkiApiProvider.get(),
                            (ApiServiceHolder) component.findApiProvider.get(), (ServerEnvHolder) component.pkiServerConfigProvider.get());
                }
            case 58:
                {
                    ServerEnvReader serverEnv = (ServerEnvReader) component.serverEnvProvider.get();
                    Intrinsics.checkNotNullParameter(serverEnv, "serverEnv");
                    // domainLazy is a static member read from DomainUrlLoader each time this case
                    // runs. It is passed beside the checked server environment reader.
                    return new ServerConfig(serverEnv, app.find.network.DomainUrlLoader.domainLazy);
                }
            case 59:
                {
                    ServerEnvReader serverEnv = (ServerEnvReader) component.serverEnvProvider.get();
                    Intrinsics.checkNotNullParameter(serverEnv, "serverEnv");
                    return new ServerEnvHolder(serverEnv);
                }
            case 60:
                // HistoryRepositoryImpl takes the database source, the preferences source, the
                // context and the notification manager, with no null checks.
                return new HistoryRepositoryImpl((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (FindNotificationManager) component.findNotificationManagerProvider.get());
            case 61:
                // LocationRepository is written with its full name throughout this class. It
                // depends on the ObtaZo repository and the address repository, so both are
                // resolved first.
                return new app.find.repository.LocationRepository((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (ObtaZoRepository) component.obtaZoRepositoryProvider.get(),
                        (AddressRepository) component.addressRepositoryProvider.get());
            case 62:
                {
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    // getContactInfoUseCaseProvider is cast to this PeopleSyncUseCase type in ids
                    // 100, 112, 223 and 273.
                    return new PeopleSyncUseCase(peopleRepository);
                }
            case 63:
                {
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(repDeviceRepository, "repDeviceRepository");
                    Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    // ShareUseCases bundles five dependencies, all checked before construction in
                    // the order fetched.
                    return new ShareUseCases(shareRepository, repDeviceRepository, historyRepository, peopleRepository,
                            accountManager);
                }
            case 64:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    app.find.repository.LocationRepository locationRepository = (app.find.repository.LocationRepository) component.locationRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase = (FetchLastKnownLocationUseCase) component.fetchLastKnownLocationUseCaseProvider.get();
                    DeviceLocationRepository updateCurrentLocationUseCase = (DeviceLocationRepository) component.updateCurrentLocationUseCaseProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
                    Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                    Intrinsics.checkNotNullParameter(presenceRepository, "presenceRepository");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                    Intrinsics.checkNotNullParameter(fetchLastKnownLocationUseCase, "fetchLastKnownLocationUseCase");
                    Intrinsics.checkNotNullParameter(updateCurrentLocationUseCase, "updateCurrentLocationUseCase");
                    // RequestLocationUseCase takes twelve arguments. Ten are null-checked; the
                    // context and the dispatcher go in unchecked. Resolving it first builds
                    // FetchLastKnownLocationUseCase and the DeviceLocationRepository behind
                    // updateCurrentLocationUseCaseProvider.
                    return new RequestLocationUseCase(context, deviceRepository, detailRepository, locationRepository, d2dRepository,
                            presenceRepository, appPreferencesDataSource, accountManager, getAddress, fetchLastKnownLocationUseCase,
                            updateCurrentLocationUseCase, dispatcher);
                }
            case 65:
                // D2dRepositoryImpl gets a new app.cache.AppPreferences, made on each call from
                // the context and the raw app-preferences DataStore. Id 226 builds its own
                // AppPreferences the same way.
                return new D2dRepositoryImpl((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (FmmWearableService) component.fmmStatusServiceProvider.get(),
                        new app.cache.AppPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (DataStore) component.appPreferencesStoreProvider.get()),
                        (PresenceRepository) component.presenceRepositoryProvider.get());
            case 66:
                {
                    FmmConnectorImpl fmmConnector = (FmmConnectorImpl) component.fmmConnectorProvider.get();
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    Intrinsics.checkNotNullParameter(fmmConnector, "fmmConnector");
                    // FmmWearableService takes the connector first and the context second; only
                    // the connector is checked.
                    return new FmmWearableService(fmmConnector, context);
                }
            case 67:
                {
                    app.find.repository.LocationRepository locationRepository = (app.find.repository.LocationRepository) component.locationRepositoryProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    // delegatingAdapter() is a component method, and its result is not
                    // null-checked. Ids 68 and 85 also call it.
                    DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                    Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                    Intrinsics.checkNotNullParameter(locationDecryptHelper, "locationDecryptHelper");
                    // FetchLastKnownLocationUseCase takes eight arguments in the fetch order
                    // above, with the context last.
                    return new FetchLastKnownLocationUseCase(locationRepository, deviceRepository, detailRepository, d2dRepository,
                            delegatingAdapter, getAddress, locationDecryptHelper, context);
                }
            case 68:
                {
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    app.find.repository.LocationRepository locationRepository = (app.find.repository.LocationRepository) component.locationRepositoryProvider.get();
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                    Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
                    Intrinsics.checkNotNullParameter(presenceRepository, "presenceRepository");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                    // DeviceLocationRepository takes seven arguments. Five are checked; the
                    // adapter and the context are passed unchecked.
                    return new DeviceLocationRepository(d2dRepository, locationRepository, presenceRepository, delegatingAdapter,
                            appPreferencesDataSource, getAddress, context);
                }
            case 69:
                // Ids 69, 70 and 71 form a chain. ChainService wraps the ChainRepository from
                // chainRepositoryProvider, and ChainRepository wraps the ChainSource from
                // chainSourceProvider.
                return new ChainService((ChainRepository) component.chainRepositoryProvider.get());
            case 70:
                {
                    return new ChainRepository((ChainSource) component.chainSourceProvider.get());
                }
            case 71:
                {
                    // ChainSource is the only link in this chain built without any component
                    // dependency. Its ChainConfig is created right here on every call.
                    ChainConfig config = new ChainConfig(0);
                    return new ChainSource(config);
                }
            case 72:
                {
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    // RoleSyncRepository depends only on the group repository.
                    return new RoleSyncRepository(saGroupRepository);
                }
            case 73:
                {
                    FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                    KeyPairData localItemDataSource = (KeyPairData) component.localItemDataSourceProvider.get();
                    LocalItemHistorySource localItemShareSource = (LocalItemHistorySource) component.localItemShareSourceProvider.get();
                    DatabaseDataSource localDataSource = (DatabaseDataSource) component.localDataSourceProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                    Intrinsics.checkNotNullParameter(findClientProvider, "findClientProvider");
                    Intrinsics.checkNotNullParameter(localItemDataSource, "localItemDataSource");
                    Intrinsics.checkNotNullParameter(localItemShareSource, "localItemShareSource");
                    Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(findNotificationManager, "findNotificationManager");
                    // ItemRepositoryImpl is built from the FindClientProvider, the local item data
                    // and share sources, the database source, the account manager and the
                    // notification manager. All six are checked before construction.
                    return new ItemRepositoryImpl(findClientProvider, localItemDataSource, localItemShareSource, localDataSource,
                            accountManager, findNotificationManager);
                }
            case 74:
                {
                    ManageDeviceDaoApi manageItemEntityDao = (ManageDeviceDaoApi) component.manageItemEntityDaoProvider.get();
                    BatteryInfoDao itemUserOrderEntityDao = (BatteryInfoDao) component.itemUserOrderEntityDaoProvider.get();
                    Intrinsics.checkNotNullParameter(manageItemEntityDao, "manageItemEntityDao");
                    Intrinsics.checkNotNullParameter(itemUserOrderEntityDao, "itemUserOrderEntityDao");
                    // KeyPairData receives the manage-item DAO and the item-user-order DAO. Ids 75
                    // and 76 build those two types from the database.
                    return new KeyPairData(manageItemEntityDao, itemUserOrderEntityDao);
                }
            case 75:
                return ManageItemDaoFactory.providesManageItemEntityDao(component.daoModule,
                        (AppDatabase) component.appDatabaseProvider.get());
            case 76:
                return ItemUserOrderDaoFactory.providesItemUserOrderEntityDao(component.daoModule,
                        (AppDatabase) component.appDatabaseProvider.get());
            case 77:
                {
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                    FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase = (FetchLastKnownLocationUseCase) component.fetchLastKnownLocationUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    Intrinsics.checkNotNullParameter(presenceRepository, "presenceRepository");
                    Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
                    Intrinsics.checkNotNullParameter(findNotificationManager, "findNotificationManager");
                    Intrinsics.checkNotNullParameter(fetchLastKnownLocationUseCase, "fetchLastKnownLocationUseCase");
                    // NotifyMeDelegate takes seven dependencies, all checked, including
                    // FetchLastKnownLocationUseCase.
                    return new NotifyMeDelegate(accountManager, deviceRepository, detailRepository, presenceRepository,
                            historyRepository, findNotificationManager, fetchLastKnownLocationUseCase);
                }
            case 78:
                {
                    app.sharing3.GeofenceClient geofencingRepository = (app.sharing3.GeofenceClient) component.geofencingRepositoryProvider.get();
                    GeofenceClient geofencingService = (GeofenceClient) component.geofencingServiceProvider.get();
                    DeviceIdUseCase getCurrentDeviceId = (DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
                    // settingsClient(), geofenceLocationHelper(), nearbyRepository() and
                    // shareEventReporter() are component methods. They are called on each build
                    // and passed without null checks; only the four values read from provider
                    // fields are checked.
                    SettingsClient settingsClient = component.settingsClient();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    app.data2.GeofenceLocationHelper geofenceLocationHelper = component.geofenceLocationHelper();
                    NearbyRepository nearbyRepository = component.nearbyRepository();
                    ShareEventReporter shareEventReporter = component.shareEventReporter();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    Intrinsics.checkNotNullParameter(geofencingRepository, "geofencingRepository");
                    Intrinsics.checkNotNullParameter(geofencingService, "geofencingService");
                    Intrinsics.checkNotNullParameter(getCurrentDeviceId, "getCurrentDeviceId");
                    Intrinsics.checkNotNullParameter(getAccountId, "getAccountId");
                    // GeofencingFetchUseCase takes nine arguments in this order, ending with the
                    // unchecked dispatcher.
                    return new GeofencingFetchUseCase(geofencingRepository, geofencingService, getCurrentDeviceId, settingsClient,
                            getAccountId, geofenceLocationHelper, nearbyRepository, shareEventReporter, dispatcher);
                }
            case 79:
                {
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    // DeviceIdUseCase depends only on the preferences source. Ids 78 and 169 read
                    // it back through getCurrentDeviceIdUseCaseProvider.
                    return new DeviceIdUseCase(appPreferencesDataSource);
                }
            case 80:
                {
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    app.find.repository.LocationRepository locationRepository = (app.find.repository.LocationRepository) component.locationRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                    Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
                    // CipherSessionPair pairs the address repository with the location repository.
                    return new CipherSessionPair(getAddress, locationRepository);
                }
            case 81:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    // leftBehindAlertRepositoryProvider is read twice: once for the interactor and
                    // once inside the new SafePlaceGeofenceHelper. Both reads receive one shared
                    // object only if that provider returns the same instance each time. Only the
                    // first read is null-checked, and the helper is built before that check runs.
                    SafePlaceGeofenceHelper geofenceHelper = new SafePlaceGeofenceHelper(
                            (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get(),
                            (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get(),
                            (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get());
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    return new LeftBehindInteractor(leftBehindAlertRepository, geofenceHelper);
                }
            case 82:
                // LeftBehindAlertRepositoryImpl also takes the recommendation DataStore from
                // safePlaceRecommendationStoreProvider, the kind of store id 84 builds.
                return new LeftBehindAlertRepositoryImpl((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (LbaRepository) component.lbaNetworkDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (DataStore) component.safePlaceRecommendationStoreProvider.get());
            case 83:
                {
                    // This LbaRepository is app.find.network.LbaRepository from the imports. Id 91
                    // builds app.safeplace.LbaRepository, a different type with the same simple
                    // name.
                    return new LbaRepository((ApiServiceHolder) component.findApiProvider.get());
                }
            case 84:
                // The recommendation store follows the DataStore pattern of ids 10 and 56, with a
                // DeviceRecordSerializer made on each call.
                return DataStoreModule.INSTANCE.providesSafePlaceRecommendationPreferenceSerializerDataStore(
                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), DispatcherModule.provideDispatcher(),
                        (CoroutineScope) component.coroutineScopeProvider.get(), new DeviceRecordSerializer());
            case 85:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    GeofenceClient findGeofencingService = (GeofenceClient) component.geofencingServiceProvider.get();
                    DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
                    FindLocationServiceImpl locationService = (FindLocationServiceImpl) component.findLocationServiceProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    Intrinsics.checkNotNullParameter(findGeofencingService, "findGeofencingService");
                    Intrinsics.checkNotNullParameter(locationService, "locationService");
                    // The same FindLocationServiceImpl fills two constructor slots, so both slots
                    // refer to one object. The dispatcher is passed unchecked.
                    return new RegisterGeofenceForSafePlaceUseCase(context, findGeofencingService, locationService,
                            locationService, dispatcher);
                }
            case 86:
                {
                    GeofenceClient findGeofencingService = (GeofenceClient) component.geofencingServiceProvider.get();
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(findGeofencingService, "findGeofencingService");
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    // UnregisterGeofenceForSafePlaceUseCase combines the geofencing service with
                    // the left-behind alert repository. It is read back in ids 81, 87, 146, 163,
                    // 206, 222 and 247.
                    return new UnregisterGeofenceForSafePlaceUseCase(findGeofencingService, leftBehindAlertRepository);
                }
            case 87:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                    UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    Intrinsics.checkNotNullParameter(registerGeofenceForSafePlaceUseCase, "registerGeofenceForSafePlaceUseCase");
                    Intrinsics.checkNotNullParameter(unregisterGeofenceForSafePlaceUseCase, "unRegisterGeofenceForSafePlaceUseCase");
                    // The transition use case combines the repository, the register and unregister
                    // use cases, and a dispatcher. The three provider values are checked in that
                    // order.
                    return new NotifySafePlaceTransitionUseCase(leftBehindAlertRepository, registerGeofenceForSafePlaceUseCase,
                            unregisterGeofenceForSafePlaceUseCase, dispatcher);
                }
            case 88:
                {
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    BuddyManager buddyManager = (BuddyManager) component.buddyManagerProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ShareConsentCoordinator checkWeltaTroValidity = (ShareConsentCoordinator) component.checkWeltaTroValidityProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                    Intrinsics.checkNotNullParameter(buddyManager, "buddyManager");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(checkWeltaTroValidity, "checkWeltaTroValidity");
                    // PeopleShareService takes seven arguments. Six are checked; the dispatcher
                    // goes in unchecked.
                    return new PeopleShareService(shareRepository, peopleRepository, userIdMapRepository, buddyManager,
                            accountManager, checkWeltaTroValidity, dispatcher);
                }
            case 89:
                // ConsentEventFlow needs nothing from the component.
                return new ConsentEventFlow();
            case 90:
                {
                    // As in id 3, this object is made with no arguments and then filled with three
                    // fields. lbaStateUseCase holds app.safeplace.LbaRepository, the type id 91
                    // builds; no field value is null-checked.
                    LbaIntentProcessor lbaIntentProcessor = new LbaIntentProcessor();
                    lbaIntentProcessor.deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    lbaIntentProcessor.fmmCurrentDeviceService = (FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
                    lbaIntentProcessor.lbaStateUseCase = (app.safeplace.LbaRepository) component.lbaStateUseCaseProvider.get();
                    return lbaIntentProcessor;
                }
            case 91:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    // This is app.safeplace.LbaRepository, the type id 90 assigns into
                    // lbaStateUseCase and id 177 reads back.
                    return new app.safeplace.LbaRepository(leftBehindAlertRepository);
                }
            case 92:
                // Ids 92 to 99 (except 96), 101, 104, 106 to 109, 111, 115, 117, 118, 121 and 122
                // each wrap this provider in a WorkerFactoryDispatcher with an index. Across them,
                // every index from 0 to 18 appears once: id 104 gives 0 and id 101 gives 18.
                // Passing this gives the dispatcher a reference to this provider, and through its
                // public field to the component.
                return new WorkerFactoryDispatcher(this, 10);
            case 93:
                return new WorkerFactoryDispatcher(this, 12);
            case 94:
                return new WorkerFactoryDispatcher(this, 13);
            case 95:
                return new WorkerFactoryDispatcher(this, 14);
            case 96:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // DeviceDetailWorkScheduler needs only the context. Id 158 reads it back
                    // through fetchDeviceDetailForMyDevicesUseCaseProvider.
                    return new DeviceDetailWorkScheduler(context);
                }
            case 97:
                return new WorkerFactoryDispatcher(this, 15);
            case 98:
                return new WorkerFactoryDispatcher(this, 16);
            case 99:
                return new WorkerFactoryDispatcher(this, 17);
            // Reached by any id from 0 to 99 without a case, and by any direct call made with an
            // id outside that span. The id is carried as the AssertionError message.
            default:
                throw new AssertionError(id);
        }
    }

    /**
     * Follows the same pattern as getFirstRange for ids 100 to 199. It too rereads this.id and
     * throws AssertionError for any value without a case, including ids from other ranges if
     * called directly.
     */
    public final Object getSecondRange() {
        AppComponent component = this.singletonCImpl;
        int id = this.id;
        switch (id) {
            case 100:
                {
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    PeopleSyncUseCase getContactInfoUseCase = (PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(getContactInfoUseCase, "getContactInfoUseCase");
                    Intrinsics.checkNotNullParameter(getAccountId, "getAccountId");
                    Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
                    // ShareNotificationMapper takes five dependencies, all checked. Id 273 passes
                    // the same five, in the same order, to ResultCombiner without checks.
                    return new ShareNotificationMapper(peopleRepository, shareRepository, getContactInfoUseCase, getAccountId,
                            obtaZoRepository);
                }
            case 101:
                return new WorkerFactoryDispatcher(this, 18);
            case 102:
                // ShareRepositoryImpl needs only the database source and the account manager.
                return new ShareRepositoryImpl((DatabaseDataSource) component.localDataSourceProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get());
            case 103:
                // NotifyMeWorkerFactory is built with no arguments, unlike the
                // WorkerFactoryDispatcher cases around it.
                return new NotifyMeWorkerFactory();
            case 104:
                return new WorkerFactoryDispatcher(this, 0);
            case 105:
                // PkiRepositoryImpl takes the context and the database source, unchecked.
                return new PkiRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (DatabaseDataSource) component.localDataSourceProvider.get());
            case 106:
                return new WorkerFactoryDispatcher(this, 1);
            case 107:
                return new WorkerFactoryDispatcher(this, 2);
            case 108:
                return new WorkerFactoryDispatcher(this, 3);
            case 109:
                return new WorkerFactoryDispatcher(this, 4);
            case 110:
                {
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
                    // ObtaZoUseCase combines the group and ObtaZo repositories.
                    return new ObtaZoUseCase(saGroupRepository, obtaZoRepository);
                }
            case 111:
                return new WorkerFactoryDispatcher(this, 5);
            case 112:
                {
                    FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    KeyPairData localItemDataSource = (KeyPairData) component.localItemDataSourceProvider.get();
                    LocalItemHistorySource localItemShareSource = (LocalItemHistorySource) component.localItemShareSourceProvider.get();
                    DatabaseDataSource localDataSource = (DatabaseDataSource) component.localDataSourceProvider.get();
                    ShareOperateRepository remoteItemShareSource = (ShareOperateRepository) component.remoteItemShareSourceProvider.get();
                    GroupPeopleUseCase getSAPeopleListUseCase = (GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
                    PeopleSyncUseCase getContactInfo = (PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ApiServiceHolder findApi = (ApiServiceHolder) component.findApiProvider.get();
                    FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                    Intrinsics.checkNotNullParameter(findClientProvider, "findClientProvider");
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    Intrinsics.checkNotNullParameter(localItemDataSource, "localItemDataSource");
                    Intrinsics.checkNotNullParameter(localItemShareSource, "localItemShareSource");
                    Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
                    Intrinsics.checkNotNullParameter(remoteItemShareSource, "remoteItemShareSource");
                    Intrinsics.checkNotNullParameter(getSAPeopleListUseCase, "getSAPeopleListUseCase");
                    Intrinsics.checkNotNullParameter(getContactInfo, "getContactInfo");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(findApi, "findApi");
                    Intrinsics.checkNotNullParameter(findNotificationManager, "findNotificationManager");
                    // ItemShareRepositoryImpl takes eleven arguments, and each one is null-checked
                    // before construction. It depends on the item repository from
                    // itemRepositoryProvider, so that repository and its own dependencies are
                    // built first.
                    return new ItemShareRepositoryImpl(findClientProvider, itemRepository, localItemDataSource, localItemShareSource,
                            localDataSource, remoteItemShareSource, getSAPeopleListUseCase, getContactInfo, accountManager, findApi,
                            findNotificationManager);
                }
            case 113:
                {
                    // ShareOperateRepository wraps the ApiServiceHolder; id 112 reads it through
                    // remoteItemShareSourceProvider.
                    return new ShareOperateRepository((ApiServiceHolder) component.findApiProvider.get());
                }
            case 114:
                {
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    // GroupPeopleUseCase combines the group repository, the people repository and
                    // the account manager. Ids 112 and 147 read it through
                    // getSAPeopleListUseCaseProvider.
                    return new GroupPeopleUseCase(saGroupRepository, peopleRepository, accountManager);
                }
            case 115:
                return new WorkerFactoryDispatcher(this, 6);
            case 116:
                {
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    AppPreferencesDataSource appPreferences = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    Intrinsics.checkNotNullParameter(repDeviceRepository, "repDeviceRepository");
                    Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
                    // DeviceSyncChecker takes the rep-device repository and the preferences
                    // source, both checked.
                    return new DeviceSyncChecker(repDeviceRepository, appPreferences);
                }
            case 117:
                return new WorkerFactoryDispatcher(this, 7);
            case 118:
                return new WorkerFactoryDispatcher(this, 8);
            case 119:
                {
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    ObtaZoFetcher getFamilyShares = (ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    DeviceShareRepository deviceShareRepository = (DeviceShareRepository) component.deviceShareRepositoryProvider.get();
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(getFamilyShares, "getFamilyShares");
                    Intrinsics.checkNotNullParameter(getAccountId, "getAccountId");
                    Intrinsics.checkNotNullParameter(deviceShareRepository, "deviceShareRepository");
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    // KidDeviceIdsLoader takes five dependencies, including ObtaZoFetcher from
                    // getFamilySharesUseCaseProvider.
                    return new KidDeviceIdsLoader(deviceRepository, getFamilyShares, getAccountId, deviceShareRepository,
                            detailRepository);
                }
            case 120:
                {
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
                    // getFamilySharesUseCaseProvider is cast to this ObtaZoFetcher type in ids
                    // 119, 123, 137 and 190.
                    return new ObtaZoFetcher(obtaZoRepository);
                }
            case 121:
                return new WorkerFactoryDispatcher(this, 9);
            case 122:
                return new WorkerFactoryDispatcher(this, 11);
            case 123:
                {
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    ObtaZoFetcher getFamilyShares = (ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(getFamilyShares, "getFamilyShares");
                    Intrinsics.checkNotNullParameter(getAccountId, "getAccountId");
                    Intrinsics.checkNotNullParameter(repDeviceRepository, "repDeviceRepository");
                    // ObtaZoQuery takes four checked dependencies, passed in the order fetched.
                    return new ObtaZoQuery(shareRepository, getFamilyShares, getAccountId, repDeviceRepository);
                }
            case 124:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                    // SafePlaceAddressUseCase and id 216's SafePlaceLocationUseCase take the same
                    // two dependencies, built the same way.
                    return new SafePlaceAddressUseCase(leftBehindAlertRepository, getAddress);
                }
            case 125:
                {
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
                    // Ids 125, 191, 192 and 260 each wrap only the history repository.
                    return new HistoryUseCase(historyRepository);
                }
            case 126:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    SetSafePlaceRecommendationUseCase setSafePlaceRecommendationUseCase = (SetSafePlaceRecommendationUseCase) component.setSafePlaceRecommendationUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    Intrinsics.checkNotNullParameter(setSafePlaceRecommendationUseCase, "setSafePlaceRecommendationUseCase");
                    // This use case needs SetSafePlaceRecommendationUseCase from its provider; id
                    // 127 builds that type from the repository alone.
                    return new SaveRecommendedSafePlaceLocationUseCase(leftBehindAlertRepository, setSafePlaceRecommendationUseCase);
                }
            case 127:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    return new SetSafePlaceRecommendationUseCase(leftBehindAlertRepository);
                }
            case 128:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    return new SafePlaceListUseCase(leftBehindAlertRepository);
                }
            case 129:
                // Ids 129 and 130 build their objects with no component dependency at all.
                return new MapInitializer();
            case 130:
                return new MarkerBitmaps();
            case 131:
                {
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    PkiRepository pkiRepository = (PkiRepository) component.pkiRepositoryProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    Intrinsics.checkNotNullParameter(pkiRepository, "pkiRepository");
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                    Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                    // DeleteAllDataUseCase gathers ten repositories and data sources and checks
                    // each before construction. Resolving it therefore builds most of the data
                    // layer.
                    return new DeleteAllDataUseCase(peopleRepository, saGroupRepository, pkiRepository, deviceRepository,
                            appPreferencesDataSource, historyRepository, leftBehindAlertRepository, detailRepository, shareRepository,
                            userIdMapRepository);
                }
            case 132:
                // ConfigurationRepository takes FindPrivacyRepository and the CacheStore from
                // fileDataSourceProvider, the store id 133 builds.
                return new ConfigurationRepository((FindPrivacyRepository) component.keyPairNetworkDataSourceProvider.get(),
                        (CacheStore) component.fileDataSourceProvider.get());
            case 133:
                // Unlike the stores of ids 10, 56 and 84, this file data source takes only the
                // context and a dispatcher, with no scope and no serializer.
                return DataStoreModule.INSTANCE.providesFileDataSource(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        DispatcherModule.provideDispatcher());
            case 134:
                {
                    McfRangingClient mcfRangingClient = (McfRangingClient) component.mcfRangingClientProvider.get();
                    Intrinsics.checkNotNullParameter(mcfRangingClient, "mcfRangingClient");
                    // UwbSupportChecker wraps the ranging client from mcfRangingClientProvider.
                    return new UwbSupportChecker(mcfRangingClient);
                }
            case 135:
                // McfRangingClient takes the context, the base client and the FindClientProvider,
                // all unchecked.
                return new McfRangingClient(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (McfClientBase) component.mcfClientProvider.get(), (FindClientProvider) component.findClientProviderProvider.get());
            case 136:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // McfClientBase is built from the context. Ids 135 and 233 read it through
                    // mcfClientProvider.
                    return new McfClientBase(context);
                }
            case 137:
                {
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    app.find.repository.LocationRepository locationRepository = (app.find.repository.LocationRepository) component.locationRepositoryProvider.get();
                    ManageDataRepository manageDeviceRepository = (ManageDataRepository) component.manageDeviceRepositoryProvider.get();
                    PkiRepository pkiRepository = (PkiRepository) component.pkiRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    DeviceShareRepository deviceShareRepository = (DeviceShareRepository) component.deviceShareRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    ObtaZoFetcher getFamilyShares = (ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
                    Intrinsics.checkNotNullParameter(manageDeviceRepository, "manageDeviceRepository");
                    Intrinsics.checkNotNullParameter(pkiRepository, "pkiRepository");
                    Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                    Intrinsics.checkNotNullParameter(presenceRepository, "presenceRepository");
                    Intrinsics.checkNotNullParameter(deviceShareRepository, "deviceShareRepository");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    Intrinsics.checkNotNullParameter(getFamilyShares, "getFamilyShares");
                    Intrinsics.checkNotNullParameter(getAccountId, "getAccountId");
                    // DeviceSyncFlow takes eleven dependencies, all checked in the order fetched.
                    // It spans the device, detail, location, manage, PKI, D2D, presence and share
                    // repositories.
                    return new DeviceSyncFlow(deviceRepository, detailRepository, locationRepository, manageDeviceRepository,
                            pkiRepository, d2dRepository, presenceRepository, deviceShareRepository, appPreferencesDataSource,
                            getFamilyShares, getAccountId);
                }
            case 138:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    ItemShareRepository itemShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    Intrinsics.checkNotNullParameter(itemShareRepository, "itemShareRepository");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    // ItemShareUseCase pairs the item repository with the item-share repository
                    // and the account manager.
                    return new ItemShareUseCase(itemRepository, itemShareRepository, accountManager);
                }
            case 139:
                {
                    ItemShareRepository deviceShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(deviceShareRepository, "deviceShareRepository");
                    // Ids 139 and 140 each wrap the item-share repository; the local name
                    // deviceShareRepository refers to the ItemShareRepository type.
                    return new DeviceShareQuery(deviceShareRepository);
                }
            case 140:
                {
                    ItemShareRepository deviceShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(deviceShareRepository, "deviceShareRepository");
                    return new DeviceShareRefresher(deviceShareRepository);
                }
            case 141:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new ItemOrderUseCase(itemRepository);
                }
            case 142:
                {
                    FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                    Intrinsics.checkNotNullParameter(findClientProvider, "findClientProvider");
                    // MileBexRepository wraps the FindClientProvider. Id 203 reads it back through
                    // mileBexRepositoryProvider.
                    return new MileBexRepository(findClientProvider);
                }
            case 143:
                {
                    BuddyManager buddyManager = (BuddyManager) component.buddyManagerProvider.get();
                    Intrinsics.checkNotNullParameter(buddyManager, "buddyManager");
                    // BuddyLauncher depends only on BuddyManager.
                    return new BuddyLauncher(buddyManager);
                }
            case 144:
                {
                    app.tagsettings.SettingsOperations setItemLbaStateUseCase = (app.tagsettings.SettingsOperations) component.setItemLbaStateUseCaseProvider.get();
                    FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                    ToggleLbaUseCase toggleLbaUseCase = (ToggleLbaUseCase) component.toggleLbaUseCaseProvider.get();
                    // itemStateHelper() is a component method, and its result is not checked; the
                    // three provider values are.
                    ItemStateHelper itemStateHelper = component.itemStateHelper();
                    Intrinsics.checkNotNullParameter(setItemLbaStateUseCase, "setItemLbaStateUseCase");
                    Intrinsics.checkNotNullParameter(findClientProvider, "findClientProvider");
                    Intrinsics.checkNotNullParameter(toggleLbaUseCase, "toggleLbaUseCase");
                    // setItemLbaStateUseCaseProvider yields app.tagsettings.SettingsOperations,
                    // the type id 145 builds.
                    return new app.tagsettings.SetItemLbaOnOffUseCase(setItemLbaStateUseCase, findClientProvider, toggleLbaUseCase, itemStateHelper);
                }
            case 145:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    // SettingsOperations wraps only the item repository.
                    return new app.tagsettings.SettingsOperations(itemRepository);
                }
            case 146:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    LeftBehindInteractor fetchLbaUseCase = (LeftBehindInteractor) component.leftBehindInteractorProvider.get();
                    UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    Intrinsics.checkNotNullParameter(fetchLbaUseCase, "fetchLbaUseCase");
                    Intrinsics.checkNotNullParameter(unregisterGeofenceForSafePlaceUseCase, "unregisterGeofenceForSafePlaceUseCase");
                    // ToggleLbaUseCase takes four checked dependencies, among them
                    // LeftBehindInteractor from leftBehindInteractorProvider as fetchLbaUseCase.
                    return new ToggleLbaUseCase(leftBehindAlertRepository, appPreferencesDataSource, fetchLbaUseCase,
                            unregisterGeofenceForSafePlaceUseCase);
                }
            case 147:
                // ItemListDataStore takes eight arguments, none checked. Several provider names
                // differ from the types they yield: itemNameUseCaseProvider gives LbaDeviceLister,
                // and itemIconUseCaseProvider gives app.tagsettings.ServiceHolder.
                return new ItemListDataStore((ItemListLoader) component.itemListUseCaseProvider.get(),
                        (GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get(),
                        (GetItemDetailUseCase) component.itemDetailUseCaseProvider.get(), component.itemStateHelper(),
                        (DeviceRepository) component.deviceRepositoryProvider.get(),
                        (LbaDeviceLister) component.itemNameUseCaseProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        (ServiceHolder) component.itemIconUseCaseProvider.get());
            case 148:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ItemShareRepository deviceShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(deviceShareRepository, "deviceShareRepository");
                    // The loader takes the item-share repository twice (its device and share
                    // sources), each from its own fetch of the provider.
                    ItemShareRepository handlerShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(handlerShareRepository, "deviceShareRepository");
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    // The two item-share arguments fill separate constructor slots; both are
                    // checked under the same parameter name.
                    return new ItemListLoader(itemRepository, accountManager, deviceShareRepository, handlerShareRepository, appPreferencesDataSource);
                }
            case 149:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    // GetItemDetailUseCase pairs the item repository with the account manager. Ids
                    // 147, 197 and 272 read it through itemDetailUseCaseProvider.
                    return new GetItemDetailUseCase(itemRepository, accountManager);
                }
            case 150:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new LbaDeviceLister(itemRepository);
                }
            case 151:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new ServiceHolder(itemRepository);
                }
            case 152:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new ItemLostModeUseCase(itemRepository);
                }
            case 153:
                {
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    // AccountStatus depends only on the account manager, as do the objects of ids
                    // 16, 35, 172 and 245.
                    return new AccountStatus(accountManager);
                }
            case 154:
                {
                    ConfigurationRepository configurationRepository = (ConfigurationRepository) component.configurationRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
                    // The use case wraps only ConfigurationRepository, the type id 132 builds.
                    return new UseOfLocationUrlUseCase(configurationRepository);
                }
            case 155:
                {
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    // The update checker takes the context, the preferences source, the account
                    // manager and an unchecked dispatcher.
                    return new GalaxyStoreUpdateChecker(context, appPreferencesDataSource, accountManager, dispatcher);
                }
            case 156:
                {
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    FmmCurrentDeviceServiceImpl fmmCurrentDeviceService = (FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
                    Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                    Intrinsics.checkNotNullParameter(fmmCurrentDeviceService, "fmmCurrentDeviceService");
                    // DeviceStateResolver combines the D2D repository with the current-device
                    // service.
                    return new DeviceStateResolver(d2dRepository, fmmCurrentDeviceService);
                }
            case 157:
                {
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    return new DeviceStateHolder(detailRepository);
                }
            case 158:
                {
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DeviceDetailWorkScheduler fetchDeviceDetailForMyDevicesUseCase = (DeviceDetailWorkScheduler) component.fetchDeviceDetailForMyDevicesUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(fetchDeviceDetailForMyDevicesUseCase, "fetchDeviceDetailForMyDevicesUseCase");
                    // DeviceRefreshTask pairs the device repository with the work scheduler that
                    // id 96 builds.
                    return new DeviceRefreshTask(deviceRepository, fetchDeviceDetailForMyDevicesUseCase);
                }
            case 159:
                {
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    PkiRepository pkiRepository = (PkiRepository) component.pkiRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    Intrinsics.checkNotNullParameter(pkiRepository, "pkiRepository");
                    Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    // DeviceFlowCombiner takes five checked dependencies.
                    return new DeviceFlowCombiner(deviceRepository, detailRepository, pkiRepository, d2dRepository,
                            appPreferencesDataSource);
                }
            case 160:
                // CardsRepositoryImpl takes the context, the network source and the cards network
                // source, unchecked.
                return new CardsRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (CardsNetworkDataSource) component.cardsNetworkDataSourceProvider.get());
            case 161:
                {
                    // CardsNetworkDataSource wraps CardsApi from cardsApiProvider.
                    return new CardsNetworkDataSource((CardsApi) component.cardsApiProvider.get());
                }
            case 162:
                {
                    // CardsApi is made through its Kotlin companion's create(). It is given the
                    // context and a new Settings around the account manager, neither checked.
                    return CardsApi.Companion.create(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), new app.find.network.Settings((AccountManager2) component.accountManagerProvider.get()));
                }
            case 163:
                {
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    Intrinsics.checkNotNullParameter(unregisterGeofenceForSafePlaceUseCase, "unregisterGeofenceForSafePlaceUseCase");
                    // DeleteSafePlaceUseCase pairs the repository with the unregister use case.
                    return new DeleteSafePlaceUseCase(leftBehindAlertRepository, unregisterGeofenceForSafePlaceUseCase);
                }
            case 164:
                {
                    DevicePresenceResolver getPresenceUseCase = (DevicePresenceResolver) component.getPresenceUseCaseProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    Intrinsics.checkNotNullParameter(getPresenceUseCase, "getPresenceUseCase");
                    Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    // NotifyMeSupportUseCase combines DevicePresenceResolver with the preferences
                    // source.
                    return new NotifyMeSupportUseCase(getPresenceUseCase, appPreferencesDataSource);
                }
            case 165:
                {
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(presenceRepository, "presenceRepository");
                    Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                    // getPresenceUseCaseProvider is cast to this DevicePresenceResolver type in
                    // ids 164, 166, 167 and 174.
                    return new DevicePresenceResolver(presenceRepository, d2dRepository);
                }
            case 166:
                {
                    DevicePresenceResolver getPresenceUseCase = (DevicePresenceResolver) component.getPresenceUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(getPresenceUseCase, "getPresenceUseCase");
                    // Ids 166 and 167 use fully qualified names from app.device.usecase. There,
                    // ServiceHolder is a different class from the imported
                    // app.tagsettings.ServiceHolder built in id 151.
                    return new app.device.usecase.DeviceRepositoryHolder(getPresenceUseCase);
                }
            case 167:
                {
                    DevicePresenceResolver getPresenceUseCase = (DevicePresenceResolver) component.getPresenceUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(getPresenceUseCase, "getPresenceUseCase");
                    return new app.device.usecase.ServiceHolder(getPresenceUseCase);
                }
            case 168:
                {
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    // GetDeviceHashIdUseCase depends only on the device repository.
                    return new GetDeviceHashIdUseCase(deviceRepository);
                }
            case 169:
                {
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DeviceIdUseCase getCurrentDeviceIdUseCase = (DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    Intrinsics.checkNotNullParameter(getCurrentDeviceIdUseCase, "getCurrentDeviceIdUseCase");
                    // CurrentDeviceUseCase pairs the device repository with DeviceIdUseCase.
                    return new CurrentDeviceUseCase(deviceRepository, getCurrentDeviceIdUseCase);
                }
            case 170:
                {
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
                    Intrinsics.checkNotNullParameter(getAccountId, "getAccountId");
                    // ObtaZoDependencies bundles the group repository, the ObtaZo repository and
                    // GetAccountId.
                    return new ObtaZoDependencies(saGroupRepository, obtaZoRepository, getAccountId);
                }
            case 171:
                {
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    return new FamilyGroupNameUseCase(saGroupRepository);
                }
            case 172:
                {
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                    return new AccountHolder(accountManager);
                }
            case 173:
                // Ids 173, 175, 176, 177, 178 and 180 each receive the CoroutineScope from
                // coroutineScopeProvider, and none of these handler cases runs null checks.
                return new DeviceDetailHandler((DeviceDetailRepository) component.detailRepositoryProvider.get(),
                        (CoroutineScope) component.coroutineScopeProvider.get());
            case 174:
                {
                    DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    DevicePresenceResolver presenceUseCase = (DevicePresenceResolver) component.getPresenceUseCaseProvider.get();
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                    Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                    Intrinsics.checkNotNullParameter(presenceUseCase, "presenceUseCase");
                    return new app.device.usecase.DeviceBatteryUseCase(detailRepository, d2dRepository, presenceUseCase, context);
                }
            case 175:
                // deviceDetailFlowUseCaseProvider is cast to
                // app.device.usecase.DeviceBatteryUseCase, the type id 174 builds.
                // deviceDetailHandlerProvider yields the handler of id 173.
                return new BatteryStateHandler((app.device.usecase.DeviceBatteryUseCase) component.deviceDetailFlowUseCaseProvider.get(),
                        (DeviceDetailHandler) component.deviceDetailHandlerProvider.get(), (CoroutineScope) component.coroutineScopeProvider.get());
            case 176:
                return new NotifyFoundStateHandler((DeviceDetailRepository) component.detailRepositoryProvider.get(),
                        (CoroutineScope) component.coroutineScopeProvider.get());
            case 177:
                // The left-behind handler takes ToggleLbaUseCase, the app.safeplace.LbaRepository
                // and the scope.
                return new device.state.NotifyLeftBehindHandler((ToggleLbaUseCase) component.toggleLbaUseCaseProvider.get(),
                        (app.safeplace.LbaRepository) component.lbaStateUseCaseProvider.get(),
                        (CoroutineScope) component.coroutineScopeProvider.get());
            case 178:
                // lockModeRepositoryProvider yields a RequestRegistry, the type id 179 builds from
                // the network source.
                return new LockModeHandler((RequestRegistry) component.lockModeRepositoryProvider.get(),
                        (CoroutineScope) component.coroutineScopeProvider.get());
            case 179:
                return new RequestRegistry((NetworkDataSource) component.networkDataSourceProvider.get());
            case 180:
                // LostModeHandler takes the LostModeRepository that id 181 builds from the network
                // source.
                return new LostModeHandler((app.find.repository.LostModeRepository) component.lostModeRepositoryProvider.get(),
                        (CoroutineScope) component.coroutineScopeProvider.get());
            case 181:
                return new app.find.repository.LostModeRepository((NetworkDataSource) component.networkDataSourceProvider.get());
            case 182:
                {
                    DatabaseDataSource localDataSource = (DatabaseDataSource) component.localDataSourceProvider.get();
                    PassRepository passRepository = (PassRepository) component.passRepositoryProvider.get();
                    WalletRepository walletRepository = (WalletRepository) component.walletRepositoryProvider.get();
                    CardsRepository cardsRepository = (CardsRepository) component.cardsRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
                    Intrinsics.checkNotNullParameter(passRepository, "passRepository");
                    Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
                    Intrinsics.checkNotNullParameter(cardsRepository, "cardsRepository");
                    // CheckPassPayLockUseCase combines the database source with the pass, wallet
                    // and cards repositories, all checked.
                    return new CheckPassPayLockUseCase(localDataSource, passRepository, walletRepository, cardsRepository);
                }
            case 183:
                // PassRepository takes the network and database sources; WalletRepository in id
                // 184 takes only the network source.
                return new PassRepository((NetworkDataSource) component.networkDataSourceProvider.get(),
                        (DatabaseDataSource) component.localDataSourceProvider.get());
            case 184:
                return new WalletRepository((NetworkDataSource) component.networkDataSourceProvider.get());
            case 185:
                {
                    app.find.repository.LocationRepository locationRepository = (app.find.repository.LocationRepository) component.locationRepositoryProvider.get();
                    LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                    Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
                    Intrinsics.checkNotNullParameter(locationDecryptHelper, "locationDecryptHelper");
                    Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                    // LocationHistoryUseCase takes three checked dependencies and an unchecked
                    // dispatcher. Id 254 builds its use case from the same four values, in the
                    // same order.
                    return new LocationHistoryUseCase(locationRepository, locationDecryptHelper, getAddress, dispatcher);
                }
            case 186:
                {
                    app.find.repository.LocationRepository locationRepository = (app.find.repository.LocationRepository) component.locationRepositoryProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
                    Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                    // SessionConfigPair pairs the location repository with the device repository.
                    return new SessionConfigPair(locationRepository, deviceRepository);
                }
            case 187:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new ItemSyncUseCase(itemRepository);
                }
            case 188:
                {
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
                    Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                    // ObtaZoSyncer takes the group, ObtaZo and people repositories.
                    return new ObtaZoSyncer(saGroupRepository, obtaZoRepository, peopleRepository);
                }
            case 189:
                {
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(repDeviceRepository, "repDeviceRepository");
                    return new ValueHolder(repDeviceRepository);
                }
            case 190:
                {
                    GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                    ObtaZoFetcher getFamilyShares = (ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
                    Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                    Intrinsics.checkNotNullParameter(getFamilyShares, "getFamilyShares");
                    // StatusCombiner pairs the group repository with ObtaZoFetcher.
                    return new StatusCombiner(saGroupRepository, getFamilyShares);
                }
            case 191:
                {
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
                    return new HistoryHolder(historyRepository);
                }
            case 192:
                {
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
                    return new HistorySettingsUseCase(historyRepository);
                }
            case 193:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new ItemDeleteUseCase(itemRepository);
                }
            case 194:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new ItemFavoriteUseCase(itemRepository);
                }
            case 195:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new ItemRingUseCase(itemRepository);
                }
            case 196:
                {
                    LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                    Intrinsics.checkNotNullParameter(locationDecryptHelper, "locationDecryptHelper");
                    return new LocationDecryptor(locationDecryptHelper);
                }
            case 197:
                // ItemDetailViewModel is built directly from six use-case providers, with no null
                // checks.
                return new ItemDetailViewModel((ItemLostModeUseCase) component.itemLostModeUseCaseProvider.get(),
                        (ItemDistanceUseCase) component.itemDistanceUseCaseProvider.get(),
                        (ItemBatteryUseCase) component.itemBatteryUseCaseProvider.get(),
                        (GetItemConnectionStateUseCase) component.itemConnectionUseCaseProvider.get(),
                        (ItemStateUseCase) component.itemStateUseCaseProvider.get(),
                        (GetItemDetailUseCase) component.itemDetailUseCaseProvider.get());
            case 198:
                {
                    FindLocationServiceImpl findLocationService = (FindLocationServiceImpl) component.findLocationServiceProvider.get();
                    Intrinsics.checkNotNullParameter(findLocationService, "findLocationService");
                    // ItemDistanceUseCase depends only on FindLocationServiceImpl.
                    return new ItemDistanceUseCase(findLocationService);
                }
            case 199:
                {
                    Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                    return new ItemBatteryUseCase(itemRepository);
                }
            default:
                // Reached by any id from 100 to 199 without a case, and by direct calls made with
                // ids outside that span.
                throw new AssertionError(id);
        }
    }

    /**
     * Routes by id / 100 using Java integer division, which truncates toward zero. Id 42 gives 0
     * and goes to getFirstRange; id 137 gives 1 and goes to getSecondRange; id 224 gives 2 and is
     * handled below. Id -150 gives -1 and is rejected at once, while -5 gives 0 and is rejected by
     * the default of getFirstRange.
     */
    @Override
    public final Object get() {
        int id = this.id;
        // Ids are grouped by hundreds; each group has its own switch.
        int range = id / 100;
        // Only range 0 skips this block. Range 1 skips the inner block and falls to
        // getSecondRange, range 2 runs the switch, and every other value throws.
        if (range != 0) {
            if (range != 1) {
                if (range != 2) {
                    throw new AssertionError(id);
                }
                AppComponent component = this.singletonCImpl;
                // Ids 200 to 265 are built directly in this method.
                switch (id) {
                    case 200:
                        {
                            Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                            // Ids 200, 201 and 219 each wrap only the item repository, checked
                            // before use.
                            return new GetItemConnectionStateUseCase(itemRepository);
                        }
                    case 201:
                        {
                            Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                            return new ItemStateUseCase(itemRepository);
                        }
                    case 202:
                        {
                            // The item repository is resolved and null-checked here, so a null
                            // from that provider still fails this case, even though
                            // ItemTypeUseCase is built with no arguments.
                            Intrinsics.checkNotNullParameter((Marker) component.itemRepositoryProvider.get(), "itemRepository");
                            return new ItemTypeUseCase();
                        }
                    case 203:
                        {
                            MileBexRepository mileBexRepository = (MileBexRepository) component.mileBexRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(mileBexRepository, "mileBexRepository");
                            // ItemsLostModeUseCase wraps MileBexRepository, the type id 142
                            // builds.
                            return new ItemsLostModeUseCase(mileBexRepository);
                        }
                    case 204:
                        {
                            SmartThingsBaseApi smartThingsBaseApi = (SmartThingsBaseApi) component.smartThingsBaseApiProvider.get();
                            Intrinsics.checkNotNullParameter(smartThingsBaseApi, "smartThingsBaseApi");
                            // The client is made empty and then has its baseApi field set, so it
                            // is complete only after that assignment. The API object is the one id
                            // 205 builds from the context.
                            SmartThingsClient smartThingsClient = new SmartThingsClient();
                            smartThingsClient.baseApi = smartThingsBaseApi;
                            return new SmartThingsRepositoryImpl(smartThingsClient);
                        }
                    case 205:
                        {
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                            return new SmartThingsBaseApi(context);
                        }
                    case 206:
                        {
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            LeftBehindInteractor fetchLbaUseCase = (LeftBehindInteractor) component.leftBehindInteractorProvider.get();
                            RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                            UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                            Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            Intrinsics.checkNotNullParameter(fetchLbaUseCase, "fetchLbaUseCase");
                            Intrinsics.checkNotNullParameter(registerGeofenceForSafePlaceUseCase, "registerGeofenceForSafePlaceUseCase");
                            Intrinsics.checkNotNullParameter(unregisterGeofenceForSafePlaceUseCase, "unregisterGeofenceForSafePlaceUseCase");
                            // ToggleSafePlaceUseCase takes the repository, LeftBehindInteractor
                            // and both geofence use cases, all checked.
                            return new ToggleSafePlaceUseCase(leftBehindAlertRepository, fetchLbaUseCase, registerGeofenceForSafePlaceUseCase,
                                    unregisterGeofenceForSafePlaceUseCase);
                        }
                    case 207:
                        {
                            app.history2.LocalItemHistorySource localItemHistorySource = (app.history2.LocalItemHistorySource) component.localItemHistorySourceProvider.get();
                            RemoteItemHistorySource remoteItemHistorySource = (RemoteItemHistorySource) component.remoteItemHistorySourceProvider.get();
                            ItemHistoryProcessor itemHistoryProcessor = (ItemHistoryProcessor) component.itemHistoryProcessorProvider.get();
                            FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                            ItemLocationDecrypt itemLocationDecrypt = (ItemLocationDecrypt) component.itemLocationDecryptProvider.get();
                            AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                            LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            Intrinsics.checkNotNullParameter(localItemHistorySource, "localItemHistorySource");
                            Intrinsics.checkNotNullParameter(remoteItemHistorySource, "remoteItemHistorySource");
                            Intrinsics.checkNotNullParameter(itemHistoryProcessor, "itemHistoryProcessor");
                            Intrinsics.checkNotNullParameter(findClientProvider, "findClientProvider");
                            Intrinsics.checkNotNullParameter(itemLocationDecrypt, "itemLocationDecrypt");
                            Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                            Intrinsics.checkNotNullParameter(locationDecryptHelper, "locationDecryptHelper");
                            Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                            // app.history2.LocalItemHistorySource is written in full because the
                            // imported LocalItemHistorySource is
                            // app.data.local.LocalItemHistorySource, the type ids 3, 73 and 112
                            // use. ItemHistoryRepositoryImpl takes eight checked dependencies.
                            return new ItemHistoryRepositoryImpl(localItemHistorySource, remoteItemHistorySource, itemHistoryProcessor,
                                    findClientProvider, itemLocationDecrypt, appPreferencesDataSource, locationDecryptHelper,
                                    accountManager);
                        }
                    case 208:
                        {
                            ItemHistoryEntityDao itemHistoryEntityDao = (ItemHistoryEntityDao) component.itemHistoryEntityDaoProvider.get();
                            app.data.ItemHistorySyncStatusDao itemHistorySyncStatusEntityDao = (app.data.ItemHistorySyncStatusDao) component.itemHistorySyncStatusEntityDaoProvider.get();
                            Intrinsics.checkNotNullParameter(itemHistoryEntityDao, "itemHistoryEntityDao");
                            Intrinsics.checkNotNullParameter(itemHistorySyncStatusEntityDao, "itemHistorySyncStatusEntityDao");
                            // The history source combines the item-history DAO and the sync-status
                            // DAO, which ids 209 and 210 obtain from the database.
                            return new app.history2.LocalItemHistorySource(itemHistoryEntityDao, itemHistorySyncStatusEntityDao);
                        }
                    case 209:
                        return ItemHistoryDaoFactory.providesItemHistoryEntityDao(component.daoModule,
                                (AppDatabase) component.appDatabaseProvider.get());
                    case 210:
                        return ItemHistorySyncStatusDaoFactory.providesItemHistorySyncStatusEntityDao(component.daoModule,
                                (AppDatabase) component.appDatabaseProvider.get());
                    case 211:
                        {
                            FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                            Intrinsics.checkNotNullParameter(findClientProvider, "findClientProvider");
                            // RemoteItemHistorySource depends only on the FindClientProvider.
                            return new RemoteItemHistorySource(findClientProvider);
                        }
                    case 212:
                        {
                            app.history2.LocalItemHistorySource localItemHistorySource = (app.history2.LocalItemHistorySource) component.localItemHistorySourceProvider.get();
                            Intrinsics.checkNotNullParameter(localItemHistorySource, "localItemHistorySource");
                            // ItemHistoryProcessor wraps the app.history2 local source.
                            return new ItemHistoryProcessor(localItemHistorySource);
                        }
                    case 213:
                        {
                            SettingsRepository settingsRepository = (SettingsRepository) component.settingsRepositoryProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            DecryptServiceImpl fmmDecryptService = (DecryptServiceImpl) component.fmmDecryptServiceProvider.get();
                            Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
                            Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                            Intrinsics.checkNotNullParameter(fmmDecryptService, "fmmDecryptService");
                            // ItemLocationDecrypt combines SettingsRepository, the account manager
                            // and the decrypt service.
                            return new ItemLocationDecrypt(settingsRepository, accountManager, fmmDecryptService);
                        }
                    case 214:
                        {
                            NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                            // FamilyShareCleaner wraps only the share repository.
                            return new FamilyShareCleaner(shareRepository);
                        }
                    case 215:
                        {
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                            Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
                            Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                            // DeviceStatusUseCase takes three checked dependencies.
                            return new DeviceStatusUseCase(deviceRepository, appPreferencesDataSource, accountManager);
                        }
                    case 216:
                        {
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                            return new SafePlaceLocationUseCase(leftBehindAlertRepository, getAddress);
                        }
                    case 217:
                        {
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            return new SafePlaceSettingsUseCase(leftBehindAlertRepository);
                        }
                    case 218:
                        {
                            AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                            DatabaseDataSource localDataSource = (DatabaseDataSource) component.localDataSourceProvider.get();
                            FindPrivacyRepository keyPairNetworkDataSource = (FindPrivacyRepository) component.keyPairNetworkDataSourceProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            // NoticeRepositoryImpl takes four dependencies with no null checks.
                            return new NoticeRepositoryImpl(appPreferencesDataSource, localDataSource, keyPairNetworkDataSource,
                                    accountManager);
                        }
                    case 219:
                        {
                            Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(itemRepository, "itemRepository");
                            return new ItemHistoryUseCase(itemRepository);
                        }
                    case 220:
                        {
                            ManagePeopleRestorer managePeopleRepository = (ManagePeopleRestorer) component.managePeopleRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(managePeopleRepository, "managePeopleRepository");
                            // PeopleDataHolder wraps ManagePeopleRestorer from
                            // managePeopleRepositoryProvider.
                            return new PeopleDataHolder(managePeopleRepository);
                        }
                    case 221:
                        {
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                            RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                            Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                            Intrinsics.checkNotNullParameter(registerGeofenceForSafePlaceUseCase, "registerGeofenceForSafePlaceUseCase");
                            // AddSafePlaceUseCase takes the repository, the address repository and
                            // the register use case. Id 222 adds the unregister use case for
                            // modification.
                            return new AddSafePlaceUseCase(leftBehindAlertRepository, getAddress, registerGeofenceForSafePlaceUseCase);
                        }
                    case 222:
                        {
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                            RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                            UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                            Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            Intrinsics.checkNotNullParameter(getAddress, "getAddress");
                            Intrinsics.checkNotNullParameter(registerGeofenceForSafePlaceUseCase, "registerGeofenceForSafePlaceUseCase");
                            Intrinsics.checkNotNullParameter(unregisterGeofenceForSafePlaceUseCase, "unregisterGeofenceForSafePlaceUseCase");
                            return new ModifySafePlaceUseCase(leftBehindAlertRepository, getAddress, registerGeofenceForSafePlaceUseCase,
                                    unregisterGeofenceForSafePlaceUseCase);
                        }
                    case 223:
                        {
                            NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                            PeopleSyncUseCase getContactInfo = (PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                            ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                            Intrinsics.checkNotNullParameter(getContactInfo, "getContactInfo");
                            Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                            Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                            Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
                            // PairFlowCombiner takes five checked dependencies, passed in the
                            // order fetched.
                            return new app.find.people.PairFlowCombiner(shareRepository, getContactInfo, accountManager, userIdMapRepository,
                                    obtaZoRepository);
                        }
                    case 224:
                        // The people-list use case (getPeopleList) is the one binding of id 23; this id hands
                        // out the same instance.
                        return component.peopleSyncUseCaseProvider.get();
                    case 225:
                        {
                            DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            ToggleLbaUseCase toggleLbaUseCase = (ToggleLbaUseCase) component.toggleLbaUseCaseProvider.get();
                            CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                            Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
                            Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                            Intrinsics.checkNotNullParameter(toggleLbaUseCase, "toggleLbaUseCase");
                            // ConsentDependencies takes three checked dependencies and an
                            // unchecked dispatcher.
                            return new ConsentDependencies(detailRepository, deviceRepository, toggleLbaUseCase, dispatcher);
                        }
                    case 226:
                        {
                            NetworkDataSource networkDataSource = (NetworkDataSource) component.networkDataSourceProvider.get();
                            FmmWearableService fmmStatusService = (FmmWearableService) component.fmmStatusServiceProvider.get();
                            app.cache.AppPreferences appPreferences = new app.cache.AppPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (DataStore) component.appPreferencesStoreProvider.get());
                            D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                            PresenceSyncHelper presenceSyncHelper = (PresenceSyncHelper) component.presenceSyncHelperProvider.get();
                            DeviceDetailRepository detailRepository = (DeviceDetailRepository) component.detailRepositoryProvider.get();
                            // RingRepositoryImpl takes six arguments with no checks. Its
                            // AppPreferences wrapper is new on each call, as in id 65, and
                            // PresenceSyncHelper is the type id 227 builds.
                            return new RingRepositoryImpl(networkDataSource, fmmStatusService, appPreferences, d2dRepository,
                                    presenceSyncHelper, detailRepository);
                        }
                    case 227:
                        {
                            PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                            D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                            // PresenceSyncHelper pairs the presence repository with the D2D
                            // repository, unchecked.
                            return new PresenceSyncHelper(presenceRepository, d2dRepository);
                        }
                    case 228:
                        {
                            Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                            // NetworkStateHolder takes the Application resolved from the context,
                            // as in id 3.
                            return new NetworkStateHolder(application);
                        }
                    case 229:
                        // StatusChannels needs nothing from the component.
                        return new StatusChannels();
                    case 230:
                        {
                            Dispatcher functionDispatcher = component.functionDispatcher();
                            // functionDispatcher() is a component method. Ids 230, 235, 236, 239
                            // and 243 each call it and wrap the result in their own function
                            // object.
                            return new ConnectionFunction(functionDispatcher);
                        }
                    case 231:
                        {
                            FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                            // NearbyScannerTag wraps the FindClientProvider, unchecked.
                            return new NearbyScannerTag(findClientProvider);
                        }
                    case 232:
                        {
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            MessagingClient mcfSessionManager = (MessagingClient) component.mcfSessionManagerProvider.get();
                            BleMonitoringController fmmControlService = (BleMonitoringController) component.fmmControlServiceProvider.get();
                            D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                            // NearbyScanner takes the device repository, the messaging client, the
                            // monitoring controller and the D2D repository; id 242 builds it from
                            // the same four reads.
                            return new NearbyScanner(deviceRepository, mcfSessionManager, fmmControlService, d2dRepository);
                        }
                    case 233:
                        {
                            McfClientBase mcfClient = (McfClientBase) component.mcfClientProvider.get();
                            // MessagingClient wraps the base client; ids 232, 239, 241 and 242
                            // read it through mcfSessionManagerProvider.
                            return new MessagingClient(mcfClient);
                        }
                    case 234:
                        {
                            FmmConnectorImpl fmmConnector = (FmmConnectorImpl) component.fmmConnectorProvider.get();
                            Intrinsics.checkNotNullParameter(fmmConnector, "fmmConnector");
                            // BleMonitoringController is built on fmmConnectorProvider, like ids
                            // 11, 50 and 66.
                            return new BleMonitoringController(fmmConnector);
                        }
                    case 235:
                        {
                            Dispatcher functionDispatcher = component.functionDispatcher();
                            return new FunctionRingImpl(functionDispatcher);
                        }
                    case 236:
                        {
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                            Dispatcher functionDispatcher = component.functionDispatcher();
                            UwbConnector uwbRangingUseCase = (UwbConnector) component.uwbRangingUseCaseProvider.get();
                            UwbSupportChecker uwbDistanceUseCase = (UwbSupportChecker) component.uwbDistanceUseCaseProvider.get();
                            GetScreenStatusUseCase uwbSupportUseCase = (GetScreenStatusUseCase) component.uwbSupportUseCaseProvider.get();
                            McfRangingClient mcfRangingClient = (McfRangingClient) component.mcfRangingClientProvider.get();
                            // UwbFunction takes six unchecked arguments. Provider names differ
                            // from their types: uwbRangingUseCaseProvider gives UwbConnector,
                            // uwbDistanceUseCaseProvider gives UwbSupportChecker, and
                            // uwbSupportUseCaseProvider gives GetScreenStatusUseCase.
                            return new UwbFunction(context, functionDispatcher, uwbRangingUseCase, uwbDistanceUseCase, uwbSupportUseCase,
                                    mcfRangingClient);
                        }
                    case 237:
                        {
                            McfRangingClient mcfRangingClient = (McfRangingClient) component.mcfRangingClientProvider.get();
                            Intrinsics.checkNotNullParameter(mcfRangingClient, "mcfRangingClient");
                            return new UwbConnector(mcfRangingClient);
                        }
                    case 238:
                        {
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                            return new GetScreenStatusUseCase(context);
                        }
                    case 239:
                        {
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                            Dispatcher functionDispatcher = component.functionDispatcher();
                            RangingSession rangingSession = (RangingSession) component.rangingSessionProvider.get();
                            NearbyScanner nearbyScanner = (NearbyScanner) component.nearbyScannerProvider.get();
                            MessagingClient mcfSessionManager = (MessagingClient) component.mcfSessionManagerProvider.get();
                            // The NearbyScanSession is built here on each call from the scanner
                            // and the messaging client, so each FinderFunction gets its own
                            // session. RangingSession, by contrast, comes from
                            // rangingSessionProvider.
                            NearbyScanSession nearbyScanSession = new NearbyScanSession(nearbyScanner, mcfSessionManager);
                            return new FinderFunction(context, functionDispatcher, rangingSession, nearbyScanSession);
                        }
                    case 240:
                        {
                            McfRangingClient mcfRangingClient = (McfRangingClient) component.mcfRangingClientProvider.get();
                            ProximityPathFinder proximityPathFinder = (ProximityPathFinder) component.proximityPathFinderProvider.get();
                            // RangingSession pairs the ranging client with the ProximityPathFinder
                            // that id 241 builds.
                            return new RangingSession(mcfRangingClient, proximityPathFinder);
                        }
                    case 241:
                        // A new ProximityClientImpl is made from the context on each call and
                        // paired with the messaging client.
                        return new ProximityPathFinder(new app.find.async.ProximityClientImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)), (MessagingClient) component.mcfSessionManagerProvider.get());
                    case 242:
                        {
                            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                            // Passes the same four provider reads, in the same order, as id 232.
                            return new NearbyScanner((DeviceRepository) component.deviceRepositoryProvider.get(), (MessagingClient) component.mcfSessionManagerProvider.get(), (BleMonitoringController) component.fmmControlServiceProvider.get(), (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get());
                        }
                    case 243:
                        {
                            Dispatcher functionDispatcher = component.functionDispatcher();
                            // FunctionLedImpl wraps only the function dispatcher.
                            return new FunctionLedImpl(functionDispatcher);
                        }
                    case 244:
                        {
                            GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                            UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                            Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                            // FamilyMemberChecker pairs the group repository with the user-id map
                            // repository.
                            return new FamilyMemberChecker(saGroupRepository, userIdMapRepository);
                        }
                    case 245:
                        {
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                            // StatusPoller depends only on the account manager.
                            return new StatusPoller(accountManager);
                        }
                    case 246:
                        {
                            D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
                            Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                            // DeviceDetailLoader pairs the D2D repository with the device
                            // repository.
                            return new DeviceDetailLoader(d2dRepository, deviceRepository);
                        }
                    case 247:
                        {
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            LeftBehindAlertRepository helperRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                            UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                            // As in id 81, a SafePlaceGeofenceHelper is made here from a second
                            // read of leftBehindAlertRepositoryProvider and the register and
                            // unregister use cases. The helper is new on each call and is not
                            // null-checked.
                            SafePlaceGeofenceHelper geofenceHelper = new SafePlaceGeofenceHelper(helperRepository,
                                    registerGeofenceForSafePlaceUseCase, unregisterGeofenceForSafePlaceUseCase);
                            LeftBehindInteractor fetchLbaUseCase = (LeftBehindInteractor) component.leftBehindInteractorProvider.get();
                            GeofenceClient geofencingService = (GeofenceClient) component.geofencingServiceProvider.get();
                            Intrinsics.checkNotNullParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            Intrinsics.checkNotNullParameter(fetchLbaUseCase, "fetchLbaUseCase");
                            Intrinsics.checkNotNullParameter(geofencingService, "geofencingService");
                            // geofencingService is null-checked and then cast to
                            // GeofencingServiceImpl, the type id 40 builds. The provider must
                            // yield that class, or this line throws ClassCastException; a null
                            // never reaches the cast, because the check above throws first.
                            return new SyncLbaDevicesUseCase(leftBehindAlertRepository, geofenceHelper, fetchLbaUseCase, (GeofencingServiceImpl) geofencingService);
                        }
                    case 248:
                        {
                            UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                            NotifyTimeRepositoryHolder shareRepository = (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
                            PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                            HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                            GroupRepository saGroupRepository = (GroupRepository) component.saGroupRepositoryProvider.get();
                            RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                            FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            SharingStopChecker isSharingStopped = (SharingStopChecker) component.isSharingStoppedProvider.get();
                            ShareEventReporter shareEventReporter = component.shareEventReporter();
                            ShareConsentCoordinator checkWeltaTroValidity = (ShareConsentCoordinator) component.checkWeltaTroValidityProvider.get();
                            CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
                            Intrinsics.checkNotNullParameter(userIdMapRepository, "userIdMapRepository");
                            Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
                            Intrinsics.checkNotNullParameter(peopleRepository, "peopleRepository");
                            Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
                            Intrinsics.checkNotNullParameter(saGroupRepository, "saGroupRepository");
                            Intrinsics.checkNotNullParameter(repDeviceRepository, "repDeviceRepository");
                            Intrinsics.checkNotNullParameter(findNotificationManager, "findNotificationManager");
                            Intrinsics.checkNotNullParameter(accountManager, "accountManager");
                            Intrinsics.checkNotNullParameter(isSharingStopped, "isSharingStopped");
                            Intrinsics.checkNotNullParameter(checkWeltaTroValidity, "checkWeltaTroValidity");
                            // PeopleShareSyncUseCase takes twelve arguments. Ten are checked; the
                            // share event reporter and the dispatcher go in unchecked.
                            return new PeopleShareSyncUseCase(userIdMapRepository, shareRepository, peopleRepository, historyRepository,
                                    saGroupRepository, repDeviceRepository, findNotificationManager, accountManager, isSharingStopped,
                                    shareEventReporter, checkWeltaTroValidity, dispatcher);
                        }
                    case 249:
                        {
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            ManageDataRepository manageDeviceRepository = (ManageDataRepository) component.manageDeviceRepositoryProvider.get();
                            DeviceModelRepository deviceModelRepository = component.deviceModelRepository();
                            Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                            Intrinsics.checkNotNullParameter(manageDeviceRepository, "manageDeviceRepository");
                            // deviceModelRepository() is a component method, and its result is not
                            // checked.
                            return new KidsDeviceModelSync(deviceRepository, manageDeviceRepository, deviceModelRepository);
                        }
                    case 250:
                        {
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            DeviceShareRepository deviceShareRepository = (DeviceShareRepository) component.deviceShareRepositoryProvider.get();
                            ManageDataRepository manageDeviceRepository = (ManageDataRepository) component.manageDeviceRepositoryProvider.get();
                            PkiRepository pkiRepository = (PkiRepository) component.pkiRepositoryProvider.get();
                            Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
                            Intrinsics.checkNotNullParameter(deviceShareRepository, "deviceShareRepository");
                            Intrinsics.checkNotNullParameter(manageDeviceRepository, "manageDeviceRepository");
                            Intrinsics.checkNotNullParameter(pkiRepository, "pkiRepository");
                            // DeleteObtaZoDevicesUseCase takes four checked repositories.
                            return new DeleteObtaZoDevicesUseCase(deviceRepository, deviceShareRepository, manageDeviceRepository,
                                    pkiRepository);
                        }
                    case 251:
                        {
                            ApiServiceHolder findApi = (ApiServiceHolder) component.findApiProvider.get();
                            Intrinsics.checkNotNullParameter(findApi, "findApi");
                            // Builds the same FindApiRepository type as id 28, from the same
                            // findApiProvider, but adds a null check that id 28 does not make.
                            return new app.find.network.FindApiRepository(findApi);
                        }
                    case 252:
                        // Ids 252 to 273 pass their provider values straight to constructors with
                        // no null checks.
                        return new app.family.ShareSourceHolder((app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get());
                    case 253:
                        return new app.family.UserRoleLoader((GroupRepository) component.saGroupRepositoryProvider.get());
                    case 254:
                        // Passes the same four values, in the same order, as id 185.
                        return new app.location2.DecryptLocationsUseCase((app.find.repository.LocationRepository) component.locationRepositoryProvider.get(), (LocationDecryptHelper) component.locationDecryptHelperProvider.get(), (AddressRepository) component.addressRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                    case 255:
                        // Ids 255 to 258 and 263 each wrap the item repository in a different
                        // app.tagsettings holder, reading the provider anew each time.
                        return new app.tagsettings.ContextHolder((Marker) component.itemRepositoryProvider.get());
                    case 256:
                        return new app.tagsettings.RepositoryHolder((Marker) component.itemRepositoryProvider.get());
                    case 257:
                        return new app.tagsettings.StateHolder((Marker) component.itemRepositoryProvider.get());
                    case 258:
                        return new app.tagsettings.TimestampHolder((Marker) component.itemRepositoryProvider.get());
                    case 259:
                        // Placeholder needs nothing from the component.
                        return new app.tagsettings.Placeholder();
                    case 260:
                        // PeopleFlowProvider wraps only the history repository.
                        return new app.history.PeopleFlowProvider((HistoryRepository) component.historyRepositoryProvider.get());
                    case 263:
                        return new app.tagsettings.ClientHolder((Marker) component.itemRepositoryProvider.get());
                    case 264:
                        // Ids 264 and 266 each wrap only the left-behind alert repository.
                        return new app.safeplace.SetSafePlaceRecommendationNotified((LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get());
                    case 265:
                        // DecryptSource wraps only the decrypt helper.
                        return new app.location2.DecryptSource((LocationDecryptHelper) component.locationDecryptHelperProvider.get());
                    case 266:
                        return new app.safeplace.AddressResolver((LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get());
                    case 267:
                        // address.AddressRepository is the same type as the imported
                        // AddressRepository.
                        return new app.safeplace.PlaceLoader((LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get(),
                                (address.AddressRepository) component.addressRepositoryProvider.get());
                    case 268:
                        // CapabilityChecker needs only the context.
                        return new capability.CapabilityChecker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                    case 269:
                        // The SmartThings catalog of the items onboarding screen, over the catalog API the holder builds.
                        return new repository.OnboardingRepository(new app.find.repository.CatalogRepositoryImpl(new actions.ActionHolder(new app.find.network.ContextHolder(
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)))));
                    case 270:
                        // Four objects are nested here, innermost first: SearchSource from the
                        // context, then StateHolder, SpcNetworkDataSource and SpcRepository. All
                        // four are new on each call, and no provider field is involved.
                        return new app.places.SpcRepository(new app.places.SpcNetworkDataSource(new app.places.StateHolder(new app.places.SearchSource(
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)))));
                    case 271:
                        // The sender runs on the item SDK client of FindClientProvider.
                        return new app.tagsettings.LostModeSender((FindClientProvider) component.findClientProviderProvider.get());
                    case 272:
                        {
                            Marker itemRepository = (Marker) component.itemRepositoryProvider.get();
                            // The item repository is read once and shared by the three tagsettings
                            // helpers built here. The lookup use case wraps
                            // FindLocationServiceImpl, while the connection and detail use cases
                            // come from their providers.
                            return new app.find.items.ItemLocationStore((GetItemConnectionStateUseCase) component.itemConnectionUseCaseProvider.get(),
                                    new app.tagsettings.DeviceLookupUseCase((FindLocationServiceImpl) component.findLocationServiceProvider.get()),
                                    new app.tagsettings.ManagerHolder(itemRepository), new app.tagsettings.SessionHolder(itemRepository),
                                    new app.tagsettings.ItemQueryUseCase(itemRepository), (GetItemDetailUseCase) component.itemDetailUseCaseProvider.get());
                        }
                    case 273:
                        // Takes the same five values, in the same order, as
                        // ShareNotificationMapper in id 100.
                        return new app.find.people.ResultCombiner((PeopleRepository) component.peopleRepositoryProvider.get(),
                                (NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get(), (PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get(),
                                (GetAccountId) component.getAccountIdProvider.get(), (ObtaZoRepository) component.obtaZoRepositoryProvider.get());
                    default:
                        // Reached by any id from 200 to 299 without a case above; get() throws for
                        // ids of 300 and up before reaching this switch.
                        throw new AssertionError(id);
                }
            }
            // Range 1: ids 100 to 199.
            return getSecondRange();
        }
        // Range 0: ids 0 to 99, and also -1 to -99, which getFirstRange rejects in its default.
        return getFirstRange();
    }
}
