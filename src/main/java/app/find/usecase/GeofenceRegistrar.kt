package app.find.usecase

import app.flow3.DeviceIdentityProvider
import app.geofence3.GeofenceClient
import app.geofence3.GeofencingServiceImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class GeofenceRegistrar(
    val dataHelper: DeviceIdentityProvider,
    val geofencingRepository: app.sharing3.GeofenceClient,
    val geofencingService: GeofenceClient
) {
    suspend fun registerGeofence(geofence: GeofenceModel): Result<Unit> = registerGeofences(listOf(geofence))

    /**
     * Each call builds a fresh scope on the IO dispatcher and waits for it, so the caller suspends
     * until every geofence in the list has been processed.
     */
    suspend fun registerGeofences(geofences: List<GeofenceModel>): Result<Unit> =
        CoroutineScope(Dispatchers.IO).async(block = GeofenceRegisterCoroutine(this, geofences, null, 0)).await()

    /**
     * Unregisters the geofences of the given places and logs the result with masked ids.
     */
    fun unregisterGeofences(placeIds: List<String>) {
        // The cast assumes the injected client is a GeofencingServiceImpl; any other
        // implementation throws ClassCastException here.
        val removed = (geofencingService as GeofencingServiceImpl).removeGeofences(placeIds)
        // Keys are masked before logging so that raw ids never reach the log.
        val masked = removed.mapKeys { entry -> DeviceIdMasker.mask(entry.key, false) }
        Logger2.logInfo(GEOFENCING, "unregisterGeofence", masked.toString())
    }

    companion object {

        private const val GEOFENCING: String = "GeofencingInteraction"
    }
}
