/*
 * Builds a sorted StateFlow of item UI models that is rebuilt whenever the item list, the grouped
 * people list or the stored item-list owner emits. Each loaded item becomes a UI model backed by
 * one ItemObservableData per device id, kept in SharedCache. loadItems combines the three flows,
 * records the time of each combined emission, sorts by name and then device id, and holds the
 * result in the caller's scope.
 */
package app.find.items

import app.data.prefs.AppPreferencesDataSource
import itemstate.ItemStateHelper
import app.find.people.GroupPeopleUseCase
import app.sharing3.DeviceRepository
import app.tagsettings.GetItemDetailUseCase
import app.tagsettings.ItemListLoader
import app.tagsettings.LbaDeviceLister
import app.tagsettings.ServiceHolder
import com.samsung.android.app.find.domain.model.ItemObservableData
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.domain.model.ui.toUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.Comparator
import java.util.LinkedHashMap

class ItemListDataStore(
    private val itemListUseCase: ItemListLoader,
    private val saPeopleListUseCase: GroupPeopleUseCase,
    val itemDetailUseCase: GetItemDetailUseCase,
    private val deviceListUseCase: ItemStateHelper?,
    private val deviceRepository: DeviceRepository,
    private val itemsLbaStatesUseCase: LbaDeviceLister,
    private val appPreferencesDataSource: AppPreferencesDataSource,
    val syncItemListUseCase: ServiceHolder
) {
    /**
     * Holds epoch milliseconds of the latest combined emission in loadItems, and stays 0 until the
     * first one.
     */
    var lastUpdateTime = 0L

    private val pendingItems = LinkedHashMap<String, ItemUiModel>()

    private val itemComparator: Comparator<ItemUiModel>

    private val recentItemComparator: Comparator<ItemUiModel>

    init {
        // Two items with the same name are ordered by deviceId, so the order is stable; for
        // example, name "Keys" with id "b2" sorts before "Keys" with id "c1".
        val byName = Comparator.comparing<ItemUiModel, String> { model -> model.name }
        itemComparator = Comparator<ItemUiModel> { first, second -> byName.compare(first, second) }
            .thenComparing { model: ItemUiModel -> model.deviceId }

        // Most recently updated first, then by name
        val byRecent = Comparator.comparing<ItemUiModel, Long> { model -> model.orderUpdateTime }
            .reversed()
            .thenComparing { model: ItemUiModel -> model.name }
        // For example, an item with orderUpdateTime 200 sorts before one with 100, and equal times
        // fall back to name order.
        recentItemComparator = Comparator<ItemUiModel> { first, second -> byRecent.compare(first, second) }
    }

    suspend fun loadItems(scope: CoroutineScope): StateFlow<List<ItemUiModel>> {
        // getOrPut reuses the same observable object for a device id across emissions, so every UI
        // model for that device shares its state.
        val itemsFlow = itemListUseCase.load(true).map { items -> items.map { it.toUiModel(SharedCache.cache.getOrPut(it.deviceId) { ItemObservableData(it.deviceId) } as ItemObservableData) } }
        // A null people list becomes empty, so combine still receives a value.
        val peopleFlow = (kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { GroupPeopleUseCase.loadGroupPeople(saPeopleListUseCase, it, 0) } as Flow<List<Any>?>).map { people -> people.orEmpty() }
        val itemListOwner = appPreferencesDataSource.getItemListOwner()
        // combine emits only after all three flows have emitted once; the people and owner values
        // are discarded and only trigger a new emission of the latest items.
        return combine(itemsFlow, peopleFlow, itemListOwner) { items, _, _ ->
            lastUpdateTime = System.currentTimeMillis()
            items
        }.map { items -> items.sortedWith(itemComparator) }
            .stateIn(scope)
    }

}
