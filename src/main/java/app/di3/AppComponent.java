package app.di3;

import android.content.Context;

import androidx.lifecycle.N_2;
import androidx.recyclerview.widget.y_2;

import account.AppAccountManager;
import account2.GetAccountId;
import accountinfo.AccountInfoProvider;
import accountstatus.AccountStatusProvider;
import actions.ContextHolder;
import app.adapter.DelegatingAdapter;
import app.analytics3.DefaultLogger;
import async.TaskDispatcher;
import async.TaskScope;
import bindings.TaggedBinding;
import buddy.BuddyController;
import cache.Cache;
import checks.ParamChecks;
import com.samsung.android.app.find.core.database.AppDatabase;
import com.samsung.android.app.find.receiver.AccountBroadcastReceiver;
import com.samsung.android.app.find.receiver.SemGeofenceReceiver;
import com.samsung.android.app.find.weltatro.WeltaTroReceiver;
import com.samsung.android.app.find.smartswitch.SmartSwitchReceiver;
import config.Config;
import app.weltatro.ConsentEventFlow;
import app.data2.SyncHolder;
import app.database2.FindDatabaseProvider;
import app.device.plugin.FmmCurrentDeviceServiceImpl;
import app.session2.DeviceModelRepository;
import app.device5.DeviceSyncManager;
import dispatch.DispatcherProvider;
import app.find.sharing.CoroutineDispatchers;
import factory.Factory;
import familyusers.FamilyUsersUpdater;
import flows.ListFlows;
import app.geo.serialization.FindLocationServiceImpl;
import app.geofence.ObtaZoCoordinator;
import app.geofence.GeofencingFetchUseCase;
import geofencing.GeofencingService;
import heartbeat.DecorViewHolder;
import helpers.Helper;
import holder.Holder;
import app.info.AppInfo;
import inject.ComponentProvider;
import inject.SingletonProviders;
import app.data.local.DatabaseDataSource;
import app.location2.GetRepLocationUseCase;
import app.location2.RequestLocationUseCase;
import locationclient.LocationClientConfig;
import modules.AlarmModule;
import app.di.DaoModule;
import app.di.DatabaseModule;
import app.di.LocalSourceModule;
import app.find.prefs.NearbyRepository;
import network.AccountUseCase;
import network.RemoteDataSource;
import app.find.notification.FindNotificationManager;
import app.find.pathfinder.NearbyScanner;
import app.find.pathfinder.NearbyScannerTag;
import app.find.people.PeopleSyncUseCase;
import app.find.people.RoleSyncRepository;
import app.pki2.PkiManager;
import prefs.AppPreferencesDataSource;
import app.push2.PushHelper;
import app.sharing3.DeviceOwnerRepository;
import app.sharing3.ObtaZoRepository;
import repositories.GeofenceClient;
import app.sharing3.HistoryRepository;
import app.sharing3.NotifyTimeRepositoryHolder;
import app.sharing3.PkiRepository;
import repositories.RemoteConsentRepository;
import app.sharing3.SessionToken;
import app.find.repository.ManagePeopleRestorer;
import repository.UserIdMapRepository;
import safeplace.SharingSettings;
import scanning.Dispatcher;
import session.SessionListener;
import app.sharing.PeopleShareController;
import app.sharing.PeopleShareService;
import app.sharing.ShareSyncController;
import app.sharing.SharingStopChecker;
import store.Store;
import app.sync.BuddyManager;
import validation.ContentIdValidator;

/**
 * Owns the module objects it is built with and one provider per integer id. It exposes two kinds
 * of entry point. The create* methods assemble a new object from provider results on every call.
 * The inject* methods write provider results into the public fields of an object that already
 * exists. Every provider result is cast to a concrete type where it is used, so a provider
 * yielding the wrong type fails with a ClassCastException inside the method that asked for it.
 */
