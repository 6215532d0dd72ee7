/*
 * Handles each device list that the view model's combined device flow emits. The current device is
 * announced as a single event. When the flag given at construction is true, the other devices are
 * merged into the view model's devicesState. Rows already in the state keep their stored data and
 * only refresh their connection and, when connected, their enabled state. New rows are built from
 * the model, and an unconnected one starts a background detail request whose answer is written
 * back through updateOfflineFindState. One collector is created per loadOfflineDevices call.
 */
package app.allowdevice

import app.device.ui.OfflineFindUiData
import app.device.ui.copy
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceListCollector(
    private val isEncryptedState: Boolean,
    private val receiver: OfflineFindingViewModel
) {

    suspend operator fun invoke(deviceList: List<DeviceUiModel>) {
        // 1. Process Current Device
        val currentDevice = deviceList.firstOrNull { it.isCurrent }
        if (currentDevice != null) {
            // A missing pki model gives an empty path, never null, so the UI data always has a
            // string.
            val pkiPath = currentDevice.pkiModel?.path ?: ""
            receiver._events.emit(
                OfflineFindUiData(
                    deviceModel = currentDevice.deviceModel,
                    pkiPath = pkiPath
                )
            )
        }

        // 2. Process Other Devices
        if (isEncryptedState) {
            val otherDevices = deviceList.filter { !it.isCurrent }
            val uiDataList = ArrayList<OfflineFindUiData>()

            for (device in otherDevices) {
                // Matching by deviceId against the previous list lets a row carry fields such as
                // the request-completed flag across list emissions.
                val existingData = receiver.devicesState.value.find {
                    it.deviceModel.deviceId == device.deviceModel.deviceId
                }

                if (existingData == null) {
                    val isConnected = device.d2dDeviceModel?.isConnected == true

                    // Not connected and not current: ask the server for its detail on the IO
                    // dispatcher (the first commit's DelayedRequest case 1) and store its offline
                    // state when the answer comes.
                    if (!isConnected && !device.isCurrent) {
                        // The request is launched without waiting, so the row is added right away
                        // with the locally resolved state. The answer later overwrites its
                        // offlineFindingState and marks the request complete.
                        receiver.viewModelScope.launch(Dispatchers.IO) {
                            val deviceId = device.deviceModel.deviceId
                            receiver.fetchSpecificDeviceDetailUseCase.flow.requestDeviceDetail(deviceId, device.deviceModel.userId) { detail, _ ->
                                receiver.updateOfflineFindState(deviceId, detail?.offlineFindState, true)
                            }
                        }
                    }

                    uiDataList.add(
                        OfflineFindUiData(
                            deviceModel = device.deviceModel,
                            pkiPath = device.pkiModel?.path ?: "",
                            isConnected = isConnected,
                            offlineFindingState = receiver.isOfflineFindEnabled(device) ?: false
                        )
                    )
                } else {
                    // Update state based on latest model data
                    val isConnected = device.d2dDeviceModel?.isConnected == true

                    if (isConnected) {
                        val isEnabled = receiver.isOfflineFindEnabled(device) ?: false
                        uiDataList.add(
                            existingData.copy(
                                isConnected = true,
                                offlineFindingState = isEnabled
                            )
                        )
                    } else {
                        // An unconnected existing row keeps its last known offlineFindingState
                        // instead of reading it again.
                        uiDataList.add(
                            existingData.copy(
                                isConnected = false
                            )
                        )
                    }
                }
            }
            // The whole list is replaced, so a device that no longer appears in the emission drops
            // out of the state.
            receiver.devicesState.value = uiDataList
        }
    }
}
