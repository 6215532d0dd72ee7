package app.di3;

import account.AccountManager2;
import account2.GetAccountId;
import accountmodules.AccountModule;
import accountstate.AccountChecker;
import accountstate.AccountInfoUseCase;
import accountstate.AccountSignInState;
import accountstate.AccountTokenUseCase;
import app.adapter.DelegatingAdapter;
import android.app.Application;
import android.content.Context;
import apiholder.FindApiHolder;
import app.di.AddressCacheDaoFactory;
import app.di.AppDatabaseFactory;
import app.di.GsonFactory;
import app.di.ItemHistoryDaoFactory;
import app.di.ItemHistorySyncStatusDaoFactory;
import app.di.ItemShareDaoFactory;
import app.di.ItemUserOrderDaoFactory;
import app.di.LocalDataSourceFactory;
import app.di.LocalItemHistorySourceFactory;
import app.di.ManageItemDaoFactory;
import app.attrs.SdkUtils;
import app.sync.BuddyManager;
import buddycore.BuddyManagerCore;
import app.buddy.BuddyLauncher;
import checks.ProvisionChecks;
import app.cleanup.DeleteAllDataUseCase;
import app.cleanup.ExpiredShareManager;
import clients.SettingsClient;
import com.google.gson.Gson;
import com.samsung.android.app.find.core.database.AppDatabase;
import com.samsung.android.app.find.domain.usecase.settings.ConfigurationUseCase;
import com.samsung.android.app.find.domain.usecase.settings.CurrentDeviceSettingsUseCase;
import com.samsung.android.app.find.domain.usecase.settings.DeviceSettingsUseCase;
import com.samsung.android.app.find.domain.usecase.settings.GetCurrentDeviceIdUseCase;
import app.ui.satellite.NetworkStateHolder;
import consent.CheckRemoteConsentValidity;
import contexts.ContextCombiner;
import contracts.CardsRepository;
import app.sharing3.D2dRepository;
import contracts.DetailRepository;
import contracts.DeviceRepository;
import app.sharing3.DeviceShareRepository;
import app.sharing3.ObtaZoRepository;
import contracts.GeofencingRepository;
import app.sharing3.HistoryRepository;
import contracts.ItemRepository;
import app.sharing3.ItemShareRepository;
import app.sharing3.LeftBehindAlertRepository;
import contracts.ManageDeviceRepository;
import app.sharing3.PeopleRepository;
import app.sharing3.PkiRepository;
import app.sharing3.PresenceRepository;
import contracts.RemoteConsentRepository;
import app.find.repository.RepDeviceRepository;
import contracts.SaGroupRepository;
import app.find.repository.SettingsRepository;
import contracts.ShareRepository;
import coroutines.IoDispatchers;
import coroutines.ScopeFactory;
import coroutines.TaskDispatcher;
import coroutines.TaskScope;
import currentlocation.UpdateCurrentLocationUseCase;
import d2d.D2dDeviceUseCase;
import dao.AddressCacheDao;
import app.data.ItemHistoryEntityDao;
import dao.ItemHistorySyncStatusEntityDao;
import dao.ItemShareEntityDao;
import dao.ItemUserOrderEntityDao;
import dao.ManageItemEntityDao;
import datastore.AppPreferencesDataSourceModule;
import datastore.AppPreferencesDataStoreModule;
import datastore.FileDataSourceModule;
import datastore.KeyPairDataStoreModule;
import datastore.SafePlaceDataStoreModule;
import app.flow3.DeviceIdentityProvider;
import devicedetail.DeviceDetailFlowUseCase;
import devicedetail.DeviceDetailUseCase;
import devicedetail.DevicePresenceUseCase;
import devicedetail.FetchDeviceDetailForMyDevicesUseCase;
import devicedetail.PresenceStateUseCase;
import devicedetail.PresenceStatusUseCase;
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
import devicestate.LbaStateHandler;
import device.state.LockModeHandler;
import devicestate.LostModeStateHandler;
import device.state.NotifyFoundStateHandler;
import dispatchers.DispatcherProvider;
import domainmodules.DomainModule;
import app.weltatro.ConsentEventFlow;
import family.FamilyDevicesUseCase;
import family.FamilyGroupNameUseCase;
import family.FamilyGroupUseCase;
import family.FamilyMembersUseCase;
import family.FamilyPeopleUseCase;
import family.FamilyShareCleaner;
import family.FamilyShareStatusUseCase;
import family.FamilySharesLoader;
import family.FamilyUserIdUseCase;
import family.GetFamilySharesUseCase;
import featuremodules.FeatureModule;
import finder.DeviceFinder;
import finder.ItemFinder;
import finder.NearbyScanSession;
import finder.RangingSession;
import fmm.FmmConnector;
import fmm.FmmControlService;
import fmm.FmmCurrentDeviceService;
import fmm.FmmDecryptService;
import fmm.FmmStatusService;
import functionbus.FunctionDispatcher;
import app.coroutines.ConnectionFunction;
import app.coroutines.FinderFunction;
import app.coroutines.FunctionLedImpl;
import app.coroutines.FunctionRingImpl;
import app.coroutines.StatusChannels;
import app.coroutines.UwbFunction;
import address.AddressRepository;
import address.LocationDecryptHelper;
import geofence.GeofencingService;
import app.geofence3.GeofencingServiceImpl;
import app.geofence.GeofencingFetchUseCase;
import app.location.MultiTypeHandler;
import helpers.GeofenceLocationHelper;
import helpers.LocationServiceConnector;
import helpers.SafePlaceGeofenceHelper;
import history.DeleteHistoryUseCase;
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
import itemsource.LocalItemDataSource;
import app.data.local.LocalItemHistorySource;
import app.history2.RemoteItemHistorySource;
import itemstate.ItemStateHelper;
import itemusecase.ItemBatteryUseCase;
import itemusecase.ItemConnectionUseCase;
import itemusecase.ItemDeleteUseCase;
import itemusecase.ItemDetailUseCase;
import itemusecase.ItemDistanceUseCase;
import itemusecase.ItemFavoriteUseCase;
import itemusecase.ItemHistoryUseCase;
import itemusecase.ItemIconUseCase;
import itemusecase.ItemLbaUseCase;
import itemusecase.ItemListUseCase;
import itemusecase.ItemLostModeUseCase;
import itemusecase.ItemNameUseCase;
import itemusecase.ItemOrderUseCase;
import itemusecase.ItemRingUseCase;
import itemusecase.ItemShareUseCase;
import itemusecase.ItemStateUseCase;
import itemusecase.ItemSyncUseCase;
import itemusecase.ItemTypeUseCase;
import itemusecase.ItemsLostModeUseCase;
import itemusecase.SetItemLbaStateUseCase;
import itemviewmodel.ItemDetailViewModel;
import app.find.items.ItemListViewModel2;
import lba.LbaToggleCoordinator;
import app.data.local.LocalDataSource;
import local.LocalItemShareSource;
import location.DeviceLocationManager;
import location.DeviceLocationUseCase;
import app.location2.FetchLastKnownLocationUseCase;
import location.LocationAddressUseCase;
import location.LocationDecryptUseCase;
import app.location2.LocationDecryptor;
import location.LocationHistoryUseCase;
import locationmodules.LocationModule;
import locationservice.FindLocationService;
import locationservice.LocationClient;
import app.map.MapInitializer;
import app.map3.MarkerBitmaps;
import mcf.McfClient;
import mcf.McfRangingClientImpl;
import mcf.McfSessionManager;
import media.ImageCache;
import app.find.prefs.NearbyRepository;
import network.AccountNetworkDataSource;
import network.CardsApi;
import network.CardsNetworkDataSource;
import app.find.network.FindApi;
import network.HttpClientFactory;
import network.KeyPairNetworkDataSource;
import network.LbaNetworkDataSource;
import app.find.network.NetworkDataSource;
import network.PkiApi;
import network.PkiServerConfig;
import network.RemoteItemShareSource;
import network.RepDeviceNetworkDataSource;
import network.SmartThingsBaseApi;
import networkmodules.NetworkModule;
import app.find.notification.FindNotificationManager;
import app.find.notification.NotificationBuilder;
import notificationmodules.NotificationModule;
import notify.NotifyMeDelegate;
import nullcheck.ParameterChecks;
import app.find.pathfinder.ProximityPathFinder;
import pathfinder.ProximityPathFinderImpl;
import people.GetContactInfoUseCase;
import people.GetSAPeopleListUseCase;
import people.GetSaGroupUseCase;
import people.ManagePeopleUseCase;
import app.find.people.PeopleListUseCase;
import app.find.people.PeopleSyncUseCase;
import people.SharedPeopleUseCase;
import peoplesharing.FinishPeopleSharingUseCase;
import peoplesharing.IsSharingStopped;
import peoplesharing.PeopleShareDetailUseCase;
import peoplesharing.PeopleShareSyncUseCase;
import peoplesharing.RequestPeopleSharingUseCase;
import peoplesharing.StopPeopleSharingUseCase;
import peopleui.PeopleItemsUseCase;
import pipeline.ChainConfig;
import pipeline.ChainRepository;
import pipeline.ChainService;
import pipeline.ChainSource;
import app.pki.PkiScspManager;
import app.data.prefs.AppPreferencesDataSource;
import preferences.AppPreferencesDataSourceImpl;
import app.data.prefs.AppPreferencesSerializer;
import preferences.FileDataSource;
import preferences.KeyPairPreferencesSerializer;
import preferences.SafePlaceRecommendationPreferenceSerializer;
import presence.GetPresenceUseCase;
import dagger.internal.Factory;
import repdevice.GetRepDeviceUseCase;
import repdevice.RepDeviceSettingsUseCase;
import repdevicemodules.RepDeviceModule;
import reporting.ShareEventReporter;
import repository.CardsRepositoryImpl;
import app.find.repository.ConfigurationRepository;
import app.find.repository.D2dRepositoryImpl;
import app.find.repository.DetailRepositoryImpl;
import app.find.repository.DeviceRepositoryImpl;
import app.find.repository.DeviceShareRepositoryImpl;
import app.find.repository.ObtaZoRepositoryImpl;
import repository.FindApiRepositoryImpl;
import app.find.repository.GeofencingRepositoryImpl;
import app.find.repository.HistoryRepositoryImpl;
import repository.KeyPairRepositoryImpl;
import app.find.repository.LeftBehindAlertRepositoryImpl;
import repository.LockModeRepositoryImpl;
import repository.LostModeRepositoryImpl;
import repository.ManageDeviceRepositoryImpl;
import repository.ManagePeopleRepository;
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
import safeplace.FetchLbaUseCase;
import safeplace.LbaRefreshUseCase;
import safeplace.LbaRestoreUseCase;
import safeplace.LbaStateUseCase;
import app.safeplace.ModifySafePlaceUseCase;
import app.safeplace.RegisterGeofenceForSafePlaceUseCase;
import safeplace.SafePlaceAddressUseCase;
import safeplace.SafePlaceGeofenceSyncUseCase;
import safeplace.SafePlaceListUseCase;
import safeplace.SafePlaceLocationUseCase;
import safeplace.SafePlaceRecommendationUseCase;
import safeplace.SafePlaceSettingsUseCase;
import app.safeplace.SetSafePlaceRecommendationUseCase;
import app.safeplace.ToggleLbaUseCase;
import app.safeplace.UnregisterGeofenceForSafePlaceUseCase;
import app.find.pathfinder.NearbyScanner;
import scanner.NearbyScannerImpl;
import scheduler.IoScheduler;
import server.ServerEnv;
import servicemodules.ServiceModule;
import settingsmodules.SettingsModule;
import app.share2.SharedPeopleInitializer;
import smartthings.SmartThingsClient;
import store.PreferenceStore;
import sync.GeofenceSyncHelper;
import sync.PresenceSyncHelper;
import account.SAManager;
import app.updatecheck.GalaxyStoreUpdateChecker;
import updatemodules.UpdateModule;
import usecasemodules.UseCaseModule;
import uwb.UwbDistanceUseCase;
import uwb.UwbRangingUseCase;
import uwb.UwbSupportUseCase;
import app.find.uwb.McfRangingClient;
import app.device.lock.CheckPassPayLockUseCase;

/**
 * Hands out one object per numeric id. Each instance is bound to a single id at construction, and
 * every call to get() builds that id's object afresh from the component's other providers. Whether
 * a result is reused is left to whoever wraps this provider.
 */
public final class SwitchingProvider2 implements Factory {
    /**
     * Every dependency is pulled from this component's provider fields, so the graph each id
     * builds is scoped to the component that created this provider.
     */
    public final AppComponent singletonCImpl;
    /**
     * Selects which case runs. Valid values are 0 through 251; any other id throws AssertionError
     * on the first get().
     */
    public final int id;