public final class AppComponent extends ListenerEntry {
    public final AppComponent self;
    public final Holder sessionHolder;
    /**
     * This ContextHolder's context field is the only Context the methods below hand out. Every
     * create* and inject* method that needs a Context reads it from here.
     */
    public final ContextHolder newGeofencingSyncer;
    public final LocalSourceModule deviceStore;
    public final DaoModule clientStore;
    public final DatabaseModule contextHolder;
    public final PushHelper geofenceStore;
    public final Holder accountHolder;
    public final Holder locationStore;
    public final AlarmModule alarmStore;
    public final DefaultLogger defaultLogger;
    public final Store store;
    public final DecorViewHolder decorViewHolder;
    public final ContentIdValidator newFamilyService;
    public final PushHelper newLocationClient;
    public final DecorViewHolder newTagScanner;
    public final DecorViewHolder consentStore;
    public final DecorViewHolder viewStore;
    public final Factory newBuddyService;
    public final PushHelper buddyStore;
    public final Holder shareStore;
    public final Factory routeStore;
    public final FindDatabaseProvider pkiStore;
    public final SessionListener statusStore;
    public final DecorViewHolder deviceListStore;
    public final SessionListener settingsStore;
    public final DecorViewHolder dataStore;
    public final DecorViewHolder tokenStore;
    public final ContentIdValidator repoStore;
    public final Factory networkStore;
    public final Factory eventStore;
    public final Factory factoryStore;
    public final Holder fmmStore;
    public final Store remoteStore;
    public final Cache cacheStore;
    public final SessionListener countStore;
    public final Factory phoneStore;
    public final PushHelper mapStore;
    public final Holder logStore;
    public final PushHelper trackStore;
    public final Factory pinStore;
    public final Holder buzzStore;
    public final AppInfo sharingStore;
    public final SessionListener regionStore;
    public final PushHelper pushHelper;
    public final Holder stateStore;
    public final Holder prefStore;
    public final ComponentProvider applicationScope;
    public final ComponentProvider accountManager;
    public final ComponentProvider pkiManager;
    public final ComponentProvider binding7;
    public final ComponentProvider appDatabase;
    public final ComponentProvider binding5;
    public final ComponentProvider binding4;
    public final ComponentProvider binding10;
    public final ComponentProvider binding12;
    public final ComponentProvider binding11;
    public final ComponentProvider binding13;
    public final ComponentProvider binding15;
    public final ComponentProvider remoteDataSource;
    public final ComponentProvider binding9;
    public final ComponentProvider binding8;
    public final ComponentProvider binding16;
    public final ComponentProvider binding19;
    public final ComponentProvider findLocationService;
    public final ComponentProvider binding20;
    public final ComponentProvider binding21;
    public final ComponentProvider binding17;
    public final ComponentProvider binding3;
    public final ComponentProvider buddyManager;
    public final ComponentProvider binding28;
    public final ComponentProvider userIdMapRepository;
    public final ComponentProvider buddyController;
    public final ComponentProvider appPreferencesDataSource;
    public final ComponentProvider binding29;
    public final ComponentProvider binding24;
    public final ComponentProvider managePeopleRepository;
    public final ComponentProvider shareRepository;
    public final ComponentProvider binding34;
    public final ComponentProvider repDeviceRepository;
    public final ComponentProvider getAccountId;
    public final ComponentProvider binding37;
    public final ComponentProvider geofencingRepository;
    public final ComponentProvider geofencingService;
    public final ComponentProvider binding38;
    public final ComponentProvider obtaZoRepository;
    public final ComponentProvider binding41;
    public final ComponentProvider binding23;
    public final ComponentProvider binding22;
    public final ComponentProvider isSharingStopped;
    public final ComponentProvider binding49;
    public final ComponentProvider fmmCurrentDeviceService;
    public final ComponentProvider binding48;
    public final ComponentProvider binding52;
    public final ComponentProvider binding54;
    public final ComponentProvider findNotificationManager;
    public final ComponentProvider binding51;
    public final ComponentProvider binding56;
    public final ComponentProvider binding58;
    public final ComponentProvider binding59;
    public final ComponentProvider binding57;
    public final ComponentProvider settingsRepository;
    public final ComponentProvider weltaTroRepository;
    public final ComponentProvider binding46;
    public final ComponentProvider finishPeopleSharingUseCase;
    public final ComponentProvider stopPeopleSharingUseCase;
    public final ComponentProvider binding42;
    public final ComponentProvider historyRepository;
    public final ComponentProvider binding61;
    public final ComponentProvider getContactInfo;
    public final ComponentProvider binding63;
    public final ComponentProvider binding66;
    public final ComponentProvider binding65;
    public final ComponentProvider binding67;
    public final ComponentProvider binding68;
    public final ComponentProvider requestLocationUseCase;
    public final ComponentProvider binding71;
    public final ComponentProvider binding70;
    public final ComponentProvider binding69;
    public final ComponentProvider fetchFamilyUsers;
    public final ComponentProvider binding75;
    public final ComponentProvider binding76;
    public final ComponentProvider binding74;
    public final ComponentProvider binding73;
    public final ComponentProvider binding77;
    public final ComponentProvider binding79;
    public final ComponentProvider mapReadyListener;
    public final ComponentProvider binding80;
    public final ComponentProvider binding83;
    public final ComponentProvider binding84;
    public final ComponentProvider binding82;
    public final ComponentProvider binding85;
    public final ComponentProvider binding86;
    public final ComponentProvider binding81;
    public final ComponentProvider sharingSettings;
    public final ComponentProvider startPeopleSharingUseCase;
    public final ComponentProvider eventBus;
    public final ComponentProvider binding91;
    public final ComponentProvider binding90;
    public final ComponentProvider binding92;
    public final ComponentProvider binding93;
    public final ComponentProvider binding94;
    public final ComponentProvider binding96;
    public final ComponentProvider binding95;
    public final ComponentProvider binding97;
    public final ComponentProvider binding98;
    public final ComponentProvider binding100;
    public final ComponentProvider binding99;
    public final ComponentProvider binding102;
    public final ComponentProvider binding101;
    public final ComponentProvider binding103;
    public final ComponentProvider deviceRepository;
    public final ComponentProvider binding104;
    public final ComponentProvider binding106;
    public final ComponentProvider binding107;
    public final ComponentProvider binding108;
    public final ComponentProvider binding110;
    public final ComponentProvider binding109;
    public final ComponentProvider binding113;
    public final ComponentProvider binding114;
    public final ComponentProvider binding112;
    public final ComponentProvider binding111;
    public final ComponentProvider binding116;
    public final ComponentProvider binding115;
    public final ComponentProvider binding117;
    public final ComponentProvider binding120;
    public final ComponentProvider binding119;
    public final ComponentProvider binding118;
    public final ComponentProvider binding121;
    public final ComponentProvider binding123;
    public final ComponentProvider binding122;
    public final ComponentProvider binding124;
    public final ComponentProvider binding125;
    public final ComponentProvider binding127;
    public final ComponentProvider binding126;
    public final ComponentProvider binding128;
    public final ComponentProvider binding129;
    public final ComponentProvider binding130;
    public final ComponentProvider binding131;
    public final ComponentProvider binding133;
    public final ComponentProvider binding132;
    public final ComponentProvider binding136;
    public final ComponentProvider binding135;
    public final ComponentProvider binding134;
    public final ComponentProvider binding137;
    public final ComponentProvider binding138;
    public final ComponentProvider binding139;
    public final ComponentProvider binding140;
    public final ComponentProvider binding141;
    public final ComponentProvider binding142;
    public final ComponentProvider binding143;
    public final ComponentProvider binding145;
    public final ComponentProvider binding146;
    public final ComponentProvider binding144;
    public final ComponentProvider binding148;
    public final ComponentProvider binding149;
    public final ComponentProvider binding150;
    public final ComponentProvider binding151;
    public final ComponentProvider binding147;
    public final ComponentProvider binding152;
    public final ComponentProvider binding153;
    public final ComponentProvider binding154;
    public final ComponentProvider binding155;
    public final ComponentProvider binding156;
    public final ComponentProvider binding157;
    public final ComponentProvider binding158;
    public final ComponentProvider binding159;
    public final ComponentProvider binding162;
    public final ComponentProvider binding161;
    public final ComponentProvider binding160;
    public final ComponentProvider binding163;
    public final ComponentProvider binding165;
    public final ComponentProvider binding164;
    public final ComponentProvider binding166;
    public final ComponentProvider binding167;
    public final ComponentProvider binding168;
    public final ComponentProvider binding169;
    public final ComponentProvider binding170;
    public final ComponentProvider binding171;
    public final ComponentProvider binding172;
    public final ComponentProvider binding174;
    public final ComponentProvider binding175;
    public final ComponentProvider binding173;
    public final ComponentProvider binding176;
    public final ComponentProvider binding177;
    public final ComponentProvider binding179;
    public final ComponentProvider binding178;
    public final ComponentProvider binding181;
    public final ComponentProvider binding180;
    public final ComponentProvider binding183;
    public final ComponentProvider binding184;
    public final ComponentProvider binding182;
    public final ComponentProvider binding185;
    public final ComponentProvider binding186;
    public final ComponentProvider binding187;
    public final ComponentProvider binding188;
    public final ComponentProvider binding189;
    public final ComponentProvider binding190;
    public final ComponentProvider binding191;
    public final ComponentProvider binding192;
    public final ComponentProvider binding193;
    public final ComponentProvider binding194;
    public final ComponentProvider binding195;
    public final ComponentProvider binding196;
    public final ComponentProvider binding198;
    public final ComponentProvider binding199;
    public final ComponentProvider binding200;
    public final ComponentProvider binding201;
    public final ComponentProvider binding197;
    public final ComponentProvider binding202;
    public final ComponentProvider binding203;
    public final ComponentProvider binding205;
    public final ComponentProvider binding204;
    public final ComponentProvider binding206;
    public final ComponentProvider binding209;
    public final ComponentProvider binding210;
    public final ComponentProvider binding208;
    public final ComponentProvider binding211;
    public final ComponentProvider binding212;
    public final ComponentProvider binding213;
    public final ComponentProvider binding207;
    public final ComponentProvider binding214;
    public final ComponentProvider binding215;
    public final ComponentProvider binding216;
    public final ComponentProvider binding217;
    public final ComponentProvider binding218;
    public final ComponentProvider binding219;
    public final ComponentProvider binding220;
    public final ComponentProvider binding221;
    public final ComponentProvider binding222;
    public final ComponentProvider binding223;
    public final ComponentProvider binding224;
    public final ComponentProvider binding225;
    public final ComponentProvider binding227;
    public final ComponentProvider binding226;
    public final ComponentProvider binding228;
    public final ComponentProvider binding229;
    public final ComponentProvider tagScanner;
    public final ComponentProvider binding233;
    public final ComponentProvider binding234;
    public final ComponentProvider fmeScanner;
    public final ComponentProvider binding230;
    public final ComponentProvider binding235;
    public final ComponentProvider binding237;
    public final ComponentProvider binding238;
    public final ComponentProvider binding236;
    public final ComponentProvider binding241;
    public final ComponentProvider binding240;
    public final ComponentProvider binding242;
    public final ComponentProvider binding239;
    public final ComponentProvider binding243;
    public final ComponentProvider binding244;
    public final ComponentProvider binding245;
    public final ComponentProvider binding246;
    public final ComponentProvider binding247;
    public final ComponentProvider binding248;
    public final ComponentProvider binding249;
    public final ComponentProvider binding250;
    public final ComponentProvider binding251;

