/*
 * Receives parsed push messages of several kinds and turns each one into work for the matching use
 * case, repository or background worker, usually by launching a coroutine so the calling thread
 * returns at once. Geofencing messages are converted into GeofencePlace and GeofenceMessage values
 * before dispatch, while location results and operation responses are converted into
 * OperationPushData. The location-result handler is the one path that waits on the calling thread,
 * because it needs the current device id before it can decide whether the result belongs here.
 * Every field is a collaborator set once in the constructor, and operation responses also consult
 * the shared WaitingUtil.waitingMap to drop replies whose request is no longer pending.
 */
package app.push;

import kotlinx.coroutines.CoroutineDispatcher;

import app.sharing.ShareMessageHandler;

import app.location2.PostCurrentLocationLambda;
import app.location2.PostCurrentLocationUseCase;
import app.location2.RequestLocationUseCase;

import app.sharing3.DeviceRepository;
import app.sharing3.DeviceShareRepository;
import app.sharing3.DeviceDetailRepository;
import app.sharing3.HistoryRepository;
import app.sharing3.ItemShareRepository;
import app.sharing3.ManageDataRepository;
import app.sharing3.PeopleRepository;
import app.sharing3.PkiRepository;
import app.sharing3.RingRepository;

import app.find.repository.DetailRepositoryImpl;
import app.find.repository.LocationRepository;
import app.find.repository.RequestRegistry;
import app.find.repository.RingRepositoryImpl;

import app.data.prefs.AppPreferencesDataSource2;

import account2.GetAccountId;

import app.geofence.OnReceiveGeofencingMessageUseCase;

import app.safeplace.SyncLbaDevicesUseCase;

import app.session2.DeviceModelRepository;

import app.find.notification.FindNotificationManager;



import app.log.Logger2;

import app.locale.WaitingUtil;


import address.MapType;

import app.util.DeviceIdMasker;

import app.format.StringFormatter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.app.find.core.model.geofence.GeofenceMessage;
import com.samsung.android.app.find.core.model.geofence.GeofencePlace;
import com.samsung.android.app.find.core.model.geofence.NotificationCycle;
import com.samsung.android.app.find.core.model.geofence.NotificationType;
import com.samsung.android.app.find.core.model.geofence.PushType;
import com.samsung.android.app.find.core.model.location.LatLng;
import com.samsung.android.app.find.core.model.location.PostLocation;
import com.samsung.android.app.find.core.model.push.OperationPushData;
import com.samsung.android.app.find.core.model.push.OperationResult;
import com.samsung.android.app.find.core.model.push.SmpMessage;
import com.samsung.android.app.find.core.model.type.OperationType;
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase;
import com.samsung.android.app.find.push.NotifyMeWorker;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import com.samsung.android.app.find.R;

/**
 * Handle incoming SMP messages.
 */
public final class SmpMessageHandler {

    /**
     * Used to show the logout Toast and to obtain the WorkManager instance for notify-me messages.
     */
    public final Context context;
    /**
     * Dispatcher behind the scopes for location-check, ring-status and search-nearby jobs; the
     * other handlers pick their own dispatcher instead.
     */
    public final CoroutineDispatcher scope;
    public final DeviceRepository deviceRepository;
    public final DeviceShareRepository deviceShareRepository;
    public final ManageDataRepository manageDeviceRepository;
    public final PeopleRepository peopleRepository;
    public final ItemShareRepository itemShareRepository;
    public final LocationRepository locationRepository;
    /**
     * onReceiveOperationMessage casts this to DetailRepositoryImpl, so any other implementation
     * fails with ClassCastException when a connection-check response arrives.
     */
    public final DeviceDetailRepository detailRepository;
    /**
     * onReceiveOperationMessage casts this to RingRepositoryImpl, so another implementation fails
     * with ClassCastException when a ring response arrives.
     */
    public final RingRepository ringRepository;
    public final HistoryRepository historyRepository;
    public final AppPreferencesDataSource2 appPreferencesDataSource;
    public final GetAccountId getAccountIdUseCase;
    public final OnReceiveGeofencingMessageUseCase geofenceUseCase;
    public final PostCurrentLocationUseCase locationRequestHandler;
    public final DeviceIdUseCase getCurrentDeviceIdUseCase;
    public final RequestLocationUseCase requestLocationUseCase;
    public final SyncLbaDevicesUseCase onReceiveLbaMessage;
    /**
     * Receives lock-operation responses through LockResponseJob.
     */
    public final RequestRegistry lockModeRepository;
    public final DeviceModelRepository deviceModelRepository;
    public final PkiRepository pkiRepository;
    public final FindNotificationManager findNotificationManager;
    public final ShareMessageHandler onPeopleShareMessageUseCase;



