package app.devices.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.DeviceHolder
import app.device.ui.DeviceStateCache
import app.device.ui.ManageItemUiData
import app.find.people.GroupPeopleUseCase
import app.tagsettings.ItemListLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Comparator

class ReorderItemViewModel(
    val getItemListUseCase: ItemListLoader,
    val getSAPeopleListUseCase: GroupPeopleUseCase,
    internal val itemRepositoryHolder: DeviceHolder
) : ViewModel() {

    internal val TAG = "ReorderItemViewModel"

    private val mutableItems = MutableStateFlow<List<ManageItemUiData>>(mutableListOf())
    val items: StateFlow<List<ManageItemUiData>> = mutableItems.asStateFlow()


    internal val mutableSaving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = mutableSaving.asStateFlow()

    /**
     * Higher status sorts first; items with the same status keep their saved userOrder ascending.
     */
    private val comparator: Comparator<ManageItemUiData> =
        Comparator.comparing { item: ManageItemUiData -> item.manageItemModel.status }
            .reversed()
            .thenComparing { item: ManageItemUiData -> item.manageItemModel.userOrder }


    init {

        // Items start empty and fill once the loader returns, so the adapter first receives an
        // empty list.
        viewModelScope.launch {
            mutableItems.value = getItemListUseCase.getItemList().sortedWith(comparator)
        }
    }

    /**
     * Leaving this screen clears the shared classifier cache.
     */
    override fun onCleared() {
        DeviceStateCache.clearClassifier()
    }
}