    /**
     * Many parameters share a type: nine Holder, nine Factory, eight DecorViewHolder, six
     * PushHelper and four SessionListener. Parameter order does not follow field order. A call
     * site that swaps two arguments of the same type still compiles, but each module ends up in
     * the other's field, so check the assignments below rather than the positions.
     */
    public AppComponent(Holder holder, ContextHolder contextHolder, DecorViewHolder decorViewHolder, DecorViewHolder decorViewHolder2, Holder holder2, DaoModule daoModule, DatabaseModule databaseModule, Factory factory, Holder holder3, Holder holder4, DecorViewHolder decorViewHolder3, DecorViewHolder decorViewHolder4, DecorViewHolder decorViewHolder5, Factory factory2, SessionListener sessionListener, SessionListener sessionListener2, PushHelper pushHelper, Factory factory3, Factory factory4, AlarmModule alarmModule, LocalSourceModule localSourceModule, Holder holder5, DecorViewHolder decorViewHolder6, SessionListener sessionListener3, PushHelper pushHelper2, PushHelper pushHelper3, PushHelper pushHelper4, Holder holder6, DefaultLogger defaultLogger, Holder holder7, FindDatabaseProvider findDatabaseProvider, DecorViewHolder decorViewHolder7, PushHelper pushHelper5, Factory factory5, PushHelper pushHelper6, Holder holder8, Holder holder9, Factory factory6, SessionListener sessionListener4, Factory factory7, Factory factory8, Cache cache, Factory factory9, Store store, ContentIdValidator contentIdValidator, Store store2, Config config, FindDatabaseProvider findDatabaseProvider2, DecorViewHolder decorViewHolder8, AppInfo appInfo, ContentIdValidator contentIdValidator2) {
        this.newGeofencingSyncer = contextHolder;
        this.accountHolder = holder2;
        this.deviceStore = localSourceModule;
        this.clientStore = daoModule;
        this.contextHolder = databaseModule;
        this.newFamilyService = contentIdValidator2;
        this.geofenceStore = pushHelper5;
        this.locationStore = holder3;
        this.alarmStore = alarmModule;
        this.defaultLogger = defaultLogger;
        this.store = store;
        this.decorViewHolder = decorViewHolder6;
        this.newLocationClient = pushHelper2;
        this.newTagScanner = decorViewHolder3;
        this.consentStore = decorViewHolder;
        this.viewStore = decorViewHolder2;
        this.newBuddyService = factory3;
        this.buddyStore = pushHelper6;
        this.shareStore = holder7;
        this.routeStore = factory7;
        this.pkiStore = findDatabaseProvider;
        this.statusStore = sessionListener3;
        this.deviceListStore = decorViewHolder8;
        this.settingsStore = sessionListener;
        this.dataStore = decorViewHolder5;
        this.tokenStore = decorViewHolder7;
        this.repoStore = contentIdValidator;
        this.networkStore = factory4;
        this.eventStore = factory;
        this.factoryStore = factory9;
        this.fmmStore = holder8;
        this.remoteStore = store2;
        this.cacheStore = cache;
        this.countStore = sessionListener2;
        this.phoneStore = factory5;
        this.mapStore = pushHelper4;
        this.logStore = holder6;
        this.trackStore = pushHelper3;
        this.pinStore = factory8;
        this.buzzStore = holder9;
        this.sharingStore = appInfo;
        this.regionStore = sessionListener4;
        this.pushHelper = pushHelper;
        this.sessionHolder = holder;
        this.stateStore = holder4;
        this.prefStore = holder5;
        // Every module field must be assigned above this line. The providers created below receive
        // this while the constructor is still running, and any final field assigned after them
        // would still be null if a provider read it during its own construction.
        this.self = this;
        // Each provider is built from this component and an integer id. The id is the only
        // argument that differs between them, so it alone decides what a field hands out. Never
        // swap ids between fields, and give a new binding an id no other field uses. Field names
        // and ids do not always line up (appDatabase uses 6, remoteDataSource uses 14,
        // buddyController uses 25), so look up a field's id here before assuming what it produces.
        this.applicationScope = y_2.i(this, 0);
        this.accountManager = y_2.i(this, 1);
        this.pkiManager = y_2.i(this, 2);
        this.binding7 = y_2.i(this, 7);
        this.appDatabase = y_2.i(this, 6);
        this.binding5 = y_2.i(this, 5);
        this.binding4 = y_2.i(this, 4);
        this.binding10 = y_2.i(this, 10);
        this.binding12 = y_2.i(this, 12);
        this.binding11 = y_2.i(this, 11);
        this.binding13 = y_2.i(this, 13);
        this.binding15 = y_2.i(this, 15);
        this.remoteDataSource = y_2.i(this, 14);
        this.binding9 = y_2.i(this, 9);
        this.binding8 = y_2.i(this, 8);
        this.binding16 = y_2.i(this, 16);
        this.binding19 = y_2.i(this, 19);
        this.findLocationService = y_2.i(this, 18);
        this.binding20 = y_2.i(this, 20);
        // A binding is created in one of three ways: y_2.i, y_2.B, or SingletonProviders.cached
        // around a SwitchingProvider. Changing which form a field uses changes that binding, not
        // just this line. Several bindings read more than once per call below use the cached form,
        // among them geofencingRepository, historyRepository, settingsRepository,
        // managePeopleRepository and repDeviceRepository.
        this.binding21 = SingletonProviders.cached(new SwitchingProvider(this, 21));
        this.binding17 = y_2.i(this, 17);
        this.binding3 = y_2.i(this, 3);
        this.buddyManager = y_2.i(this, 26);
        this.binding28 = y_2.i(this, 28);
        this.userIdMapRepository = SingletonProviders.cached(new SwitchingProvider(this, 27));
        this.buddyController = y_2.i(this, 25);
        this.appPreferencesDataSource = y_2.i(this, 30);
        this.binding29 = y_2.i(this, 29);
        this.binding24 = SingletonProviders.cached(new SwitchingProvider(this, 24));
        this.managePeopleRepository = SingletonProviders.cached(new SwitchingProvider(this, 31));
        this.shareRepository = SingletonProviders.cached(new SwitchingProvider(this, 32));
        this.binding34 = y_2.i(this, 34);
        this.repDeviceRepository = SingletonProviders.cached(new SwitchingProvider(this, 33));
        this.getAccountId = y_2.i(this, 35);
        this.binding37 = y_2.i(this, 37);
        this.geofencingRepository = SingletonProviders.cached(new SwitchingProvider(this, 39));
        this.geofencingService = y_2.i(this, 40);
        this.binding38 = SingletonProviders.cached(new SwitchingProvider(this, 38));
        this.obtaZoRepository = SingletonProviders.cached(new SwitchingProvider(this, 36));
        this.binding41 = SingletonProviders.cached(new SwitchingProvider(this, 41));
        this.binding23 = y_2.i(this, 23);
        this.binding22 = y_2.i(this, 22);
        this.isSharingStopped = y_2.i(this, 45);
        this.binding49 = SingletonProviders.cached(new SwitchingProvider(this, 49));
        this.fmmCurrentDeviceService = y_2.i(this, 50);
        this.binding48 = SingletonProviders.cached(new SwitchingProvider(this, 48));
        this.binding52 = SingletonProviders.cached(new SwitchingProvider(this, 52));
        this.binding54 = y_2.i(this, 54);
        this.findNotificationManager = y_2.i(this, 53);
        this.binding51 = SingletonProviders.cached(new SwitchingProvider(this, 51));
        this.binding56 = y_2.i(this, 56);
        this.binding58 = y_2.i(this, 58);
        this.binding59 = y_2.i(this, 59);
        this.binding57 = y_2.i(this, 57);
        this.settingsRepository = SingletonProviders.cached(new SwitchingProvider(this, 55));
        this.weltaTroRepository = y_2.i(this, 47);
        this.binding46 = y_2.i(this, 46);
        this.finishPeopleSharingUseCase = y_2.i(this, 44);
        this.stopPeopleSharingUseCase = y_2.i(this, 43);
        this.binding42 = y_2.i(this, 42);
        this.historyRepository = SingletonProviders.cached(new SwitchingProvider(this, 60));
        this.binding61 = SingletonProviders.cached(new SwitchingProvider(this, 61));
        this.getContactInfo = y_2.i(this, 62);
        this.binding63 = y_2.i(this, 63);
        this.binding66 = y_2.i(this, 66);
        this.binding65 = SingletonProviders.cached(new SwitchingProvider(this, 65));
        this.binding67 = y_2.i(this, 67);
        this.binding68 = y_2.i(this, 68);
        this.requestLocationUseCase = y_2.i(this, 64);
        this.binding71 = y_2.i(this, 71);
        this.binding70 = y_2.i(this, 70);
        this.binding69 = SingletonProviders.cached(new SwitchingProvider(this, 69));
        this.fetchFamilyUsers = y_2.i(this, 72);
        this.binding75 = y_2.i(this, 75);
        this.binding76 = y_2.i(this, 76);
        this.binding74 = y_2.i(this, 74);
        this.binding73 = y_2.i(this, 73);
        this.binding77 = y_2.i(this, 77);
        this.binding79 = y_2.i(this, 79);
        this.mapReadyListener = y_2.i(this, 78);
        this.binding80 = y_2.i(this, 80);
        this.binding83 = y_2.i(this, 83);
        this.binding84 = y_2.i(this, 84);
        this.binding82 = SingletonProviders.cached(new SwitchingProvider(this, 82));
        this.binding85 = y_2.i(this, 85);
        this.binding86 = y_2.i(this, 86);
        this.binding81 = y_2.i(this, 81);
        this.sharingSettings = y_2.i(this, 87);
        this.startPeopleSharingUseCase = y_2.i(this, 88);
        this.eventBus = y_2.i(this, 89);
        this.binding91 = y_2.i(this, 91);
        this.binding90 = y_2.i(this, 90);
        // From id 92 onward y_2.B is mixed in with y_2.i. Each field's form is fixed, so keep it
        // when reordering or inserting lines here.
        this.binding92 = y_2.B(this, 92);
        this.binding93 = y_2.B(this, 93);
        this.binding94 = y_2.B(this, 94);
        this.binding96 = y_2.i(this, 96);
        this.binding95 = y_2.B(this, 95);
        this.binding97 = y_2.B(this, 97);
        this.binding98 = y_2.B(this, 98);
        this.binding100 = y_2.i(this, 100);
        this.binding99 = y_2.B(this, 99);
        this.binding102 = SingletonProviders.cached(new SwitchingProvider(this, 102));
        this.binding101 = y_2.B(this, 101);
        this.binding103 = y_2.B(this, 103);
        this.deviceRepository = SingletonProviders.cached(new SwitchingProvider(this, 105));
        this.binding104 = y_2.B(this, 104);
        this.binding106 = y_2.B(this, 106);
        this.binding107 = y_2.B(this, 107);
        this.binding108 = y_2.B(this, 108);
        this.binding110 = y_2.i(this, 110);
        this.binding109 = y_2.B(this, 109);
        this.binding113 = y_2.i(this, 113);
        this.binding114 = y_2.i(this, 114);
        this.binding112 = y_2.i(this, 112);
        this.binding111 = y_2.B(this, 111);
        this.binding116 = y_2.i(this, 116);
        this.binding115 = y_2.B(this, 115);
        this.binding117 = y_2.B(this, 117);
        this.binding120 = y_2.i(this, 120);
        this.binding119 = y_2.i(this, 119);
        this.binding118 = y_2.B(this, 118);
        this.binding121 = y_2.B(this, 121);
        this.binding123 = y_2.i(this, 123);
        this.binding122 = y_2.B(this, 122);
        this.binding124 = y_2.i(this, 124);
        this.binding125 = y_2.i(this, 125);
        this.binding127 = y_2.i(this, 127);
        this.binding126 = y_2.i(this, 126);
        this.binding128 = y_2.i(this, 128);
        this.binding129 = y_2.i(this, 129);
        this.binding130 = y_2.i(this, 130);
        this.binding131 = y_2.i(this, 131);
        this.binding133 = y_2.i(this, 133);
        this.binding132 = SingletonProviders.cached(new SwitchingProvider(this, 132));
        this.binding136 = y_2.i(this, 136);
        this.binding135 = y_2.i(this, 135);
        this.binding134 = y_2.i(this, 134);
        this.binding137 = y_2.i(this, 137);
        this.binding138 = y_2.i(this, 138);
        this.binding139 = y_2.i(this, 139);
        this.binding140 = y_2.i(this, 140);
        this.binding141 = y_2.i(this, 141);
        this.binding142 = y_2.i(this, 142);
        this.binding143 = y_2.i(this, 143);
        this.binding145 = y_2.i(this, 145);
        this.binding146 = y_2.i(this, 146);
        this.binding144 = y_2.i(this, 144);
        this.binding148 = y_2.i(this, 148);
        this.binding149 = y_2.i(this, 149);
        this.binding150 = y_2.i(this, 150);
        this.binding151 = y_2.i(this, 151);
        this.binding147 = y_2.i(this, 147);
        this.binding152 = y_2.i(this, 152);
        this.binding153 = y_2.i(this, 153);
        this.binding154 = y_2.i(this, 154);
        this.binding155 = y_2.i(this, 155);
        this.binding156 = y_2.i(this, 156);
        this.binding157 = y_2.i(this, 157);
        this.binding158 = y_2.i(this, 158);
        this.binding159 = y_2.i(this, 159);
        this.binding162 = y_2.i(this, 162);
        this.binding161 = y_2.i(this, 161);
        this.binding160 = SingletonProviders.cached(new SwitchingProvider(this, 160));
        this.binding163 = y_2.i(this, 163);
        this.binding165 = y_2.i(this, 165);
        this.binding164 = y_2.i(this, 164);
        this.binding166 = y_2.i(this, 166);
        this.binding167 = y_2.i(this, 167);
        this.binding168 = y_2.i(this, 168);
        this.binding169 = y_2.i(this, 169);
        this.binding170 = y_2.i(this, 170);
        this.binding171 = y_2.i(this, 171);
        this.binding172 = y_2.i(this, 172);
        this.binding174 = y_2.i(this, 174);
        this.binding175 = y_2.i(this, 175);
        this.binding173 = y_2.i(this, 173);
        this.binding176 = y_2.i(this, 176);
        this.binding177 = y_2.i(this, 177);
        this.binding179 = SingletonProviders.cached(new SwitchingProvider(this, 179));
        this.binding178 = y_2.i(this, 178);
        this.binding181 = SingletonProviders.cached(new SwitchingProvider(this, 181));
        this.binding180 = y_2.i(this, 180);
        this.binding183 = SingletonProviders.cached(new SwitchingProvider(this, 183));
        this.binding184 = SingletonProviders.cached(new SwitchingProvider(this, 184));
        this.binding182 = y_2.i(this, 182);
        this.binding185 = y_2.i(this, 185);
        this.binding186 = y_2.i(this, 186);
        this.binding187 = y_2.i(this, 187);
        this.binding188 = y_2.i(this, 188);
        this.binding189 = y_2.i(this, 189);
        this.binding190 = y_2.i(this, 190);
        this.binding191 = y_2.i(this, 191);
        this.binding192 = y_2.i(this, 192);
        this.binding193 = y_2.i(this, 193);
        this.binding194 = y_2.i(this, 194);
        this.binding195 = y_2.i(this, 195);
        this.binding196 = y_2.i(this, 196);
        this.binding198 = y_2.i(this, 198);
        this.binding199 = y_2.i(this, 199);
        this.binding200 = y_2.i(this, 200);
        this.binding201 = y_2.i(this, 201);
        this.binding197 = y_2.i(this, 197);
        this.binding202 = y_2.i(this, 202);
        this.binding203 = y_2.i(this, 203);
        this.binding205 = y_2.i(this, 205);
        this.binding204 = SingletonProviders.cached(new SwitchingProvider(this, 204));
        this.binding206 = y_2.i(this, 206);
        this.binding209 = y_2.i(this, 209);
        this.binding210 = y_2.i(this, 210);
        this.binding208 = y_2.i(this, 208);
        this.binding211 = y_2.i(this, 211);
        this.binding212 = y_2.i(this, 212);
        this.binding213 = y_2.i(this, 213);
        this.binding207 = y_2.i(this, 207);
        this.binding214 = y_2.i(this, 214);
        this.binding215 = y_2.i(this, 215);
        this.binding216 = y_2.i(this, 216);
        this.binding217 = y_2.i(this, 217);
        this.binding218 = SingletonProviders.cached(new SwitchingProvider(this, 218));
        this.binding219 = y_2.i(this, 219);
        this.binding220 = y_2.i(this, 220);
        this.binding221 = y_2.i(this, 221);
        this.binding222 = y_2.i(this, 222);
        this.binding223 = y_2.i(this, 223);
        this.binding224 = y_2.i(this, 224);
        this.binding225 = y_2.i(this, 225);
        this.binding227 = SingletonProviders.cached(new SwitchingProvider(this, 227));
        this.binding226 = SingletonProviders.cached(new SwitchingProvider(this, 226));
        this.binding228 = y_2.i(this, 228);
        this.binding229 = y_2.i(this, 229);
        this.tagScanner = y_2.i(this, 231);
        this.binding233 = y_2.i(this, 233);
        this.binding234 = y_2.i(this, 234);
        this.fmeScanner = y_2.i(this, 232);
        this.binding230 = y_2.i(this, 230);
        this.binding235 = y_2.i(this, 235);
        this.binding237 = y_2.i(this, 237);
        this.binding238 = y_2.i(this, 238);
        this.binding236 = y_2.i(this, 236);
        this.binding241 = y_2.i(this, 241);
        this.binding240 = y_2.i(this, 240);
        this.binding242 = y_2.i(this, 242);
        this.binding239 = y_2.i(this, 239);
        this.binding243 = y_2.i(this, 243);
        this.binding244 = y_2.i(this, 244);
        this.binding245 = y_2.i(this, 245);
        this.binding246 = y_2.i(this, 246);
        this.binding247 = y_2.i(this, 247);
        this.binding248 = y_2.i(this, 248);
        this.binding249 = y_2.i(this, 249);
        this.binding250 = y_2.i(this, 250);
        this.binding251 = SingletonProviders.cached(new SwitchingProvider(this, 251));
    }

