package app.devices.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import markers.MarkerHelper
import app.device.ui.ItemStateCache
import app.device.ui.ManageItemUiData
import app.find.people.GroupPeopleUseCase
import app.tagsettings.ItemListLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import com.samsung.android.app.find.core.model.items.ManageItemModel
import kotlinx.coroutines.launch
import java.util.Comparator

class ReorderItemViewModel(
    val getItemListUseCase: ItemListLoader,
    val getSAPeopleListUseCase: GroupPeopleUseCase,
    internal val itemRepositoryHolder: MarkerHelper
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
        Comparator.comparing { item: ManageItemUiData -> item.manageItemModel.favorite }
            .reversed()
            .thenComparing { item: ManageItemUiData -> item.manageItemModel.userOrder }


    init {

        // Items start empty and fill once the loader returns, so the adapter first receives an
        // empty list.
        viewModelScope.launch {
            val manageItems = itemRepositoryHolder.markerHolder.items().first()
            mutableItems.value = getItemListUseCase.load(false).first().map { item ->
                // An item with no stored manage row gets one built from its own ids.
                ManageItemUiData(item, manageItems.find { it.deviceId == item.deviceId } ?: ManageItemModel(deviceId = item.deviceId, userId = item.userId), null)
            }.sortedWith(comparator)
        }
    }

    /**
     * Leaving this screen clears the shared classifier cache.
     */
    override fun onCleared() {
        ItemStateCache.INSTANCE.map.clear()
    }
}
