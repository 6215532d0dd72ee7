package app.geofencing

import androidx.lifecycle.ViewModel
import app.sharing3.GeofenceClient
import app.location.MultiTypeHandler
import app.data2.GeofenceLocationHelper as SyncHolder
import address.AddressRepository
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.isMySetOf
import com.samsung.android.app.find.core.model.geofence.isMyRequestOf
import com.samsung.android.app.find.core.model.geofence.isMySendOf
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.geofence.isNotifiedFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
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
    private var loadJob: kotlinx.coroutines.Job? = null

    /**
     * Lists the person's arrive/leave notifications of one tab, and again whenever the stored
     * ones change: the send tab ("send_tab") those this account sends to [memberId], the receive
     * tab those it asked [memberId] for.
     */
    fun load(memberId: String, tabName: String) {
        if (loadJob != null) return
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            repository.getAllGeofences().collect { geofences ->
                val shown = geofences.filter { if (tabName == "send_tab") it.isMySendOf(memberId) else it.isMyRequestOf(memberId) }
                val items = toItems(this@GeofenceViewModel, shown, memberId)
                // the rows checked in the selection mode stay checked
                geofenceFlow.update { old ->
                    val checked = old.filter { it.isChecked }.map { it.placeId }.toSet()
                    items.map { if (it.placeId in checked) PlaceItem.copy(it, null, true, 4) else it }
                }
            }
        }
    }

    /** The selection mode's "all" box: every row of the list checked, or none. */
    fun checkAll(checked: Boolean) {
        geofenceFlow.update { items -> items.map { PlaceItem.copy(it, null, checked, 4) } }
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