    /**
     * A new DatabaseDataSource is built on every call. No null check is made, so a null from
     * appDatabase reaches the DatabaseDataSource constructor unchanged.
     */
    public final DatabaseDataSource createLocalStore() {
        return new DatabaseDataSource((AppDatabase) this.appDatabase.get(), this.newGeofencingSyncer.context);
    }

    /**
     * geofencingRepository and getAccountId are read here and again inside createGeofenceService,
     * so one call runs get() twice on each. The dispatcher from DispatcherProvider.get() is never
     * checked.
     */
    public final SyncHolder createGeofencingHelper() {
        GeofenceClient repository = (GeofenceClient) this.geofencingRepository.get();
        GetAccountId accountId = (GetAccountId) this.getAccountId.get();
        NearbyRepository geofenceService = createGeofenceService();
        TaskDispatcher dispatcher = DispatcherProvider.get();
        // The checks run after all values are fetched. Each label names the provider field the
        // value came from.
        ParamChecks.checkNotNull(repository, "geofencingRepository");
        ParamChecks.checkNotNull(accountId, "getAccountId");
        return new SyncHolder(repository, accountId, geofenceService, dispatcher);
    }

    /**
     * The repository comes from the deviceRepository provider but is checked under the label
     * "pkiRepository". A failure names that label, not the field.
     */
    public final DeviceModelRepository createPkiRepository() {
        PkiManager manager = (PkiManager) this.pkiManager.get();
        PkiRepository repository = (PkiRepository) this.deviceRepository.get();
        ParamChecks.checkNotNull(manager, "pkiManager");
        ParamChecks.checkNotNull(repository, "pkiRepository");
        return new DeviceModelRepository(manager, repository);
    }

