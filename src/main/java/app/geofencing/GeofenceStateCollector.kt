/*
 * Saves a geofence model and reports progress through the view model's saveState: LoadingState
 * first, then SuccessState or an error state carrying the failure. Index 0 writes through the
 * geofence repository, and any other index writes through preferences with the same sequence.
 */
package app.geofencing

import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class GeofenceStateCollector(
    private val index: Int,
    private val viewModel: GeofencingAddViewModel,
    private val model: GeofenceModel
) {
    suspend fun invoke () {
        val saveState: MutableStateFlow<SaveUiState?> = this.viewModel.saveState
        when (index) {
            0 -> {
                // LoadingState goes out before the suspending save so observers can show progress
                // while it runs.
                saveState.emit(LoadingState)
                val save = viewModel.geofenceRepository.save(model)
                if (save.isSuccess) {
                    saveState.emit(SuccessState)
                } else {
                    val throwable = save.exceptionOrNull()
                    // If a failed result carries no throwable, nothing more is emitted and
                    // saveState stays at LoadingState.
                    if (throwable != null) {
                        saveState.emit(GeofenceErrorState(throwable))
                    }
                }
            }
            else -> {
                saveState.emit(LoadingState)
                // Only the store written to differs from the index 0 branch; the emitted states
                // follow the same rules.
                val result = viewModel.preferences.save(model)
                if (result.isSuccess) {
                    saveState.emit(SuccessState)
                } else {
                    val throwable = result.exceptionOrNull()
                    if (throwable != null) {
                        saveState.emit(GeofenceErrorState(throwable))
                    }
                }

            }
        }
    }
}
