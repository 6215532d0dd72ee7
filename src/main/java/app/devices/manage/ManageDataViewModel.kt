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
        viewModelScope.launch(Dispatchers.IO, block = RefreshCoroutine(this, null, 0))
    }

    /**
     * Both state caches are shared objects, so they are emptied here, when this view model goes
     * away, to keep entries from outliving the screen.
     */
    override fun onCleared() {
        (DeviceStateCache.cache as ConcurrentHashMap<*, *>).clear()
        (ItemStateCache.cache as ConcurrentHashMap<*, *>).clear()
    }

    fun refresh() {
        viewModelScope.launch(block = RefreshCoroutine(this, null, 1))
    }
}
