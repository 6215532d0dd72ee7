package app.devices.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferencesDataSource2
import app.device.ui.ManageDeviceUiData
import app.find.people.GroupPeopleUseCase
import app.sharing3.DeviceRepository
import app.sharing3.ManageDataRepository
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The device reorder screen (ManageListAdapter kind 3): the devices of the list owner chosen in
 * preferences, in their saved order, which the user rearranges by dragging.
 */
class ReorderDeviceViewModel(
    val deviceRepository: DeviceRepository,
    val peopleListUseCase: GroupPeopleUseCase,
    val manageDataRepository: ManageDataRepository,
    val appPreferencesDataSource: AppPreferencesDataSource2,
) : ViewModel() {

    val devicesMutable = MutableStateFlow<List<ManageDeviceUiData>>(emptyList())
    val devices: StateFlow<List<ManageDeviceUiData>> = devicesMutable.asStateFlow()

    /** Saved user order first, the server order breaking ties. */
    val manageComparator: Comparator<ManageDeviceUiData> =
        Comparator.comparing { data: ManageDeviceUiData -> data.manageDeviceModel.userOrder }
            .thenComparing { data: ManageDeviceUiData -> data.manageDeviceModel.order }

    init {
        viewModelScope.launch {
            combine(
                deviceRepository.observeDevices(),
                manageDataRepository.getManageDataFlow(),
                appPreferencesDataSource.getListOwner(),
            ) { devices, manageData, listOwnerType ->
                val currentDeviceId = appPreferencesDataSource.getCurrentDeviceId().firstOrNull()
                // The owner filter of the device list (DeviceListCollector): the family list
                // holds both KIDS and FAMILY devices.
                devices.filter { device ->
                    when (listOwnerType) {
                        ListOwnerType.FAMILY -> device.ownerType == DeviceOwnerType.KIDS || device.ownerType == DeviceOwnerType.FAMILY
                        ListOwnerType.OTHER -> device.ownerType == DeviceOwnerType.OTHER
                        ListOwnerType.MY -> device.ownerType == DeviceOwnerType.ME
                    }
                }.map { device ->
                    // A device with no stored manage row gets one built from its own ids.
                    val manage = manageData.find { it.deviceId == device.deviceId }
                        ?: ManageDeviceModel(deviceId = device.deviceId, userId = device.userId)
                    ManageDeviceUiData(device, manage, null, null, currentDeviceId == device.deviceId, 0)
                }
            }.collect { list -> devicesMutable.emit(list.sortedWith(manageComparator)) }
        }
    }

    /** Moves the device at [fromPosition] to [toPosition], as the drag does in the list. */
    fun swapDeviceData(fromPosition: Int, toPosition: Int) {
        val list = devicesMutable.value.toMutableList()
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) Collections.swap(list, i, i + 1)
        } else {
            for (i in fromPosition downTo toPosition + 1) Collections.swap(list, i, i - 1)
        }
        devicesMutable.value = list
    }
}
