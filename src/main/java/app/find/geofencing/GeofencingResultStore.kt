package app.find.geofencing

import app.geofence3.GeofencingServiceImpl
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import geo.model.GeofenceRequest
import geo.model.Geolocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Registers received geofences with the platform geofencing service and gives back the outcome
 * per place id, once the service has answered for every one of them.
 */
class GeofencingResultStore(
    private val geofencingService: GeofencingServiceImpl,
    private val dispatcher: CoroutineDispatcher
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun waitForResult(geofences: List<GeofenceModel>): Map<String, GeofencingResult> = withContext(dispatcher) {
        val requests = geofences.map { GeofenceRequest(it.placeId, Geolocation(it.lat, it.lng), it.radius, it.bssids) }
        geofencingService.addGeofences(ArrayList(requests)) as Map<String, GeofencingResult>
    }
}
