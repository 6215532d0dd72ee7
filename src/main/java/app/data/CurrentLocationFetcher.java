/*
 * A function object whose invoke behaviour is chosen by kind. Kinds 0 to 5 pass a String state,
 * durationMillis and the given Connection to item-history and sync-status statement helpers. Every
 * other kind treats state as a LocationFetcher and the argument as a waiting continuation. On that
 * path the fetcher's lock guards its waiters list, so only the first waiter in a batch starts a
 * lookup. That waiter either resumes all queued waiters with a recent cached location or registers
 * a location-update listener through the fetcher's ApiClient, using durationMillis as the maximum
 * wait.
 */
package app.data;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.ListenerRegistrationAdapter;
import com.google.android.gms.location.LocationRequest;

import app.compat.ActivityBinding;
import api.ApiClient;
import apiclient.ApiManager;
import apiclient.ListenerHolder;
import apiclient.ListenerKey;
import apiclient.QueuedCall;
import apiclient.RegisterListenerCall;
import apiclient.RegistrationPair;
import async.GeofenceRequest;
import app.find.sharing.ViewBindingProperty;
import checks.PreconditionChecks;
import coroutines.Continuation;
import app.geo.serialization.LocationFetcher;
import app.geo.serialization.LocationResultCallback;
import dispatch.Dispatcher;
import functions.CameraChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;
import lang.Pair2;
import lang.ResultWrapper;
import lang.Unit;
import location.LocationRequestBuilder;
import location.LocationUpdateCallback;
import app.log.Logger2;
import registration.NavArgs;
import app.reflect2.Intrinsics;
import sql.Connection;
import app.util2.HelperUtils;
import tasks.TaskSource;

public final class CurrentLocationFetcher implements CameraChangeListener {
    /**
     * Selects the branch in invoke: 0 to 5 pick a DAO statement, and any other value picks the
     * location path.
     */
    public final int kind;
    /**
     * Holds a String for kinds 0 to 5 and a LocationFetcher for every other kind; a mismatch fails
     * with ClassCastException inside invoke.
     */
    public final Object state;
    /**
     * Passed unchanged to the DAO helpers; on the location path it becomes the request's maximum
     * wait time.
     */
    public final long durationMillis;