    /**
     * Only stores references and checks none of them, so a null collaborator surfaces later as an
     * exception in whichever handler first uses it.
     */
    public SmpMessageHandler(
            Context context,
            CoroutineDispatcher scope,
            DeviceRepository deviceRepository,
            DeviceShareRepository deviceShareRepository,
            ManageDataRepository manageDeviceRepository,
            PeopleRepository peopleRepository,
            ItemShareRepository itemShareRepository,
            LocationRepository locationRepository,
            DeviceDetailRepository detailRepository,
            RingRepository ringRepository,
            HistoryRepository historyRepository,
            AppPreferencesDataSource2 appPreferencesDataSource,
            GetAccountId getAccountIdUseCase,
            OnReceiveGeofencingMessageUseCase geofenceUseCase,
            PostCurrentLocationUseCase locationRequestHandler,
            DeviceIdUseCase getCurrentDeviceIdUseCase,
            RequestLocationUseCase requestLocationUseCase,
            SyncLbaDevicesUseCase onReceiveLbaMessage,
            RequestRegistry lockModeRepository,
            DeviceModelRepository deviceModelRepository,
            PkiRepository pkiRepository,
            FindNotificationManager findNotificationManager,
            ShareMessageHandler onPeopleShareMessageUseCase
            ) {
        this.context = context;
        this.scope = scope;
        this.deviceRepository = deviceRepository;
        this.deviceShareRepository = deviceShareRepository;
        this.manageDeviceRepository = manageDeviceRepository;
        this.peopleRepository = peopleRepository;
        this.itemShareRepository = itemShareRepository;
        this.locationRepository = locationRepository;
        this.detailRepository = detailRepository;
        this.ringRepository = ringRepository;
        this.historyRepository = historyRepository;
        this.appPreferencesDataSource = appPreferencesDataSource;
        this.getAccountIdUseCase = getAccountIdUseCase;
        this.geofenceUseCase = geofenceUseCase;
        this.locationRequestHandler = locationRequestHandler;
        this.getCurrentDeviceIdUseCase = getCurrentDeviceIdUseCase;
        this.requestLocationUseCase = requestLocationUseCase;
        this.onReceiveLbaMessage = onReceiveLbaMessage;
        this.lockModeRepository = lockModeRepository;
        this.deviceModelRepository = deviceModelRepository;
        this.pkiRepository = pkiRepository;
        this.findNotificationManager = findNotificationManager;
        this.onPeopleShareMessageUseCase = onPeopleShareMessageUseCase;


    }

