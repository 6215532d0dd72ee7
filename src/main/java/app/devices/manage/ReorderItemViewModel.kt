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
import java.util.Collections
import java.util.Comparator
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel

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
            // One row a person whose items are shared with me (the list's "<name>'s items" cards,
            // PeopleItemBaseBindingImpl rows), with the order stored for that person (item_user_order).
            @Suppress("UNCHECKED_CAST")
            val userOrders = (itemRepositoryHolder.markerHolder.getUserOrderFlow().first() as List<ManageItemModel>?)
                ?.associateBy { it.userId }.orEmpty()
            mutableItems.value = getItemListUseCase.load(false).first().filter { !it.isMine }.groupBy { it.userId }.map { (userId, items) ->
                val item = items.first()
                val name = item.shareToMe.firstOrNull()?.fromUserName.orEmpty()
                ManageItemUiData(item, ManageItemModel(deviceId = item.deviceId, userId = userId, userOrder = userOrders[userId]?.userOrder ?: Integer.MAX_VALUE,
                    updatedTime = userOrders[userId]?.updatedTime ?: 0L), PeopleUiModel(userId = userId, displayName = name, imageUri = ""))
            }.sortedWith(comparator).toMutableList()
        }
    }

    /**
     * A drag moved the row at [from] to [to] (ManageListAdapter kind 4): the rows are swapped in the
     * shown list itself, which the adapter binds from, and the screen now has an order to save.
     */
    fun swapItemData(from: Int, to: Int) {
        Collections.swap(items.value as MutableList<ManageItemUiData>, from, to)
        setSavingTrue()
    }

    /**
     * Leaving this screen clears the shared classifier cache.
     */
    override fun onCleared() {
        ItemStateCache.INSTANCE.map.clear()
    }
}
