package app.safeplace

import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import app.geofence3.GeofenceClient
import kotlinx.coroutines.flow.firstOrNull
import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository

class UnregisterGeofenceForSafePlaceUseCase(
    private val geofenceClient: GeofenceClient,
    private val safePlaceRepository: LeftBehindAlertRepository,
) {

    /**
     * Only hash ids whose removal returned OPERATION_SUCCESS get their stored place written back
     * (the model keeps no geofence id: the fence is keyed by the place id); other results are
     * returned to the caller unchanged.
     */
    suspend fun unregisterGeofences(hashIdList: List<String>): Map<String, GeofencingResult> {
        val resultMap = geofenceClient.removeGeofences(hashIdList) as Map<String, GeofencingResult>
        Logger2.logInfo(TAG, "unRegisterGeofence", resultMap.toString())

        // Reads a single snapshot of the safe places; if the flow ends empty, nothing is updated
        // but the result map is still returned.
        val safePlaceModels = safePlaceRepository.observeSafePlaces().firstOrNull()

        resultMap.filter { (_, result) ->
            result == GeofencingResult.OPERATION_SUCCESS
        }.forEach { (hashId, _) ->
            safePlaceModels?.firstOrNull { safePlaceModel ->
                safePlaceModel.id == hashId
            }?.copy(
            )?.let {
                safePlaceRepository.insertSafePlace(it)
            }
        }
        return resultMap
    }

    companion object {
        private const val TAG = "UnregisterGeofenceForSafePlaceUseCase"
    }
}