    /**
     * The trailing 0 is fixed at this call and is not derived from anything in this component.
     */
    public final AccountUseCase createAccountUseCase() {
        AppAccountManager manager = (AppAccountManager) this.accountManager.get();
        ParamChecks.checkNotNull(manager, "accountManager");
        return new AccountUseCase(manager, 0);
    }

    public final AccountInfoProvider createAccountInfoProvider() {
        AppAccountManager manager = (AppAccountManager) this.accountManager.get();
        ParamChecks.checkNotNull(manager, "accountManager");
        return new AccountInfoProvider(manager);
    }

    /**
     * The leading 5 goes with this Context-and-service argument list. injectSmartSwitchReceiver
     * builds a Helper with a different int and different arguments.
     */
    public final Helper createFmmDeviceHelper() {
        Context context = this.newGeofencingSyncer.context;
        FmmCurrentDeviceServiceImpl service = (FmmCurrentDeviceServiceImpl) this.fmmCurrentDeviceService.get();
        ParamChecks.checkNotNull(service, "fmmCurrentDeviceService");
        return new Helper(5, context, service);
    }

    /**
     * DelegatingAdapter is built here around a FindLocationServiceImpl. injectGeofenceReceiver
     * builds it around a GeofenceClient instead.
     */
    public final DelegatingAdapter createFindLocationHelper() {
        FindLocationServiceImpl service = (FindLocationServiceImpl) this.findLocationService.get();
        ParamChecks.checkNotNull(service, "findLocationService");
        return new DelegatingAdapter(service);
    }

