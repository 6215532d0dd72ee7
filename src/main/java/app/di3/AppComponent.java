/*
 * Wires the application-wide object graph with Dagger's provider classes. The constructor gives
 * each binding field a provider keyed by an integer id. That provider is wrapped in DoubleCheck,
 * so one instance is built and shared, or in SingleCheck, which caches an instance without
 * DoubleCheck's lock; some fields reuse another field's provider. The later methods read those
 * providers and null-check what they need through Kotlin's Intrinsics. They then return a new
 * object, hand out a shared instance, or fill a broadcast receiver's fields. workerFactories maps
 * worker class names onto assisted-factory bindings, and expiredRequestStore keeps one lazily
 * built store.
 */
package app.di3;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import account.AccountManager2;
import account2.GetAccountId;
import accountinfo.AccountInfoProvider;
import accountstatus.AccountStatusProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.adapter.DelegatingAdapter;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import bindings.TaggedBinding;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.core.database.AppDatabase;
import com.samsung.android.app.find.receiver.AccountBroadcastReceiver;
import com.samsung.android.app.find.receiver.SemGeofenceReceiver;
import com.samsung.android.app.find.weltatro.WeltaTroReceiver;
import com.samsung.android.app.find.smartswitch.SmartSwitchReceiver;
import app.weltatro.ConsentEventFlow;
import app.data2.GeofenceLocationHelper;
import app.device.plugin.FmmCurrentDeviceServiceImpl;
import app.session2.DeviceModelRepository;
import app.device5.DeviceSyncManager;
import dispatch.DispatcherModule;
import app.find.sharing.CoroutineDispatchers;
import familyusers.FamilyUsersUpdater;
import flows.ListFlows;
import app.geo.serialization.FindLocationServiceImpl;
import app.geofence.ObtaZoCoordinator;
import app.geofence.GeofencingFetchUseCase;
import app.geofence3.GeofencingServiceImpl;
import helpers.Helper;
import app.data.local.DatabaseDataSource;
import app.location2.GetRepLocationUseCase;
import app.location2.RequestLocationUseCase;
import locationclient.LocationClientConfig;
import app.di.DaoModule;
import app.di.DatabaseModule;
import app.di.LocalSourceModule;
import app.find.prefs.NearbyRepository;
import network.AccountUseCase;
import app.find.network.NetworkDataSource;
import app.find.notification.FindNotificationManager;
import app.find.pathfinder.NearbyScanner;
import app.find.pathfinder.NearbyScannerTag;
import app.find.people.PeopleSyncUseCase;
import app.find.people.RoleSyncRepository;
import app.pki2.PkiManager;
import app.data.prefs.AppPreferencesDataSource;
import app.sharing3.DeviceOwnerRepository;
import app.sharing3.ObtaZoRepository;
import app.sharing3.GeofenceClient;
import app.sharing3.HistoryRepository;
import app.sharing3.NotifyTimeRepositoryHolder;
import app.sharing3.PkiRepository;
import app.sharing3.WeltaTroRepository;
import app.sharing3.SessionToken;
import app.find.repository.ManagePeopleRestorer;
import repository.UserIdMapRepository;
import safeplace.NotifySafePlaceTransitionUseCase;
import scanning.Dispatcher;
import app.sharing.PeopleShareController;
import app.sharing.PeopleShareService;
import app.sharing.ShareSyncController;
import app.sharing.SharingStopChecker;
import app.sync.BuddyManager;

/**
 * Implements the lookups that ListenerEntry and the two interfaces declare. Most of them return a
 * provider's shared instance; a few build a new object on each call, and expiredRequestStore
 * builds its object once and then caches it.
 */
