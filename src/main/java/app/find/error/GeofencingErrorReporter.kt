package app.find.error

import app.log.Logger2
import app.sharing3.GeofenceClient
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reports a received geofence that could not be set up on this device, with its GeofencingResult
 * name as the reason. The tree has no server call for the fail report (the other side's
 * onReceivedFailMessage), so the report is logged.
 */
class GeofencingErrorReporter(
    private val geofencingRepository: GeofenceClient,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun dispatchGeofencingError(geofence: GeofenceModel, reason: String) = withContext(dispatcher) {
        Logger2.logError("GeofencingErrorReporter", "dispatchGeofencingError", "${DeviceIdMasker.mask(geofence.placeId, false)} : $reason")
    }
}
