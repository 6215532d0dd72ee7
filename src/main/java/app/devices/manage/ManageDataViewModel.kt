package app.devices.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferencesDataSource2
import app.devices2.DeviceRefreshTask
import app.device.ui.DeviceStateCache
import app.device.ui.ItemStateCache
import app.device.ui.ManageDeviceUiData
import app.sharing3.DeviceRepository
import app.sharing3.ManageDataRepository
import app.sharing3.PkiRepository
import app.tagsettings.ItemListLoader
import app.tagsettings.RepositoryHolder
import com.samsung.android.app.find.core.model.type.ListType
import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.device.ui.ManageItemUiData
import app.entity.ManageDeviceEntity
import app.entity.ManageItemEntity
import com.samsung.android.app.find.core.model.items.ManageItemModel
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class ManageDataViewModel(
    val deviceRepository: DeviceRepository,
    val manageDeviceRepository: ManageDataRepository,
    val pkiRepository: PkiRepository,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    val getItemListUseCase: ItemListLoader,
    val setManageItemListUseCase: RepositoryHolder,
    val updateMyDevicesUseCase: DeviceRefreshTask
) : ViewModel() {
    @JvmField val tag = "ManageDataViewModel"

    private val _devices = MutableStateFlow<List<ManageDeviceUiData>>(emptyList())
    val devices = _devices.asStateFlow()

    private val _manageDevices = MutableStateFlow<List<ManageDeviceUiData>>(emptyList())
    val manageDevices = _manageDevices.asStateFlow()

    private val _deviceListType = MutableStateFlow<ListType>(ListType.Devices)
    /**
     * The public type is nullable although the backing flow always holds a non-null ListType,
     * starting at Devices.
     */
    val deviceListType: StateFlow<ListType?> = _deviceListType.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * The share-location setting MainActivity watches: the location opt-in the settings store keeps
     * (locationAllow, OptInType.LOCATION, the consent to share this device's location); while it is
     * on, MainActivity loads the members the location is shared with.
     */
    val shareSetting: Flow<ShareSetting> = flow {
        emitAll(appPreferencesDataSource.getLocationAllow().map { ShareSetting(it) })
    }

    /** One reading of the share-location setting. */
    data class ShareSetting(val isShareLocationOn: Boolean)

    val deviceComparator: Comparator<ManageDeviceUiData> =
        Comparator.comparing(ManageDeviceUiData::getDeviceName)

    // Newest first, ties broken by device id
    val manageComparator: Comparator<ManageDeviceUiData> =
        Comparator.comparing { data: ManageDeviceUiData -> data.createdTimeForComparator }
            .let { byCreatedTime -> Comparator<ManageDeviceUiData> { a, b -> byCreatedTime.compare(b, a) } }
            .thenComparing { data: ManageDeviceUiData -> data.deviceId.orEmpty() }


    init {
        // The initial load runs on the IO dispatcher, while refresh() uses the scope's default
        // dispatcher; the last argument tells the two calls apart.
        viewModelScope.launch(Dispatchers.IO) { load(0) }
    }

    /**
     * Both state caches are shared objects, so they are emptied here, when this view model goes
     * away, to keep entries from outliving the screen.
     */
    override fun onCleared() {
        (DeviceStateCache.INSTANCE.map as ConcurrentHashMap<*, *>).clear()
        (ItemStateCache.INSTANCE.map as ConcurrentHashMap<*, *>).clear()
    }

    /**
     * The load body (kind 0: the initial load, which keeps both lists filled from the devices, their
     * manage rows, the PKI models and the chosen list owner through DeviceListCollector; kind 1: a
     * refresh of the manage rows from the server, which the collecting load then picks up).
     */
    private suspend fun load(kind: Int) {
        if (kind != 0) {
            _isLoading.value = true
            try {
                manageDeviceRepository.refreshManageData()
            } finally {
                _isLoading.value = false
            }
            return
        }
        _isLoading.value = true
        combine(
            deviceRepository.observeDevices(),
            manageDeviceRepository.getManageDataFlow(),
            pkiRepository.getAllPkis(),
            appPreferencesDataSource.getListOwner(),
        ) { devices, manageModels, pkis, listOwnerType -> arrayOf<Any?>(devices, manageModels, pkis, listOwnerType) }
            .transform { args -> DeviceListCollector(this@ManageDataViewModel).invoke(this, args) }
            .collect { list ->
                _devices.value = list.sortedWith(deviceComparator)
                _manageDevices.value = list.sortedWith(manageComparator)
                _isLoading.value = false
            }
    }

    fun refresh() {
        viewModelScope.launch { load(1) }
    }

    // The manage screen (ManageDataFragment): the devices or the items of the list owner, in their
    // saved order, each with the box that keeps it shown in its tab; rows are moved by dragging,
    // and Done stores the order and the boxes.

    private val deviceListTypeState = MutableStateFlow(ListType.Devices)

    /** The list the screen manages (its "tab_type" argument). */
    val deviceListTypeFlow: StateFlow<ListType> = deviceListTypeState.asStateFlow()

    /** The devices' rows as shown; the device list adapter binds its rows from it. */
    val devicesFlow = MutableStateFlow<List<ManageDeviceUiData>>(emptyList())

    /** The items' rows as shown; the item list adapter binds its rows from it. */
    val manageFlow = MutableStateFlow<List<ManageItemUiData>>(emptyList())

    /** The items' rows, which a row's box (AbstractCheckItemBindingImpl) toggles. */
    @JvmField val itemsState = manageFlow

    /** Whether a row was moved or a box toggled since the screen opened. */
    val isChanged = MutableStateFlow(false)

    fun setDeviceListType(type: ListType) {
        deviceListTypeState.value = type
    }

    /**
     * Takes the list owner's devices once (the same sources as the load above), in their saved
     * order; a device with no saved row comes first with order 0, as refreshManageData stores it.
     */
    fun loadDeviceList() {
        viewModelScope.launch {
            val args = combine(
                deviceRepository.observeDevices(),
                manageDeviceRepository.getManageDataFlow(),
                pkiRepository.getAllPkis(),
                appPreferencesDataSource.getListOwner(),
            ) { devices, manageModels, pkis, listOwnerType -> arrayOf<Any?>(devices, manageModels, pkis, listOwnerType) }.first()
            val list = ArrayList<ManageDeviceUiData>()
            DeviceListCollector(this@ManageDataViewModel).invoke({ list.addAll(it) }, args)
            devicesFlow.value = list.sortedWith(Comparator.comparing { data: ManageDeviceUiData -> data.manageDeviceModel.order }).toMutableList()
        }
    }

    /**
     * Takes the items once (the item list's own loader), in their saved order; an item with no
     * saved row gets one built from its ids.
     */
    fun loadItemList() {
        viewModelScope.launch {
            val manageItems = setManageItemListUseCase.provider.items().first()
            manageFlow.value = getItemListUseCase.load(false).first().map { item ->
                ManageItemUiData(item, manageItems.find { it.deviceId == item.deviceId } ?: ManageItemModel(deviceId = item.deviceId, userId = item.userId), null)
            }.sortedWith(Comparator.comparing { data: ManageItemUiData -> data.manageItemModel.order }).toMutableList()
        }
    }

    /** A drag moved the device row at [from] to [to]: the rows are renumbered by position. */
    fun swapDeviceData(from: Int, to: Int) {
        // The rows are swapped in the shown list itself (the adapter binds from it), so no new
        // list is emitted and the moved rows are not diffed back.
        val list = devicesFlow.value as MutableList<ManageDeviceUiData>
        Collections.swap(list, from, to)
        list.forEachIndexed { index, data ->
            data.deviceState.order = index
            app.device.ui.DeviceStateCache.INSTANCE.map.put(data.deviceState.deviceId, data.deviceState)
        }
        isChanged.value = true
    }

    /** A drag moved the item row at [from] to [to]: the rows are renumbered by position. */
    fun swapItemData(from: Int, to: Int) {
        val list = manageFlow.value as MutableList<ManageItemUiData>
        Collections.swap(list, from, to)
        list.forEachIndexed { index, data ->
            data.itemState.order = index
            app.device.ui.ItemStateCache.INSTANCE.map.put(data.itemState.deviceId, data.itemState)
        }
        isChanged.value = true
    }

    /** A device row was tapped: its box (the device shown in the Devices tab) flips. */
    fun toggleDevice(data: ManageDeviceUiData) {
        data.deviceState.setTempFavorite(!data.deviceState.getTempFavorite())
        app.device.ui.DeviceStateCache.INSTANCE.map.put(data.deviceState.deviceId, data.deviceState)
        notifyItemsChanged()
    }

    /** A row's box was toggled (AbstractCheckItemBindingImpl for items, [toggleDevice] for devices). */
    fun notifyItemsChanged() {
        isChanged.value = true
    }

    /** Stores the shown order (the position) and the boxes of the [type] list. */
    suspend fun saveData(type: ListType) = withContext(Dispatchers.IO) {
        if (type == ListType.Items) {
            val entities = manageFlow.value.mapIndexed { index, data ->
                ManageItemEntity(data.itemModel.deviceId, index, data.itemState.favoriteState.get() == true)
            }
            setManageItemListUseCase.provider.updateManageItems(entities)
        } else {
            manageDeviceRepository.updateManageData(devicesFlow.value.mapIndexed { index, data ->
                ManageDeviceEntity(data.deviceId, index, data.deviceState.getTempFavorite(), data.manageDeviceModel.userId)
            })
        }
        isChanged.value = false
    }
}
