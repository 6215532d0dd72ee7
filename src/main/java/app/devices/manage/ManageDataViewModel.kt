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
import com.samsung.android.app.find.core.model.device.ManageDeviceModel

class ManageDataViewModel(
    val deviceRepository: DeviceRepository,
    val manageDeviceRepository: ManageDataRepository,
    val pkiRepository: PkiRepository,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    val getItemListUseCase: ItemListLoader,
    val setManageItemListUseCase: RepositoryHolder,
    val updateMyDevicesUseCase: DeviceRefreshTask
) : ViewModel() {
    private val tag = "ManageDataViewModel"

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
            manageDeviceRepository.getManageDataFlow().map { entities ->
                entities.map { ManageDeviceModel(it.deviceId, it.order, it.favorite, it.userId) }
            },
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
}