public final class AppComponent extends ListenerEntry implements app.util2.LbaReceiverComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Set to this in the constructor before any provider is created, and final, so it refers to
     * this same component for its whole life.
     */
    public final AppComponent self;

    /** Hilt's fragment getContext() fix flag set: empty, as Hilt's generated component binds it (the fix stays on). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // The JDK's shared empty set is immutable, so a caller that tries to add to it gets
        // UnsupportedOperationException instead of changing the flag for everyone.
        return java.util.Collections.emptySet();
    }
    /**
     * The context this module provides is the only Context the methods below hand out. Every
     * create* and inject* method that needs a Context reads it from here.
     */
    public final ApplicationContextModule applicationContextModule;
    public final LocalSourceModule localItemHistoryModule;
    public final DaoModule daoModule;
    public final DatabaseModule databaseModule;
    /**
     * The provider fields are raw, so get() returns Object and every reader casts the result. A
     * cast to the wrong type is not caught at compile time; it throws ClassCastException only when
     * that reading line runs.
     */
    public final Provider coroutineScopeProvider;
    public final Provider accountManagerProvider;
    public final Provider pkiManagerProvider;
    public final Provider gsonProvider;
    /**
     * The shared database (id 6); createLocalStore reads it for each new DatabaseDataSource it
     * builds.
     */
    public final Provider appDatabaseProvider;
    public final Provider itemShareEntityDaoProvider;
    public final Provider localItemShareSourceProvider;
    public final Provider appPreferencesStoreProvider;
    public final Provider fmmConnectorProvider;
    public final Provider fmmDecryptServiceProvider;
    public final Provider localDataSourceProvider;
    public final Provider findApiProvider;
    public final Provider networkDataSourceProvider;
    public final Provider locationDecryptHelperProvider;
    public final Provider locationDecryptUseCaseProvider;
    public final Provider accountSignInStateProvider;
    public final Provider locationClientProvider;
    public final Provider findLocationServiceProvider;
    public final Provider addressCacheDaoProvider;
    public final Provider serverEnvProvider;
    public final Provider addressRepositoryProvider;
    public final Provider findClientProviderProvider;
    public final Provider buddyContactFinderProvider;
    public final Provider accountNetworkDataSourceProvider;
    public final Provider userIdMapRepositoryProvider;
    public final Provider buddyManagerProvider;
    public final Provider appPreferencesDataSourceProvider;
    public final Provider deviceIdentityProvider;
    public final Provider peopleRepositoryProvider;
    public final Provider managePeopleRepositoryProvider;
    public final Provider shareRepositoryProvider;
    public final Provider repDeviceNetworkDataSourceProvider;
    public final Provider repDeviceRepositoryProvider;
    public final Provider getAccountIdProvider;
    public final Provider jaldaZaManagerProvider;
    public final Provider geofencingRepositoryProvider;
    public final Provider geofencingServiceProvider;
    public final Provider geofenceSyncHelperProvider;
    public final Provider obtaZoRepositoryProvider;
    public final Provider saGroupRepositoryProvider;
    public final Provider peopleSyncUseCaseProvider;
    public final Provider welnetixHandlerProvider;
    public final Provider isSharingStoppedProvider;
    public final Provider detailRepositoryProvider;
    public final Provider fmmCurrentDeviceServiceProvider;
    public final Provider deviceRepositoryProvider;
    public final Provider presenceRepositoryProvider;
    public final Provider notificationBuilderProvider;
    public final Provider findNotificationManagerProvider;
    public final Provider deviceShareRepositoryProvider;
    public final Provider keyPairPreferencesStoreProvider;
    public final Provider pkiApiProvider;
    public final Provider pkiServerConfigProvider;
    public final Provider keyPairNetworkDataSourceProvider;
    public final Provider settingsRepositoryProvider;
    public final Provider weltaTroRepositoryProvider;
    public final Provider checkWeltaTroValidityProvider;
    public final Provider finishPeopleSharingUseCaseProvider;
    public final Provider stopPeopleSharingUseCaseProvider;
    public final Provider removeExpireDataUseCaseProvider;
    public final Provider historyRepositoryProvider;
    public final Provider locationRepositoryProvider;
    public final Provider getContactInfoUseCaseProvider;
    /**
     * Built from id 63 and read only by acceptPeopleSharingUseCase, which casts its value to
     * ShareUseCases, so id 63 must produce that type.
     */
    public final Provider binding63;
    public final Provider fmmStatusServiceProvider;
    public final Provider d2dRepositoryProvider;
    public final Provider fetchLastKnownLocationUseCaseProvider;
    public final Provider updateCurrentLocationUseCaseProvider;
    /**
     * Built from id 64 and read by createRequestLocationInteractor as a RequestLocationUseCase;
     * unlike most fields here, its name carries no Provider suffix.
     */
    public final Provider requestLocationUseCase;
    public final Provider chainSourceProvider;
    public final Provider chainRepositoryProvider;
    public final Provider binding69;
    public final Provider roleSyncRepositoryProvider;
    public final Provider manageItemEntityDaoProvider;
    public final Provider itemUserOrderEntityDaoProvider;
    public final Provider localItemDataSourceProvider;
    public final Provider itemRepositoryProvider;
    public final Provider binding77;
    public final Provider getCurrentDeviceIdUseCaseProvider;
    public final Provider geofencingFetchUseCaseProvider;
    public final Provider locationLanguageChangeUseCaseProvider;
    public final Provider lbaNetworkDataSourceProvider;
    public final Provider safePlaceRecommendationStoreProvider;
    public final Provider leftBehindAlertRepositoryProvider;
    public final Provider registerGeofenceForSafePlaceUseCaseProvider;
    public final Provider unregisterGeofenceForSafePlaceUseCaseProvider;
    public final Provider leftBehindInteractorProvider;
    /**
     * Built from id 87. injectSemGeofenceReceiver casts its value to
     * NotifySafePlaceTransitionUseCase and stores it in the receiver, so whatever id 87 builds
     * must be of that type.
     */
    public final Provider sharingSettings;
    public final Provider startPeopleSharingUseCase;
    public final Provider consentEventFlowProvider;
    public final Provider lbaStateUseCaseProvider;
    public final Provider lbaIntentProcessorProvider;
    /**
     * SingleCheck-wrapped. workerFactories hands this provider out under the
     * FetchFamilyUsersWorker name, at index 10 of its name list.
     */
    public final Provider binding92;
    public final Provider binding93;
    public final Provider binding94;
    public final Provider fetchDeviceDetailForMyDevicesUseCaseProvider;
    public final Provider binding95;
    public final Provider binding97;
    public final Provider binding98;
    public final Provider shareNotificationMapperProvider;
    public final Provider binding99;
    public final Provider manageDeviceRepositoryProvider;
    public final Provider binding101;
    /**
     * Handed out by workerFactories under the NotifyMeWorker name, the one entry added outside
     * that method's loop.
     */
    public final Provider binding103;
    public final Provider pkiRepositoryProvider;
    public final Provider binding104;
    public final Provider binding106;
    public final Provider binding107;
    public final Provider binding108;
    public final Provider obtaZoUseCaseProvider;
    public final Provider binding109;
    public final Provider remoteItemShareSourceProvider;
    public final Provider getSAPeopleListUseCaseProvider;
    public final Provider itemShareRepositoryProvider;
    public final Provider binding111;
    public final Provider deviceSyncCheckerProvider;
    public final Provider binding115;
    public final Provider binding117;
    public final Provider getFamilySharesUseCaseProvider;
    public final Provider kidDeviceIdsLoaderProvider;
    public final Provider binding118;
    public final Provider binding121;
    public final Provider binding123;
    public final Provider binding122;
    public final Provider binding124;
    public final Provider historyUseCaseProvider;
    public final Provider setSafePlaceRecommendationUseCaseProvider;
    public final Provider saveRecommendedSafePlaceLocationProvider;
    public final Provider binding128;
    public final Provider mapInitializerProvider;
    public final Provider markerBitmapsProvider;
    public final Provider deleteAllDataUseCaseProvider;
    public final Provider fileDataSourceProvider;
    public final Provider configurationRepositoryProvider;
    public final Provider mcfClientProvider;
    public final Provider mcfRangingClientProvider;
    public final Provider uwbDistanceUseCaseProvider;
    public final Provider deviceFlowCombinerProvider;
    public final Provider binding138;
    public final Provider binding139;
    public final Provider binding140;
    public final Provider binding141;
    public final Provider mileBexRepositoryProvider;
    public final Provider buddyLauncherProvider;
    public final Provider setItemLbaStateUseCaseProvider;
    public final Provider toggleLbaUseCaseProvider;
    public final Provider binding144;
    public final Provider itemListUseCaseProvider;
    public final Provider itemDetailUseCaseProvider;
    public final Provider itemNameUseCaseProvider;
    public final Provider itemIconUseCaseProvider;
    public final Provider itemListViewModel2Provider;
    public final Provider itemLostModeUseCaseProvider;
    public final Provider accountStatusProvider;
    public final Provider useOfLocationUrlUseCaseProvider;
    public final Provider galaxyStoreUpdateCheckerProvider;
    public final Provider deviceStateResolverProvider;
    public final Provider deviceStateHolderProvider;
    public final Provider deviceRefreshTaskProvider;
    public final Provider deviceSyncFlowProvider;
    public final Provider cardsApiProvider;
    public final Provider cardsNetworkDataSourceProvider;
    public final Provider cardsRepositoryProvider;
    public final Provider deleteSafePlaceUseCaseProvider;
    public final Provider getPresenceUseCaseProvider;
    public final Provider notifyMeSupportUseCaseProvider;
    public final Provider binding166;
    public final Provider binding167;
    public final Provider getDeviceHashIdUseCaseProvider;
    public final Provider currentDeviceUseCaseProvider;
    public final Provider binding170;
    public final Provider binding171;
    public final Provider accountHolderProvider;
    public final Provider deviceDetailFlowUseCaseProvider;
    public final Provider batteryStateHandlerProvider;
    public final Provider deviceDetailHandlerProvider;
    public final Provider notifyFoundStateHandlerProvider;
    public final Provider binding177;
    public final Provider lockModeRepositoryProvider;
    public final Provider lockModeHandlerProvider;
    public final Provider lostModeRepositoryProvider;
    public final Provider lostModeStateHandlerProvider;
    public final Provider passRepositoryProvider;
    public final Provider walletRepositoryProvider;
    public final Provider checkPassPayLockUseCaseProvider;
    public final Provider binding185;
    public final Provider binding186;
    public final Provider binding187;
    public final Provider binding188;
    public final Provider binding189;
    public final Provider statusCombinerProvider;
    public final Provider historyHolderProvider;
    public final Provider binding192;
    public final Provider binding193;
    public final Provider binding194;
    public final Provider binding195;
    public final Provider locationDecryptorProvider;
    public final Provider itemDistanceUseCaseProvider;
    public final Provider itemBatteryUseCaseProvider;
    public final Provider itemConnectionUseCaseProvider;
    public final Provider itemStateUseCaseProvider;
    public final Provider binding197;
    public final Provider binding202;
    public final Provider binding203;
    public final Provider smartThingsBaseApiProvider;
    public final Provider binding204;
    public final Provider binding206;
    public final Provider itemHistoryEntityDaoProvider;
    public final Provider itemHistorySyncStatusEntityDaoProvider;
    public final Provider localItemHistorySourceProvider;
    public final Provider remoteItemHistorySourceProvider;
    public final Provider itemHistoryProcessorProvider;
    public final Provider itemLocationDecryptProvider;
    public final Provider binding207;
    public final Provider binding214;
    public final Provider deviceStatusUseCaseProvider;
    public final Provider binding216;
    public final Provider binding217;
    public final Provider binding218;
    public final Provider binding219;
    public final Provider managePeopleUseCaseProvider;
    public final Provider addSafePlaceUseCaseProvider;
    public final Provider modifySafePlaceUseCaseProvider;
    public final Provider binding223;
    /**
     * Holds the same provider object as binding177, copied in the constructor, so both fields
     * yield one instance.
     */
    public final Provider actionStateHandlerProvider;
    /**
     * Copied from binding207 in the constructor, so it and that field return the same object.
     */
    public final Provider historyClientProvider;
    /**
     * Takes the item repository's provider (id 73) itself, so readers of this field get that same
     * shared object, whatever type they cast it to.
     */
    public final Provider markerProvider;
    /**
     * Copied from clientHolderProvider, which is itself built from id 263, so the two fields share
     * one instance.
     */
    public final Provider itemClientHolderProvider;
    /**
     * Shares the provider of uwbDistanceUseCaseProvider (id 134), so it hands out that same
     * object.
     */
    public final Provider uwbSupportCheckerProvider;
    public final Provider getSafePlaceUseCaseProvider;
    public final Provider placeLoaderProvider;
    public final Provider capabilityCheckerProvider;
    public final Provider onboardingRepositoryProvider;
    public final Provider spcRepositoryProvider;
    public final Provider lostModeSenderProvider;
    public final Provider itemLocationStoreProvider;
    public final Provider resultCombinerProvider;
    /**
     * Holds binding223's provider, so it yields the object id 223 builds, once for both fields.
     */
    public final Provider peopleUpdateUseCaseProvider;
    public final Provider peopleListUseCaseProvider;
    public final Provider binding225;
    public final Provider presenceSyncHelperProvider;
    public final Provider binding226;
    public final Provider networkStateHolderProvider;
    public final Provider statusChannelsProvider;
    /**
     * Read by functionDispatcher as a NearbyScannerTag and set on every Dispatcher it builds.
     */
    public final Provider tagScanner;
    public final Provider mcfSessionManagerProvider;
    public final Provider fmmControlServiceProvider;
    /**
     * Read by functionDispatcher as a NearbyScanner and set on every Dispatcher it builds; id 232
     * is created after ids 233 and 234.
     */
    public final Provider fmeScanner;
    public final Provider connectionFunctionProvider;
    public final Provider functionRingProvider;
    public final Provider uwbRangingUseCaseProvider;
    public final Provider uwbSupportUseCaseProvider;
    public final Provider uwbFunctionProvider;
    public final Provider proximityPathFinderProvider;
    public final Provider rangingSessionProvider;
    public final Provider nearbyScannerProvider;
    public final Provider finderFunctionProvider;
    public final Provider functionLedProvider;
    public final Provider familyMemberCheckerProvider;
    public final Provider binding245;
    public final Provider binding246;
    public final Provider binding247;
    public final Provider binding248;
    public final Provider binding249;
    public final Provider binding250;
    public final Provider binding251;
    // Classes the view models take that no other binding builds (SwitchingProvider2 ids 252 to 265).
    public final Provider shareSourceHolderProvider;
    public final Provider userRoleLoaderProvider;
    public final Provider decryptLocationsUseCaseProvider;
    public final Provider contextHolderProvider;
    public final Provider itemRepositoryHolderProvider;
    public final Provider stateHolderProvider;
    public final Provider timestampHolderProvider;
    public final Provider placeholderProvider;
    public final Provider getHistoryListUseCaseProvider;
    /**
     * Gets binding166's provider object in the constructor rather than an id of its own.
     */
    public final Provider deviceRepositoryHolderProvider;
    /**
     * Gets binding167's provider object in the constructor rather than an id of its own.
     */
    public final Provider serviceHolderProvider;
    public final Provider clientHolderProvider;
    public final Provider setSafePlaceRecommendationNotifiedUseCaseProvider;
    /**
     * Reuses binding206's provider, so both fields return one shared instance.
     */
    public final Provider toggleSafePlaceUseCaseProvider;
    public final Provider decryptSourceProvider;
    /**
     * Reuses binding144's provider, so both fields return one shared instance.
     */
    public final Provider setItemLbaOnOffUseCaseProvider;

    /**
     * Takes the modules whose provides methods are called on an instance; the other modules'
     * provides calls need no instance.
     */
    public AppComponent(ApplicationContextModule contextHolder, DaoModule daoModule, DatabaseModule databaseModule, LocalSourceModule localSourceModule) {
        // Stored before any provider is created. Every Context in the methods below comes from a
        // static provideContext call on this module at the moment of the call, not from a cached
        // provider field.
        this.applicationContextModule = contextHolder;
        this.localItemHistoryModule = localSourceModule;
        this.daoModule = daoModule;
        this.databaseModule = databaseModule;
        this.self = this;
        // Each provider is built from this component and an integer id. The id is the only
        // argument that differs between them, so it alone decides what a field hands out. Never
        // swap ids between fields, and give a new binding an id no other field uses. Each field is
        // named after what its id builds in SwitchingProvider2, the name its readers use.
        this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider2(this, 0));
        // DoubleCheck builds the object on the first get() under a lock and returns that same
        // object afterwards. Two fields built from the same id would still give two separate
        // instances, because each has its own DoubleCheck. To share a binding, copy the field, as
        // the plain assignments near the end of the constructor do.
        this.accountManagerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 1));
        this.pkiManagerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 2));
        // Ids 7, 6, 5 and 4 are created in descending order. DoubleCheck.provider only wraps the
        // switching provider and does not call get(), so these lines do not decide when, or in
        // what order, the objects are built.
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider2(this, 7));
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 6));
        this.itemShareEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider2(this, 5));
        this.localItemShareSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 4));
        this.appPreferencesStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 10));
        this.fmmConnectorProvider = DoubleCheck.provider(new SwitchingProvider2(this, 12));
        this.fmmDecryptServiceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 11));
        this.localDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 13));
        this.findApiProvider = DoubleCheck.provider(new SwitchingProvider2(this, 15));
        this.networkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 14));
        this.locationDecryptHelperProvider = DoubleCheck.provider(new SwitchingProvider2(this, 9));
        this.locationDecryptUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 8));
        this.accountSignInStateProvider = DoubleCheck.provider(new SwitchingProvider2(this, 16));
        this.locationClientProvider = DoubleCheck.provider(new SwitchingProvider2(this, 19));
        this.findLocationServiceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 18));
        this.addressCacheDaoProvider = DoubleCheck.provider(new SwitchingProvider2(this, 20));
        // A binding is created in one of two ways: DoubleCheck.provider or SingleCheck.provider
        // around a SwitchingProvider2. Changing which form a field uses changes that binding, not
        // just this line.
        this.serverEnvProvider = DoubleCheck.provider(new SwitchingProvider2(this, 21));
        this.addressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 17));
        this.findClientProviderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 3));
        this.buddyContactFinderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 26));
        this.accountNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 28));
        this.userIdMapRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 27));
        this.buddyManagerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 25));
        this.appPreferencesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 30));
        this.deviceIdentityProvider = DoubleCheck.provider(new SwitchingProvider2(this, 29));
        this.peopleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 24));
        this.managePeopleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 31));
        this.shareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 32));
        this.repDeviceNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 34));
        this.repDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 33));
        this.getAccountIdProvider = DoubleCheck.provider(new SwitchingProvider2(this, 35));
        this.jaldaZaManagerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 37));
        this.geofencingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 39));
        this.geofencingServiceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 40));
        this.geofenceSyncHelperProvider = DoubleCheck.provider(new SwitchingProvider2(this, 38));
        this.obtaZoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 36));
        this.saGroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 41));
        this.peopleSyncUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 23));
        this.welnetixHandlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 22));
        this.isSharingStoppedProvider = DoubleCheck.provider(new SwitchingProvider2(this, 45));
        this.detailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 49));
        this.fmmCurrentDeviceServiceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 50));
        this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 48));
        this.presenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 52));
        this.notificationBuilderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 54));
        this.findNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 53));
        this.deviceShareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 51));
        this.keyPairPreferencesStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 56));
        this.pkiApiProvider = DoubleCheck.provider(new SwitchingProvider2(this, 58));
        this.pkiServerConfigProvider = DoubleCheck.provider(new SwitchingProvider2(this, 59));
        this.keyPairNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 57));
        this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 55));
        this.weltaTroRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 47));
        this.checkWeltaTroValidityProvider = DoubleCheck.provider(new SwitchingProvider2(this, 46));
        this.finishPeopleSharingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 44));
        this.stopPeopleSharingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 43));
        this.removeExpireDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 42));
        this.historyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 60));
        this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 61));
        this.getContactInfoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 62));
        this.binding63 = DoubleCheck.provider(new SwitchingProvider2(this, 63));
        this.fmmStatusServiceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 66));
        this.d2dRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 65));
        this.fetchLastKnownLocationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 67));
        this.updateCurrentLocationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 68));
        this.requestLocationUseCase = DoubleCheck.provider(new SwitchingProvider2(this, 64));
        this.chainSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 71));
        this.chainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 70));
        this.binding69 = DoubleCheck.provider(new SwitchingProvider2(this, 69));
        this.roleSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 72));
        this.manageItemEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider2(this, 75));
        this.itemUserOrderEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider2(this, 76));
        this.localItemDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 74));
        this.itemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 73));
        this.binding77 = DoubleCheck.provider(new SwitchingProvider2(this, 77));
        this.getCurrentDeviceIdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 79));
        this.geofencingFetchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 78));
        this.locationLanguageChangeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 80));
        this.lbaNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 83));
        this.safePlaceRecommendationStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 84));
        this.leftBehindAlertRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 82));
        this.registerGeofenceForSafePlaceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 85));
        this.unregisterGeofenceForSafePlaceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 86));
        this.leftBehindInteractorProvider = DoubleCheck.provider(new SwitchingProvider2(this, 81));
        this.sharingSettings = DoubleCheck.provider(new SwitchingProvider2(this, 87));
        this.startPeopleSharingUseCase = DoubleCheck.provider(new SwitchingProvider2(this, 88));
        this.consentEventFlowProvider = DoubleCheck.provider(new SwitchingProvider2(this, 89));
        this.lbaStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 91));
        this.lbaIntentProcessorProvider = DoubleCheck.provider(new SwitchingProvider2(this, 90));
        // From id 92 onward SingleCheck is mixed in with DoubleCheck. Each field's form is fixed, so keep it
        // when reordering or inserting lines here.
        this.binding92 = SingleCheck.provider(new SwitchingProvider2(this, 92));
        // SingleCheck stores the first result without taking a lock. Two threads that race on the
        // first get() may each build and receive their own instance, while later calls return
        // whichever result was stored.
        this.binding93 = SingleCheck.provider(new SwitchingProvider2(this, 93));
        this.binding94 = SingleCheck.provider(new SwitchingProvider2(this, 94));
        // Id 96 sits among SingleCheck lines yet keeps DoubleCheck, so its object is built once
        // under the lock. The wrapper follows the binding, not the line's position.
        this.fetchDeviceDetailForMyDevicesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 96));
        this.binding95 = SingleCheck.provider(new SwitchingProvider2(this, 95));
        this.binding97 = SingleCheck.provider(new SwitchingProvider2(this, 97));
        this.binding98 = SingleCheck.provider(new SwitchingProvider2(this, 98));
        this.shareNotificationMapperProvider = DoubleCheck.provider(new SwitchingProvider2(this, 100));
        this.binding99 = SingleCheck.provider(new SwitchingProvider2(this, 99));
        this.manageDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 102));
        this.binding101 = SingleCheck.provider(new SwitchingProvider2(this, 101));
        this.binding103 = SingleCheck.provider(new SwitchingProvider2(this, 103));
        this.pkiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 105));
        this.binding104 = SingleCheck.provider(new SwitchingProvider2(this, 104));
        this.binding106 = SingleCheck.provider(new SwitchingProvider2(this, 106));
        this.binding107 = SingleCheck.provider(new SwitchingProvider2(this, 107));
        this.binding108 = SingleCheck.provider(new SwitchingProvider2(this, 108));
        this.obtaZoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 110));
        this.binding109 = SingleCheck.provider(new SwitchingProvider2(this, 109));
        this.remoteItemShareSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 113));
        this.getSAPeopleListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 114));
        this.itemShareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 112));
        this.binding111 = SingleCheck.provider(new SwitchingProvider2(this, 111));
        this.deviceSyncCheckerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 116));
        this.binding115 = SingleCheck.provider(new SwitchingProvider2(this, 115));
        this.binding117 = SingleCheck.provider(new SwitchingProvider2(this, 117));
        this.getFamilySharesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 120));
        this.kidDeviceIdsLoaderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 119));
        this.binding118 = SingleCheck.provider(new SwitchingProvider2(this, 118));
        this.binding121 = SingleCheck.provider(new SwitchingProvider2(this, 121));
        // binding123 and binding124 use DoubleCheck while binding122 between them uses
        // SingleCheck. The twenty SingleCheck fields are exactly the twenty providers
        // workerFactories hands out, and these two are not among them.
        this.binding123 = DoubleCheck.provider(new SwitchingProvider2(this, 123));
        this.binding122 = SingleCheck.provider(new SwitchingProvider2(this, 122));
        this.binding124 = DoubleCheck.provider(new SwitchingProvider2(this, 124));
        this.historyUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 125));
        this.setSafePlaceRecommendationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 127));
        this.saveRecommendedSafePlaceLocationProvider = DoubleCheck.provider(new SwitchingProvider2(this, 126));
        this.binding128 = DoubleCheck.provider(new SwitchingProvider2(this, 128));
        this.mapInitializerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 129));
        this.markerBitmapsProvider = DoubleCheck.provider(new SwitchingProvider2(this, 130));
        this.deleteAllDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 131));
        this.fileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 133));
        this.configurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 132));
        this.mcfClientProvider = DoubleCheck.provider(new SwitchingProvider2(this, 136));
        this.mcfRangingClientProvider = DoubleCheck.provider(new SwitchingProvider2(this, 135));
        this.uwbDistanceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 134));
        // Id 159 is created here, ahead of ids 137 to 158. The id, not the line's place, picks the
        // binding, so find a field's binding by its id and not by its neighbours.
        this.deviceFlowCombinerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 159));
        this.binding138 = DoubleCheck.provider(new SwitchingProvider2(this, 138));
        this.binding139 = DoubleCheck.provider(new SwitchingProvider2(this, 139));
        this.binding140 = DoubleCheck.provider(new SwitchingProvider2(this, 140));
        this.binding141 = DoubleCheck.provider(new SwitchingProvider2(this, 141));
        this.mileBexRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 142));
        this.buddyLauncherProvider = DoubleCheck.provider(new SwitchingProvider2(this, 143));
        this.setItemLbaStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 145));
        this.toggleLbaUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 146));
        this.binding144 = DoubleCheck.provider(new SwitchingProvider2(this, 144));
        this.itemListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 148));
        this.itemDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 149));
        this.itemNameUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 150));
        this.itemIconUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 151));
        this.itemListViewModel2Provider = DoubleCheck.provider(new SwitchingProvider2(this, 147));
        this.itemLostModeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 152));
        this.accountStatusProvider = DoubleCheck.provider(new SwitchingProvider2(this, 153));
        this.useOfLocationUrlUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 154));
        this.galaxyStoreUpdateCheckerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 155));
        this.deviceStateResolverProvider = DoubleCheck.provider(new SwitchingProvider2(this, 156));
        this.deviceStateHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 157));
        this.deviceRefreshTaskProvider = DoubleCheck.provider(new SwitchingProvider2(this, 158));
        this.deviceSyncFlowProvider = DoubleCheck.provider(new SwitchingProvider2(this, 137));
        this.cardsApiProvider = DoubleCheck.provider(new SwitchingProvider2(this, 162));
        this.cardsNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 161));
        this.cardsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 160));
        this.deleteSafePlaceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 163));
        this.getPresenceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 165));
        this.notifyMeSupportUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 164));
        this.binding166 = DoubleCheck.provider(new SwitchingProvider2(this, 166));
        this.binding167 = DoubleCheck.provider(new SwitchingProvider2(this, 167));
        this.getDeviceHashIdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 168));
        this.currentDeviceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 169));
        this.binding170 = DoubleCheck.provider(new SwitchingProvider2(this, 170));
        this.binding171 = DoubleCheck.provider(new SwitchingProvider2(this, 171));
        this.accountHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 172));
        this.deviceDetailFlowUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 174));
        this.batteryStateHandlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 175));
        this.deviceDetailHandlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 173));
        this.notifyFoundStateHandlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 176));
        this.binding177 = DoubleCheck.provider(new SwitchingProvider2(this, 177));
        this.lockModeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 179));
        this.lockModeHandlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 178));
        this.lostModeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 181));
        this.lostModeStateHandlerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 180));
        this.passRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 183));
        this.walletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 184));
        this.checkPassPayLockUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 182));
        this.binding185 = DoubleCheck.provider(new SwitchingProvider2(this, 185));
        this.binding186 = DoubleCheck.provider(new SwitchingProvider2(this, 186));
        this.binding187 = DoubleCheck.provider(new SwitchingProvider2(this, 187));
        this.binding188 = DoubleCheck.provider(new SwitchingProvider2(this, 188));
        this.binding189 = DoubleCheck.provider(new SwitchingProvider2(this, 189));
        this.statusCombinerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 190));
        this.historyHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 191));
        this.binding192 = DoubleCheck.provider(new SwitchingProvider2(this, 192));
        this.binding193 = DoubleCheck.provider(new SwitchingProvider2(this, 193));
        this.binding194 = DoubleCheck.provider(new SwitchingProvider2(this, 194));
        this.binding195 = DoubleCheck.provider(new SwitchingProvider2(this, 195));
        this.locationDecryptorProvider = DoubleCheck.provider(new SwitchingProvider2(this, 196));
        this.itemDistanceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 198));
        this.itemBatteryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 199));
        this.itemConnectionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 200));
        this.itemStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 201));
        this.binding197 = DoubleCheck.provider(new SwitchingProvider2(this, 197));
        this.binding202 = DoubleCheck.provider(new SwitchingProvider2(this, 202));
        this.binding203 = DoubleCheck.provider(new SwitchingProvider2(this, 203));
        this.smartThingsBaseApiProvider = DoubleCheck.provider(new SwitchingProvider2(this, 205));
        this.binding204 = DoubleCheck.provider(new SwitchingProvider2(this, 204));
        this.binding206 = DoubleCheck.provider(new SwitchingProvider2(this, 206));
        this.itemHistoryEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider2(this, 209));
        this.itemHistorySyncStatusEntityDaoProvider = DoubleCheck.provider(new SwitchingProvider2(this, 210));
        this.localItemHistorySourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 208));
        this.remoteItemHistorySourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 211));
        this.itemHistoryProcessorProvider = DoubleCheck.provider(new SwitchingProvider2(this, 212));
        this.itemLocationDecryptProvider = DoubleCheck.provider(new SwitchingProvider2(this, 213));
        this.binding207 = DoubleCheck.provider(new SwitchingProvider2(this, 207));
        this.binding214 = DoubleCheck.provider(new SwitchingProvider2(this, 214));
        this.deviceStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 215));
        this.binding216 = DoubleCheck.provider(new SwitchingProvider2(this, 216));
        this.binding217 = DoubleCheck.provider(new SwitchingProvider2(this, 217));
        this.binding218 = DoubleCheck.provider(new SwitchingProvider2(this, 218));
        this.binding219 = DoubleCheck.provider(new SwitchingProvider2(this, 219));
        this.managePeopleUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 220));
        this.addSafePlaceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 221));
        this.modifySafePlaceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 222));
        this.binding223 = DoubleCheck.provider(new SwitchingProvider2(this, 223));
        this.peopleListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 224));
        this.binding225 = DoubleCheck.provider(new SwitchingProvider2(this, 225));
        this.presenceSyncHelperProvider = DoubleCheck.provider(new SwitchingProvider2(this, 227));
        this.binding226 = DoubleCheck.provider(new SwitchingProvider2(this, 226));
        this.networkStateHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 228));
        this.statusChannelsProvider = DoubleCheck.provider(new SwitchingProvider2(this, 229));
        this.tagScanner = DoubleCheck.provider(new SwitchingProvider2(this, 231));
        this.mcfSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 233));
        this.fmmControlServiceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 234));
        this.fmeScanner = DoubleCheck.provider(new SwitchingProvider2(this, 232));
        this.connectionFunctionProvider = DoubleCheck.provider(new SwitchingProvider2(this, 230));
        this.functionRingProvider = DoubleCheck.provider(new SwitchingProvider2(this, 235));
        this.uwbRangingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 237));
        this.uwbSupportUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 238));
        this.uwbFunctionProvider = DoubleCheck.provider(new SwitchingProvider2(this, 236));
        this.proximityPathFinderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 241));
        this.rangingSessionProvider = DoubleCheck.provider(new SwitchingProvider2(this, 240));
        this.nearbyScannerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 242));
        this.finderFunctionProvider = DoubleCheck.provider(new SwitchingProvider2(this, 239));
        this.functionLedProvider = DoubleCheck.provider(new SwitchingProvider2(this, 243));
        this.familyMemberCheckerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 244));
        this.binding245 = DoubleCheck.provider(new SwitchingProvider2(this, 245));
        this.binding246 = DoubleCheck.provider(new SwitchingProvider2(this, 246));
        this.binding247 = DoubleCheck.provider(new SwitchingProvider2(this, 247));
        this.binding248 = DoubleCheck.provider(new SwitchingProvider2(this, 248));
        this.binding249 = DoubleCheck.provider(new SwitchingProvider2(this, 249));
        this.binding250 = DoubleCheck.provider(new SwitchingProvider2(this, 250));
        this.binding251 = DoubleCheck.provider(new SwitchingProvider2(this, 251));
        this.shareSourceHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 252));
        this.userRoleLoaderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 253));
        this.decryptLocationsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 254));
        this.contextHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 255));
        this.itemRepositoryHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 256));
        this.stateHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 257));
        this.timestampHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 258));
        this.placeholderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 259));
        this.getHistoryListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 260));
        // This and the other plain assignments copy a provider that is already set. The source
        // field, binding166 here, must be assigned earlier in the constructor. A copy moved above
        // its source would store null in a final field, and the failure would surface only at the
        // first get().
        this.deviceRepositoryHolderProvider = this.binding166;
        this.serviceHolderProvider = this.binding167;
        // Id 263 gets its own provider here, and itemClientHolderProvider is later copied from
        // this field, so that copy has to stay below this line.
        this.clientHolderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 263));
        this.setSafePlaceRecommendationNotifiedUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 264));
        this.toggleSafePlaceUseCaseProvider = this.binding206;
        this.decryptSourceProvider = DoubleCheck.provider(new SwitchingProvider2(this, 265));
        this.setItemLbaOnOffUseCaseProvider = this.binding144;
        this.actionStateHandlerProvider = this.binding177;
        this.historyClientProvider = this.binding207;
        this.peopleUpdateUseCaseProvider = this.binding223;
        // markerProvider takes the item repository's provider (id 73) itself instead of a new id,
        // so both fields hand out one object.
        this.markerProvider = this.itemRepositoryProvider;
        this.itemClientHolderProvider = this.clientHolderProvider;
        // The UWB support checker is the distance use case's provider (id 134), so both names
        // reach the same instance.
        this.uwbSupportCheckerProvider = this.uwbDistanceUseCaseProvider;
        // Id 266 backs addressRepository(), which casts its value to AddressResolver; the
        // addressRepositoryProvider field (id 17) is a different binding.
        this.getSafePlaceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider2(this, 266));
        this.placeLoaderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 267));
        this.capabilityCheckerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 268));
        this.onboardingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 269));
        this.spcRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(this, 270));
        this.lostModeSenderProvider = DoubleCheck.provider(new SwitchingProvider2(this, 271));
        this.itemLocationStoreProvider = DoubleCheck.provider(new SwitchingProvider2(this, 272));
        this.resultCombinerProvider = DoubleCheck.provider(new SwitchingProvider2(this, 273));
    }

    /**
     * Builds a new DatabaseDataSource on each call from the shared database (id 6) and the
     * application context. The database goes in without a null check, so a null from its provider
     * reaches the data source as is.
     */
    public final DatabaseDataSource createLocalStore() {
        return new DatabaseDataSource((AppDatabase) this.appDatabaseProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
    }

    /**
     * geofencingRepository and getAccountId are read here and again inside nearbyRepository,
     * so one call runs get() twice on each. The dispatcher from DispatcherModule.provideDispatcher() is never
     * checked.
     */
    public final GeofenceLocationHelper geofenceLocationHelper() {
        GeofenceClient repository = (GeofenceClient) this.geofencingRepositoryProvider.get();
        GetAccountId accountId = (GetAccountId) this.getAccountIdProvider.get();
        // nearbyRepository does its own reads and checks first, so a null geofencing service fails
        // inside it with the message geofencingService before any check in this method runs.
        NearbyRepository geofenceService = nearbyRepository();
        CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
        Intrinsics.checkNotNull(repository, "geofencingRepository");
        Intrinsics.checkNotNull(accountId, "getAccountId");
        // A new helper on each call. The NearbyRepository it holds was built for it alone, while
        // the repository and account id are the shared scoped instances.
        return new GeofenceLocationHelper(repository, accountId, geofenceService, dispatcher);
    }

    public final DeviceModelRepository deviceModelRepository() {
        PkiManager manager = (PkiManager) this.pkiManagerProvider.get();
        PkiRepository repository = (PkiRepository) this.pkiRepositoryProvider.get();
        // Both values are read before either check, so when both are null the failure names
        // pkiManager. The result is a new DeviceModelRepository over the two shared objects.
        Intrinsics.checkNotNull(manager, "pkiManager");
        Intrinsics.checkNotNull(repository, "pkiRepository");
        return new DeviceModelRepository(manager, repository);
    }

    public final AccountUseCase createAccountUseCase() {
        AccountManager2 manager = (AccountManager2) this.accountManagerProvider.get();
        Intrinsics.checkNotNull(manager, "accountManager");
        // A new use case on each call over the shared account manager; the trailing 0 is a
        // constant passed unchanged every time.
        return new AccountUseCase(manager, 0);
    }

    public final AccountInfoProvider createAccountInfoProvider() {
        AccountManager2 manager = (AccountManager2) this.accountManagerProvider.get();
        Intrinsics.checkNotNull(manager, "accountManager");
        // A new provider on each call, but each one wraps the same shared account manager.
        return new AccountInfoProvider(manager);
    }

    public final Helper createFmmDeviceHelper() {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        FmmCurrentDeviceServiceImpl service = (FmmCurrentDeviceServiceImpl) this.fmmCurrentDeviceServiceProvider.get();
        Intrinsics.checkNotNull(service, "fmmCurrentDeviceService");
        // Only the service is null-checked; the context comes straight from the module, and the
        // leading 5 is passed unchanged. A new Helper is returned each time.
        return new Helper(5, context, service);
    }

    /**
     * DelegatingAdapter is built here around a FindLocationServiceImpl. injectSemGeofenceReceiver
     * builds it around a GeofenceClient instead.
     */
    public final DelegatingAdapter delegatingAdapter() {
        FindLocationServiceImpl service = (FindLocationServiceImpl) this.findLocationServiceProvider.get();
        Intrinsics.checkNotNull(service, "findLocationService");
        // A new adapter on each call. provideLocationProvider forwards here, so that entry point
        // also returns a fresh adapter around the one shared location service.
        return new DelegatingAdapter(service);
    }

    /** The application's coroutine scope (id 0), which the view models' cases ask for by this method. */
    public final CoroutineScope coroutineScope() {
        // Not null-checked. The scope returned is the same object that
        // injectAccountBroadcastReceiver stores in applicationScope and injectWeltaTroReceiver
        // stores in scope.
        return (CoroutineScope) this.coroutineScopeProvider.get();
    }

    public final GetRepLocationUseCase createRequestLocationInteractor() {
        RequestLocationUseCase requestLocation = (RequestLocationUseCase) this.requestLocationUseCase.get();
        DeviceOwnerRepository repDevice = (DeviceOwnerRepository) this.repDeviceRepositoryProvider.get();
        Intrinsics.checkNotNull(requestLocation, "requestLocationUseCase");
        Intrinsics.checkNotNull(repDevice, "repDeviceRepository");
        // getRepLocationUseCase forwards here, so each call of that entry point gets a new
        // GetRepLocationUseCase. Both inputs are shared scoped objects, checked only after both
        // have been read.
        return new GetRepLocationUseCase(requestLocation, repDevice);
    }

    /**
     * Fills the receiver's fields in order. The first five are assigned before any check runs. A
     * null preferences source or PKI manager therefore throws after saManager, appContext,
     * applicationScope, findNotificationManager and fetchGeofencing are already set, and leaves
     * accountHelper unset.
     */
    public final void injectAccountBroadcastReceiver(AccountBroadcastReceiver accountBroadcastReceiver) {
        accountBroadcastReceiver.saManager = (AccountManager2) this.accountManagerProvider.get();
        accountBroadcastReceiver.appContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        accountBroadcastReceiver.applicationScope = (CoroutineScope) this.coroutineScopeProvider.get();
        accountBroadcastReceiver.findNotificationManager = (FindNotificationManager) this.findNotificationManagerProvider.get();
        accountBroadcastReceiver.fetchGeofencing = (GeofencingFetchUseCase) this.geofencingFetchUseCaseProvider.get();
        CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
        AppPreferencesDataSource preferences = (AppPreferencesDataSource) this.appPreferencesDataSourceProvider.get();
        PkiManager manager = (PkiManager) this.pkiManagerProvider.get();
        Intrinsics.checkNotNull(preferences, "appPreferencesDataSource");
        Intrinsics.checkNotNull(manager, "pkiManager");
        // accountHelper gets a new CoroutineDispatchers on each injection. It wraps the shared
        // preferences and PKI manager with a dispatcher that is not null-checked; the 20 and false
        // are passed unchanged.
        accountBroadcastReceiver.accountHelper = new CoroutineDispatchers(dispatcher, preferences, manager, 20, false);
    }

    /**
     * No value is null-checked here, so a null from any provider reaches the receiver field as it
     * is. The buddyManager field takes buddyManagerProvider (id 25), not buddyContactFinderProvider
     * (id 26, the contact finder BuddyManager wraps).
     */
    public final void injectWeltaTroReceiver(WeltaTroReceiver weltaTroReceiver) {
        weltaTroReceiver.weltaTroRepository = (WeltaTroRepository) this.weltaTroRepositoryProvider.get();
        // The share repository's one shared object is cast here to NotifyTimeRepositoryHolder and
        // in shareRepository() to PeopleShareRepository. It must be of both types, or one of the
        // two casts throws ClassCastException.
        weltaTroReceiver.shareRepository = (NotifyTimeRepositoryHolder) this.shareRepositoryProvider.get();
        // startPeopleSharingUseCase is the id 88 binding, read as a PeopleShareService. The stop
        // and finish use cases set next are the same instances that stopPeopleSharingUseCase() and
        // finishPeopleSharingUseCase() return.
        weltaTroReceiver.startPeopleSharingUseCase = (PeopleShareService) this.startPeopleSharingUseCase.get();
        weltaTroReceiver.stopPeopleSharingUseCase = (PeopleShareController) this.stopPeopleSharingUseCaseProvider.get();
        weltaTroReceiver.finishPeopleSharingUseCase = (ShareSyncController) this.finishPeopleSharingUseCaseProvider.get();
        weltaTroReceiver.obtaZoRepository = (ObtaZoRepository) this.obtaZoRepositoryProvider.get();
        weltaTroReceiver.accountManager = (AccountManager2) this.accountManagerProvider.get();
        weltaTroReceiver.buddyManager = (BuddyManager) this.buddyManagerProvider.get();
        weltaTroReceiver.userIdMapRepository = (UserIdMapRepository) this.userIdMapRepositoryProvider.get();
        // eventBus is the shared ConsentEventFlow (id 89); no other method in this class reads
        // that binding.
        weltaTroReceiver.eventBus = (ConsentEventFlow) this.consentEventFlowProvider.get();
        weltaTroReceiver.scope = (CoroutineScope) this.coroutineScopeProvider.get();
    }

    /**
     * A single call runs geofencingRepository.get() five times: once here, twice through
     * geofenceLocationHelper (directly and via its own nearbyRepository), once through the
     * nearbyRepository call below, and once more for the adapter. getAccountId.get() runs
     * three times and geofencingService.get() twice.
     */
    @Override
    public final void injectSemGeofenceReceiver(SemGeofenceReceiver semGeofenceReceiver) {
        GeofenceClient repository = (GeofenceClient) this.geofencingRepositoryProvider.get();
        GeofenceLocationHelper geofencingHelper = geofenceLocationHelper();
        // Cast to PeopleSyncUseCase, the same type getContactInfoUseCase() returns for this
        // binding, so the coordinator and that entry point share one object.
        PeopleSyncUseCase contactInfo = (PeopleSyncUseCase) this.getContactInfoUseCaseProvider.get();
        // This is a second NearbyRepository, separate from the one geofenceLocationHelper built
        // internally. The coordinator and the helper passed to it therefore hold different
        // instances.
        NearbyRepository geofenceService = nearbyRepository();
        AppPreferencesDataSource preferences = (AppPreferencesDataSource) this.appPreferencesDataSourceProvider.get();
        HistoryRepository history = (HistoryRepository) this.historyRepositoryProvider.get();
        FindNotificationManager notificationManager = (FindNotificationManager) this.findNotificationManagerProvider.get();
        CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
        AccountManager2 manager = (AccountManager2) this.accountManagerProvider.get();
        // isSharingStopped (id 45) is read as a SharingStopChecker; in this class only the
        // coordinator built here receives it.
        SharingStopChecker sharingStopped = (SharingStopChecker) this.isSharingStoppedProvider.get();
        Intrinsics.checkNotNull(repository, "geofencingRepository");
        Intrinsics.checkNotNull(contactInfo, "getContactInfo");
        Intrinsics.checkNotNull(preferences, "appPreferencesDataSource");
        Intrinsics.checkNotNull(history, "historyRepository");
        Intrinsics.checkNotNull(notificationManager, "findNotificationManager");
        Intrinsics.checkNotNull(manager, "accountManager");
        Intrinsics.checkNotNull(sharingStopped, "isSharingStopped");
        // Every value the coordinator takes is checked before this assignment, so a null among
        // them leaves the receiver untouched. The repository read just below is checked only after
        // this field is set. A null there leaves notifyGeofencingTransition set and the other two
        // fields unset.
        semGeofenceReceiver.notifyGeofencingTransition = new ObtaZoCoordinator(repository, geofencingHelper, contactInfo, geofenceService, preferences, history, notificationManager, dispatcher, manager, sharingStopped);
        GeofenceClient adapterRepository = (GeofenceClient) this.geofencingRepositoryProvider.get();
        Intrinsics.checkNotNull(adapterRepository, "geofencingRepository");
        // pauseGeofencing wraps a fresh read of the geofencing repository. The scoped provider
        // returns the same instance the coordinator holds, so pausing and transition handling work
        // on one repository.
        semGeofenceReceiver.pauseGeofencing = new geofencing.GeofencePauser(adapterRepository);
        // Stored without a null check. The id 87 binding must produce a
        // NotifySafePlaceTransitionUseCase, or this cast throws.
        semGeofenceReceiver.notifySafePlaceTransitionUseCase = (NotifySafePlaceTransitionUseCase) this.sharingSettings.get();
    }

    public final void injectSmartSwitchReceiver(SmartSwitchReceiver smartSwitchReceiver) {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        AppPreferencesDataSource preferences = (AppPreferencesDataSource) this.appPreferencesDataSourceProvider.get();
        SessionToken settings = (SessionToken) this.settingsRepositoryProvider.get();
        HistoryRepository history = (HistoryRepository) this.historyRepositoryProvider.get();
        ManagePeopleRestorer managePeople = (ManagePeopleRestorer) this.managePeopleRepositoryProvider.get();
        DeviceOwnerRepository repDevice = (DeviceOwnerRepository) this.repDeviceRepositoryProvider.get();
        Intrinsics.checkNotNull(preferences, "prefsRepository");
        Intrinsics.checkNotNull(settings, "settingsRepository");
        Intrinsics.checkNotNull(history, "historyRepository");
        Intrinsics.checkNotNull(managePeople, "managePeopleRepository");
        Intrinsics.checkNotNull(repDevice, "repDeviceRepository");
        // Built empty and then filled field by field, only after all five checks above have
        // passed. A failed check leaves the receiver's fileShareListener unset and builds no sync
        // manager.
        DeviceSyncManager deviceSyncManager = new DeviceSyncManager();
        deviceSyncManager.language = context;
        deviceSyncManager.lock = preferences;
        deviceSyncManager.model = settings;
        deviceSyncManager.incrementalVersion = history;
        deviceSyncManager.mcc = managePeople;
        deviceSyncManager.mnc = repDevice;
        // The five inputs are read a second time for ListFlows. All five providers are
        // DoubleCheck-wrapped, so the sync manager and the flows hold the very same preferences,
        // settings, history, restorer and rep-device objects, and the same context local.
        AppPreferencesDataSource flowPreferences = (AppPreferencesDataSource) this.appPreferencesDataSourceProvider.get();
        SessionToken flowSettings = (SessionToken) this.settingsRepositoryProvider.get();
        HistoryRepository flowHistory = (HistoryRepository) this.historyRepositoryProvider.get();
        ManagePeopleRestorer flowManagePeople = (ManagePeopleRestorer) this.managePeopleRepositoryProvider.get();
        DeviceOwnerRepository flowRepDevice = (DeviceOwnerRepository) this.repDeviceRepositoryProvider.get();
        Intrinsics.checkNotNull(flowPreferences, "prefsRepository");
        Intrinsics.checkNotNull(flowSettings, "settingsRepository");
        Intrinsics.checkNotNull(flowHistory, "historyRepository");
        Intrinsics.checkNotNull(flowManagePeople, "managePeopleRepository");
        Intrinsics.checkNotNull(flowRepDevice, "repDeviceRepository");
        // If a check in this second round fails, the sync manager already built is dropped, and
        // the receiver is left without a file-share listener.
        ListFlows listFlows = new ListFlows(context, flowPreferences, flowSettings, flowHistory, flowManagePeople, flowRepDevice);
        // The receiver's file-share listener restores from the sync manager and the flows.
        smartSwitchReceiver.fileShareListener = new fileshare.FileShareListener(deviceSyncManager, listFlows);
    }

    public final AccountStatusProvider createAccountStatusProvider() {
        AccountManager2 manager = (AccountManager2) this.accountManagerProvider.get();
        Intrinsics.checkNotNull(manager, "accountManager");
        // A new provider on each call. createFamilyUsersUpdater calls this, so building one
        // updater reads the account manager twice and gets the same shared instance both times.
        return new AccountStatusProvider(manager);
    }

    /**
     * The region check the view models and RegisterPushTokenUseCase read (isKoreaOrUsa): the account
     * manager itself, each caller asks account.AccountRegion.isKoreaOrUsa (the first commit wrapped it
     * in the R8 host PermissionDialogController).
     */
    public final AccountManager2 permissionDialogController() {
        AccountManager2 manager = (AccountManager2) this.accountManagerProvider.get();
        Intrinsics.checkNotNull(manager, "accountManager");
        // Returns the very object accountManager() returns; the only difference is the null check
        // before the return.
        return manager;
    }

    /** The push token registration RegisterPushTokenWorker runs; a new one on every call. */
    public final app.push3.RegisterPushTokenUseCase createPushTokenRepository() {
        // No value here is null-checked. The preferences provider is cast to
        // AppPreferencesDataSource2 here but to AppPreferencesDataSource elsewhere, so its one
        // shared object must be both. DoubleCheck.lazy defers the geofencing service: it is built,
        // if not yet built, only when the use case first calls get(), and that Lazy then keeps
        // returning the same object.
        return new app.push3.RegisterPushTokenUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule),
                (app.find.network.NetworkDataSource) this.networkDataSourceProvider.get(), (app.data.prefs.AppPreferencesDataSource2) this.appPreferencesDataSourceProvider.get(),
                DoubleCheck.lazy(this.geofencingServiceProvider), (social.buddy.BuddyContactFinder) this.buddyContactFinderProvider.get(),
                (app.find.people.RoleSyncRepository) this.roleSyncRepositoryProvider.get(), (AccountManager2) this.accountManagerProvider.get());
    }

    /** The application context MainViewModel and MapCallbacks schedule geofence work with. */
    public final work.TaskScheduler taskScheduler() {
        // A new scheduler on each call, holding only the module's application context.
        return new work.TaskScheduler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
    }

    public final LocationClientConfig httpClientFactory() {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        Intrinsics.checkNotNull((FindLocationServiceImpl) this.findLocationServiceProvider.get(), "locationService");
        // A new config on each call; context is the only field this method sets on it.
        LocationClientConfig locationClient = new LocationClientConfig();
        locationClient.context = context;
        return locationClient;
    }

    public final Dispatcher functionDispatcher() {
        NearbyScannerTag nearbyTagScanner = (NearbyScannerTag) this.tagScanner.get();
        NearbyScanner nearbyFmeScanner = (NearbyScanner) this.fmeScanner.get();
        Intrinsics.checkNotNull(nearbyTagScanner, "tagScanner");
        Intrinsics.checkNotNull(nearbyFmeScanner, "fmeScanner");
        // A new Dispatcher on each call. Its two scanner fields point at the shared tag scanner
        // (id 231) and the shared fmeScanner (id 232), so every dispatcher drives the same two
        // scanners.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.tagScanner = nearbyTagScanner;
        dispatcher.fmeScanner = nearbyFmeScanner;
        new MutableLiveData();
        return dispatcher;
    }

    /**
     * Reads the same three providers as nearbyRepository, but passes them to
     * CoroutineDispatchers with 8 instead of building a NearbyRepository. Each call returns a new
     * object.
     */
    public final CoroutineDispatchers createGeofenceDispatchers() {
        GeofencingServiceImpl service = (GeofencingServiceImpl) this.geofencingServiceProvider.get();
        GeofenceClient repository = (GeofenceClient) this.geofencingRepositoryProvider.get();
        GetAccountId accountId = (GetAccountId) this.getAccountIdProvider.get();
        Intrinsics.checkNotNull(service, "geofencingService");
        Intrinsics.checkNotNull(repository, "geofencingRepository");
        Intrinsics.checkNotNull(accountId, "getAccountId");
        // injectAccountBroadcastReceiver also builds a CoroutineDispatchers, from a dispatcher,
        // preferences and the PKI manager with 20. Only the trailing false is common to both
        // calls, so keep each argument list as it stands.
        return new CoroutineDispatchers(service, repository, accountId, 8, false);
    }

    public final FamilyUsersUpdater createFamilyUsersUpdater() {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        NetworkDataSource remote = (NetworkDataSource) this.networkDataSourceProvider.get();
        AppPreferencesDataSource preferences = (AppPreferencesDataSource) this.appPreferencesDataSourceProvider.get();
        GeofencingServiceImpl service = (GeofencingServiceImpl) this.geofencingServiceProvider.get();
        // The service is checked at once, before TaggedBinding wraps it with the fixed 10. A null
        // service therefore throws before the buddy manager, role sync repository and account
        // manager are even read.
        Intrinsics.checkNotNull(service, "geofencingService");
        TaggedBinding serviceBinding = new TaggedBinding(service, 10);
        BuddyManager buddies = (BuddyManager) this.buddyManagerProvider.get();
        RoleSyncRepository familyUsers = (RoleSyncRepository) this.roleSyncRepositoryProvider.get();
        // Builds its own AccountStatusProvider, which reads the account manager once more. The
        // manager passed last to the updater is that same shared instance.
        AccountStatusProvider accountStatus = createAccountStatusProvider();
        AccountManager2 manager = (AccountManager2) this.accountManagerProvider.get();
        Intrinsics.checkNotNull(remote, "remoteDataSource");
        Intrinsics.checkNotNull(preferences, "appPreferencesDataSource");
        Intrinsics.checkNotNull(buddies, "buddyManager");
        Intrinsics.checkNotNull(familyUsers, "fetchFamilyUsers");
        Intrinsics.checkNotNull(manager, "accountManager");
        // A new updater on each call. Its role sync input is the repository read above, checked
        // under the name fetchFamilyUsers.
        return new FamilyUsersUpdater(context, remote, preferences, serviceBinding, buddies, familyUsers, accountStatus, manager);
    }

    /**
     * Builds a new NearbyRepository on every call. geofenceLocationHelper and
     * injectSemGeofenceReceiver each call it, so no two callers share an instance.
     */
    public final NearbyRepository nearbyRepository() {
        GeofencingServiceImpl service = (GeofencingServiceImpl) this.geofencingServiceProvider.get();
        GeofenceClient repository = (GeofenceClient) this.geofencingRepositoryProvider.get();
        GetAccountId accountId = (GetAccountId) this.getAccountIdProvider.get();
        Intrinsics.checkNotNull(service, "geofencingService");
        Intrinsics.checkNotNull(repository, "geofencingRepository");
        Intrinsics.checkNotNull(accountId, "getAccountId");
        // The checks follow the reads in the same order, so when several values are null the
        // geofencing service is the one reported.
        return new NearbyRepository(service, repository, accountId);
    }

    /** The geofence task helper of the place screens (cases 26 and 47): a new one on every call. */
    public final tasks.TaskHelper taskHelper() {
        GeofenceClient repository = (GeofenceClient) this.geofencingRepositoryProvider.get();
        CoroutineDispatcher dispatcher = DispatcherModule.provideDispatcher();
        Intrinsics.checkNotNull(repository, "geofencingRepository");
        // The repository is checked, but the dispatcher from DispatcherModule is passed without a
        // check. The leading 6 is a constant passed unchanged on every call.
        return new tasks.TaskHelper(6, repository, dispatcher);
    }

    /** Reports people-sharing events; a new one around the application context on every call. */
    public final reporting.ShareEventReporter shareEventReporter() {
        return new reporting.ShareEventReporter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
    }

    /** The settings client of the geofencing fetch; a new one on every call. */
    public final clients.SettingsClient settingsClient() {
        return new clients.SettingsClient(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
    }

    /** The item state helper of the item list and the item LBA switch; a new one on every call. */
    public final itemstate.ItemStateHelper itemStateHelper() {
        return new itemstate.ItemStateHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
    }

    // Entry points that ListenerEntry lists: each hands out what its binding provides.
    @Override
    public final app.find.notification.FindNotificationManager findNotificationManager() {
        // The shared manager (id 53), the same one that injectAccountBroadcastReceiver and
        // injectSemGeofenceReceiver store. cancelLbaNotificationUseCase reaches it through this
        // method.
        return (app.find.notification.FindNotificationManager) this.findNotificationManagerProvider.get();
    }

    /** LbaCancelNotificationWorker's use case over the notification manager; a new one on every call. */
    @Override
    public final usecase.CancelLbaNotificationUseCase cancelLbaNotificationUseCase() {
        // Goes through findNotificationManager() rather than the provider. The new use case
        // therefore wraps the same shared manager, and a change to that entry point changes this
        // one too.
        return new usecase.CancelLbaNotificationUseCase(findNotificationManager());
    }

    @Override
    public final app.geo.serialization.FindLocationServiceImpl findLocationService() {
        // The same shared service that delegatingAdapter wraps in each new adapter.
        return (app.geo.serialization.FindLocationServiceImpl) this.findLocationServiceProvider.get();
    }

    @Override
    public final app.sharing3.HistoryRepository historyRepository() {
        // The same shared history repository that injectSemGeofenceReceiver and
        // injectSmartSwitchReceiver pass on.
        return (app.sharing3.HistoryRepository) this.historyRepositoryProvider.get();
    }

    @Override
    public final app.data.prefs.AppPreferencesDataSource appPreferencesDataSource() {
        // Cast to AppPreferencesDataSource, while createPushTokenRepository casts the same object
        // to AppPreferencesDataSource2.
        return (app.data.prefs.AppPreferencesDataSource) this.appPreferencesDataSourceProvider.get();
    }

    @Override
    public final app.find.repository.PeopleShareRepository shareRepository() {
        // The shared share repository, cast to PeopleShareRepository; expiredRequestStore wraps
        // this same object.
        return (app.find.repository.PeopleShareRepository) this.shareRepositoryProvider.get();
    }

    @Override
    public final app.find.repository.LocationRepository locationRepository() {
        // The shared location repository (id 61); no other method in this class reads that
        // provider.
        return (app.find.repository.LocationRepository) this.locationRepositoryProvider.get();
    }

    @Override
    public final app.find.people.PeopleSyncUseCase getContactInfoUseCase() {
        // The shared contact-info use case (id 62) that injectSemGeofenceReceiver also hands to
        // its coordinator.
        return (app.find.people.PeopleSyncUseCase) this.getContactInfoUseCaseProvider.get();
    }

    @Override
    public final app.sharing.PeopleShareController stopPeopleSharingUseCase() {
        // The same stop use case injectWeltaTroReceiver stores, as one shared instance.
        return (app.sharing.PeopleShareController) this.stopPeopleSharingUseCaseProvider.get();
    }

    @Override
    public final app.sharing.ShareSyncController finishPeopleSharingUseCase() {
        // The same finish use case injectWeltaTroReceiver stores, as one shared instance.
        return (app.sharing.ShareSyncController) this.finishPeopleSharingUseCaseProvider.get();
    }

    @Override
    public final app.find.repository.RepDeviceRepository repDeviceRepository() {
        // Cast to RepDeviceRepository here, while createRequestLocationInteractor and
        // injectSmartSwitchReceiver cast the same object to DeviceOwnerRepository.
        return (app.find.repository.RepDeviceRepository) this.repDeviceRepositoryProvider.get();
    }

    @Override
    public final repository.UserIdMapRepository userIdMapRepository() {
        // The shared map repository (id 27) that injectWeltaTroReceiver also stores.
        return (repository.UserIdMapRepository) this.userIdMapRepositoryProvider.get();
    }

    @Override
    public final account.AccountManager2 accountManager() {
        // The same account manager permissionDialogController returns, but without a null check.
        return (account.AccountManager2) this.accountManagerProvider.get();
    }

    @Override
    public final app.sharing.ShareUseCases acceptPeopleSharingUseCase() {
        // Returns binding63's object (id 63) as ShareUseCases.
        return (app.sharing.ShareUseCases) this.binding63.get();
    }

    @Override
    public final app.safeplace.SaveRecommendedSafePlaceLocationUseCase saveRecommendedSafePlaceLocation() {
        // The shared instance from id 126.
        return (app.safeplace.SaveRecommendedSafePlaceLocationUseCase) this.saveRecommendedSafePlaceLocationProvider.get();
    }

    @Override
    public final app.safeplace.AddressResolver addressRepository() {
        // Backed by getSafePlaceUseCaseProvider (id 266), not addressRepositoryProvider (id 17).
        // Its value is cast to AddressResolver.
        return (app.safeplace.AddressResolver) this.getSafePlaceUseCaseProvider.get();
    }

    @Override
    public final app.history.HistoryUseCase deviceRepository() {
        // Returns the history use case (id 125), not deviceRepositoryProvider's object. It is cast
        // to HistoryUseCase.
        return (app.history.HistoryUseCase) this.historyUseCaseProvider.get();
    }

    @Override
    public final app.device.plugin.FmmConnectorImpl taskRunner() {
        // Returns the shared connector from id 12, cast to FmmConnectorImpl.
        return (app.device.plugin.FmmConnectorImpl) this.fmmConnectorProvider.get();
    }

    @Override
    public final app.sharing3.D2dRepository preferenceStore() {
        // Returns the shared D2dRepository from id 65.
        return (app.sharing3.D2dRepository) this.d2dRepositoryProvider.get();
    }

    @Override
    public final GetRepLocationUseCase getRepLocationUseCase() {
        // A new use case on each call, built by createRequestLocationInteractor.
        return createRequestLocationInteractor();
    }

    @Override
    public final DelegatingAdapter provideLocationProvider() {
        // A new adapter on each call, built by delegatingAdapter.
        return delegatingAdapter();
    }

    /**
     * Null until expiredRequestStore first runs. It is read and written only inside that
     * synchronized method, so the lock alone makes its value visible across threads.
     */
    private repository.RequestRepository expiredRequestStore;

    /** The location-share request store CancelExpiredRequestWorker clears (one for the app). */
    @Override
    public final synchronized repository.RequestRepository expiredRequestStore() {
        // The lock is this component's own monitor, so two threads calling at once still build a
        // single store. The store wraps the shared share repository, the same object
        // shareRepository() returns.
        if (this.expiredRequestStore == null) {
            this.expiredRequestStore = new repository.RequestRepository((app.find.repository.PeopleShareRepository) this.shareRepositoryProvider.get());
        }
        return this.expiredRequestStore;
    }

    /**
     * The worker factories DelegatingWorker looks up by worker class name: the sync and device workers
     * by their WorkerFactoryDispatcher id (0-17, ManageWorker its default case), and NotifyMeWorker.
     */
    @Override
    public final java.util.Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>> workerFactories() {
        // w is the package prefix shared by all nineteen names in byId. NotifyMeWorker, added
        // after the loop, sits in another package and is written out in full.
        String w = "com.samsung.android.app.find.workers.";
        // Position i here must match position i in bindings, because the loop pairs them by index.
        // For example, index 0 pairs PkiWorker with binding104, index 10 pairs
        // FetchFamilyUsersWorker with binding92, and index 18 pairs ManageWorker with binding101.
        String[] byId = {w + "sync.PkiWorker", w + "sync.RegisterPushTokenWorker", w + "sync.SettingWorker",
                w + "sync.SyncDeviceShareWorker", w + "sync.SyncObtaZoWorker", w + "sync.SyncItemShareWorker",
                w + "sync.SyncMyRepDeviceWorker", w + "sync.SyncPeopleShareWorker", w + "sync.UpdateDeviceWorker",
                w + "sync.UpdatePeopleWorker", w + "sync.FetchFamilyUsersWorker", w + "sync.UpdateRepDeviceWorker",
                w + "sync.FetchItemsWorker", w + "device.FetchMyDevicesDetailWorker", w + "sync.FetchMyDevicesWorker",
                w + "sync.GeofenceWorker", w + "sync.LbaWorker", w + "sync.LoggingWorker", w + "sync.ManageWorker"};
        // The component's own assisted-factory bindings (SwitchingProvider2 ids 92-122), in the
        // order of the WorkerFactoryDispatcher index each of them builds.
        Provider[] bindings = {this.binding104, this.binding106, this.binding107, this.binding108, this.binding109,
                this.binding111, this.binding115, this.binding117, this.binding118, this.binding121, this.binding92,
                this.binding122, this.binding93, this.binding94, this.binding95, this.binding97, this.binding98,
                this.binding99, this.binding101};
        // A new HashMap on each call. The stored lambdas call a binding's get() only when someone
        // calls the map entry's own get(), so this method builds no worker factory itself.
        java.util.Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>> factories = new java.util.HashMap<>();
        // The loop bound is byId.length. A name added without a binding throws
        // ArrayIndexOutOfBoundsException on the first call, while a binding added without a name
        // is silently left out of the map.
        for (int i = 0; i < byId.length; i++) {
            // Copying into a local gives each lambda its own effectively final provider; the
            // changing loop index could not be captured.
            Provider binding = bindings[i];
            factories.put(byId[i], () -> (androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>) binding.get());
        }
        // Put after the loop, so if a name in byId ever equaled this key, this binding103 entry
        // would replace it. With nineteen distinct names plus this one, the map holds twenty
        // entries.
        factories.put("com.samsung.android.app.find.push.NotifyMeWorker", () -> (androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>) this.binding103.get());
        // Returns the caller's own HashMap, so changes a caller makes to it do not affect later
        // calls.
        return factories;
    }
}