    /**
     * Both values are checked before the use case is built. Neither is cached by this method, so
     * each call asks both providers again.
     */
    public final GetRepLocationUseCase createRequestLocationInteractor() {
        RequestLocationUseCase requestLocation = (RequestLocationUseCase) this.requestLocationUseCase.get();
        DeviceOwnerRepository repDevice = (DeviceOwnerRepository) this.repDeviceRepository.get();
        ParamChecks.checkNotNull(requestLocation, "requestLocationUseCase");
        ParamChecks.checkNotNull(repDevice, "repDeviceRepository");
        return new GetRepLocationUseCase(requestLocation, repDevice);
    }

    /**
     * The first five fields are written straight from their providers, with no null check. Only
     * the two values feeding CoroutineDispatchers are checked, and those checks run after the
     * earlier fields are already set.
     */
    public final void injectAccountReceiver(AccountBroadcastReceiver accountBroadcastReceiver) {
        accountBroadcastReceiver.saManager = (AppAccountManager) this.accountManager.get();
        accountBroadcastReceiver.appContext = this.newGeofencingSyncer.context;
        accountBroadcastReceiver.applicationScope = (TaskScope) this.applicationScope.get();
        accountBroadcastReceiver.findNotificationManager = (FindNotificationManager) this.findNotificationManager.get();
        // The field is filled from the mapReadyListener provider. Only the cast to
        // GeofencingFetchUseCase ties the two together, so the provider's field name says nothing
        // about what it yields.
        accountBroadcastReceiver.fetchGeofencing = (GeofencingFetchUseCase) this.mapReadyListener.get();
        TaskDispatcher dispatcher = DispatcherProvider.get();
        AppPreferencesDataSource preferences = (AppPreferencesDataSource) this.appPreferencesDataSource.get();
        PkiManager manager = (PkiManager) this.pkiManager.get();
        ParamChecks.checkNotNull(preferences, "appPreferencesDataSource");
        ParamChecks.checkNotNull(manager, "pkiManager");
        // CoroutineDispatchers is built here from a dispatcher, preferences and PKI manager with
        // 20, while createGeofenceDispatchers uses a service, repository and account id with 8.
        // Keep each int with its own argument list.
        accountBroadcastReceiver.accountHelper = new CoroutineDispatchers(dispatcher, preferences, manager, 20, false);
    }

