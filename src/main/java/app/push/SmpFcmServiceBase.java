package app.push;

import account2.GetAccountId;

import ack.AckSender;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;


import account.AccountManager2;


import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase;
import com.samsung.android.app.find.push.FindSmpFcmService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.store.MarketingDatabase;

import app.device2.DeviceInfo;

import app.find.devicedetail.DeviceDetailLoader;

import dispatch.DispatcherModule;

import app.devices2.DeleteObtaZoDevicesUseCase;
import app.devices2.KidsDeviceModelSync;

import app.device.plugin.FmmConnectorImpl;
import app.device.plugin.FmmCurrentDeviceServiceImpl;

import app.geofence.ObtaZoCoordinator;
import app.geofence.GeofencingFetchUseCase;
import app.geofence.OnReceiveGeofencingMessageUseCase;
import app.geofence3.GeofencingServiceImpl;
import app.find.context.ContextProvider;
import app.find.error.GeofencingErrorReporter;
import app.find.geofencing.GeofencingResultStore;
import app.find.nearby.AutoGeofencingUseCase;



import app.history.HistoryUseCase;

import app.di3.AppComponent;
import app.di3.BackgroundComponent;

import app.location2.PostCurrentLocationUseCase;
import app.location2.RequestLocationUseCase;

import app.log.Logger2;
import app.hilt.ServiceComponentManager;

import app.notification2.SmpMessageDispatcher;

import app.find.notification.FindNotificationManager;

import app.find.people.PeopleSyncUseCase;

import app.preferences.SmpPreferences;



import app.sharing3.DeviceDetailRepository;
import app.sharing3.DeviceOwnerRepository;
import app.sharing3.DeviceRepository;
import app.sharing3.DeviceShareRepository;
import app.sharing3.ObtaZoRepository;
import app.sharing3.GeofenceClient;
import app.sharing3.HistoryRepository;
import app.sharing3.ItemShareRepository;
import app.sharing3.ManageDataRepository;
import app.sharing3.PeopleRepository;
import app.sharing3.PkiRepository;

import app.safeplace.SyncLbaDevicesUseCase;

import app.sharing.ShareMessageHandler;


import app.find.repository.RequestRegistry;


import app.devicedetail.SmpPushHandlerCoroutine;

import updates.GeofencingUpdater;

import util.TokenUpdater;

import java.util.Map;

import org.json.JSONObject;

