package app.find.nearby

import app.find.prefs.NearbyRepository
import app.log.Logger2
import app.sharing3.GeofenceClient
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import geo.model.GeofenceRequest
import geo.model.Geolocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Brings a stored geofence's platform fence in line with the stored row: the fence is removed and,
 * unless the geofence is paused, registered again from the row.
 */
class AutoGeofencingUseCase(
    private val geofencingRepository: GeofenceClient,
    private val nearbyRepository: NearbyRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun update(geofence: GeofenceModel) = withContext(dispatcher) {
        val service = nearbyRepository.service
        service.removeGeofences(listOf(geofence.placeId))
        val stored = geofencingRepository.getGeofence(geofence.placeId) ?: geofence
        if (!stored.paused) {
            val result = service.addGeofences(arrayListOf(GeofenceRequest(stored.placeId, Geolocation(stored.lat, stored.lng), stored.radius, stored.bssids)))
            Logger2.logInfo("AutoGeofencingUseCase", "update", "${DeviceIdMasker.mask(stored.placeId, false)} : $result")
        }
    }
}
