package app.geofencing

import androidx.lifecycle.ViewModel
import app.sharing3.GeofenceClient
import app.location.MultiTypeHandler
import app.data2.GeofenceLocationHelper as SyncHolder
import address.AddressRepository
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.isMySetOf
import com.samsung.android.app.find.core.model.geofence.isNotifiedFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GeofenceViewModel(
    val repository: GeofenceClient,
    val settings: SyncHolder,
    val placeStore: MultiTypeHandler,
    val getAddress: AddressRepository
    ) : ViewModel() {
    var isUpdating: Boolean = false
        private set
    /**
     * Starts as an empty list, so collectors see an empty state before the first emit.
     */
    val geofenceFlow = MutableStateFlow(listOf<PlaceItem>())
    val geofenceState = geofenceFlow.asStateFlow()
    private val shareFlow = MutableStateFlow(listOf<PlaceItem>())
    val shareState = shareFlow.asStateFlow()
    /**
     * Writes each place's geofence back through the settings' repository; nothing is copied or validated here.
     */
    suspend fun updateItems(items: ArrayList<PlaceItem>) = items.forEach { settings.geofencingRepository.updateGeofence(it.geofenceModel) }
    fun togglePlace(placeId: String, enabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs in a fresh IO scope rather than viewModelScope, so the write is not cancelled
            // when this view model is cleared.
            (placeStore.target as GeofenceClient).setPaused(placeId, enabled)
        }
    }
    companion object {
        private fun toItems(viewModel: GeofenceViewModel, geofenceModelsList: List<GeofenceModel>,
             userId: String): ArrayList<PlaceItem> {
            var items = arrayListOf<PlaceItem>()
            for (geofenceModels in geofenceModelsList) {
                items.add(
                    PlaceItem(
                        geofenceModels.placeId,
                        geofenceModels,
                        "",
                        false,
                        geofenceModels.isNotifiedFrom(userId),
                        geofenceModels.isMySetOf(userId),
                )
                )
            }
            return items
        }
    }
}