    /**
     * No value is null-checked here, so a null from any provider reaches the receiver field as it
     * is. The buddyManager field takes the buddyController provider, not the buddyManager provider
     * that createFamilyUsersUpdater uses.
     */
    public final void injectWeltaTroReceiver(WeltaTroReceiver weltaTroReceiver) {
        weltaTroReceiver.weltaTroRepository = (RemoteConsentRepository) this.weltaTroRepository.get();
        weltaTroReceiver.shareRepository = (NotifyTimeRepositoryHolder) this.shareRepository.get();
        weltaTroReceiver.startPeopleSharingUseCase = (PeopleShareService) this.startPeopleSharingUseCase.get();
        weltaTroReceiver.stopPeopleSharingUseCase = (PeopleShareController) this.stopPeopleSharingUseCase.get();
        weltaTroReceiver.finishPeopleSharingUseCase = (ShareSyncController) this.finishPeopleSharingUseCase.get();
        weltaTroReceiver.obtaZoRepository = (ObtaZoRepository) this.obtaZoRepository.get();
        weltaTroReceiver.accountManager = (AppAccountManager) this.accountManager.get();
        weltaTroReceiver.buddyManager = (BuddyController) this.buddyController.get();
        weltaTroReceiver.userIdMapRepository = (UserIdMapRepository) this.userIdMapRepository.get();
        weltaTroReceiver.eventBus = (ConsentEventFlow) this.eventBus.get();
        weltaTroReceiver.scope = (TaskScope) this.applicationScope.get();
    }

    /**
     * A single call runs geofencingRepository.get() five times: once here, twice through
     * createGeofencingHelper (directly and via its own createGeofenceService), once through the
     * createGeofenceService call below, and once more for the adapter. getAccountId.get() runs
     * three times and geofencingService.get() twice.
     */
    public final void injectGeofenceReceiver(SemGeofenceReceiver semGeofenceReceiver) {
        GeofenceClient repository = (GeofenceClient) this.geofencingRepository.get();
        SyncHolder geofencingHelper = createGeofencingHelper();
        PeopleSyncUseCase contactInfo = (PeopleSyncUseCase) this.getContactInfo.get();
        // This is a second NearbyRepository, separate from the one createGeofencingHelper built
        // internally. The coordinator and the helper passed to it therefore hold different
        // instances.
        NearbyRepository geofenceService = createGeofenceService();
        AppPreferencesDataSource preferences = (AppPreferencesDataSource) this.appPreferencesDataSource.get();
        HistoryRepository history = (HistoryRepository) this.historyRepository.get();
        FindNotificationManager notificationManager = (FindNotificationManager) this.findNotificationManager.get();
        TaskDispatcher dispatcher = DispatcherProvider.get();
        AppAccountManager manager = (AppAccountManager) this.accountManager.get();
        SharingStopChecker sharingStopped = (SharingStopChecker) this.isSharingStopped.get();
        // These checks run only after every value above has been fetched and both helpers have
        // been built. A null here is reported only after all the other providers have already been
        // asked.
        ParamChecks.checkNotNull(repository, "geofencingRepository");
        ParamChecks.checkNotNull(contactInfo, "getContactInfo");
        ParamChecks.checkNotNull(preferences, "appPreferencesDataSource");
        ParamChecks.checkNotNull(history, "historyRepository");
        ParamChecks.checkNotNull(notificationManager, "findNotificationManager");
        ParamChecks.checkNotNull(manager, "accountManager");
        ParamChecks.checkNotNull(sharingStopped, "isSharingStopped");
        semGeofenceReceiver.obtaZoCoordinator = new ObtaZoCoordinator(repository, geofencingHelper, contactInfo, geofenceService, preferences, history, notificationManager, dispatcher, manager, sharingStopped);
        // The adapter gets its own read of geofencingRepository and its own check, independent of
        // the value given to the coordinator.
        GeofenceClient adapterRepository = (GeofenceClient) this.geofencingRepository.get();
        ParamChecks.checkNotNull(adapterRepository, "geofencingRepository");
        semGeofenceReceiver.delegatingAdapter = new DelegatingAdapter(adapterRepository);
        semGeofenceReceiver.sharingSettings = (SharingSettings) this.sharingSettings.get();
    }

