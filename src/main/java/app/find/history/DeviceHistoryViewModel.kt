/*
 * Builds the history list for each tab from the people history flow, filling in missing user and
 * device names from id-keyed caches that the load methods fill. historyOf maps each emission of
 * loadPeopleModel in four steps. It picks the tab's rows, loads names only for ids not yet cached,
 * then builds HistoryUiData from the model fields and cache lookups. The caches last as long as
 * the ViewModel and are emptied in onCleared.
 */
package app.find.history

import app.devices2.DeviceSyncFlow
import app.history.HistoryHolder
import app.history.PeopleFlowProvider
import app.find.people.PeopleSyncUseCase
import app.tagsettings.ItemListLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.device.ui.HistoryUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.domain.model.ItemModel
import java.util.concurrent.ConcurrentHashMap

class DeviceHistoryViewModel(
    getHistoryListUseCase: PeopleFlowProvider,
    getContactInfoUseCase: PeopleSyncUseCase,
    getSpecificDeviceUseCase: DeviceSyncFlow,
    getItemListUseCase: ItemListLoader,
    deleteExpiredHistoryUseCase: HistoryHolder
) : ViewModel() {

    private val historyListUseCase: PeopleFlowProvider = getHistoryListUseCase
    private val contactInfoUseCase: PeopleSyncUseCase = getContactInfoUseCase
    private val specificDeviceUseCase: DeviceSyncFlow = getSpecificDeviceUseCase
    private val itemListUseCase: ItemListLoader = getItemListUseCase
    private val deleteExpiredHistoryUseCase: HistoryHolder = deleteExpiredHistoryUseCase

    /**
     * replay = 1 keeps the last emitted value for collectors that subscribe later.
     */
    private val _uiState: MutableSharedFlow<Any> = MutableSharedFlow(replay = 1)
    val uiState: SharedFlow<Any> = _uiState.asSharedFlow()
    private val _historyLoadState: MutableSharedFlow<Any> = MutableSharedFlow(replay = 1)
    val historyLoadState: SharedFlow<Any> = _historyLoadState.asSharedFlow()

    private val _triggerTypes: List<String> = listOf(
        "LOCATION_CHECK",
        "GEOFENCING_SEND_EXIT",
        "GEOFENCING_SEND_ENTER"
    )

    /**
     * The caches are shared by every emission of every historyOf flow, so an id that is already
     * cached is not fetched again until onCleared.
     */
    private val cacheContactIdToName: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    private val cacheDeviceIdToModelName: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    private val cacheDeviceIdToName: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    init {
        // This load runs in a scope that is not viewModelScope, so it is not cancelled with the
        // ViewModel.
        CoroutineScope(Dispatchers.IO).launch {
            historyListUseCase.loadPeopleModel()
        }
        viewModelScope.launch {
            // With an empty id list, loadDeviceNames only collects the first item-list emission
            // and caches nothing.
            loadDeviceNames(emptyList<String>())
        }
    }

    /**
     * Ids are handled one at a time, each waiting for the first emission of runSync. Only a
     * success stores a model name. An empty flow or a failure leaves the id absent.
     */
    suspend fun loadModelNames(deviceIds: List<String>) {
        for (deviceId in deviceIds) {
            val deviceData = specificDeviceUseCase.runSync(deviceId).firstOrNull()
            deviceData?.onSuccess {
                cacheDeviceIdToModelName[deviceId] = it.deviceModel.modelName
            }
        }
    }

    suspend fun loadDeviceNames(deviceIds: List<String>) {
        // The whole item list is read once per call from the first emission of load(false) and
        // indexed by deviceId. When deviceIds repeat, associateBy keeps the last item.
        val deviceList = itemListUseCase.load(false).firstOrNull()
        val deviceMap = deviceList?.associateBy { it.deviceId } ?: emptyMap<String, ItemModel>()
        for (deviceId in deviceIds) {
            // Ids missing from the list are cached as an empty name, so historyOf's containsKey
            // check stops asking for them. For example, ids [a, b] with only a listed give a→its
            // name and b→"".
            val name = deviceMap[deviceId]?.name ?: ""
            cacheDeviceIdToName[deviceId] = name
        }
    }

    suspend fun loadContactNames(contactIds: List<String>) {
        for (contactId in contactIds) {
            // The use case is Java with an explicit Continuation, so it is called through the suspend intrinsic.
            val contact = suspendCoroutineUninterceptedOrReturn<Any?> { contactInfoUseCase.fetchPeople(contactId, it, false) } as com.samsung.android.app.find.core.model.people.PeopleModel?
            if (contact != null) {
                // A null result caches nothing, so that contact id is fetched again on the next
                // history emission.
                cacheContactIdToName[contactId] = contact.displayName
            }
        }
    }

    /**
     * The history rows of one tab, newest first: the "location_check_history" tab holds the
     * location-check and geofence-send types (_triggerTypes), every other tab the rest. A row whose
     * model has no user or device name takes it from the caches, which are filled first for the
     * ids that lack one; an item's row (tab type ITEMS) carries that name as its item name.
     */
    fun historyOf(tabName: String): Flow<List<HistoryUiData>> =
        flow { emitAll(historyListUseCase.loadPeopleModel()) }.map { models ->
            val locationChecks = tabName == "location_check_history"
            // For example, on tab location_check_history a LOCATION_CHECK row passes (true ==
            // true) and other types drop. On any other tab the test is reversed.
            val rows = models.filter { (it.historyType in _triggerTypes) == locationChecks }
                .sortedByDescending { it.timeStamp }
            // Names are looked up only for rows that lack one, have a non-empty id and are not
            // cached, with duplicates removed. Both loads finish before any row is built, so the
            // mapping below reads filled caches.
            loadContactNames(rows.filter { it.userName.isEmpty() && it.userId.isNotEmpty() && !cacheContactIdToName.containsKey(it.userId) }.map { it.userId }.distinct())
            loadDeviceNames(rows.filter { it.deviceName.isEmpty() && it.deviceId.isNotEmpty() && !cacheDeviceIdToName.containsKey(it.deviceId) }.map { it.deviceId }.distinct())
            rows.map {
                HistoryUiData(
                    it.historyType, it.userId, it.deviceId, it.timeStamp, it.tabType, it.fromNode,
                    it.userName.ifEmpty { cacheContactIdToName[it.userId] ?: "" },
                    it.deviceName.ifEmpty { cacheDeviceIdToName[it.deviceId] ?: "" },
                    it.units, it.geofenceLocation
                ).apply {
                    // The rows name an item by itemName (NotificationViewHolder.resolveDeviceName),
                    // which HistoryUiData leaves null.
                    if (tabType == "ITEMS") itemName = deviceName
                }
            }
        }

    override fun onCleared() {
        cacheDeviceIdToModelName.clear()
        cacheContactIdToName.clear()
        cacheDeviceIdToName.clear()
    }
}
