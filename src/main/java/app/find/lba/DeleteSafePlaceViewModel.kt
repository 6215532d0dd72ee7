package app.find.lba

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.ui.SafePlaceUiData
import app.log.Logger2
import app.safeplace.AddressResolver
import app.safeplace.DeleteSafePlaceUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the delete-safe-places screen (DeleteSafePlaceFragment): the stored safe places, newest
 * first, each with its check, and the screen's state (DeleteSafePlaceUiState). Built by the app's DI
 * graph (SwitchingProvider), which passes the three arguments in this order.
 */
class DeleteSafePlaceViewModel(
    @JvmField val addressResolver: AddressResolver,
    @JvmField val deleteSafePlaceUseCase: DeleteSafePlaceUseCase,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    @JvmField val safePlaces = MutableStateFlow<List<SafePlaceUiData>>(emptyList())
    @JvmField val safePlacesFlow: StateFlow<List<SafePlaceUiData>> = safePlaces

    @JvmField val uiState = MutableStateFlow(DeleteSafePlaceUiState(DeleteReadyState, false, false, 0))
    @JvmField val uiStateFlow: StateFlow<DeleteSafePlaceUiState> = uiState

    /** Lists the stored safe places for [deviceId]; a place keeps its check when the list changes. */
    fun load(deviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            addressResolver.leftBehindAlertRepository.observeSafePlaces().collect { places ->
                safePlaces.update { current ->
                    places.sortedByDescending { it.updatedTime }.map { place ->
                        val old = current.firstOrNull { it.safePlaceModel.id == place.id }
                        SafePlaceUiData(place, deviceId, old?.isSelected ?: false)
                    }
                }
                updateCounts()
            }
        }
    }

    fun getSelectedCount(): Int = safePlaces.value.count { it.isSelected }

    /** A row's check: [item] is selected or not. */
    fun saveDeleteList(item: SafePlaceUiData, checked: Boolean) {
        safePlaces.update { list ->
            list.map { if (it.safePlaceModel.id == item.safePlaceModel.id) SafePlaceUiData.copy(it, checked) else it }
        }
        updateCounts()
    }

    /** The select-all box: every place takes the opposite of the box's current state. */
    fun setSelectAllBtnState() {
        val checked = !uiState.value.isSelectAllChecked
        Logger2.logInfo("DeleteSafePlaceViewModel", "setSelectAllBtnState", "check Change to $checked")
        safePlaces.update { list -> list.map { SafePlaceUiData.copy(it, checked) } }
        updateCounts()
    }

    /** Deletes the checked places (server, geofences and the stored list); done, the screen leaves. */
    suspend fun deleteSelected(): Result<Unit> {
        val ids = ArrayList(safePlaces.value.filter { it.isSelected }.map { it.safePlaceModel.id })
        if (ids.isEmpty()) return Result.success(Unit)
        uiState.update { DeleteSafePlaceUiState.`copy$default`(it, DeletingState, false, false, 0, 14) }
        val result = deleteSafePlaceUseCase.deleteSafePlace(ids)
        Logger2.logInfo("DeleteSafePlaceViewModel", "deleteSafePlace", "result: ${result.isSuccess}")
        val state = if (result.isSuccess) DeleteCompletedState else DeleteReadyState
        uiState.update { DeleteSafePlaceUiState.`copy$default`(it, state, false, false, 0, 14) }
        return result
    }

    private fun updateCounts() {
        val count = getSelectedCount()
        val all = safePlaces.value.isNotEmpty() && count == safePlaces.value.size
        uiState.update { DeleteSafePlaceUiState.`copy$default`(it, null, all, count != 0, count, 1) }
    }
}
