/*
 * Turns a member's geofence list into list items. The instance is itself a suspend function: it
 * filters the geofences by their relation to memberId, sorts them, builds items through the view
 * model and emits them. Mode 0 uses isMySendOf or isMyRequestOf, chosen by myData, and emits to
 * mutableMyItems. Any other mode uses isRequestBy or isSendBy and emits to mutableMemberItems.
 * Each path first reads the items its target flow currently holds, so one per-id field carries
 * over into the rebuilt list.
 */
package app.geofencing

import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.isMyRequestOf
import com.samsung.android.app.find.core.model.geofence.isMySendOf
import com.samsung.android.app.find.core.model.geofence.isRequestBy
import com.samsung.android.app.find.core.model.geofence.isSendBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2
import app.find.people.ItemComparator
import tasks.ViewModelTask

/**
 * Filters and sorts the geofences of a member and publishes them as list items.
 * Mode 0 fills the own list, any other mode fills the member's list.
 */
class GeofenceListFilter(
    private val mode: Int,
    private val memberId: String,
    private val viewModel: GeofencingMainListViewModel,
    private val myData: Boolean,
) : suspend (List<GeofenceModel>) -> Unit {

    override suspend fun invoke(geofences: List<GeofenceModel>) {
        when (mode) {
            0 -> {
                val filtered = if (myData) {
                    geofences.filter { it.isMySendOf(memberId) }.sortedWith(ItemComparator(14))
                } else {
                    geofences.filter { it.isMyRequestOf(memberId) }.sortedWith(ItemComparator(15))
                }
                // keep the selection state of the items already shown
                val selectedById = viewModel.myItems.value.associate { it.id to it.isSelected }
                val items = viewModel.createItems(filtered, memberId).map {
                    // An id seen before keeps its isSelected value and a new id starts unselected,
                    // so a selected item stays selected after a refresh.
                    it.copy(isSelected = selectedById.getOrDefault(it.id, false))
                }
                Logger2.logInfo("GeofencingMainListViewModel", "getGeofencing", filtered.toString())
                viewModel.mutableMyItems.emit(items)
            }
            else -> {
                val filtered = if (myData) {
                    geofences.filter { it.isRequestBy(memberId) }.sortedWith(ItemComparator(16))
                } else {
                    geofences.filter { it.isSendBy(memberId) }.sortedWith(ItemComparator(17))
                }
                // keep the description of the items already shown
                val descriptionById = viewModel.memberItems.value.associate { it.id to it.description }
                val items = viewModel.createItems(filtered, memberId).map {
                    // A new id gets an empty description until one is set for it.
                    it.copy(description = descriptionById.getOrDefault(it.id, ""))
                }
                Logger2.logInfo("GeofencingMainListViewModel", "getGeofencing", filtered.toString())
                viewModel.mutableMemberItems.emit(items)
                // Launched on the IO dispatcher in the view model's scope after the emit, so this
                // call returns without waiting for it.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ViewModelTask(viewModel, null, 13))
            }
        }
    }
}
