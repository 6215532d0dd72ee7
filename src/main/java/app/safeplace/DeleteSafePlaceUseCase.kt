/*
 * Deletes safe places by id: removes the ids from every device's safePlaces and drops the matching
 * places, syncs both lists, and returns early on sync failure before touching geofences or local
 * storage. After success the geofences are unregistered and the outcome is only logged, so it does
 * not change the returned result.
 */
package app.safeplace

import app.find.repository.LeftBehindAlertRepositoryImpl
import kotlinx.coroutines.flow.firstOrNull
import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository

class DeleteSafePlaceUseCase(
    private val safePlaceRepository: LeftBehindAlertRepository,
    private val unregisterUseCase: UnregisterGeofenceForSafePlaceUseCase,
) {

    suspend fun deleteSafePlace(safeplaceIdList: ArrayList<String>): Result<Unit> {
        val lbaDeviceList =
            safePlaceRepository.observeLbaDeviceList().firstOrNull().orEmpty().map { device ->
                device.copy(
                    safePlaces = device.safePlaces - safeplaceIdList.toSet()
                )
            }

        val safePlaceList =
            (safePlaceRepository.observeSafePlaces().firstOrNull().orEmpty()
                .filter { it.id !in safeplaceIdList })

        val result = safePlaceRepository.syncLbaInfo(lbaDeviceList, safePlaceList)
        if (result.isFailure) return result

        val unregisterResult = unregisterUseCase.unregisterGeofences(safeplaceIdList)

        Logger2.logInfo(
            "DeleteSafePlaceUseCase",
            "deleteSafePlace",
            "Success to Server, geofence result: $unregisterResult"
        )

        // The cast requires the repository to be a LeftBehindAlertRepositoryImpl; any other
        // implementation throws ClassCastException here.
        safePlaceRepository.replaceLbaDevices(lbaDeviceList)
        (safePlaceRepository as LeftBehindAlertRepositoryImpl).dao.deleteSafePlaces(
            safeplaceIdList
        )
        return result
    }
}