    public CurrentLocationFetcher(Object state, long durationMillis, int kind) {
        this.kind = kind;
        this.state = state;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object invoke(Object db) {
        // The argument is cast per branch: a Connection for kinds 0 to 5 and a GeofenceRequest
        // continuation otherwise.
        switch (this.kind) {
            case 0:
                return ItemHistoryDaoImpl.deleteOldHistoryStatement((String) this.state, this.durationMillis, (Connection) db);
            case 1:
                return ItemHistoryDaoImpl.getHistoryStatement((String) this.state, this.durationMillis, (Connection) db);
            case 2:
                return ItemHistoryDaoImpl.getHistoryCountStatement((String) this.state, this.durationMillis, (Connection) db);
            case 3:
                return ItemHistorySyncStatusDao.deleteOldBlock((String) this.state, this.durationMillis, (Connection) db);
            case 4:
                return ItemHistorySyncStatusDao.deleteStatusBlock((String) this.state, this.durationMillis, (Connection) db);
            case 5:
                return ItemHistorySyncStatusDao.querySyncStatus((String) this.state, this.durationMillis, (Connection) db);
            default:
                LocationFetcher locationFetcher = (LocationFetcher) this.state;
                long j = this.durationMillis;
                GeofenceRequest cont = (GeofenceRequest) db;
                Intrinsics.checkNotNullParameter(cont, "cont");
                ((ReentrantLock) locationFetcher.lock).lock();
                ((ArrayList) locationFetcher.waiters).add(cont);
                // The size is read while the lock is held, so of several callers racing onto an
                // empty list only one sees a size of 1.
                int size = ((ArrayList) locationFetcher.waiters).size();
                boolean z = true;
                // Only the first waiter starts a lookup; later ones are resumed with its result.
                if (size == 1) {
                    ((ReentrantLock) locationFetcher.lock).unlock();
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logInfo("CurrentLocationForItem", "invoke", ">> HIT <<");
                    ((ArrayList) locationFetcher.values).clear();
                    Pair2 cachedLocation = (Pair2) locationFetcher.options;
                    // A location cached within the last minute is reused.
                    if (cachedLocation != null && SystemClock.elapsedRealtime() - 60000L < ((Number) cachedLocation.first).longValue()) {
                        long time = ((Location) cachedLocation.second).getTime();
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger2.logInfo("CurrentLocationForItem", "invoke", HelperUtils.buildLongString(time, "use cached location: time:", ", cur:").append(currentTimeMillis).toString());
                        ((ReentrantLock) locationFetcher.lock).lock();
                        Iterator it = ((ArrayList) locationFetcher.waiters).iterator();
                        while (it.hasNext()) {
                            Continuation continuation = (GeofenceRequest) it.next();
                            Object location = cachedLocation.second;
                            continuation.resumeWith(new ResultWrapper<>(location));
                        }
                        ((ArrayList) locationFetcher.waiters).clear();
                        ((ReentrantLock) locationFetcher.lock).unlock();
                    } else {
                        // Updates arrive every 5000 ms; maxUpdates and the maximum wait are filled
                        // in below from the fetcher and durationMillis.
                        LocationRequestBuilder locationRequestBuilder = new LocationRequestBuilder(100, 5000L);
                        locationRequestBuilder.setIntervalMillis(5000L);
                        locationRequestBuilder.intervalMillis = 5000L;
                        // requestCode becomes maxUpdates; checkArgument receives false when it is
                        // 0 or negative.
                        int i = locationFetcher.requestCode;
                        if (i <= 0) {
                            z = false;
                        }
                        PreconditionChecks.checkArgument("maxUpdates must be greater than 0", z);
                        locationRequestBuilder.maxUpdates = i;
                        locationRequestBuilder.setMaxWaitTimeMillis(j);
                        LocationRequest locationRequestBuild = locationRequestBuilder.build();
                        ApiClient geocoder = (ApiClient) locationFetcher.geocoder;
                        LocationResultCallback callback = (LocationResultCallback) locationFetcher.callback;
                        // The listener is bound to the main looper. The current thread's looper is
                        // used only if that is null, and the fallback must itself be non-null.
                        Looper mainLooper = Looper.getMainLooper();
                        geocoder.getClass();
                        if (mainLooper == null) {
                            mainLooper = Looper.myLooper();
                            PreconditionChecks.checkNotNull(mainLooper, "invalid null looper");
                        }
                        String simpleName = LocationUpdateCallback.class.getSimpleName();
                        PreconditionChecks.checkNotNull(callback, "Listener must not be null");
                        // The holder ties the fetcher's callback to the looper under the
                        // LocationUpdateCallback simple name. Its listenerKey is checked non-null
                        // twice: once as the registration key and once as a sign the listener has
                        // not been released.
                        ListenerHolder listenerHolder = new ListenerHolder(mainLooper, callback, simpleName);
                        ListenerRegistrationAdapter listenerRegistrationAdapter = new ListenerRegistrationAdapter(geocoder, listenerHolder);
                        ViewBindingProperty nearbyDismissHandler11 = new ViewBindingProperty(22, listenerRegistrationAdapter, locationRequestBuild);
                        // NavArgs pairs the register action (adapter plus request) with the
                        // adapter as unregister and with the holder; the dispatcher and binding
                        // built below both carry it.
                        NavArgs navArgs = new NavArgs();
                        navArgs.register = nearbyDismissHandler11;
                        navArgs.unregister = listenerRegistrationAdapter;
                        navArgs.holder = listenerHolder;
                        navArgs.methodKey = 2436;
                        ListenerKey listenerKey = (ListenerKey) listenerHolder.listenerKey;
                        PreconditionChecks.checkNotNull(listenerKey, "Key must not be null");
                        ListenerHolder holder = (ListenerHolder) navArgs.holder;
                        int methodKey = navArgs.methodKey;
                        Dispatcher dispatcher = new Dispatcher();
                        dispatcher.registration = navArgs;
                        dispatcher.holder = holder;
                        ActivityBinding activityBinding = new ActivityBinding(navArgs, listenerKey);
                        PreconditionChecks.checkNotNull((ListenerKey) holder.listenerKey, "Listener has already been released.");
                        ApiManager apiManager = geocoder.apiManager;
                        apiManager.getClass();
                        // The TaskSource is prepared with the call's methodKey and tied to the
                        // registration, but invoke does not wait on it.
                        TaskSource taskSource = new TaskSource();
                        apiManager.prepareCall(taskSource, methodKey, geocoder);
                        RegistrationPair registrationPair = new RegistrationPair(dispatcher, activityBinding);
                        RegisterListenerCall registerListenerCall = new RegisterListenerCall(registrationPair, taskSource);
                        // The queued call is stamped with the ApiManager's current call counter
                        // and posted as a message to its handler, so registration runs later on
                        // that handler's looper.
                        int callId = apiManager.callCounter.get();
                        QueuedCall queuedCall = new QueuedCall(registerListenerCall, callId, geocoder);
                        Handler handler = apiManager.handler;
                        handler.sendMessage(handler.obtainMessage(8, queuedCall));
                    }
                } else {
                    ((ReentrantLock) locationFetcher.lock).unlock();
                }
                // Every location path returns Unit; the caller's continuation is resumed only
                // through the waiters list.
                return Unit.INSTANCE;
        }
    }
}
