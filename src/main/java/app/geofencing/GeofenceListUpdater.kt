/*
 * Updates one place's checked state in the geofence list. For switch index 0 or 1 it re-collects
 * the repository's geofences. For any other index it rewrites the view model's current list and
 * emits the result.
 */
package app.geofencing

import app.find.repository.GeofencingRepositoryImpl
import app.geofencing.GeofenceListFilter
import kotlinx.coroutines.flow.collectLatest

internal class GeofenceListUpdater(
    private val switchIndex: Int,
    private val viewModel: GeofenceViewModel,
    private val placeId: String,
    private val enabled: Boolean
) {
    suspend fun run() {
        when (switchIndex) {
            // collectLatest cancels an unfinished collector call when a newer list arrives, and
            // run stays suspended while that flow keeps emitting.
            0, 1 -> {
                (viewModel.repository.delegate as GeofencingRepositoryImpl).getGeofences()
                    .collectLatest(GeofenceListFilter(switchIndex, placeId, viewModel, enabled))
            }
            else -> {
                val geofenceList = viewModel.geofenceState.value.map { geofence ->
                    var item = geofence
                    // Only rows whose placeId matches get a copy with the new isChecked; every
                    // other row is kept as the same object.
                    if (geofence.placeId == placeId) item = geofence.copy(isChecked = enabled)
                    item
                }
                viewModel.geofenceFlow.emit(geofenceList)
            }
        }
    }
}