    /**
     * Every provider is read twice, once for DeviceSyncManager and once for ListFlows, and each
     * set is checked on its own. Both objects share the single Context read on the next line.
     * appDatabase preferences are checked under the label "prefsRepository", not under the
     * provider field's name.
     */
    public final void injectSmartSwitchReceiver(SmartSwitchReceiver smartSwitchReceiver) {
        Context context = this.newGeofencingSyncer.context;
        AppPreferencesDataSource preferences = (AppPreferencesDataSource) this.appPreferencesDataSource.get();
        SessionToken settings = (SessionToken) this.settingsRepository.get();
        HistoryRepository history = (HistoryRepository) this.historyRepository.get();
        ManagePeopleRestorer managePeople = (ManagePeopleRestorer) this.managePeopleRepository.get();
        DeviceOwnerRepository repDevice = (DeviceOwnerRepository) this.repDeviceRepository.get();
        ParamChecks.checkNotNull(preferences, "prefsRepository");
        ParamChecks.checkNotNull(settings, "settingsRepository");
        ParamChecks.checkNotNull(history, "historyRepository");
        ParamChecks.checkNotNull(managePeople, "managePeopleRepository");
        ParamChecks.checkNotNull(repDevice, "repDeviceRepository");
        // DeviceSyncManager is filled field by field after construction, not through a
        // constructor. The pairing below (context into language, preferences into lock, settings
        // into model, history into incrementalVersion, managePeople into mcc, repDevice into mnc)
        // exists only in these assignments. Keep it intact when editing either class.
        DeviceSyncManager deviceSyncManager = new DeviceSyncManager();
        deviceSyncManager.language = context;
        deviceSyncManager.lock = preferences;
        deviceSyncManager.model = settings;
        deviceSyncManager.incrementalVersion = history;
        deviceSyncManager.mcc = managePeople;
        deviceSyncManager.mnc = repDevice;
        AppPreferencesDataSource flowPreferences = (AppPreferencesDataSource) this.appPreferencesDataSource.get();
        SessionToken flowSettings = (SessionToken) this.settingsRepository.get();
        HistoryRepository flowHistory = (HistoryRepository) this.historyRepository.get();
        ManagePeopleRestorer flowManagePeople = (ManagePeopleRestorer) this.managePeopleRepository.get();
        DeviceOwnerRepository flowRepDevice = (DeviceOwnerRepository) this.repDeviceRepository.get();
        ParamChecks.checkNotNull(flowPreferences, "prefsRepository");
        ParamChecks.checkNotNull(flowSettings, "settingsRepository");
        ParamChecks.checkNotNull(flowHistory, "historyRepository");
        ParamChecks.checkNotNull(flowManagePeople, "managePeopleRepository");
        ParamChecks.checkNotNull(flowRepDevice, "repDeviceRepository");
        ListFlows listFlows = new ListFlows(context, flowPreferences, flowSettings, flowHistory, flowManagePeople, flowRepDevice);
        // Helper is built with 17 and a sync manager plus flows here, but with 5 and a Context
        // plus device service in createFmmDeviceHelper. Keep each leading int with its own
        // argument list.
        smartSwitchReceiver.helper = new Helper(17, deviceSyncManager, listFlows);
    }

    public final AccountStatusProvider createAccountStatusProvider() {
        AppAccountManager manager = (AppAccountManager) this.accountManager.get();
        ParamChecks.checkNotNull(manager, "accountManager");
        return new AccountStatusProvider(manager);
    }

    /**
     * The check makes creating a client depend on findLocationService yielding a value. The
     * returned config holds only the Context.
     */
    public final LocationClientConfig createLocationClient() {
        Context context = this.newGeofencingSyncer.context;
        ParamChecks.checkNotNull((FindLocationServiceImpl) this.findLocationService.get(), "locationService");
        LocationClientConfig locationClient = new LocationClientConfig();
        locationClient.context = context;
        return locationClient;
    }

    /**
     * Both scanners are checked before the Dispatcher exists. The Dispatcher is then filled by
     * field assignment rather than through a constructor.
     */
    public final Dispatcher createTagScanner() {
        NearbyScannerTag nearbyTagScanner = (NearbyScannerTag) this.tagScanner.get();
        NearbyScanner nearbyFmeScanner = (NearbyScanner) this.fmeScanner.get();
        ParamChecks.checkNotNull(nearbyTagScanner, "tagScanner");
        ParamChecks.checkNotNull(nearbyFmeScanner, "fmeScanner");
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.tagScanner = nearbyTagScanner;
        dispatcher.fmeScanner = nearbyFmeScanner;
        new N_2();
        return dispatcher;
    }

    /**
     * Reads the same three providers as createGeofenceService, but passes them to
     * CoroutineDispatchers with 8 instead of building a NearbyRepository. Each call returns a new
     * object.
     */
    public final CoroutineDispatchers createGeofenceDispatchers() {
        GeofencingService service = (GeofencingService) this.geofencingService.get();
        GeofenceClient repository = (GeofenceClient) this.geofencingRepository.get();
        GetAccountId accountId = (GetAccountId) this.getAccountId.get();
        ParamChecks.checkNotNull(service, "geofencingService");
        ParamChecks.checkNotNull(repository, "geofencingRepository");
        ParamChecks.checkNotNull(accountId, "getAccountId");
        return new CoroutineDispatchers(service, repository, accountId, 8, false);
    }

    /**
     * accountManager is read twice per call, once inside createAccountStatusProvider and once
     * below, and each read is checked separately. A new AccountStatusProvider is built on every
     * call.
     */
    public final FamilyUsersUpdater createFamilyUsersUpdater() {
        Context context = this.newGeofencingSyncer.context;
        RemoteDataSource remote = (RemoteDataSource) this.remoteDataSource.get();
        AppPreferencesDataSource preferences = (AppPreferencesDataSource) this.appPreferencesDataSource.get();
        GeofencingService service = (GeofencingService) this.geofencingService.get();
        // The service is checked before it is wrapped, because from then on only the TaggedBinding
        // is passed along and the raw value is no longer checked at this level. The 10 belongs to
        // this wrapping.
        ParamChecks.checkNotNull(service, "geofencingService");
        TaggedBinding serviceBinding = new TaggedBinding(service, 10);
        BuddyManager buddies = (BuddyManager) this.buddyManager.get();
        RoleSyncRepository familyUsers = (RoleSyncRepository) this.fetchFamilyUsers.get();
        AccountStatusProvider accountStatus = createAccountStatusProvider();
        AppAccountManager manager = (AppAccountManager) this.accountManager.get();
        ParamChecks.checkNotNull(remote, "remoteDataSource");
        ParamChecks.checkNotNull(preferences, "appPreferencesDataSource");
        ParamChecks.checkNotNull(buddies, "buddyManager");
        ParamChecks.checkNotNull(familyUsers, "fetchFamilyUsers");
        ParamChecks.checkNotNull(manager, "accountManager");
        return new FamilyUsersUpdater(context, remote, preferences, serviceBinding, buddies, familyUsers, accountStatus, manager);
    }

    /**
     * Builds a new NearbyRepository on every call. createGeofencingHelper and
     * injectGeofenceReceiver each call it, so no two callers share an instance.
     */
    public final NearbyRepository createGeofenceService() {
        GeofencingService service = (GeofencingService) this.geofencingService.get();
        GeofenceClient repository = (GeofenceClient) this.geofencingRepository.get();
        GetAccountId accountId = (GetAccountId) this.getAccountId.get();
        ParamChecks.checkNotNull(service, "geofencingService");
        ParamChecks.checkNotNull(repository, "geofencingRepository");
        ParamChecks.checkNotNull(accountId, "getAccountId");
        return new NearbyRepository(service, repository, accountId);
    }
}