    public final void onReceiveGeofencingMessage(SmpMessage.SmpGeofencingMessage message) {
        // Throws NullPointerException at once on a null message, before any conversion or launch
        // happens.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        ArrayList<GeofencePlace> places = new ArrayList<>();

        Iterator<SmpMessage.SmpGeofencingMessage.SmpGeofencePlace> placeIterator = message.getPlaces().iterator();

        while (placeIterator.hasNext()) {
            SmpMessage.SmpGeofencingMessage.SmpGeofencePlace place = placeIterator.next();
            String placeNotificationId = place.getPlaceNotificationId();
            final String name = place.getName();
            double lat = place.getLat();
            double lng = place.getLng();
            double radius = place.getRadius();
            // valueOf needs the exact constant name; any other cycle string throws
            // IllegalArgumentException and aborts the whole message, so no place from it is
            // dispatched.
            NotificationCycle notificationCycle = NotificationCycle.valueOf(place.getCycle());
            // The cast truncates the radius toward zero, so 150.9 becomes 150. The last two
            // arguments are always an empty string and an empty list for pushed places.
            GeofencePlace geofencePlace = new GeofencePlace(placeNotificationId, name, lat, lng, (int) radius, notificationCycle, "", kotlin.collections.CollectionsKt.emptyList());
            places.add(geofencePlace);
        }

        // PushType.valueOf and NotificationType.valueOf behave like the cycle conversion: an
        // unknown category or notiType string throws before the job is launched.
        GeofenceMessage geofenceMessage = new GeofenceMessage(
                PushType.valueOf(message.getCategory()),
                message.getReason(),
                NotificationType.valueOf(message.getNotiType()),
                message.getUserId(),
                places,
                message.getPlaceIds(),
                message.getRequestTime(),
                message.getTime()
        );

        OnReceiveGeofencingMessageUseCase receiveGeofencingMessageUseCase = this.geofenceUseCase;
        // A new scope is built on the use case's own default dispatcher for each message and kept
        // nowhere, so this class never cancels the launched job.
        kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(receiveGeofencingMessageUseCase.getDefaultDispatcher());
        final GeofencingMessageJob fetchAndCache2 = new GeofencingMessageJob(geofenceMessage, receiveGeofencingMessageUseCase);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, fetchAndCache2);
    }

    public final void onReceiveLocationCheck(SmpMessage.SmpLocationCheck pushMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        Logger2.logInfo("SmpMessageHandler", "onReceiveLocationCheck", "pushMsg = " + pushMsg);
        // Builds a fresh scope over the injected dispatcher, so the job runs off the calling
        // thread and outlives this call.
        final kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.scope);
        final SmpLocationCheckJob smpLocationCheckJob = new SmpLocationCheckJob(this, pushMsg, null);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, smpLocationCheckJob);
    }

    public final void onReceiveLocationRequestMessage(SmpMessage.SmpLocationRequestMessage pushMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        Logger2.logInfo("SmpMessageHandler", "onReceiveLocationRequestMessage", "pushMsg = " + pushMsg);
        // Both conditions must hold. The request must be less than 60000 ms old, so a push sent 30
        // s ago passes and one sent 61 s ago is dropped with only the log line above. useNewApi
        // must also parse to a type other than NORMAL. Because of the short-circuit, parseInt runs
        // only for fresh requests, and a non-numeric value throws NumberFormatException.
        if (System.currentTimeMillis() - pushMsg.getRequestTime() < 60000L && Integer.parseInt(pushMsg.getUseNewApi()) != OperationPushData.RequestType.NORMAL.getType()) {
            kotlinx.coroutines.CoroutineDispatcher contextKey = kotlinx.coroutines.Dispatchers.getDefault();
            // The scope runs on the IO scheduler, so posting the location does not occupy the
            // caller.
            kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE);
            final PostCurrentLocationLambda job = new PostCurrentLocationLambda(this.locationRequestHandler, pushMsg, null);
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
        }
    }

    public final void onReceiveLocationResultMessage(SmpMessage.SmpLocationResultMessage pushMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        kotlinx.coroutines.CoroutineDispatcher contextKey = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE);
        // SettingsFetchJob runs asynchronously on the IO scheduler and is exposed as a
        // CompletableFuture, so this thread can wait for its result, which serves as the current
        // device id.
        CompletableFuture future = kotlinx.coroutines.future.FutureKt.asCompletableFuture(kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsFetchJob(this, null)));
        Logger2.logInfo("SmpMessageHandler", "onReceiveLocationResultMessage", "pushMsg = " + pushMsg);
        Object currentDeviceId;
        try {
            // get() blocks the calling thread until the job completes. ExecutionException or
            // InterruptedException is passed through rethrow unchanged, without wrapping.
            currentDeviceId = future.get();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        // areEqual is null-safe, so a null requestDid only matches a null device id. A result
        // requested by another device is logged and ignored.
        if (kotlin.jvm.internal.Intrinsics.areEqual(pushMsg.getBody().getRequestDid(), currentDeviceId)) {
            String operationId = pushMsg.getOperationId();
            String did = pushMsg.getBody().getReportDid();
            String userId = pushMsg.getBody().getReporter();
            // valueOf throws IllegalArgumentException for a result string that is not an exact
            // OperationResult name.
            OperationResult result = OperationResult.valueOf(pushMsg.getResult());
            // Maps useLastLocation as follows: "1" gives USE_NEW_API, "2" gives
            // USE_LAST_KNOWN_LOCATION_REPORTING, and anything else, including null, keeps NORMAL.
            OperationPushData.RequestType requestType = OperationPushData.RequestType.NORMAL;
            String useLastLocation = pushMsg.getBody().getUseLastLocation();
            if (kotlin.jvm.internal.Intrinsics.areEqual(useLastLocation, "1")) {
                requestType = OperationPushData.RequestType.USE_NEW_API;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(useLastLocation, "2")) {
                requestType = OperationPushData.RequestType.USE_LAST_KNOWN_LOCATION_REPORTING;
            }
            List<PostLocation.Location> locationList = pushMsg.getBody().getLocation();
            // A missing location list stays null rather than becoming empty, so the consumer can
            // tell "no list" from an empty list.
            ArrayList<LatLng> latLngList = null;
            if (locationList != null) {
                // The list is presized to the source size, with 10 used only when the size is
                // unknown.
                ArrayList<LatLng> latLngs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(locationList, 10));
                for (PostLocation.Location item : locationList) {
                    // Coordinates are passed on in their string form, for example 37.5 becomes
                    // "37.5".
                    latLngs.add(new LatLng(String.valueOf(item.getLatitude()), String.valueOf(item.getLongitude())));
                }
                latLngList = latLngs;
            }
            String shareType = pushMsg.getBody().getShareType();
            List<PostLocation.Location> locations = pushMsg.getBody().getLocation();
            PostLocation.Location firstLocation;
            long timestamp;
            // locations.get(0) is only read when the list is non-null and non-empty. The timestamp
            // of the first entry becomes the timestamp of the whole result, and it is 0 when there
            // is no list, the list is empty, or the first entry is null.
            if (locations != null && !locations.isEmpty() && (firstLocation = locations.get(0)) != null) {
                timestamp = firstLocation.getTimestamp();
            } else {
                timestamp = 0L;
            }
            OperationPushData data = new OperationPushData(operationId, did, userId, result, requestType, latLngList, shareType, timestamp);
            // NEW_REQ_LOCATION keeps these results apart from operation responses, which use
            // REQ_LOCATION.
            this.requestLocationUseCase.handlePushData(data, MapType.NEW_REQ_LOCATION);
        } else {
            Logger2.logInfo("SmpMessageHandler", "onReceiveLocationResultMessage", "not matched requestDid");
        }
    }

    public final void onReceiveLogout(SmpMessage.SmpLogoutMessage pushMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        // The user id is masked before it is logged.
        Logger2.logInfo("SmpMessageHandler", "onReceiveLogout", StringFormatter.concat("pushMsg: ", DeviceIdMasker.mask(pushMsg.getUserId(), false), " , expiryType: ", pushMsg.getExpiryType()));
        // Toast must be shown from a thread with a Looper. Posting to the main looper lets this
        // handler run on a background push thread without throwing.
        Runnable task = () -> android.widget.Toast.makeText(context, R.string.smp_logout_message, android.widget.Toast.LENGTH_SHORT).show();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(task);
        kotlinx.coroutines.CoroutineDispatcher contextKey = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(contextKey);
        final LogoutMessageContinuation smpLogoutMessageJob = new LogoutMessageContinuation(pushMsg, this, null);
        // The logout job is launched right after the Toast is posted, so neither is guaranteed to
        // finish before the other.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, smpLogoutMessageJob);
    }

    public final void onReceiveNotifyMeMessage(SmpMessage.SmpNotifyMeMessage pushMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        Logger2.logInfo("SmpMessageHandler", "onReceiveNotifyMeMessage", "pushMsg = " + pushMsg);
        // The message is handed to NotifyMeWorker through WorkManager, so it is processed even if
        // this handler's caller goes away.
        final androidx.work.WorkManager instance = androidx.work.WorkManager.getInstance(this.context);
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        kotlinx.serialization.json.Json messageEncoder = kotlinx.serialization.json.Json.Default;
        // The whole message is serialized to JSON with the default Json configuration. The worker
        // must read it back under "key_push_msg" with the same serializer.
        String pushMsgJson = messageEncoder.encodeToString((kotlinx.serialization.SerializationStrategy) SmpMessage.SmpNotifyMeMessage.Companion.serializer(), pushMsg);
        pairs[0] = new kotlin.Pair("key_push_msg", pushMsgJson);
        androidx.work.Data.Builder builder = new androidx.work.Data.Builder();
        kotlin.Pair pair = pairs[0];
        builder.put((String) pair.getFirst(), pair.getSecond());
        // WorkManager input Data has a fixed size limit, and build() throws IllegalStateException
        // when the encoded message exceeds it.
        androidx.work.Data data = builder.build();
        androidx.work.OneTimeWorkRequest.Builder request = new androidx.work.OneTimeWorkRequest.Builder(NotifyMeWorker.class);
        request.setInputData(data);
        // A plain one-time request rather than unique work, so a duplicate push enqueues a second
        // run.
        instance.enqueue(request.build());
    }

    public final void onReceiveOperationMessage(SmpMessage.SmpOperationMessage pushMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        Logger2.logInfo("SmpMessageHandler", "onReceiveOperationResponse", "pushMsg = " + pushMsg);
        // The data is built before the type checks with NORMAL request type, no locations, no
        // share type and timestamp 0, and every branch below shares it. fromCode turns the numeric
        // result code into an OperationResult.
        OperationPushData data = new OperationPushData(pushMsg.getOperationId(), pushMsg.getDevice().getDeviceId(), pushMsg.getDevice().getUserId(), OperationResult.Companion.fromCode(Integer.valueOf(pushMsg.getResultCode())), OperationPushData.RequestType.NORMAL, null, null, 0L);
        // Location responses go straight to the location use case and skip the waiting-map expiry
        // check that the other types must pass.
        if (kotlin.jvm.internal.Intrinsics.areEqual(pushMsg.getOperationType(), OperationType.LOCATION.getType())) {
            this.requestLocationUseCase.handlePushData(data, MapType.REQ_LOCATION);
            return;
        }
        WaitingUtil instance = WaitingUtil.instance;
        String operationId = data.getOperationId();
        // A response is handled only while its operationId is still a key in the shared waiting
        // map. A reply to an operation id that is absent from the map falls to the "expired" log
        // below and is dropped.
        if (((AbstractMap) WaitingUtil.waitingMap).keySet().contains(operationId)) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(pushMsg.getOperationType(), OperationType.CHECK_CONNECTION.getType())) {
                // The cast ties this branch to DetailRepositoryImpl. The getClass() call that
                // follows throws NullPointerException if the repository is null, before anything
                // is launched.
                DetailRepositoryImpl detailRepository = (DetailRepositoryImpl) this.detailRepository;
                detailRepository.getClass();
                kotlinx.coroutines.CoroutineDispatcher contextKey = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE);
                final ConnectionCheckResponseJob job = new ConnectionCheckResponseJob(data, detailRepository);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(pushMsg.getOperationType(), OperationType.RING.getType())) {
                // Same pattern as the connection check: the cast requires RingRepositoryImpl, and
                // getClass() fails fast on null.
                RingRepositoryImpl ringRepository = (RingRepositoryImpl) this.ringRepository;
                ringRepository.getClass();
                kotlinx.coroutines.CoroutineDispatcher contextKey2 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.CoroutineScope coroutineScope2 = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE);
                final RingResponseJob job2 = new RingResponseJob(data, ringRepository);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job2);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(pushMsg.getOperationType(), OperationType.LOCK.getType())) {
                RequestRegistry requestRegistry = this.lockModeRepository;
                // getClass() throws NullPointerException here on a null registry instead of inside
                // the launched job.
                requestRegistry.getClass();
                kotlinx.coroutines.CoroutineDispatcher contextKey3 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.CoroutineScope coroutineScope3 = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE);
                final LockResponseJob job3 = new LockResponseJob(data, requestRegistry);
                kotlinx.coroutines.BuildersKt.launch(coroutineScope3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job3);
            } else {
                // The operation is still pending, but its type is none of the three handled here,
                // so the response is only logged and discarded.
                Logger2.logError("SmpMessageHandler", "onReceiveOperationMessage", "Invalid Type");
            }
        } else {
            // Only the device id is masked here; the operation id is logged as received.
            Logger2.logError("SmpMessageHandler", "onReceiveOperationMessage", pushMsg.getOperationType() + " Request expired already, operationId : " + data.getOperationId() + ", did: " + DeviceIdMasker.mask(pushMsg.getDevice().getDeviceId(), false));
        }
    }

    public final void onReceiveRingStatusChange(SmpMessage.SmpStatusMessage pushMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        Logger2.logInfo("SmpMessageHandler", "onReceiveRingStatusChange", "pushMsg = " + pushMsg);
        // Runs the ring status job on the injected dispatcher so that it does not block the
        // caller.
        final kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.scope);
        final SmpStatusJob smpRingMessageJob = new SmpStatusJob(this, pushMsg, null);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, smpRingMessageJob);
    }

    public final void onReceiveSearchNearbyRequestMessage(SmpMessage.SmpSearchNearbyRequestMessage pushMsg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        Logger2.logInfo("SmpMessageHandler", "onReceiveSearchNearbyRequestMessage", "pushMsg = " + pushMsg);
        // Same launch pattern as the location check, using the injected dispatcher.
        final kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.scope);
        final SearchNearbyNotifyJob sendSearchNearbyNotify = new SearchNearbyNotifyJob(pushMsg, this, null);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sendSearchNearbyNotify);
    }

    // Rethrows checked exceptions (e.g. from future.get()) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts a checked
        // throwable here. The RuntimeException return type lets callers write "throw
        // rethrow(...)", which ends the branch for definite assignment even though this method
        // never returns.
        throw (T) thrown;
    }
}
