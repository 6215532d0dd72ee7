package app.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.ui.DeviceLoadingState
import app.device.ui.ShareError
import app.device.ui.ShareSuccess
import app.device.ui.UiState
import app.log.Logger2
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * View model of the remove-device dialog (SharingConfirmDialogFragment), opened with the id of the
 * device to remove ("device_id" in its arguments). Its state tells the dialog whether the device is
 * gone: the app's remove request (removeDevice) or, after the account's device list, the device list
 * (fetchDeviceList).
 */
class RemoveDeviceViewModel(
    val removeDeviceUseCase: DeviceDetailRepository,
    val savedStateHandle: SavedStateHandle,
    val deviceRepository: DeviceRepository,
) : ViewModel() {
    /** Null until the first check; then a success, or an error while the device is still listed. */
    val mutableState = MutableStateFlow<UiState?>(null)
    val removeState: MutableStateFlow<UiState?> get() = mutableState
    val state: StateFlow<UiState?> = mutableState.asStateFlow()

    /**
     * Asks the server to remove the device (DeviceActionCoroutine's remove branch): loading first,
     * so the dialog shows its progress at once, then a success or the request's error.
     */
    fun removeDevice() {
        mutableState.value = DeviceLoadingState
        viewModelScope.launch {
            val deviceId = savedStateHandle.get<String>("device_id") ?: ""
            val result = removeDeviceUseCase.removeDevice(deviceId)
            result.onSuccess { mutableState.value = ShareSuccess(Unit) }
            result.exceptionOrNull()?.let { mutableState.value = ShareError(it) }
        }
    }

    /** Checks the device list for the device and reports whether the removal has taken effect. */
    fun fetchDeviceList() {
        viewModelScope.launch {
            val deviceId = savedStateHandle.get<String>("device_id") ?: ""
            val result = runCatching { deviceRepository.observeDevices().first() }
            result.onSuccess { devices ->
                if (devices.any { it.deviceId == deviceId }) {
                    Logger2.logDebug("RemoveDeviceViewModel", "fetchDeviceList", "device not removed yet.")
                    mutableState.value = ShareError(Throwable("DEVICE_NOT_REMOVED_YET"))
                } else {
                    mutableState.value = ShareSuccess(Unit)
                }
            }
            result.exceptionOrNull()?.let { mutableState.value = ShareError(it) }
        }
    }
}
