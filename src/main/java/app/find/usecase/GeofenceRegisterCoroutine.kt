package app.find.usecase

import app.find.geofencing.GeofencingResultStore
import app.geofence3.GeofencingServiceImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

/**
 * Body of GeofenceRegistrar.registerGeofences: registers every given geofence with the platform
 * geofence service (the counterpart of unregisterGeofences) and logs the results with masked ids.
 * Succeeds only when every geofence was registered; otherwise fails with the ids and results that
 * did not succeed.
 */
class GeofenceRegisterCoroutine(
    private val registrar: GeofenceRegistrar,
    private val geofences: List<GeofenceModel>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        if (geofences.isEmpty()) {
            return Result.success(Unit)
        }
        val results = GeofencingResultStore(registrar.geofencingService as GeofencingServiceImpl, Dispatchers.IO)
            .waitForResult(geofences)
        Logger2.logInfo(
            "GeofencingInteraction",
            "registerGeofences",
            results.mapKeys { entry -> DeviceIdMasker.mask(entry.key, false) }.toString()
        )
        val failed = results.filterValues { it != GeofencingResult.OPERATION_SUCCESS }
        return if (failed.isEmpty()) {
            Result.success(Unit)
        } else {
            Result.failure(IllegalStateException("registerGeofences failed: ${failed.mapKeys { DeviceIdMasker.mask(it.key, false) }}"))
        }
    }
}
