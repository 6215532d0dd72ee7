package app.safeplace

import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository
import helpers.SafePlaceGeofenceHelper
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fetches the left-behind-alert devices and safe places from the server and merges them into the
 * stored ones, with their geofences (the DI graph also names it FetchLbaUseCase). The LBA worker
 * and the boot receiver run it; the toggle use cases reload through it after a failed sync.
 */
class LeftBehindInteractor(
    private val leftBehindAlertRepository: LeftBehindAlertRepository,
    private val geofenceHelper: SafePlaceGeofenceHelper,
) {
    suspend operator fun invoke() = loadAndMerge(needInitSafePlaces = true)

    /**
     * needInitSafePlaces re-registers the safe places' geofences even when the server's places
     * equal the stored ones; otherwise the places are synced only when they changed.
     */
    suspend fun loadAndMerge(needInitSafePlaces: Boolean) {
        val (lbaDevices, safePlaces) = leftBehindAlertRepository.fetchLbaInfo().getOrElse {
            Logger2.logInfo(TAG, "loadAndMerge", "fetch failed: ${it.message}")
            return
        }
        val storedDevices = leftBehindAlertRepository.observeLbaDeviceList().firstOrNull().orEmpty()
        val storedPlaces = leftBehindAlertRepository.observeSafePlaces().firstOrNull().orEmpty()
        leftBehindAlertRepository.replaceLbaDevices(lbaDevices)
        val placesChanged = storedPlaces.map { it.id to it.updatedTime }.toSet() != safePlaces.map { it.id to it.updatedTime }.toSet()
        if (needInitSafePlaces || placesChanged || storedDevices.toSet() != lbaDevices.toSet()) {
            leftBehindAlertRepository.replaceSafePlaces(geofenceHelper.syncSafePlaces(lbaDevices, safePlaces))
        }
    }

    companion object {
        private const val TAG = "LeftBehindInteractor"
    }
}