    /**
     * The id is not checked here, so an out-of-range id only fails when get() is called.
     */
    public SwitchingProvider2(AppComponent singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    /**
     * Builds the object for ids 0 to 99. get() routes only ids whose hundreds digit is 0 here; the
     * default branch throws for any other id.
     */
    public final Object getFirstRange() {
        AppComponent component = this.singletonCImpl;
        int id = this.id;
        switch (id) {
            case 0:
                {
                    // The dispatcher comes from a static field, so checkProvided fails fast if it
                    // is still unset when this id is first requested.
                    IoScheduler ioDispatcher = IoDispatchers.io;
                    ProvisionChecks.checkProvided(ioDispatcher);
                    // Creates a scope from a fresh job combined with the io dispatcher. Every call
                    // returns a new, independent scope.
                    return ScopeFactory.createScope(ContextCombiner.combine(ScopeFactory.newJob(), ioDispatcher));
                }
            case 1:
                {
                    FeatureModule module = component.taskModule;
                    Context context = component.applicationContextModule.applicationContext;
                    IoScheduler ioDispatcher = IoDispatchers.io;
                    ProvisionChecks.checkProvided(ioDispatcher);
                    // A dispatcher is taken from DispatcherProvider on each call rather than from
                    // a component field. Other cases in this class do the same.
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    return new SAManager(context, ioDispatcher, dispatcher);
                }
            case 2:
                {
                    FeatureModule module = component.pkiModule;
                    Context context = component.applicationContextModule.applicationContext;
                    return new PkiScspManager(context);
                }
            case 3:
                {
                    // The object is built empty and then filled field by field. Every field is
                    // assigned before it is returned, so callers never see a partly filled
                    // provider from this path.
                    FindClientProvider findClientProvider = new FindClientProvider();
                    // The stored application is derived from the component's application context,
                    // not from a separate binding.
                    findClientProvider.application = SdkUtils.getApplication(component.applicationContextModule.applicationContext);
                    findClientProvider.accountManager = (AccountManager2) component.accountManagerProvider.get();
                    findClientProvider.localItemShareSource = (LocalItemShareSource) component.localItemShareSourceProvider.get();
                    findClientProvider.locationDecryptUseCase = (LocationDecryptUseCase) component.locationDecryptUseCaseProvider.get();
                    findClientProvider.accountSignInState = (AccountSignInState) component.accountSignInStateProvider.get();
                    // A new address handler wraps the shared address repository on every call, so
                    // the handler instance is not shared between callers.
                    findClientProvider.addressHandler = new MultiTypeHandler((AddressRepository) component.addressRepositoryProvider.get());
                    findClientProvider.findApi = (FindApi) component.findApiProvider.get();
                    return findClientProvider;
                }
            case 4:
                // The history source is handed the item-share DAO; the factory decides how to use
                // it.
                return LocalItemHistorySourceFactory.provideLocalItemHistorySource(component.localItemHistoryModule,
                        (ItemShareEntityDao) component.itemShareEntityDaoProvider.get());
            case 5:
                return ItemShareDaoFactory.providesItemShareEntityDao(component.daoModule,
                        (AppDatabase) component.appDatabaseProvider.get());
            case 6:
                // The database depends on the Gson binding (id 7). Changing how Gson is provided
                // affects database construction.
                return AppDatabaseFactory.providesAppDatabase(component.databaseModule,
                        component.applicationContextModule.applicationContext, (Gson) component.gsonProvider.get());
            case 7:
                return GsonFactory.provideGson(component.databaseModule);
            case 8:
                {
                    UseCaseModule module = component.locationModule;
                    LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                    // Each non-null check runs after its dependency is fetched and before the
                    // constructor call. A null from a provider therefore fails here, naming the
                    // parameter, rather than inside the constructed object.
                    ParameterChecks.checkParameter(locationDecryptHelper, "locationDecryptHelper");
                    return new LocationDecryptUseCase(locationDecryptHelper);
                }
            case 9:
                {
                    FeatureModule module = component.locationDecryptModule;
                    PreferenceStore appPreferences = (PreferenceStore) component.appPreferencesStoreProvider.get();
                    FmmDecryptService fmmDecryptService = (FmmDecryptService) component.fmmDecryptServiceProvider.get();
                    LocalDataSource localDataSource = (LocalDataSource) component.localDataSourceProvider.get();
                    NetworkDataSource networkDataSource = (NetworkDataSource) component.networkDataSourceProvider.get();
                    // All four dependencies are fetched first and checked afterwards, so every
                    // provider runs even if an earlier one returned null.
                    ParameterChecks.checkParameter(appPreferences, "appPreferences");
                    ParameterChecks.checkParameter(fmmDecryptService, "fmmDecryptService");
                    ParameterChecks.checkParameter(localDataSource, "localDataSource");
                    ParameterChecks.checkParameter(networkDataSource, "networkDataSource");
                    return new LocationDecryptHelper(appPreferences, fmmDecryptService, localDataSource, networkDataSource);
                }
            case 10:
                // Backed by the shared coroutine scope (id 0 through coroutineScopeProvider). A
                // new serializer instance is created for each call.
                return AppPreferencesDataStoreModule.providesAppPreferencesDataStore(component.applicationContextModule.applicationContext,
                        DispatcherProvider.provide(), (TaskScope) component.coroutineScopeProvider.get(), new AppPreferencesSerializer());
            case 11:
                {
                    FmmConnector fmmConnector = (FmmConnector) component.fmmConnectorProvider.get();
                    ParameterChecks.checkParameter(fmmConnector, "fmmConnector");
                    // Every FMM service (decrypt, current device, status, control) wraps the same
                    // connector provider (id 12).
                    return new FmmDecryptService(fmmConnector);
                }
            case 12:
                {
                    Context context = component.applicationContextModule.applicationContext;
                    return new FmmConnector(context);
                }
            case 13:
                return LocalDataSourceFactory.providesLocalDataSource(component.localDataModule,
                        (AppDatabase) component.appDatabaseProvider.get(), component.applicationContextModule.applicationContext);
            case 14:
                {
                    NetworkModule module = component.networkModule;
                    // The network data sources in this class all wrap FindApi from findApiProvider
                    // (id 15).
                    return new NetworkDataSource((FindApi) component.findApiProvider.get());
                }
            case 15:
                {
                    NetworkModule module = component.networkModule;
                    Context context = component.applicationContextModule.applicationContext;
                    // httpClientFactory() is a component method, not a provider field, so whether
                    // it returns a shared instance depends on that method.
                    HttpClientFactory httpClientFactory = component.httpClientFactory();
                    return new FindApi(context, httpClientFactory);
                }
            case 16:
                {
                    AccountModule module = component.accountStateModule;
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new AccountSignInState(accountManager);
                }
            case 17:
                {
                    FeatureModule module = component.locationDecryptModule;
                    FindLocationService locationService = (FindLocationService) component.findLocationServiceProvider.get();
                    AddressCacheDao addressCacheDao = (AddressCacheDao) component.addressCacheDaoProvider.get();
                    // The dispatcher is not null-checked, unlike the other three arguments.
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ServerEnv serverEnv = (ServerEnv) component.serverEnvProvider.get();
                    ParameterChecks.checkParameter(locationService, "locationService");
                    ParameterChecks.checkParameter(addressCacheDao, "addressCacheDao");
                    ParameterChecks.checkParameter(serverEnv, "serverEnv");
                    return new AddressRepository(locationService, addressCacheDao, dispatcher, serverEnv);
                }
            case 18:
                {
                    ServiceModule module = component.locationServiceModule;
                    Context context = component.applicationContextModule.applicationContext;
                    // A fresh connector is built per call around the location client from id 19.
                    LocationServiceConnector connector = new LocationServiceConnector(context, (LocationClient) component.locationClientProvider.get());
                    return new FindLocationService(context, connector);
                }
            case 19:
                {
                    ServiceModule module = component.locationServiceModule;
                    Context context = component.applicationContextModule.applicationContext;
                    HttpClientFactory httpClientFactory = component.httpClientFactory();
                    return new LocationClient(context, httpClientFactory);
                }
            case 20:
                return AddressCacheDaoFactory.providesAddressCacheDao(component.daoModule,
                        (AppDatabase) component.appDatabaseProvider.get());
            case 21:
                {
                    SettingsModule module = component.serverModule;
                    Context context = component.applicationContextModule.applicationContext;
                    return new ServerEnv(context);
                }
            case 22:
                // Built without a block or null checks. Whatever the providers return, including
                // null, is passed straight to the constructor.
                return new SharedPeopleInitializer(component.applicationContextModule.applicationContext,
                        (PeopleSyncUseCase) component.peopleSyncUseCaseProvider.get(),
                        (ShareRepository) component.shareRepositoryProvider.get(),
                        (GetAccountId) component.getAccountIdProvider.get());
            case 23:
                {
                    UseCaseModule module = component.peopleModule;
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    ManagePeopleRepository managePeopleRepository = (ManagePeopleRepository) component.managePeopleRepositoryProvider.get();
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    // The eight checks run in the same order as the fetches above. The first null
                    // stops construction with that parameter's name.
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    ParameterChecks.checkParameter(managePeopleRepository, "managePeopleRepository");
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(repDeviceRepository, "repDeviceRepository");
                    ParameterChecks.checkParameter(getAccountId, "getAccountId");
                    ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                    ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    return new PeopleSyncUseCase(peopleRepository, managePeopleRepository, shareRepository, repDeviceRepository,
                            getAccountId, userIdMapRepository, obtaZoRepository, saGroupRepository);
                }
            case 24:
                // The people repository and the buddy manager (id 25) both depend on
                // UserIdMapRepository, so they share whatever instance that provider yields.
                return new PeopleRepositoryImpl((LocalDataSource) component.localDataSourceProvider.get(),
                        (BuddyManager) component.buddyManagerProvider.get(),
                        (UserIdMapRepository) component.userIdMapRepositoryProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        component.applicationContextModule.applicationContext);
            case 25:
                {
                    ServiceModule module = component.buddyModule;
                    BuddyManagerCore buddyManagerCore = (BuddyManagerCore) component.buddyManagerCoreProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    ParameterChecks.checkParameter(buddyManagerCore, "buddyManagerCore");
                    ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                    return new BuddyManager(buddyManagerCore, userIdMapRepository);
                }
            case 26:
                {
                    ServiceModule module = component.buddyCoreModule;
                    Context context = component.applicationContextModule.applicationContext;
                    return new BuddyManagerCore(context);
                }
            case 27:
                return new UserIdMapRepository((LocalDataSource) component.localDataSourceProvider.get(),
                        (AccountNetworkDataSource) component.accountNetworkDataSourceProvider.get());
            case 28:
                {
                    NetworkModule module = component.networkModule;
                    return new AccountNetworkDataSource((FindApi) component.findApiProvider.get());
                }
            case 29:
                {
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    // The argument order differs from the fetch order: preferences come first,
                    // then the account manager.
                    return new DeviceIdentityProvider(appPreferencesDataSource, accountManager);
                }
            case 30:
                // The concrete preferences implementation is wrapped around the app preferences
                // store from id 10, then passed through the module method.
                return AppPreferencesDataSourceModule.provideAppPreferencesDataSource(
                        new AppPreferencesDataSourceImpl((PreferenceStore) component.appPreferencesStoreProvider.get()));
            case 31:
                return new ManagePeopleRepository((LocalDataSource) component.localDataSourceProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get());
            case 32:
                // Several repositories here take DeviceIdentityProvider (id 29). That provider in
                // turn needs the account manager and the preferences data source, so both must
                // resolve before any of these repositories can be built.
                return new ShareRepositoryImpl(component.applicationContextModule.applicationContext,
                        (LocalDataSource) component.localDataSourceProvider.get(),
                        (AccountNetworkDataSource) component.accountNetworkDataSourceProvider.get(),
                        (UserIdMapRepository) component.userIdMapRepositoryProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get());
            case 33:
                return new RepDeviceRepository((LocalDataSource) component.localDataSourceProvider.get(),
                        (PreferenceStore) component.appPreferencesStoreProvider.get(),
                        (RepDeviceNetworkDataSource) component.repDeviceNetworkDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get());
            case 34:
                {
                    NetworkModule module = component.networkModule;
                    return new RepDeviceNetworkDataSource((FindApi) component.findApiProvider.get());
                }
            case 35:
                {
                    DomainModule module = component.accountIdModule;
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new GetAccountId(accountManager);
                }
            case 36:
                // The family share repository needs the geofence sync helper (id 38). Resolving it
                // pulls in the geofencing repository and the geofencing service as well.
                return new ObtaZoRepositoryImpl((LocalDataSource) component.localDataSourceProvider.get(),
                        (AccountNetworkDataSource) component.accountNetworkDataSourceProvider.get(),
                        (ImageCache) component.imageCacheProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (GeofenceSyncHelper) component.geofenceSyncHelperProvider.get());
            case 37:
                {
                    UseCaseModule module = component.mediaModule;
                    Context context = component.applicationContextModule.applicationContext;
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    return new ImageCache(context, dispatcher);
                }
            case 38:
                return new GeofenceSyncHelper((DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (GeofencingRepository) component.geofencingRepositoryProvider.get(),
                        (GeofencingService) component.geofencingServiceProvider.get());
            case 39:
                // networkSyncSource() is a component method, like httpClientFactory(), not a
                // provider field.
                return new GeofencingRepositoryImpl((NetworkDataSource) component.networkDataSourceProvider.get(),
                        component.networkSyncSource(), (DeviceIdentityProvider) component.deviceIdentityProvider.get());
            case 40:
                {
                    ServiceModule module = component.geofenceModule;
                    Context context = component.applicationContextModule.applicationContext;
                    return new GeofencingServiceImpl(context);
                }
            case 41:
                return new SAGroupRepository((LocalDataSource) component.localDataSourceProvider.get(),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (ShareRepository) component.shareRepositoryProvider.get(),
                        (UserIdMapRepository) component.userIdMapRepositoryProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        component.applicationContextModule.applicationContext);
            case 42:
                {
                    DomainModule module = component.cleanupModule;
                    Context context = component.applicationContextModule.applicationContext;
                    // Resolving this use case builds the whole stop-sharing chain (ids 43 to 46)
                    // first.
                    StopPeopleSharingUseCase stopPeopleSharingUseCase = (StopPeopleSharingUseCase) component.stopPeopleSharingUseCaseProvider.get();
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    RemoteConsentRepository weltaTroRepository = (RemoteConsentRepository) component.weltaTroRepositoryProvider.get();
                    FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                    // The dispatcher is taken without a null check and passed last.
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ParameterChecks.checkParameter(stopPeopleSharingUseCase, "stopPeopleSharingUseCase");
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(weltaTroRepository, "weltaTroRepository");
                    ParameterChecks.checkParameter(findNotificationManager, "findNotificationManager");
                    return new ExpiredShareManager(context, stopPeopleSharingUseCase, shareRepository, weltaTroRepository,
                            findNotificationManager, dispatcher);
                }
            case 43:
                {
                    FeatureModule module = component.peopleSharingModule;
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    // Stopping people sharing depends on the finish use case (id 44). Both cases
                    // share the same remaining dependencies.
                    FinishPeopleSharingUseCase finishPeopleSharingUseCase = (FinishPeopleSharingUseCase) component.finishPeopleSharingUseCaseProvider.get();
                    IsSharingStopped isSharingStopped = (IsSharingStopped) component.isSharingStoppedProvider.get();
                    // shareEventReporter() is a component method and is not null-checked.
                    ShareEventReporter shareEventReporter = component.shareEventReporter();
                    CheckRemoteConsentValidity checkWeltaTroValidity = (CheckRemoteConsentValidity) component.checkWeltaTroValidityProvider.get();
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(finishPeopleSharingUseCase, "finishPeopleSharingUseCase");
                    ParameterChecks.checkParameter(isSharingStopped, "isSharingStopped");
                    ParameterChecks.checkParameter(checkWeltaTroValidity, "checkWeltaTroValidity");
                    return new StopPeopleSharingUseCase(shareRepository, peopleRepository, userIdMapRepository, accountManager,
                            finishPeopleSharingUseCase, isSharingStopped, shareEventReporter, checkWeltaTroValidity);
                }
            case 44:
                {
                    FeatureModule module = component.peopleSharingModule;
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    IsSharingStopped isSharingStopped = (IsSharingStopped) component.isSharingStoppedProvider.get();
                    ShareEventReporter shareEventReporter = component.shareEventReporter();
                    CheckRemoteConsentValidity checkWeltaTroValidity = (CheckRemoteConsentValidity) component.checkWeltaTroValidityProvider.get();
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(isSharingStopped, "isSharingStopped");
                    ParameterChecks.checkParameter(checkWeltaTroValidity, "checkWeltaTroValidity");
                    return new FinishPeopleSharingUseCase(shareRepository, peopleRepository, userIdMapRepository, accountManager,
                            isSharingStopped, shareEventReporter, checkWeltaTroValidity);
                }
            case 45:
                {
                    FeatureModule module = component.peopleSharingModule;
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                    // Both repositories must be non-null; this object is needed by the stop,
                    // finish, and sync sharing cases.
                    return new IsSharingStopped(shareRepository, obtaZoRepository);
                }
            case 46:
                {
                    DomainModule module = component.consentModule;
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    RemoteConsentRepository weltaTroRepository = (RemoteConsentRepository) component.weltaTroRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(weltaTroRepository, "weltaTroRepository");
                    ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new CheckRemoteConsentValidity(shareRepository, weltaTroRepository, userIdMapRepository, accountManager);
                }
            case 47:
                // Has eleven constructor arguments and no null checks, so a null from any provider
                // reaches the constructor unchanged.
                return new WeltaTroRepositoryImpl((TaskScope) component.coroutineScopeProvider.get(),
                        component.applicationContextModule.applicationContext,
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (ImageCache) component.imageCacheProvider.get(),
                        (DeviceRepository) component.deviceRepositoryProvider.get(),
                        (DeviceShareRepository) component.deviceShareRepositoryProvider.get(),
                        (SaGroupRepository) component.saGroupRepositoryProvider.get(),
                        (LocalDataSource) component.localDataSourceProvider.get(),
                        (ObtaZoRepository) component.obtaZoRepositoryProvider.get(),
                        (SettingsRepository) component.settingsRepositoryProvider.get());
            case 48:
                // The device repository depends on the detail repository (id 49) and the FMM
                // current-device service (id 50).
                return new DeviceRepositoryImpl(component.applicationContextModule.applicationContext,
                        (LocalDataSource) component.localDataSourceProvider.get(),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (PreferenceStore) component.appPreferencesStoreProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (DetailRepository) component.detailRepositoryProvider.get(),
                        (FmmCurrentDeviceService) component.fmmCurrentDeviceServiceProvider.get());
            case 49:
                return new DetailRepositoryImpl((NetworkDataSource) component.networkDataSourceProvider.get(),
                        (PreferenceStore) component.appPreferencesStoreProvider.get(),
                        (LocalDataSource) component.localDataSourceProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get());
            case 50:
                {
                    FmmConnector fmmConnector = (FmmConnector) component.fmmConnectorProvider.get();
                    ParameterChecks.checkParameter(fmmConnector, "fmmConnector");
                    return new FmmCurrentDeviceService(fmmConnector);
                }
            case 51:
                return new DeviceShareRepositoryImpl((LocalDataSource) component.localDataSourceProvider.get(),
                        (AccountNetworkDataSource) component.accountNetworkDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (PeopleRepository) component.peopleRepositoryProvider.get(),
                        (PresenceRepository) component.presenceRepositoryProvider.get(),
                        (ImageCache) component.imageCacheProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (FindNotificationManager) component.findNotificationManagerProvider.get());
            case 52:
                // Depends only on networkSyncSource(); no provider field is used.
                return new PresenceRepositoryImpl(component.networkSyncSource());
            case 53:
                {
                    NotificationModule module = component.notificationModule;
                    NotificationBuilder notificationBuilder = (NotificationBuilder) component.notificationBuilderProvider.get();
                    ParameterChecks.checkParameter(notificationBuilder, "notificationBuilder");
                    return new FindNotificationManager(notificationBuilder);
                }
            case 54:
                {
                    NotificationModule module = component.notificationModule;
                    Context context = component.applicationContextModule.applicationContext;
                    return new NotificationBuilder(context);
                }
            case 55:
                // Two different PreferenceStore bindings are passed here: the app preferences
                // store first, then the key-pair store (id 56). Swapping them would still compile.
                return new SettingsRepository((PreferenceStore) component.appPreferencesStoreProvider.get(),
                        (PreferenceStore) component.keyPairPreferencesStoreProvider.get(),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (KeyPairNetworkDataSource) component.keyPairNetworkDataSourceProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get());
            case 56:
                return KeyPairDataStoreModule.providesKeyPairPreferencesDataStore(component.applicationContextModule.applicationContext,
                        DispatcherProvider.provide(), (TaskScope) component.coroutineScopeProvider.get(), new KeyPairPreferencesSerializer());
            case 57:
                {
                    NetworkModule module = component.networkModule;
                    // PkiApi and PkiServerConfig (ids 58 and 59) both read the server environment
                    // from id 21.
                    return new KeyPairNetworkDataSource((PkiApi) component.pkiApiProvider.get(),
                            (FindApi) component.findApiProvider.get(), (PkiServerConfig) component.pkiServerConfigProvider.get());
                }
            case 58:
                {
                    NetworkModule module = component.networkModule;
                    ServerEnv serverEnv = (ServerEnv) component.serverEnvProvider.get();
                    HttpClientFactory httpClientFactory = component.httpClientFactory();
                    ParameterChecks.checkParameter(serverEnv, "serverEnv");
                    return new PkiApi(serverEnv, httpClientFactory);
                }
            case 59:
                {
                    NetworkModule module = component.networkModule;
                    ServerEnv serverEnv = (ServerEnv) component.serverEnvProvider.get();
                    ParameterChecks.checkParameter(serverEnv, "serverEnv");
                    return new PkiServerConfig(serverEnv);
                }
            case 60:
                return new HistoryRepositoryImpl((LocalDataSource) component.localDataSourceProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        component.applicationContextModule.applicationContext,
                        (FindNotificationManager) component.findNotificationManagerProvider.get());
            case 61:
                // The location repository is cast to the concrete implementation type wherever it
                // is used in this class, not to an interface.
                return new LocationRepositoryImpl((LocalDataSource) component.localDataSourceProvider.get(),
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (ObtaZoRepository) component.obtaZoRepositoryProvider.get(),
                        (AddressRepository) component.addressRepositoryProvider.get());
            case 62:
                {
                    UseCaseModule module = component.peopleModule;
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    return new GetContactInfoUseCase(peopleRepository);
                }
            case 63:
                {
                    FeatureModule module = component.peopleSharingModule;
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(repDeviceRepository, "repDeviceRepository");
                    ParameterChecks.checkParameter(historyRepository, "historyRepository");
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new PeopleShareDetailUseCase(shareRepository, repDeviceRepository, historyRepository, peopleRepository,
                            accountManager);
                }
            case 64:
                {
                    UseCaseModule module = component.locationModule;
                    Context context = component.applicationContextModule.applicationContext;
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    // Resolving this pulls in both the fetch-last-known (id 67) and update-current
                    // (id 68) location use cases, and each of them resolves the location and D2D
                    // repositories again through their providers.
                    LocationRepositoryImpl locationRepository = (LocationRepositoryImpl) component.locationRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase = (FetchLastKnownLocationUseCase) component.fetchLastKnownLocationUseCaseProvider.get();
                    UpdateCurrentLocationUseCase updateCurrentLocationUseCase = (UpdateCurrentLocationUseCase) component.updateCurrentLocationUseCaseProvider.get();
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    ParameterChecks.checkParameter(locationRepository, "locationRepository");
                    ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                    ParameterChecks.checkParameter(presenceRepository, "presenceRepository");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(getAddress, "getAddress");
                    ParameterChecks.checkParameter(fetchLastKnownLocationUseCase, "fetchLastKnownLocationUseCase");
                    ParameterChecks.checkParameter(updateCurrentLocationUseCase, "updateCurrentLocationUseCase");
                    return new DeviceLocationManager(context, deviceRepository, detailRepository, locationRepository, d2dRepository,
                            presenceRepository, appPreferencesDataSource, accountManager, getAddress, fetchLastKnownLocationUseCase,
                            updateCurrentLocationUseCase, dispatcher);
                }
            case 65:
                return new D2dRepositoryImpl((LocalDataSource) component.localDataSourceProvider.get(),
                        (FmmStatusService) component.fmmStatusServiceProvider.get(),
                        (PreferenceStore) component.appPreferencesStoreProvider.get(),
                        (PresenceRepository) component.presenceRepositoryProvider.get());
            case 66:
                {
                    FmmConnector fmmConnector = (FmmConnector) component.fmmConnectorProvider.get();
                    Context context = component.applicationContextModule.applicationContext;
                    ParameterChecks.checkParameter(fmmConnector, "fmmConnector");
                    return new FmmStatusService(fmmConnector, context);
                }
            case 67:
                {
                    UseCaseModule module = component.locationModule;
                    LocationRepositoryImpl locationRepository = (LocationRepositoryImpl) component.locationRepositoryProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    // delegatingAdapter() is a component method. Its result is passed in without a
                    // null check.
                    DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                    Context context = component.applicationContextModule.applicationContext;
                    ParameterChecks.checkParameter(locationRepository, "locationRepository");
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                    ParameterChecks.checkParameter(getAddress, "getAddress");
                    ParameterChecks.checkParameter(locationDecryptHelper, "locationDecryptHelper");
                    return new FetchLastKnownLocationUseCase(locationRepository, deviceRepository, detailRepository, d2dRepository,
                            delegatingAdapter, getAddress, locationDecryptHelper, context);
                }
            case 68:
                {
                    LocationModule module = component.currentLocationModule;
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    LocationRepositoryImpl locationRepository = (LocationRepositoryImpl) component.locationRepositoryProvider.get();
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    Context context = component.applicationContextModule.applicationContext;
                    ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                    ParameterChecks.checkParameter(locationRepository, "locationRepository");
                    ParameterChecks.checkParameter(presenceRepository, "presenceRepository");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    ParameterChecks.checkParameter(getAddress, "getAddress");
                    return new UpdateCurrentLocationUseCase(d2dRepository, locationRepository, presenceRepository, delegatingAdapter,
                            appPreferencesDataSource, getAddress, context);
                }
            case 69:
                return new ChainService((ChainRepository) component.chainRepositoryProvider.get());
            case 70:
                {
                    ServiceModule module = component.pipelineModule;
                    return new ChainRepository((ChainSource) component.chainSourceProvider.get());
                }
            case 71:
                {
                    ServiceModule module = component.pipelineModule;
                    // The chain source is configured with a zero-valued ChainConfig, built inline
                    // instead of coming from a provider.
                    ChainConfig config = new ChainConfig(0);
                    return new ChainSource(config);
                }
            case 72:
                {
                    UseCaseModule module = component.peopleModule;
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    return new GetSaGroupUseCase(saGroupRepository);
                }
            case 73:
                {
                    FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                    LocalItemDataSource localItemDataSource = (LocalItemDataSource) component.localItemDataSourceProvider.get();
                    LocalItemShareSource localItemShareSource = (LocalItemShareSource) component.localItemShareSourceProvider.get();
                    LocalDataSource localDataSource = (LocalDataSource) component.localDataSourceProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                    ParameterChecks.checkParameter(findClientProvider, "findClientProvider");
                    ParameterChecks.checkParameter(localItemDataSource, "localItemDataSource");
                    ParameterChecks.checkParameter(localItemShareSource, "localItemShareSource");
                    ParameterChecks.checkParameter(localDataSource, "localDataSource");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(findNotificationManager, "findNotificationManager");
                    // The argument order matches the fetch order. All six dependencies are checked
                    // first.
                    return new ItemRepositoryImpl(findClientProvider, localItemDataSource, localItemShareSource, localDataSource,
                            accountManager, findNotificationManager);
                }
            case 74:
                {
                    ServiceModule module = component.itemSourceModule;
                    ManageItemEntityDao manageItemEntityDao = (ManageItemEntityDao) component.manageItemEntityDaoProvider.get();
                    ItemUserOrderEntityDao itemUserOrderEntityDao = (ItemUserOrderEntityDao) component.itemUserOrderEntityDaoProvider.get();
                    ParameterChecks.checkParameter(manageItemEntityDao, "manageItemEntityDao");
                    ParameterChecks.checkParameter(itemUserOrderEntityDao, "itemUserOrderEntityDao");
                    return new LocalItemDataSource(manageItemEntityDao, itemUserOrderEntityDao);
                }
            case 75:
                return ManageItemDaoFactory.providesManageItemEntityDao(component.daoModule,
                        (AppDatabase) component.appDatabaseProvider.get());
            case 76:
                return ItemUserOrderDaoFactory.providesItemUserOrderEntityDao(component.daoModule,
                        (AppDatabase) component.appDatabaseProvider.get());
            case 77:
                {
                    ServiceModule module = component.notifyModule;
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                    FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase = (FetchLastKnownLocationUseCase) component.fetchLastKnownLocationUseCaseProvider.get();
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    ParameterChecks.checkParameter(presenceRepository, "presenceRepository");
                    ParameterChecks.checkParameter(historyRepository, "historyRepository");
                    ParameterChecks.checkParameter(findNotificationManager, "findNotificationManager");
                    ParameterChecks.checkParameter(fetchLastKnownLocationUseCase, "fetchLastKnownLocationUseCase");
                    return new NotifyMeDelegate(accountManager, deviceRepository, detailRepository, presenceRepository,
                            historyRepository, findNotificationManager, fetchLastKnownLocationUseCase);
                }
            case 78:
                {
                    LocationModule module = component.geofencingModule;
                    GeofencingRepository geofencingRepository = (GeofencingRepository) component.geofencingRepositoryProvider.get();
                    GeofencingService geofencingService = (GeofencingService) component.geofencingServiceProvider.get();
                    GetCurrentDeviceIdUseCase getCurrentDeviceId = (GetCurrentDeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
                    SettingsClient settingsClient = component.settingsClient();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    GeofenceLocationHelper geofenceLocationHelper = component.geofenceLocationHelper();
                    NearbyRepository nearbyRepository = component.nearbyRepository();
                    ShareEventReporter shareEventReporter = component.shareEventReporter();
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ParameterChecks.checkParameter(geofencingRepository, "geofencingRepository");
                    ParameterChecks.checkParameter(geofencingService, "geofencingService");
                    ParameterChecks.checkParameter(getCurrentDeviceId, "getCurrentDeviceId");
                    ParameterChecks.checkParameter(getAccountId, "getAccountId");
                    return new GeofencingFetchUseCase(geofencingRepository, geofencingService, getCurrentDeviceId, settingsClient,
                            getAccountId, geofenceLocationHelper, nearbyRepository, shareEventReporter, dispatcher);
                }
            case 79:
                {
                    SettingsModule module = component.settingsModule;
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    return new GetCurrentDeviceIdUseCase(appPreferencesDataSource);
                }
            case 80:
                {
                    UseCaseModule module = component.locationModule;
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    LocationRepositoryImpl locationRepository = (LocationRepositoryImpl) component.locationRepositoryProvider.get();
                    ParameterChecks.checkParameter(getAddress, "getAddress");
                    ParameterChecks.checkParameter(locationRepository, "locationRepository");
                    return new LocationAddressUseCase(getAddress, locationRepository);
                }
            case 81:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    // The geofence helper fetches the left-behind-alert repository from the
                    // provider again instead of reusing the local above, so it gets whatever that
                    // second call returns.
                    SafePlaceGeofenceHelper geofenceHelper = new SafePlaceGeofenceHelper(
                            (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get(),
                            (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get(),
                            (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get());
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    // Only the repository is checked; the freshly built helper cannot be null.
                    return new FetchLbaUseCase(leftBehindAlertRepository, geofenceHelper);
                }
            case 82:
                return new LeftBehindAlertRepositoryImpl(component.networkSyncSource(),
                        (LbaNetworkDataSource) component.lbaNetworkDataSourceProvider.get(),
                        (DeviceIdentityProvider) component.deviceIdentityProvider.get(),
                        (PreferenceStore) component.safePlaceRecommendationStoreProvider.get());
            case 83:
                {
                    NetworkModule module = component.networkModule;
                    return new LbaNetworkDataSource((FindApi) component.findApiProvider.get());
                }
            case 84:
                return SafePlaceDataStoreModule.providesSafePlaceRecommendationPreferenceSerializerDataStore(
                        component.applicationContextModule.applicationContext, DispatcherProvider.provide(),
                        (TaskScope) component.coroutineScopeProvider.get(), new SafePlaceRecommendationPreferenceSerializer());
            case 85:
                {
                    DomainModule module = component.safePlaceModule;
                    Context context = component.applicationContextModule.applicationContext;
                    GeofencingService findGeofencingService = (GeofencingService) component.geofencingServiceProvider.get();
                    DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
                    FindLocationService locationService = (FindLocationService) component.findLocationServiceProvider.get();
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ParameterChecks.checkParameter(findGeofencingService, "findGeofencingService");
                    ParameterChecks.checkParameter(locationService, "locationService");
                    return new RegisterGeofenceForSafePlaceUseCase(context, findGeofencingService, delegatingAdapter,
                            locationService, dispatcher);
                }
            case 86:
                {
                    DomainModule module = component.safePlaceModule;
                    GeofencingService findGeofencingService = (GeofencingService) component.geofencingServiceProvider.get();
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    ParameterChecks.checkParameter(findGeofencingService, "findGeofencingService");
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    return new UnregisterGeofenceForSafePlaceUseCase(findGeofencingService, leftBehindAlertRepository);
                }
            case 87:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                    UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    ParameterChecks.checkParameter(registerGeofenceForSafePlaceUseCase, "registerGeofenceForSafePlaceUseCase");
                    ParameterChecks.checkParameter(unregisterGeofenceForSafePlaceUseCase, "unRegisterGeofenceForSafePlaceUseCase");
                    return new SafePlaceGeofenceSyncUseCase(leftBehindAlertRepository, registerGeofenceForSafePlaceUseCase,
                            unregisterGeofenceForSafePlaceUseCase, dispatcher);
                }
            case 88:
                {
                    FeatureModule module = component.peopleSharingModule;
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    BuddyManager buddyManager = (BuddyManager) component.buddyManagerProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    CheckRemoteConsentValidity checkWeltaTroValidity = (CheckRemoteConsentValidity) component.checkWeltaTroValidityProvider.get();
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                    ParameterChecks.checkParameter(buddyManager, "buddyManager");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(checkWeltaTroValidity, "checkWeltaTroValidity");
                    return new RequestPeopleSharingUseCase(shareRepository, peopleRepository, userIdMapRepository, buddyManager,
                            accountManager, checkWeltaTroValidity, dispatcher);
                }
            case 89:
                return new ConsentEventFlow();
            case 90:
                {
                    // Fields are assigned after construction. The three dependencies are not
                    // null-checked.
                    LbaIntentProcessor lbaIntentProcessor = new LbaIntentProcessor();
                    lbaIntentProcessor.deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    lbaIntentProcessor.fmmCurrentDeviceService = (FmmCurrentDeviceService) component.fmmCurrentDeviceServiceProvider.get();
                    lbaIntentProcessor.lbaStateUseCase = (LbaStateUseCase) component.lbaStateUseCaseProvider.get();
                    return lbaIntentProcessor;
                }
            case 91:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    return new LbaStateUseCase(leftBehindAlertRepository);
                }
            case 92:
                // Ids 92 to 101 and 104 to 122 hand back assisted-factory providers. The second
                // argument is an index that is separate from this class's ids, so the numbers do
                // not line up (for example id 92 maps to 10, and id 104 maps to 0).
                return new AssistedFactoryProvider(this, 10);
            case 93:
                return new AssistedFactoryProvider(this, 12);
            case 94:
                return new AssistedFactoryProvider(this, 13);
            case 95:
                return new AssistedFactoryProvider(this, 14);
            case 96:
                {
                    DomainModule module = component.deviceDetailModule;
                    Context context = component.applicationContextModule.applicationContext;
                    return new FetchDeviceDetailForMyDevicesUseCase(context);
                }
            case 97:
                return new AssistedFactoryProvider(this, 15);
            case 98:
                return new AssistedFactoryProvider(this, 16);
            case 99:
                return new AssistedFactoryProvider(this, 17);
            // Reached for ids 100 and above only if this method is called directly, without going
            // through get().
            default:
                throw new AssertionError(id);
        }
    }

    /**
     * Builds the object for ids 100 to 199. get() sends only hundreds digit 1 here; any other id
     * throws.
     */
    public final Object getSecondRange() {
        AppComponent component = this.singletonCImpl;
        int id = this.id;
        switch (id) {
            case 100:
                {
                    FeatureModule module = component.peopleUiModule;
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    GetContactInfoUseCase getContactInfoUseCase = (GetContactInfoUseCase) component.getContactInfoUseCaseProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(getContactInfoUseCase, "getContactInfoUseCase");
                    ParameterChecks.checkParameter(getAccountId, "getAccountId");
                    ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                    return new PeopleItemsUseCase(peopleRepository, shareRepository, getContactInfoUseCase, getAccountId,
                            obtaZoRepository);
                }
            case 101:
                return new AssistedFactoryProvider(this, 18);
            case 102:
                return new ManageDeviceRepositoryImpl((LocalDataSource) component.localDataSourceProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get());
            case 103:
                // Creates a new stateless provider on every call.
                return new StatelessProvider();
            case 104:
                return new AssistedFactoryProvider(this, 0);
            case 105:
                return new PkiRepositoryImpl(component.applicationContextModule.applicationContext,
                        (LocalDataSource) component.localDataSourceProvider.get());
            case 106:
                return new AssistedFactoryProvider(this, 1);
            case 107:
                return new AssistedFactoryProvider(this, 2);
            case 108:
                return new AssistedFactoryProvider(this, 3);
            case 109:
                return new AssistedFactoryProvider(this, 4);
            case 110:
                {
                    AccountModule module = component.familyModule;
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                    return new FamilyGroupUseCase(saGroupRepository, obtaZoRepository);
                }
            case 111:
                return new AssistedFactoryProvider(this, 5);
            case 112:
                {
                    FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    LocalItemDataSource localItemDataSource = (LocalItemDataSource) component.localItemDataSourceProvider.get();
                    LocalItemShareSource localItemShareSource = (LocalItemShareSource) component.localItemShareSourceProvider.get();
                    LocalDataSource localDataSource = (LocalDataSource) component.localDataSourceProvider.get();
                    RemoteItemShareSource remoteItemShareSource = (RemoteItemShareSource) component.remoteItemShareSourceProvider.get();
                    GetSAPeopleListUseCase getSAPeopleListUseCase = (GetSAPeopleListUseCase) component.getSAPeopleListUseCaseProvider.get();
                    GetContactInfoUseCase getContactInfo = (GetContactInfoUseCase) component.getContactInfoUseCaseProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    FindApi findApi = (FindApi) component.findApiProvider.get();
                    FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                    ParameterChecks.checkParameter(findClientProvider, "findClientProvider");
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    ParameterChecks.checkParameter(localItemDataSource, "localItemDataSource");
                    ParameterChecks.checkParameter(localItemShareSource, "localItemShareSource");
                    ParameterChecks.checkParameter(localDataSource, "localDataSource");
                    ParameterChecks.checkParameter(remoteItemShareSource, "remoteItemShareSource");
                    ParameterChecks.checkParameter(getSAPeopleListUseCase, "getSAPeopleListUseCase");
                    ParameterChecks.checkParameter(getContactInfo, "getContactInfo");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(findApi, "findApi");
                    ParameterChecks.checkParameter(findNotificationManager, "findNotificationManager");
                    // The item-share repository needs the item repository (id 73) and the SA
                    // people-list use case (id 114). Both resolve their own dependency chains
                    // first.
                    return new ItemShareRepositoryImpl(findClientProvider, itemRepository, localItemDataSource, localItemShareSource,
                            localDataSource, remoteItemShareSource, getSAPeopleListUseCase, getContactInfo, accountManager, findApi,
                            findNotificationManager);
                }
            case 113:
                {
                    NetworkModule module = component.networkModule;
                    return new RemoteItemShareSource((FindApi) component.findApiProvider.get());
                }
            case 114:
                {
                    UseCaseModule module = component.peopleModule;
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new GetSAPeopleListUseCase(saGroupRepository, peopleRepository, accountManager);
                }
            case 115:
                return new AssistedFactoryProvider(this, 6);
            case 116:
                {
                    RepDeviceModule module = component.repDeviceModule;
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    AppPreferencesDataSource appPreferences = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    ParameterChecks.checkParameter(repDeviceRepository, "repDeviceRepository");
                    ParameterChecks.checkParameter(appPreferences, "appPreferences");
                    return new RepDeviceSettingsUseCase(repDeviceRepository, appPreferences);
                }
            case 117:
                return new AssistedFactoryProvider(this, 7);
            case 118:
                return new AssistedFactoryProvider(this, 8);
            case 119:
                {
                    AccountModule module = component.familyModule;
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    GetFamilySharesUseCase getFamilyShares = (GetFamilySharesUseCase) component.getFamilySharesUseCaseProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    DeviceShareRepository deviceShareRepository = (DeviceShareRepository) component.deviceShareRepositoryProvider.get();
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(getFamilyShares, "getFamilyShares");
                    ParameterChecks.checkParameter(getAccountId, "getAccountId");
                    ParameterChecks.checkParameter(deviceShareRepository, "deviceShareRepository");
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    return new FamilyDevicesUseCase(deviceRepository, getFamilyShares, getAccountId, deviceShareRepository,
                            detailRepository);
                }
            case 120:
                {
                    AccountModule module = component.familyModule;
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                    return new GetFamilySharesUseCase(obtaZoRepository);
                }
            case 121:
                return new AssistedFactoryProvider(this, 9);
            case 122:
                return new AssistedFactoryProvider(this, 11);
            case 123:
                {
                    AccountModule module = component.familyModule;
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    GetFamilySharesUseCase getFamilyShares = (GetFamilySharesUseCase) component.getFamilySharesUseCaseProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(getFamilyShares, "getFamilyShares");
                    ParameterChecks.checkParameter(getAccountId, "getAccountId");
                    ParameterChecks.checkParameter(repDeviceRepository, "repDeviceRepository");
                    return new FamilyShareStatusUseCase(shareRepository, getFamilyShares, getAccountId, repDeviceRepository);
                }
            case 124:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    ParameterChecks.checkParameter(getAddress, "getAddress");
                    return new SafePlaceAddressUseCase(leftBehindAlertRepository, getAddress);
                }
            case 125:
                {
                    LocationModule module = component.historyModule;
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    ParameterChecks.checkParameter(historyRepository, "historyRepository");
                    return new HistoryUseCase(historyRepository);
                }
            case 126:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    SetSafePlaceRecommendationUseCase setSafePlaceRecommendationUseCase = (SetSafePlaceRecommendationUseCase) component.setSafePlaceRecommendationUseCaseProvider.get();
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    ParameterChecks.checkParameter(setSafePlaceRecommendationUseCase, "setSafePlaceRecommendationUseCase");
                    return new SafePlaceRecommendationUseCase(leftBehindAlertRepository, setSafePlaceRecommendationUseCase);
                }
            case 127:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    return new SetSafePlaceRecommendationUseCase(leftBehindAlertRepository);
                }
            case 128:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    return new SafePlaceListUseCase(leftBehindAlertRepository);
                }
            case 129:
                return new MapInitializer();
            case 130:
                return new MarkerBitmaps();
            case 131:
                {
                    DomainModule module = component.cleanupModule;
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    PkiRepository pkiRepository = (PkiRepository) component.pkiRepositoryProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                    UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    ParameterChecks.checkParameter(pkiRepository, "pkiRepository");
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    ParameterChecks.checkParameter(historyRepository, "historyRepository");
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    ParameterChecks.checkParameter(shareRepository, "shareRepository");
                    ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                    return new DeleteAllDataUseCase(peopleRepository, saGroupRepository, pkiRepository, deviceRepository,
                            appPreferencesDataSource, historyRepository, leftBehindAlertRepository, detailRepository, shareRepository,
                            userIdMapRepository);
                }
            case 132:
                return new ConfigurationRepository((KeyPairNetworkDataSource) component.keyPairNetworkDataSourceProvider.get(),
                        (FileDataSource) component.fileDataSourceProvider.get());
            case 133:
                return FileDataSourceModule.providesFileDataSource(component.applicationContextModule.applicationContext,
                        DispatcherProvider.provide());
            case 134:
                {
                    DomainModule module = component.uwbModule;
                    McfRangingClient mcfRangingClient = (McfRangingClient) component.mcfRangingClientProvider.get();
                    ParameterChecks.checkParameter(mcfRangingClient, "mcfRangingClient");
                    return new UwbDistanceUseCase(mcfRangingClient);
                }
            case 135:
                return new McfRangingClientImpl(component.applicationContextModule.applicationContext,
                        (McfClient) component.mcfClientProvider.get(), (FindClientProvider) component.findClientProviderProvider.get());
            case 136:
                {
                    UseCaseModule module = component.mcfModule;
                    Context context = component.applicationContextModule.applicationContext;
                    return new McfClient(context);
                }
            case 137:
                {
                    FeatureModule module = component.deviceModule;
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    LocationRepositoryImpl locationRepository = (LocationRepositoryImpl) component.locationRepositoryProvider.get();
                    ManageDeviceRepository manageDeviceRepository = (ManageDeviceRepository) component.manageDeviceRepositoryProvider.get();
                    PkiRepository pkiRepository = (PkiRepository) component.pkiRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    DeviceShareRepository deviceShareRepository = (DeviceShareRepository) component.deviceShareRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    GetFamilySharesUseCase getFamilyShares = (GetFamilySharesUseCase) component.getFamilySharesUseCaseProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    ParameterChecks.checkParameter(locationRepository, "locationRepository");
                    ParameterChecks.checkParameter(manageDeviceRepository, "manageDeviceRepository");
                    ParameterChecks.checkParameter(pkiRepository, "pkiRepository");
                    ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                    ParameterChecks.checkParameter(presenceRepository, "presenceRepository");
                    ParameterChecks.checkParameter(deviceShareRepository, "deviceShareRepository");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    ParameterChecks.checkParameter(getFamilyShares, "getFamilyShares");
                    ParameterChecks.checkParameter(getAccountId, "getAccountId");
                    return new DeviceFlowCombiner(deviceRepository, detailRepository, locationRepository, manageDeviceRepository,
                            pkiRepository, d2dRepository, presenceRepository, deviceShareRepository, appPreferencesDataSource,
                            getFamilyShares, getAccountId);
                }
            case 138:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ItemShareRepository itemShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    ParameterChecks.checkParameter(itemShareRepository, "itemShareRepository");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new ItemShareUseCase(itemRepository, itemShareRepository, accountManager);
                }
            case 139:
                {
                    DomainModule module = component.itemShareModule;
                    // The local is named deviceShareRepository, but it holds the
                    // ItemShareRepository binding, and the check message uses that name.
                    ItemShareRepository deviceShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    ParameterChecks.checkParameter(deviceShareRepository, "deviceShareRepository");
                    return new DeviceShareQuery(deviceShareRepository);
                }
            case 140:
                {
                    DomainModule module = component.itemShareModule;
                    ItemShareRepository deviceShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    ParameterChecks.checkParameter(deviceShareRepository, "deviceShareRepository");
                    return new DeviceShareRefresher(deviceShareRepository);
                }
            case 141:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemOrderUseCase(itemRepository);
                }
            case 142:
                {
                    FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                    ParameterChecks.checkParameter(findClientProvider, "findClientProvider");
                    return new MileBexRepository(findClientProvider);
                }
            case 143:
                {
                    FeatureModule module = component.buddyUiModule;
                    BuddyManager buddyManager = (BuddyManager) component.buddyManagerProvider.get();
                    ParameterChecks.checkParameter(buddyManager, "buddyManager");
                    return new BuddyLauncher(buddyManager);
                }
            case 144:
                {
                    UseCaseModule module = component.itemModule;
                    SetItemLbaStateUseCase setItemLbaStateUseCase = (SetItemLbaStateUseCase) component.setItemLbaStateUseCaseProvider.get();
                    FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                    ToggleLbaUseCase toggleLbaUseCase = (ToggleLbaUseCase) component.toggleLbaUseCaseProvider.get();
                    ItemStateHelper itemStateHelper = component.itemStateHelper();
                    ParameterChecks.checkParameter(setItemLbaStateUseCase, "setItemLbaStateUseCase");
                    ParameterChecks.checkParameter(findClientProvider, "findClientProvider");
                    ParameterChecks.checkParameter(toggleLbaUseCase, "toggleLbaUseCase");
                    return new ItemLbaUseCase(setItemLbaStateUseCase, findClientProvider, toggleLbaUseCase, itemStateHelper);
                }
            case 145:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new SetItemLbaStateUseCase(itemRepository);
                }
            case 146:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    FetchLbaUseCase fetchLbaUseCase = (FetchLbaUseCase) component.fetchLbaUseCaseProvider.get();
                    UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    ParameterChecks.checkParameter(fetchLbaUseCase, "fetchLbaUseCase");
                    ParameterChecks.checkParameter(unregisterGeofenceForSafePlaceUseCase, "unregisterGeofenceForSafePlaceUseCase");
                    return new ToggleLbaUseCase(leftBehindAlertRepository, appPreferencesDataSource, fetchLbaUseCase,
                            unregisterGeofenceForSafePlaceUseCase);
                }
            case 147:
                // Built without null checks. itemStateHelper() is a component method.
                return new ItemListViewModel2((ItemListUseCase) component.itemListUseCaseProvider.get(),
                        (GetSAPeopleListUseCase) component.getSAPeopleListUseCaseProvider.get(),
                        (ItemDetailUseCase) component.itemDetailUseCaseProvider.get(), component.itemStateHelper(),
                        (DeviceRepository) component.deviceRepositoryProvider.get(),
                        (ItemNameUseCase) component.itemNameUseCaseProvider.get(),
                        (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get(),
                        (ItemIconUseCase) component.itemIconUseCaseProvider.get());
            case 148:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ItemShareRepository deviceShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    ParameterChecks.checkParameter(deviceShareRepository, "deviceShareRepository");
                    // The adapter and the handler each get their own fetch from the item-share
                    // provider. The handler is built with the extra argument 13, which this class
                    // passes as is.
                    DelegatingAdapter shareAdapter = new DelegatingAdapter(deviceShareRepository);
                    ItemShareRepository handlerShareRepository = (ItemShareRepository) component.itemShareRepositoryProvider.get();
                    // The check message repeats "deviceShareRepository" for the second fetch, so a
                    // failure message does not say which of the two fetches was null.
                    ParameterChecks.checkParameter(handlerShareRepository, "deviceShareRepository");
                    MultiTypeHandler shareHandler = new MultiTypeHandler(handlerShareRepository, 13);
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    return new ItemListUseCase(itemRepository, accountManager, shareAdapter, shareHandler, appPreferencesDataSource);
                }
            case 149:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new ItemDetailUseCase(itemRepository, accountManager);
                }
            case 150:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemNameUseCase(itemRepository);
                }
            case 151:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemIconUseCase(itemRepository);
                }
            case 152:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemLostModeUseCase(itemRepository);
                }
            case 153:
                {
                    AccountModule module = component.accountStateModule;
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new AccountChecker(accountManager);
                }
            case 154:
                {
                    SettingsModule module = component.settingsModule;
                    ConfigurationRepository configurationRepository = (ConfigurationRepository) component.configurationRepositoryProvider.get();
                    ParameterChecks.checkParameter(configurationRepository, "configurationRepository");
                    return new ConfigurationUseCase(configurationRepository);
                }
            case 155:
                {
                    UpdateModule module = component.updateModule;
                    Context context = component.applicationContextModule.applicationContext;
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new GalaxyStoreUpdateChecker(context, appPreferencesDataSource, accountManager, dispatcher);
                }
            case 156:
                {
                    SettingsModule module = component.settingsModule;
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    FmmCurrentDeviceService fmmCurrentDeviceService = (FmmCurrentDeviceService) component.fmmCurrentDeviceServiceProvider.get();
                    ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                    ParameterChecks.checkParameter(fmmCurrentDeviceService, "fmmCurrentDeviceService");
                    return new CurrentDeviceSettingsUseCase(d2dRepository, fmmCurrentDeviceService);
                }
            case 157:
                {
                    DomainModule module = component.deviceDetailModule;
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    return new DeviceDetailUseCase(detailRepository);
                }
            case 158:
                {
                    FeatureModule module = component.deviceModule;
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    FetchDeviceDetailForMyDevicesUseCase fetchDeviceDetailForMyDevicesUseCase = (FetchDeviceDetailForMyDevicesUseCase) component.fetchDeviceDetailForMyDevicesUseCaseProvider.get();
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(fetchDeviceDetailForMyDevicesUseCase, "fetchDeviceDetailForMyDevicesUseCase");
                    return new DeviceRefreshTask(deviceRepository, fetchDeviceDetailForMyDevicesUseCase);
                }
            case 159:
                {
                    FeatureModule module = component.deviceModule;
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    PkiRepository pkiRepository = (PkiRepository) component.pkiRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    ParameterChecks.checkParameter(pkiRepository, "pkiRepository");
                    ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    return new DeviceSyncFlow(deviceRepository, detailRepository, pkiRepository, d2dRepository,
                            appPreferencesDataSource);
                }
            case 160:
                return new CardsRepositoryImpl(component.applicationContextModule.applicationContext,
                        (NetworkDataSource) component.networkDataSourceProvider.get(),
                        (CardsNetworkDataSource) component.cardsNetworkDataSourceProvider.get());
            case 161:
                {
                    NetworkModule module = component.networkModule;
                    return new CardsNetworkDataSource((CardsApi) component.cardsApiProvider.get());
                }
            case 162:
                {
                    NetworkModule module = component.networkModule;
                    return new CardsApi();
                }
            case 163:
                {
                    DomainModule module = component.safePlaceModule;
                    LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                    UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                    ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                    ParameterChecks.checkParameter(unregisterGeofenceForSafePlaceUseCase, "unregisterGeofenceForSafePlaceUseCase");
                    return new DeleteSafePlaceUseCase(leftBehindAlertRepository, unregisterGeofenceForSafePlaceUseCase);
                }
            case 164:
                {
                    DomainModule module = component.deviceDetailModule;
                    GetPresenceUseCase getPresenceUseCase = (GetPresenceUseCase) component.getPresenceUseCaseProvider.get();
                    AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                    ParameterChecks.checkParameter(getPresenceUseCase, "getPresenceUseCase");
                    ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                    return new DevicePresenceUseCase(getPresenceUseCase, appPreferencesDataSource);
                }
            case 165:
                {
                    LocationModule module = component.presenceModule;
                    PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    ParameterChecks.checkParameter(presenceRepository, "presenceRepository");
                    ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                    return new GetPresenceUseCase(presenceRepository, d2dRepository);
                }
            case 166:
                {
                    DomainModule module = component.deviceDetailModule;
                    GetPresenceUseCase getPresenceUseCase = (GetPresenceUseCase) component.getPresenceUseCaseProvider.get();
                    ParameterChecks.checkParameter(getPresenceUseCase, "getPresenceUseCase");
                    return new PresenceStateUseCase(getPresenceUseCase);
                }
            case 167:
                {
                    DomainModule module = component.deviceDetailModule;
                    GetPresenceUseCase getPresenceUseCase = (GetPresenceUseCase) component.getPresenceUseCaseProvider.get();
                    ParameterChecks.checkParameter(getPresenceUseCase, "getPresenceUseCase");
                    return new PresenceStatusUseCase(getPresenceUseCase);
                }
            case 168:
                {
                    FeatureModule module = component.deviceModule;
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    return new GetDeviceHashIdUseCase(deviceRepository);
                }
            case 169:
                {
                    FeatureModule module = component.deviceModule;
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    GetCurrentDeviceIdUseCase getCurrentDeviceIdUseCase = (GetCurrentDeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    ParameterChecks.checkParameter(getCurrentDeviceIdUseCase, "getCurrentDeviceIdUseCase");
                    return new CurrentDeviceUseCase(deviceRepository, getCurrentDeviceIdUseCase);
                }
            case 170:
                {
                    AccountModule module = component.familyModule;
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                    ParameterChecks.checkParameter(getAccountId, "getAccountId");
                    return new FamilyMembersUseCase(saGroupRepository, obtaZoRepository, getAccountId);
                }
            case 171:
                {
                    AccountModule module = component.familyModule;
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    return new FamilyGroupNameUseCase(saGroupRepository);
                }
            case 172:
                {
                    AccountModule module = component.accountStateModule;
                    AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                    ParameterChecks.checkParameter(accountManager, "accountManager");
                    return new AccountInfoUseCase(accountManager);
                }
            case 173:
                return new DeviceDetailHandler((DeviceDetailFlowUseCase) component.deviceDetailFlowUseCaseProvider.get(),
                        (BatteryStateHandler) component.batteryStateHandlerProvider.get(),
                        (TaskScope) component.coroutineScopeProvider.get());
            case 174:
                {
                    DomainModule module = component.deviceDetailModule;
                    DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                    D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                    GetPresenceUseCase presenceUseCase = (GetPresenceUseCase) component.getPresenceUseCaseProvider.get();
                    Context context = component.applicationContextModule.applicationContext;
                    ParameterChecks.checkParameter(detailRepository, "detailRepository");
                    ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                    ParameterChecks.checkParameter(presenceUseCase, "presenceUseCase");
                    return new DeviceDetailFlowUseCase(detailRepository, d2dRepository, presenceUseCase, context);
                }
            case 175:
                // The device-state handlers all share the coroutine scope from id 0 through
                // coroutineScopeProvider.
                return new BatteryStateHandler((DetailRepository) component.detailRepositoryProvider.get(),
                        (TaskScope) component.coroutineScopeProvider.get());
            case 176:
                return new NotifyFoundStateHandler((DetailRepository) component.detailRepositoryProvider.get(),
                        (TaskScope) component.coroutineScopeProvider.get());
            case 177:
                return new LbaStateHandler((ToggleLbaUseCase) component.toggleLbaUseCaseProvider.get(),
                        (LbaStateUseCase) component.lbaStateUseCaseProvider.get(),
                        (TaskScope) component.coroutineScopeProvider.get());
            case 178:
                // Takes the concrete lock-mode repository (id 179), not an interface.
                return new LockModeHandler((LockModeRepositoryImpl) component.lockModeRepositoryProvider.get(),
                        (TaskScope) component.coroutineScopeProvider.get());
            case 179:
                return new LockModeRepositoryImpl((NetworkDataSource) component.networkDataSourceProvider.get());
            case 180:
                return new LostModeStateHandler((LostModeRepositoryImpl) component.lostModeRepositoryProvider.get(),
                        (TaskScope) component.coroutineScopeProvider.get());
            case 181:
                return new LostModeRepositoryImpl((NetworkDataSource) component.networkDataSourceProvider.get(),
                        (PreferenceStore) component.appPreferencesStoreProvider.get(),
                        (AccountManager2) component.accountManagerProvider.get(),
                        (DetailRepository) component.detailRepositoryProvider.get());
            case 182:
                {
                    UseCaseModule module = component.walletModule;
                    LocalDataSource localDataSource = (LocalDataSource) component.localDataSourceProvider.get();
                    PassRepository passRepository = (PassRepository) component.passRepositoryProvider.get();
                    WalletRepository walletRepository = (WalletRepository) component.walletRepositoryProvider.get();
                    CardsRepository cardsRepository = (CardsRepository) component.cardsRepositoryProvider.get();
                    ParameterChecks.checkParameter(localDataSource, "localDataSource");
                    ParameterChecks.checkParameter(passRepository, "passRepository");
                    ParameterChecks.checkParameter(walletRepository, "walletRepository");
                    ParameterChecks.checkParameter(cardsRepository, "cardsRepository");
                    return new CheckPassPayLockUseCase(localDataSource, passRepository, walletRepository, cardsRepository);
                }
            case 183:
                return new PassRepository((NetworkDataSource) component.networkDataSourceProvider.get(),
                        (LocalDataSource) component.localDataSourceProvider.get());
            case 184:
                return new WalletRepository((NetworkDataSource) component.networkDataSourceProvider.get());
            case 185:
                {
                    UseCaseModule module = component.locationModule;
                    LocationRepositoryImpl locationRepository = (LocationRepositoryImpl) component.locationRepositoryProvider.get();
                    LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                    AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                    TaskDispatcher dispatcher = DispatcherProvider.provide();
                    ParameterChecks.checkParameter(locationRepository, "locationRepository");
                    ParameterChecks.checkParameter(locationDecryptHelper, "locationDecryptHelper");
                    ParameterChecks.checkParameter(getAddress, "getAddress");
                    return new LocationHistoryUseCase(locationRepository, locationDecryptHelper, getAddress, dispatcher);
                }
            case 186:
                {
                    UseCaseModule module = component.locationModule;
                    LocationRepositoryImpl locationRepository = (LocationRepositoryImpl) component.locationRepositoryProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                    ParameterChecks.checkParameter(locationRepository, "locationRepository");
                    ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                    return new DeviceLocationUseCase(locationRepository, deviceRepository);
                }
            case 187:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemSyncUseCase(itemRepository);
                }
            case 188:
                {
                    AccountModule module = component.familyModule;
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                    PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                    ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                    return new FamilyPeopleUseCase(saGroupRepository, obtaZoRepository, peopleRepository);
                }
            case 189:
                {
                    RepDeviceModule module = component.repDeviceModule;
                    RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                    ParameterChecks.checkParameter(repDeviceRepository, "repDeviceRepository");
                    return new GetRepDeviceUseCase(repDeviceRepository);
                }
            case 190:
                {
                    AccountModule module = component.familyModule;
                    SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                    GetFamilySharesUseCase getFamilyShares = (GetFamilySharesUseCase) component.getFamilySharesUseCaseProvider.get();
                    ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                    ParameterChecks.checkParameter(getFamilyShares, "getFamilyShares");
                    return new FamilySharesLoader(saGroupRepository, getFamilyShares);
                }
            case 191:
                {
                    LocationModule module = component.historyModule;
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    ParameterChecks.checkParameter(historyRepository, "historyRepository");
                    return new DeleteHistoryUseCase(historyRepository);
                }
            case 192:
                {
                    LocationModule module = component.historyModule;
                    HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                    ParameterChecks.checkParameter(historyRepository, "historyRepository");
                    return new HistorySettingsUseCase(historyRepository);
                }
            case 193:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemDeleteUseCase(itemRepository);
                }
            case 194:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemFavoriteUseCase(itemRepository);
                }
            case 195:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemRingUseCase(itemRepository);
                }
            case 196:
                {
                    UseCaseModule module = component.locationModule;
                    LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                    ParameterChecks.checkParameter(locationDecryptHelper, "locationDecryptHelper");
                    return new LocationDecryptor(locationDecryptHelper);
                }
            case 197:
                // Six item use cases are resolved with no null checks. Each of them (ids 152, 198,
                // 199, 200, 201, 149) resolves separately.
                return new ItemDetailViewModel((ItemLostModeUseCase) component.itemLostModeUseCaseProvider.get(),
                        (ItemDistanceUseCase) component.itemDistanceUseCaseProvider.get(),
                        (ItemBatteryUseCase) component.itemBatteryUseCaseProvider.get(),
                        (ItemConnectionUseCase) component.itemConnectionUseCaseProvider.get(),
                        (ItemStateUseCase) component.itemStateUseCaseProvider.get(),
                        (ItemDetailUseCase) component.itemDetailUseCaseProvider.get());
            case 198:
                {
                    UseCaseModule module = component.itemModule;
                    FindLocationService findLocationService = (FindLocationService) component.findLocationServiceProvider.get();
                    ParameterChecks.checkParameter(findLocationService, "findLocationService");
                    return new ItemDistanceUseCase(findLocationService);
                }
            case 199:
                {
                    UseCaseModule module = component.itemModule;
                    ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                    ParameterChecks.checkParameter(itemRepository, "itemRepository");
                    return new ItemBatteryUseCase(itemRepository);
                }
            default:
                throw new AssertionError(id);
        }
    }

    /**
     * Dispatches on the hundreds digit of id. For example, id 173 gives 1 and goes to
     * getSecondRange(), and id 230 gives 2 and is handled inline. A negative id whose quotient is
     * 0, such as -5, reaches getFirstRange() and throws there. Ids of 300 or more throw at once.
     */
    @Override
    public final Object get() {
        int id = this.id;
        // Ids are grouped by hundreds; each group has its own switch.
        int range = id / 100;
        if (range != 0) {
            if (range != 1) {
                if (range != 2) {
                    throw new AssertionError(id);
                }
                AppComponent component = this.singletonCImpl;
                // Ids 200 to 251 are built directly in this method.
                switch (id) {
                    case 200:
                        {
                            UseCaseModule module = component.itemModule;
                            ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                            ParameterChecks.checkParameter(itemRepository, "itemRepository");
                            return new ItemConnectionUseCase(itemRepository);
                        }
                    case 201:
                        {
                            UseCaseModule module = component.itemModule;
                            ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                            ParameterChecks.checkParameter(itemRepository, "itemRepository");
                            return new ItemStateUseCase(itemRepository);
                        }
                    case 202:
                        {
                            UseCaseModule module = component.itemModule;
                            // The item repository is resolved and checked, but it is not passed to
                            // the constructor. It is still built as a side effect of this call.
                            ParameterChecks.checkParameter((ItemRepository) component.itemRepositoryProvider.get(), "itemRepository");
                            return new ItemTypeUseCase();
                        }
                    case 203:
                        {
                            UseCaseModule module = component.itemModule;
                            MileBexRepository mileBexRepository = (MileBexRepository) component.mileBexRepositoryProvider.get();
                            ParameterChecks.checkParameter(mileBexRepository, "mileBexRepository");
                            return new ItemsLostModeUseCase(mileBexRepository);
                        }
                    case 204:
                        {
                            NetworkModule module = component.networkModule;
                            SmartThingsBaseApi smartThingsBaseApi = (SmartThingsBaseApi) component.smartThingsBaseApiProvider.get();
                            ParameterChecks.checkParameter(smartThingsBaseApi, "smartThingsBaseApi");
                            // The client is built with its no-argument constructor and then given
                            // its base api, which comes from id 205 and was checked first.
                            SmartThingsClient smartThingsClient = new SmartThingsClient();
                            smartThingsClient.baseApi = smartThingsBaseApi;
                            return new SmartThingsRepositoryImpl(smartThingsClient);
                        }
                    case 205:
                        {
                            NetworkModule module = component.networkModule;
                            Context context = component.applicationContextModule.applicationContext;
                            return new SmartThingsBaseApi(context);
                        }
                    case 206:
                        {
                            DomainModule module = component.safePlaceModule;
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            FetchLbaUseCase fetchLbaUseCase = (FetchLbaUseCase) component.fetchLbaUseCaseProvider.get();
                            RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                            UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                            ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            ParameterChecks.checkParameter(fetchLbaUseCase, "fetchLbaUseCase");
                            ParameterChecks.checkParameter(registerGeofenceForSafePlaceUseCase, "registerGeofenceForSafePlaceUseCase");
                            ParameterChecks.checkParameter(unregisterGeofenceForSafePlaceUseCase, "unregisterGeofenceForSafePlaceUseCase");
                            return new LbaRefreshUseCase(leftBehindAlertRepository, fetchLbaUseCase, registerGeofenceForSafePlaceUseCase,
                                    unregisterGeofenceForSafePlaceUseCase);
                        }
                    case 207:
                        {
                            LocalItemHistorySource localItemHistorySource = (LocalItemHistorySource) component.localItemHistorySourceProvider.get();
                            RemoteItemHistorySource remoteItemHistorySource = (RemoteItemHistorySource) component.remoteItemHistorySourceProvider.get();
                            ItemHistoryProcessor itemHistoryProcessor = (ItemHistoryProcessor) component.itemHistoryProcessorProvider.get();
                            FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                            ItemLocationDecrypt itemLocationDecrypt = (ItemLocationDecrypt) component.itemLocationDecryptProvider.get();
                            AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                            LocationDecryptHelper locationDecryptHelper = (LocationDecryptHelper) component.locationDecryptHelperProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            ParameterChecks.checkParameter(localItemHistorySource, "localItemHistorySource");
                            ParameterChecks.checkParameter(remoteItemHistorySource, "remoteItemHistorySource");
                            ParameterChecks.checkParameter(itemHistoryProcessor, "itemHistoryProcessor");
                            ParameterChecks.checkParameter(findClientProvider, "findClientProvider");
                            ParameterChecks.checkParameter(itemLocationDecrypt, "itemLocationDecrypt");
                            ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                            ParameterChecks.checkParameter(locationDecryptHelper, "locationDecryptHelper");
                            ParameterChecks.checkParameter(accountManager, "accountManager");
                            return new ItemHistoryRepositoryImpl(localItemHistorySource, remoteItemHistorySource, itemHistoryProcessor,
                                    findClientProvider, itemLocationDecrypt, appPreferencesDataSource, locationDecryptHelper,
                                    accountManager);
                        }
                    case 208:
                        {
                            ServiceModule module = component.itemSourceModule;
                            ItemHistoryEntityDao itemHistoryEntityDao = (ItemHistoryEntityDao) component.itemHistoryEntityDaoProvider.get();
                            ItemHistorySyncStatusEntityDao itemHistorySyncStatusEntityDao = (ItemHistorySyncStatusEntityDao) component.itemHistorySyncStatusEntityDaoProvider.get();
                            ParameterChecks.checkParameter(itemHistoryEntityDao, "itemHistoryEntityDao");
                            ParameterChecks.checkParameter(itemHistorySyncStatusEntityDao, "itemHistorySyncStatusEntityDao");
                            return new LocalItemHistorySource(itemHistoryEntityDao, itemHistorySyncStatusEntityDao);
                        }
                    case 209:
                        return ItemHistoryDaoFactory.providesItemHistoryEntityDao(component.daoModule,
                                (AppDatabase) component.appDatabaseProvider.get());
                    case 210:
                        return ItemHistorySyncStatusDaoFactory.providesItemHistorySyncStatusEntityDao(component.daoModule,
                                (AppDatabase) component.appDatabaseProvider.get());
                    case 211:
                        {
                            ServiceModule module = component.itemSourceModule;
                            FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                            ParameterChecks.checkParameter(findClientProvider, "findClientProvider");
                            return new RemoteItemHistorySource(findClientProvider);
                        }
                    case 212:
                        {
                            ServiceModule module = component.itemSourceModule;
                            LocalItemHistorySource localItemHistorySource = (LocalItemHistorySource) component.localItemHistorySourceProvider.get();
                            ParameterChecks.checkParameter(localItemHistorySource, "localItemHistorySource");
                            return new ItemHistoryProcessor(localItemHistorySource);
                        }
                    case 213:
                        {
                            ServiceModule module = component.itemSourceModule;
                            SettingsRepository settingsRepository = (SettingsRepository) component.settingsRepositoryProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            FmmDecryptService fmmDecryptService = (FmmDecryptService) component.fmmDecryptServiceProvider.get();
                            ParameterChecks.checkParameter(settingsRepository, "settingsRepository");
                            ParameterChecks.checkParameter(accountManager, "accountManager");
                            ParameterChecks.checkParameter(fmmDecryptService, "fmmDecryptService");
                            return new ItemLocationDecrypt(settingsRepository, accountManager, fmmDecryptService);
                        }
                    case 214:
                        {
                            AccountModule module = component.familyModule;
                            ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                            ParameterChecks.checkParameter(shareRepository, "shareRepository");
                            return new FamilyShareCleaner(shareRepository);
                        }
                    case 215:
                        {
                            SettingsModule module = component.settingsModule;
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                            ParameterChecks.checkParameter(appPreferencesDataSource, "appPreferencesDataSource");
                            ParameterChecks.checkParameter(accountManager, "accountManager");
                            return new DeviceSettingsUseCase(deviceRepository, appPreferencesDataSource, accountManager);
                        }
                    case 216:
                        {
                            DomainModule module = component.safePlaceModule;
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                            ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            ParameterChecks.checkParameter(getAddress, "getAddress");
                            return new SafePlaceLocationUseCase(leftBehindAlertRepository, getAddress);
                        }
                    case 217:
                        {
                            DomainModule module = component.safePlaceModule;
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            return new SafePlaceSettingsUseCase(leftBehindAlertRepository);
                        }
                    case 218:
                        {
                            AppPreferencesDataSource appPreferencesDataSource = (AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
                            LocalDataSource localDataSource = (LocalDataSource) component.localDataSourceProvider.get();
                            KeyPairNetworkDataSource keyPairNetworkDataSource = (KeyPairNetworkDataSource) component.keyPairNetworkDataSourceProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            // No null checks are applied to any of the four dependencies.
                            return new KeyPairRepositoryImpl(appPreferencesDataSource, localDataSource, keyPairNetworkDataSource,
                                    accountManager);
                        }
                    case 219:
                        {
                            UseCaseModule module = component.itemModule;
                            ItemRepository itemRepository = (ItemRepository) component.itemRepositoryProvider.get();
                            ParameterChecks.checkParameter(itemRepository, "itemRepository");
                            return new ItemHistoryUseCase(itemRepository);
                        }
                    case 220:
                        {
                            UseCaseModule module = component.peopleModule;
                            ManagePeopleRepository managePeopleRepository = (ManagePeopleRepository) component.managePeopleRepositoryProvider.get();
                            ParameterChecks.checkParameter(managePeopleRepository, "managePeopleRepository");
                            return new ManagePeopleUseCase(managePeopleRepository);
                        }
                    case 221:
                        {
                            DomainModule module = component.safePlaceModule;
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                            RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                            ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            ParameterChecks.checkParameter(getAddress, "getAddress");
                            ParameterChecks.checkParameter(registerGeofenceForSafePlaceUseCase, "registerGeofenceForSafePlaceUseCase");
                            return new AddSafePlaceUseCase(leftBehindAlertRepository, getAddress, registerGeofenceForSafePlaceUseCase);
                        }
                    case 222:
                        {
                            DomainModule module = component.safePlaceModule;
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            AddressRepository getAddress = (AddressRepository) component.addressRepositoryProvider.get();
                            RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                            UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                            ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            ParameterChecks.checkParameter(getAddress, "getAddress");
                            ParameterChecks.checkParameter(registerGeofenceForSafePlaceUseCase, "registerGeofenceForSafePlaceUseCase");
                            ParameterChecks.checkParameter(unregisterGeofenceForSafePlaceUseCase, "unregisterGeofenceForSafePlaceUseCase");
                            return new ModifySafePlaceUseCase(leftBehindAlertRepository, getAddress, registerGeofenceForSafePlaceUseCase,
                                    unregisterGeofenceForSafePlaceUseCase);
                        }
                    case 223:
                        {
                            UseCaseModule module = component.peopleModule;
                            ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                            GetContactInfoUseCase getContactInfo = (GetContactInfoUseCase) component.getContactInfoUseCaseProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                            ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                            ParameterChecks.checkParameter(shareRepository, "shareRepository");
                            ParameterChecks.checkParameter(getContactInfo, "getContactInfo");
                            ParameterChecks.checkParameter(accountManager, "accountManager");
                            ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                            ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                            return new SharedPeopleUseCase(shareRepository, getContactInfo, accountManager, userIdMapRepository,
                                    obtaZoRepository);
                        }
                    case 224:
                        {
                            UseCaseModule module = component.peopleModule;
                            PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                            ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                            GetContactInfoUseCase getContactInfoUseCase = (GetContactInfoUseCase) component.getContactInfoUseCaseProvider.get();
                            GetAccountId getAccountId = (GetAccountId) component.getAccountIdProvider.get();
                            ObtaZoRepository obtaZoRepository = (ObtaZoRepository) component.obtaZoRepositoryProvider.get();
                            ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                            ParameterChecks.checkParameter(shareRepository, "shareRepository");
                            ParameterChecks.checkParameter(getContactInfoUseCase, "getContactInfoUseCase");
                            ParameterChecks.checkParameter(getAccountId, "getAccountId");
                            ParameterChecks.checkParameter(obtaZoRepository, "obtaZoRepository");
                            return new PeopleListUseCase(peopleRepository, shareRepository, getContactInfoUseCase, getAccountId,
                                    obtaZoRepository);
                        }
                    case 225:
                        {
                            FeatureModule module = component.lbaModule;
                            DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            ToggleLbaUseCase toggleLbaUseCase = (ToggleLbaUseCase) component.toggleLbaUseCaseProvider.get();
                            TaskDispatcher dispatcher = DispatcherProvider.provide();
                            ParameterChecks.checkParameter(detailRepository, "detailRepository");
                            ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                            ParameterChecks.checkParameter(toggleLbaUseCase, "toggleLbaUseCase");
                            return new LbaToggleCoordinator(detailRepository, deviceRepository, toggleLbaUseCase, dispatcher);
                        }
                    case 226:
                        {
                            NetworkDataSource networkDataSource = (NetworkDataSource) component.networkDataSourceProvider.get();
                            FmmStatusService fmmStatusService = (FmmStatusService) component.fmmStatusServiceProvider.get();
                            PreferenceStore appPreferences = (PreferenceStore) component.appPreferencesStoreProvider.get();
                            D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                            PresenceSyncHelper presenceSyncHelper = (PresenceSyncHelper) component.presenceSyncHelperProvider.get();
                            DetailRepository detailRepository = (DetailRepository) component.detailRepositoryProvider.get();
                            // The ring repository takes the presence sync helper (id 227). That
                            // helper pulls the presence and D2D repositories once more through
                            // their providers.
                            return new RingRepositoryImpl(networkDataSource, fmmStatusService, appPreferences, d2dRepository,
                                    presenceSyncHelper, detailRepository);
                        }
                    case 227:
                        {
                            PresenceRepository presenceRepository = (PresenceRepository) component.presenceRepositoryProvider.get();
                            D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                            return new PresenceSyncHelper(presenceRepository, d2dRepository);
                        }
                    case 228:
                        {
                            // The application is derived from the component's context, like the
                            // one used for FindClientProvider.
                            Application application = SdkUtils.getApplication(component.applicationContextModule.applicationContext);
                            return new NetworkStateHolder(application);
                        }
                    case 229:
                        return new StatusChannels();
                    case 230:
                        {
                            // functionDispatcher() is a component method shared by the connection,
                            // ring, UWB, finder, and LED functions.
                            FunctionDispatcher functionDispatcher = component.functionDispatcher();
                            return new ConnectionFunction(functionDispatcher);
                        }
                    case 231:
                        {
                            FindClientProvider findClientProvider = (FindClientProvider) component.findClientProviderProvider.get();
                            return new ItemFinder(findClientProvider);
                        }
                    case 232:
                        {
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            McfSessionManager mcfSessionManager = (McfSessionManager) component.mcfSessionManagerProvider.get();
                            FmmControlService fmmControlService = (FmmControlService) component.fmmControlServiceProvider.get();
                            D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                            return new DeviceFinder(deviceRepository, mcfSessionManager, fmmControlService, d2dRepository);
                        }
                    case 233:
                        {
                            McfClient mcfClient = (McfClient) component.mcfClientProvider.get();
                            return new McfSessionManager(mcfClient);
                        }
                    case 234:
                        {
                            FmmConnector fmmConnector = (FmmConnector) component.fmmConnectorProvider.get();
                            ParameterChecks.checkParameter(fmmConnector, "fmmConnector");
                            return new FmmControlService(fmmConnector);
                        }
                    case 235:
                        {
                            FunctionDispatcher functionDispatcher = component.functionDispatcher();
                            return new FunctionRingImpl(functionDispatcher);
                        }
                    case 236:
                        {
                            Context context = component.applicationContextModule.applicationContext;
                            FunctionDispatcher functionDispatcher = component.functionDispatcher();
                            UwbRangingUseCase uwbRangingUseCase = (UwbRangingUseCase) component.uwbRangingUseCaseProvider.get();
                            UwbDistanceUseCase uwbDistanceUseCase = (UwbDistanceUseCase) component.uwbDistanceUseCaseProvider.get();
                            UwbSupportUseCase uwbSupportUseCase = (UwbSupportUseCase) component.uwbSupportUseCaseProvider.get();
                            McfRangingClient mcfRangingClient = (McfRangingClient) component.mcfRangingClientProvider.get();
                            return new UwbFunction(context, functionDispatcher, uwbRangingUseCase, uwbDistanceUseCase, uwbSupportUseCase,
                                    mcfRangingClient);
                        }
                    case 237:
                        {
                            DomainModule module = component.uwbModule;
                            McfRangingClient mcfRangingClient = (McfRangingClient) component.mcfRangingClientProvider.get();
                            ParameterChecks.checkParameter(mcfRangingClient, "mcfRangingClient");
                            return new UwbRangingUseCase(mcfRangingClient);
                        }
                    case 238:
                        {
                            DomainModule module = component.uwbModule;
                            Context context = component.applicationContextModule.applicationContext;
                            return new UwbSupportUseCase(context);
                        }
                    case 239:
                        {
                            Context context = component.applicationContextModule.applicationContext;
                            FunctionDispatcher functionDispatcher = component.functionDispatcher();
                            RangingSession rangingSession = (RangingSession) component.rangingSessionProvider.get();
                            NearbyScanner nearbyScanner = (NearbyScanner) component.nearbyScannerProvider.get();
                            McfSessionManager mcfSessionManager = (McfSessionManager) component.mcfSessionManagerProvider.get();
                            // A new scan session is built per call. It pairs the scanner (id 242)
                            // with the MCF session manager (id 233).
                            NearbyScanSession nearbyScanSession = new NearbyScanSession(nearbyScanner, mcfSessionManager);
                            return new FinderFunction(context, functionDispatcher, rangingSession, nearbyScanSession);
                        }
                    case 240:
                        {
                            McfRangingClient mcfRangingClient = (McfRangingClient) component.mcfRangingClientProvider.get();
                            ProximityPathFinder proximityPathFinder = (ProximityPathFinder) component.proximityPathFinderProvider.get();
                            return new RangingSession(mcfRangingClient, proximityPathFinder);
                        }
                    case 241:
                        return new ProximityPathFinderImpl();
                    case 242:
                        {
                            Context context = component.applicationContextModule.applicationContext;
                            return new NearbyScannerImpl(context);
                        }
                    case 243:
                        {
                            FunctionDispatcher functionDispatcher = component.functionDispatcher();
                            return new FunctionLedImpl(functionDispatcher);
                        }
                    case 244:
                        {
                            AccountModule module = component.familyModule;
                            SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                            UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                            ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                            ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                            return new FamilyUserIdUseCase(saGroupRepository, userIdMapRepository);
                        }
                    case 245:
                        {
                            AccountModule module = component.accountStateModule;
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            ParameterChecks.checkParameter(accountManager, "accountManager");
                            return new AccountTokenUseCase(accountManager);
                        }
                    case 246:
                        {
                            FeatureModule module = component.d2dModule;
                            D2dRepository d2dRepository = (D2dRepository) component.d2dRepositoryProvider.get();
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            ParameterChecks.checkParameter(d2dRepository, "d2dRepository");
                            ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                            return new D2dDeviceUseCase(d2dRepository, deviceRepository);
                        }
                    case 247:
                        {
                            DomainModule module = component.safePlaceModule;
                            LeftBehindAlertRepository leftBehindAlertRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            // The repository is fetched twice: once for the use case and once for
                            // the geofence helper. The two may or may not be the same instance,
                            // depending on the provider.
                            LeftBehindAlertRepository helperRepository = (LeftBehindAlertRepository) component.leftBehindAlertRepositoryProvider.get();
                            RegisterGeofenceForSafePlaceUseCase registerGeofenceForSafePlaceUseCase = (RegisterGeofenceForSafePlaceUseCase) component.registerGeofenceForSafePlaceUseCaseProvider.get();
                            UnregisterGeofenceForSafePlaceUseCase unregisterGeofenceForSafePlaceUseCase = (UnregisterGeofenceForSafePlaceUseCase) component.unregisterGeofenceForSafePlaceUseCaseProvider.get();
                            SafePlaceGeofenceHelper geofenceHelper = new SafePlaceGeofenceHelper(helperRepository,
                                    registerGeofenceForSafePlaceUseCase, unregisterGeofenceForSafePlaceUseCase);
                            FetchLbaUseCase fetchLbaUseCase = (FetchLbaUseCase) component.fetchLbaUseCaseProvider.get();
                            GeofencingService geofencingService = (GeofencingService) component.geofencingServiceProvider.get();
                            ParameterChecks.checkParameter(leftBehindAlertRepository, "leftBehindAlertRepository");
                            ParameterChecks.checkParameter(fetchLbaUseCase, "fetchLbaUseCase");
                            ParameterChecks.checkParameter(geofencingService, "geofencingService");
                            return new LbaRestoreUseCase(leftBehindAlertRepository, geofenceHelper, fetchLbaUseCase, geofencingService);
                        }
                    case 248:
                        {
                            FeatureModule module = component.peopleSharingModule;
                            UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
                            ShareRepository shareRepository = (ShareRepository) component.shareRepositoryProvider.get();
                            PeopleRepository peopleRepository = (PeopleRepository) component.peopleRepositoryProvider.get();
                            HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                            SaGroupRepository saGroupRepository = (SaGroupRepository) component.saGroupRepositoryProvider.get();
                            RepDeviceRepository repDeviceRepository = (RepDeviceRepository) component.repDeviceRepositoryProvider.get();
                            FindNotificationManager findNotificationManager = (FindNotificationManager) component.findNotificationManagerProvider.get();
                            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
                            IsSharingStopped isSharingStopped = (IsSharingStopped) component.isSharingStoppedProvider.get();
                            ShareEventReporter shareEventReporter = component.shareEventReporter();
                            CheckRemoteConsentValidity checkWeltaTroValidity = (CheckRemoteConsentValidity) component.checkWeltaTroValidityProvider.get();
                            TaskDispatcher dispatcher = DispatcherProvider.provide();
                            ParameterChecks.checkParameter(userIdMapRepository, "userIdMapRepository");
                            ParameterChecks.checkParameter(shareRepository, "shareRepository");
                            ParameterChecks.checkParameter(peopleRepository, "peopleRepository");
                            ParameterChecks.checkParameter(historyRepository, "historyRepository");
                            ParameterChecks.checkParameter(saGroupRepository, "saGroupRepository");
                            ParameterChecks.checkParameter(repDeviceRepository, "repDeviceRepository");
                            ParameterChecks.checkParameter(findNotificationManager, "findNotificationManager");
                            ParameterChecks.checkParameter(accountManager, "accountManager");
                            ParameterChecks.checkParameter(isSharingStopped, "isSharingStopped");
                            ParameterChecks.checkParameter(checkWeltaTroValidity, "checkWeltaTroValidity");
                            return new PeopleShareSyncUseCase(userIdMapRepository, shareRepository, peopleRepository, historyRepository,
                                    saGroupRepository, repDeviceRepository, findNotificationManager, accountManager, isSharingStopped,
                                    shareEventReporter, checkWeltaTroValidity, dispatcher);
                        }
                    case 249:
                        {
                            FeatureModule module = component.deviceModule;
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            ManageDeviceRepository manageDeviceRepository = (ManageDeviceRepository) component.manageDeviceRepositoryProvider.get();
                            DeviceModelRepository deviceModelRepository = component.deviceModelRepository();
                            ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                            ParameterChecks.checkParameter(manageDeviceRepository, "manageDeviceRepository");
                            return new KidsDeviceModelSync(deviceRepository, manageDeviceRepository, deviceModelRepository);
                        }
                    case 250:
                        {
                            FeatureModule module = component.deviceModule;
                            DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepositoryProvider.get();
                            DeviceShareRepository deviceShareRepository = (DeviceShareRepository) component.deviceShareRepositoryProvider.get();
                            ManageDeviceRepository manageDeviceRepository = (ManageDeviceRepository) component.manageDeviceRepositoryProvider.get();
                            PkiRepository pkiRepository = (PkiRepository) component.pkiRepositoryProvider.get();
                            ParameterChecks.checkParameter(deviceRepository, "deviceRepository");
                            ParameterChecks.checkParameter(deviceShareRepository, "deviceShareRepository");
                            ParameterChecks.checkParameter(manageDeviceRepository, "manageDeviceRepository");
                            ParameterChecks.checkParameter(pkiRepository, "pkiRepository");
                            return new DeleteObtaZoDevicesUseCase(deviceRepository, deviceShareRepository, manageDeviceRepository,
                                    pkiRepository);
                        }
                    case 251:
                        {
                            FindApi findApi = (FindApi) component.findApiProvider.get();
                            ParameterChecks.checkParameter(findApi, "findApi");
                            FindApiHolder findApiHolder = new FindApiHolder();
                            findApiHolder.findApi = findApi;
                            return new FindApiRepositoryImpl(findApiHolder);
                        }
                    default:
                        throw new AssertionError(id);
                }
            }
            // Reached for range 1 (ids 100 to 199).
            return getSecondRange();
        }
        // Reached for range 0 (ids 0 to 99, plus negative ids with a zero quotient).
        return getFirstRange();
    }
}
