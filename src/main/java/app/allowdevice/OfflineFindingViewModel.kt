/*
 * Holds the offline finding settings state: a replayed event flow carrying the current device, a
 * state flow of the other devices' rows, and the phone's own on/off flag. On creation it reads the
 * phone's option and then collects the combined device list for the lifetime of the scope, while a
 * separate coroutine refreshes the device list. Both the background detail answers and
 * setOfflineFinding change rows through updateOfflineFindState, whose compare-and-set loop makes
 * concurrent writers retry instead of overwriting each other.
 */
package app.allowdevice

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.ui.OfflineFindUiData
import app.device.ui.copy
import app.device.usecase.DeviceStateHolder
import app.devices2.DeviceFlowCombiner
import app.devices2.DeviceRefreshTask
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.sharing3.D2dRepository
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceStateResolver
import com.samsung.android.app.find.domain.model.OfflineOption as E2eeOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OfflineFindingViewModel(
    val connectedDeviceE2eeOptionUseCase: DeviceStateResolver,
    val fetchSpecificDeviceDetailUseCase: DeviceStateHolder,
    val fmmCurrentDeviceService: FmmCurrentDeviceServiceImpl,
    val updateMyDevicesUseCase: DeviceRefreshTask,
    val d2dRepository: D2dRepository,
    val getOfflineFindingDeviceListUseCase: DeviceFlowCombiner
) : ViewModel() {

    /**
     * A replay of 1 means a collector that subscribes after the current device was emitted still
     * gets the latest one.
     */
    val _events = MutableSharedFlow<Any?>(1)
    val events = _events.asSharedFlow()
    val devicesState = MutableStateFlow(ArrayList<OfflineFindUiData>())
    val devices = devicesState.asStateFlow()
    val offlineFindingState = MutableStateFlow(false)
    val offlineFinding = offlineFindingState.asStateFlow()
    val pendingJobs = Mutex()

    init {
        // The first commit ran these as cases of R8 hosts (TaskCoroutine 9, DelayedRequest 0):
        // the phone's own offline-finding option, which decides whether the other devices are
        // listed, and a refresh of the device list those devices come from.
        viewModelScope.launch(Dispatchers.IO) {
            val option = fmmCurrentDeviceService.getCurrentDeviceOfflineFinding()
            // A null option and Off both count as off; any other option counts as on.
            offlineFindingState.value = option != null && option != E2eeOption.Off
            // collectLatest keeps collecting while the flow is active, so this coroutine stays
            // suspended here. A new list that arrives before the previous one is handled cancels
            // that handling.
            loadOfflineDevices(offlineFindingState.value)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // This runs in its own coroutine because the collection above does not return, so the
            // refresh would never start if it came after it.
            updateMyDevicesUseCase.refreshDevice("")
        }
    }

    suspend fun loadOfflineDevices(isCurrentDevice: Boolean) {
        val flow = getOfflineFindingDeviceListUseCase.combineDeviceFlows()
        flow.collectLatest(DeviceListCollector(isCurrentDevice, this)::invoke)
    }

    /**
     * Unconnected devices are answered from the stored detail model, or false if there is none.
     * Connected devices are looked up through the resolver by hashId, and a null from the resolver
     * is passed back as null.
     */
    suspend fun isOfflineFindEnabled(device: DeviceUiModel): Boolean? {
        val d2dModel = device.d2dDeviceModel
        if (d2dModel == null || !d2dModel.isConnected) {
            val detailModel = device.detailModel
            return if (detailModel != null) detailModel.offlineFindState else false
        }

        val e2eeResult = connectedDeviceE2eeOptionUseCase.resolveState(
            device.deviceModel.hashId,
            device.isCurrent
        )
        return e2eeResult?.let { it != E2eeOption.Off }
    }

    /**
     * Each pass rebuilds the list from the current value and retries until compareAndSet succeeds.
     * The row whose deviceId matches always gets the new request flag, and gets the new offline
     * state only when state is non-null. For example, null and false keep the row's value and mark
     * it pending.
     */
    fun updateOfflineFindState(deviceId: String, state: Boolean? = null, isRequestCompleted: Boolean?) {
        // Rebuild from the latest list until the swap succeeds
        do {
            val currentList = devicesState.value
            val updatedList = devices.value.map { item ->
                if (item.deviceId == deviceId) {
                    item.copy(
                        isConnected = item.isConnected,
                        offlineFindingState = state ?: item.offlineFindingState,
                        isRequestCompleted = isRequestCompleted
                    )
                } else {
                    item
                }
            }
        } while (!devicesState.compareAndSet(currentList, ArrayList(updatedList)))
    }

    /**
     * Asks a device to allow or stop being found while offline (setting option 2); the row shows
     * progress until the device answers, and keeps its old state on failure.
     */
    suspend fun setOfflineFinding(item: OfflineFindUiData, enable: Boolean) {
        updateOfflineFindState(item.deviceId, null, false)
        // Only result.isSuccess is read from the answer; the option number 2 and the trailing null
        // are passed to the repository as given.
        val result = d2dRepository.setFindingOption(item.deviceModel.hashId, item.deviceModel.deviceType.type, 2, enable, null)
        updateOfflineFindState(item.deviceId, if (result.isSuccess) enable else null, true)
    }
}
