package helpers

import app.log.Logger2
import app.safeplace.RegisterGeofenceForSafePlaceUseCase
import app.safeplace.UnregisterGeofenceForSafePlaceUseCase
import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import kotlinx.coroutines.flow.firstOrNull

/**
 * Keeps the platform geofences of the safe places in step with a new list of left-behind-alert
 * devices and safe places: a place gets a geofence while a device with the alert on uses it, and
 * the geofences of stored places no such device uses any more are removed. The result is the list
 * to store (SyncLbaDevicesUseCase and LeftBehindInteractor replace the stored places with it).
 */
class SafePlaceGeofenceHelper(
    private val leftBehindAlertRepository: LeftBehindAlertRepository,
    private val registerGeofenceForSafePlaceUseCase: RegisterGeofenceForSafePlaceUseCase,
    private val unregisterGeofenceForSafePlaceUseCase: UnregisterGeofenceForSafePlaceUseCase,
) {
    suspend fun syncSafePlaces(lbaDevices: List<LbaDeviceModel>, smpSafePlaces: List<SafePlaceModel>): List<SafePlaceModel> {
        val usedIds = lbaDevices.filter { it.isLbaEnabled }.flatMap { it.safePlaces }.toSet()
        val stored = leftBehindAlertRepository.observeSafePlaces().firstOrNull().orEmpty()
        val unused = stored.map { it.id }.filter { it !in usedIds }
        if (unused.isNotEmpty()) {
            unregisterGeofenceForSafePlaceUseCase.unregisterGeofences(unused)
        }
        val toRegister = smpSafePlaces.filter { it.id in usedIds }
        if (toRegister.isEmpty()) {
            return smpSafePlaces
        }
        // On failure the places are stored as the server sent them, without an inside state.
        val registered = registerGeofenceForSafePlaceUseCase(toRegister).getOrElse {
            Logger2.logInfo(TAG, "syncSafePlaces", "register failed: ${it.message}")
            return smpSafePlaces
        }.associateBy { it.id }
        return smpSafePlaces.map { registered[it.id] ?: it }
    }

    companion object {
        private const val TAG = "SafePlaceGeofenceHelper"
    }
}
