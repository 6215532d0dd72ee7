/*
 * Starts a geofencing fetch only when the geofence client reports the feature as supported;
 * otherwise it logs one info line and returns. The use case keeps no state beyond its nine
 * injected collaborators, and fetch passes the whole object to
 * GeofencingFetch.launchFetchGeofencing.
 */
package app.geofence;

import kotlinx.coroutines.CoroutineDispatcher;

import account2.GetAccountId;

import app.geofence3.GeofencingServiceImpl;

import app.log.Logger2;

import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase;

import app.sharing3.GeofenceClient;

import clients.SettingsClient;

import app.find.prefs.NearbyRepository;

import reporting.ShareEventReporter;

public final class GeofencingFetchUseCase {
    public final GeofenceClient geofenceRepository;
    /**
     * Must be a GeofencingServiceImpl at run time, since fetch casts it to that class to call
     * isSupported; any other implementation makes fetch throw ClassCastException.
     */
    public final app.geofence3.GeofenceClient geofenceClient;
    public final DeviceIdUseCase deviceIdUseCase;
    public final SettingsClient locationRepository;
    public final GetAccountId getAccountId;
    // The DI core's geofence location helper (app.data2.SyncHolder); the fetch does not read it.
    public final Object dispatchers;
    public final NearbyRepository nearbyRepository;
    public final ShareEventReporter syncHolder;
    /**
     * Stored for the launched fetch; fetch itself does not read it.
     */
    public final CoroutineDispatcher dispatcher;

    public GeofencingFetchUseCase(GeofenceClient geofenceRepository, app.geofence3.GeofenceClient geofenceClient,
            DeviceIdUseCase deviceIdUseCase, SettingsClient locationRepository, GetAccountId getAccountId,
            Object dispatchers, NearbyRepository nearbyRepository, ShareEventReporter syncHolder,
            CoroutineDispatcher dispatcher) {
        this.geofenceRepository = geofenceRepository;
        this.geofenceClient = geofenceClient;
        this.deviceIdUseCase = deviceIdUseCase;
        this.locationRepository = locationRepository;
        this.getAccountId = getAccountId;
        this.dispatchers = dispatchers;
        this.nearbyRepository = nearbyRepository;
        this.syncHolder = syncHolder;
        this.dispatcher = dispatcher;
    }

    public final void fetch() {
        // The support check comes before the launch, so an unsupported feature starts no fetch,
        // and the call returns without any error.
        if (!((GeofencingServiceImpl) this.geofenceClient).isSupported()) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.info("FetchGeofencingUseCase", "fetchGeofencing", "not supported feature");
            return;
        }
        // Launches the fetch in a new scope on the injected dispatcher.
        // The body was the R8 host UseCaseCoroutine kind 3; it is GeofencingFetch.fetchGeofencing now.
        GeofencingFetch.launchFetchGeofencing(this);
    }
}