public abstract class SmpFcmServiceBase extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent sees a fully
     * constructed manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is built at most once, and later calls skip the
        // lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Map data = message.getData();
        // The TTL is passed on to the dispatcher as the message lifetime for valid SMP messages.
        final int messageLifetime = message.getTtl();
        boolean sendAck;
        String rid;
        String ppmt;
        final Context context = getApplicationContext();
        // These stay null except on the type-mismatch path, and they are written to the ack row
        // only when non-empty.
        String errorCode = null;
        String errorMsg = null;

        // An unsupported region returns before anything runs, so such messages are neither handled
        // nor acknowledged.
        if (!DeviceInfo.isRegionAllowed()) {
            Logger2.warn("e", "The current country code is not supported on this sdk. should check the sdk that you are importing.");
            return;
        }

        // A message is SMP only if it carries a "ppmt" entry; without data, the request id is
        // null.
        if (data == null) {
            ppmt = null;
            rid = null;
            sendAck = true;
        } else {
            Map dataEntries = data;
            ppmt = (String) dataEntries.get("ppmt");
            rid = (String) dataEntries.get("smp-requestID");
            sendAck = true;
        }

        // SMP branch; every early exit inside it leaves sendAck false, unless the type turns out
        // to be system_gdpr.
        if (ppmt != null) {
            Logger2.info("e", "message received : smp");
            // smp messages are not acknowledged, except system_gdpr ones
            sendAck = false;
            // With SMP deactivated the message is only logged; it is neither dispatched nor
            // acknowledged.
            if (SmpPreferences.getInstance(context).isDeactivateSmp()) {
                Logger2.info("e", "message received but deactivated");
            } else {
                // An empty stored push type means push registration has not finished, so the
                // message is dropped.
                if (TextUtils.isEmpty(SmpPreferences.getInstance(context).getPtype())) {
                    Logger2.info("e", "message received but push registration is not done");
                } else {
                    if (DeviceInfo.isSppForceActivation()) {
                        Logger2.info("e", "message received but not supported : spp force activation feature");
                    } else {
                        Logger2.debug("e", ppmt);
                        try {
                            // Bad JSON or a missing "type" key throws before sendAck can change;
                            // the catch below logs it and no ack is sent.
                            JSONObject messageJson = new JSONObject(ppmt);
                            String type = messageJson.getString("type");
                            boolean isMessageValid = true;
                            switch (type) {
                                case "marketing":
                                case "passive":
                                case "test":
                                    messageJson.optString("extra", null);
                                    break;
                                // system_gdpr is never dispatched, but it is the only SMP type
                                // that is acknowledged.
                                case "system_gdpr":
                                    Logger2.info("e", "system_gdpr message: " + messageJson.optString("extra"));
                                    isMessageValid = false;
                                    sendAck = true;
                                    break;
                                // Any other type, for example "promo", is logged as invalid and
                                // dropped without an ack.
                                default:
                                    Logger2.error("e", "Invalid message. wrong type : " + type);
                                    isMessageValid = false;
                            }

                            if (isMessageValid) {
                                // Valid messages are still dropped on watches and non-Samsung
                                // devices.
                                if (DeviceInfo.isWatchOrNonSamsung(context)) {
                                    Logger2.warn("e", "failed. device does not support");
                                } else {
                                    // The dispatcher gets the raw ppmt string, not the parsed
                                    // object.
                                    SmpMessageDispatcher.dispatch(context, ppmt, messageLifetime);
                                }
                            }
                        } catch (Exception e) {
                            Logger2.error("e", "Invalid message. " + e);
                        }
                    }
                }
            }
        } else {
            Logger2.info("e", "message received : general");
            // A general message is handled only when the stored push type is exactly "fcm"; for
            // example, "spp" stores an ack row with error code EACK001 and message "fcm".
            String userType = SmpPreferences.getInstance(context).getPtype();
            if (!"fcm".equals(userType)) {
                Logger2.info("e", "message received but type mismatched. type : " + userType);
                Logger2.error("e", "error : " + rid + " will not be delivered");
                errorCode = "EACK001";
                errorMsg = "fcm";
            } else {
                // This cast requires the running service to be a FindSmpFcmService; any other
                // subclass throws here.
                FindSmpFcmService this_ = (FindSmpFcmService) this;
                // Empty data launches nothing, and rid is then null, so the ack step below returns
                // early too.
                if (message.getData().isEmpty()) {
                    Logger2.logDebug("FindSmpFcmService", "messageReceived", "message is empty.");
                } else {
                    // The handler coroutine runs on a scope built from appScope, so it may still
                    // be running when the ack below is stored and sent.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this_.appScope), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SmpPushHandlerCoroutine(message, this_, null, 26));
                }
            }
        }

        // Reached with sendAck true for general messages and for system_gdpr messages.
        if (sendAck) {
            String pushType = "fcm";
            String requestId = rid;
            // A message without smp-requestID is never acknowledged, even on the error path.
            if (TextUtils.isEmpty(requestId)) {
                Logger2.info("e", "reqId is empty. do not send ack");
                return;
            }
            Logger2.debug("e", "message received [reqId:" + requestId + "]");
            // If registration is not done, even the EACK001 error ack is skipped.
            if (TextUtils.isEmpty(SmpPreferences.getInstance(context).getPtype())) {
                Logger2.info("e", "message received but push registration is not done");
                return;
            }
            // requestId is already non-empty here and pushType is the constant "fcm", so the else
            // branch is reached only when context is null.
            if (context != null && !TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(pushType)) {
                MarketingDatabase dbHandler = MarketingDatabase.open(context);
                if (dbHandler == null) {
                    Logger2.error("b", "saveAck fail. dbHandler null");
                } else {
                    // The timestamp is taken before the lock, so it records arrival time rather
                    // than the time the row is inserted.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Locking on the handler serializes row building and the insert for callers
                    // that share this same instance.
                    synchronized (dbHandler) {
                        ContentValues values = new ContentValues();
                        values.put("rid", requestId);
                        values.put("ts", Long.valueOf(currentTimeMillis));
                        // A new ack row starts with fail set to 0.
                        values.put("fail", Integer.valueOf(0));
                        values.put("type", TextUtils.isEmpty(pushType) ? "" : pushType);
                        if (!TextUtils.isEmpty(errorCode)) {
                            values.put("errorcode", errorCode);
                        }
                        if (!TextUtils.isEmpty(errorMsg)) {
                            values.put("errormsg", errorMsg);
                        }
                        // An insert exception is only logged; the database is still closed and
                        // sending is still attempted.
                        try {
                            ((SQLiteDatabase) dbHandler.database).insertWithOnConflict("ack", null, values, 4);
                        } catch (Exception e) {
                            Logger2.error("a", "fail to add ack. database insert exception." + e.toString());
                        }
                    }
                    // Closed after the synchronized block, whether or not the insert succeeded.
                    dbHandler.close();
                }
            } else {
                Logger2.error("b", "saveAck fail. invalid request. reqId:" + requestId + ", pushType:fcm");
            }
            // Called whenever the early returns above were not taken, even when saving the ack
            // failed or the database could not be opened.
            AckSender.send(context);
        }
    }

    @Override
    public final void onNewToken(String token) {
        // Same region gate as onMessageReceived; unsupported regions never store the token.
        if (!DeviceInfo.isRegionAllowed()) {
            Logger2.warn("d", "The current country code is not supported on this sdk. should check the sdk that you are importing.");
            return;
        }
        final Context context = getApplicationContext();
        final SmpPreferences pref = SmpPreferences.getInstance(context);
        // A deactivated SMP ignores token refreshes entirely.
        if (pref.isDeactivateSmp()) {
            Logger2.info("d", "token refreshed. smp is deactivated. do nothing");
            return;
        }
        String ptype = pref.getPtype();
        // The token is stored and uploaded only when the stored push type is exactly "fcm"; an
        // empty type is skipped too.
        if (!"fcm".equals(ptype)) {
            Logger2.info("d", "token refreshed but push type is " + ptype + ". skip this");
            Logger2.debug("d", "new token received");
            return;
        }
        Logger2.info("d", "token refreshed");
        // Writes the token under the "pid" key while holding the preferences object's lock.
        synchronized (pref) {
            pref.putString("pid", token);
        }
        // The upload failure counter is reset to 0 for the new token before the upload starts.
        pref.setUploadFailCount(0);
        TokenUpdater.updateToken(context, token);
    }

    @Override
    public final void onCreate() {
        // The flag makes field injection run once per service instance, even if onCreate is called
        // again.
        if (!injected) {
            injected = true;
            // The component must implement FindSmpFcmServiceInjector and be a BackgroundComponent,
            // or these casts throw.
            FindSmpFcmServiceInjector injector = (FindSmpFcmServiceInjector) generatedComponent();
            FindSmpFcmService injectedService = (FindSmpFcmService) this;
            AppComponent appComponent = ((BackgroundComponent) injector).app;
            // Each dependency is taken from the application component's providers;
            // ObtaZoCoordinator and GeofencingUpdater are built here and are not taken from the
            // component.
            injectedService.smpMessageHandler = SmpMessageHandlerFactory.create(appComponent);
            injectedService.notificationHelper = new ObtaZoCoordinator((GetAccountId) appComponent.getAccountIdProvider.get(), (ObtaZoRepository) appComponent.obtaZoRepositoryProvider.get(), (KidsDeviceModelSync) appComponent.binding249.get(), (DeleteObtaZoDevicesUseCase) appComponent.binding250.get(), (DeviceOwnerRepository) appComponent.repDeviceRepositoryProvider.get(), (PeopleRepository) appComponent.peopleRepositoryProvider.get(), (HistoryUseCase) appComponent.historyUseCaseProvider.get(), (PeopleSyncUseCase) appComponent.getContactInfoUseCaseProvider.get(), (FindNotificationManager) appComponent.findNotificationManagerProvider.get(), DispatcherModule.provideDispatcher());
            injectedService.tokenManager = new GeofencingUpdater((DeviceIdUseCase) appComponent.getCurrentDeviceIdUseCaseProvider.get(), (GeofencingFetchUseCase) appComponent.geofencingFetchUseCaseProvider.get(), appComponent.nearbyRepository(), (DeviceOwnerRepository) appComponent.repDeviceRepositoryProvider.get(), DispatcherModule.provideDispatcher());
            // onMessageReceived builds its coroutine scope from this dispatcher, so it must be set
            // before any message arrives.
            injectedService.appScope = DispatcherModule.provideDispatcher();
        }
        // super.onCreate runs only after injection, so the fields are already filled when the base
        // service starts.
        super.onCreate();
    }
}
