/*
 * Backs the turn-off dialog. On creation it loads the device named by the saved "device_id" into
 * device. turnOff asks the repository to switch finding off for that device's hash id and type.
 * uiState moves to DialogChecking while the request runs, then to DialogDone on success or
 * DialogIdle on failure.
 */
package app.allowdevice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sharing3.D2dRepository
import app.device.ui.OfflineFindUiData
import app.find.dialog.DefaultSnapshot as InitialUiState
import kotlinx.coroutines.flow.firstOrNull
import app.devices2.DeviceSyncFlow
import app.find.dialog.LocationSnapshot as BaseDialogUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.find.dialog.DialogChecking
import app.find.dialog.DialogDone
import app.find.dialog.DialogIdle

class WearableDialogViewModel(
    val d2dRepository: D2dRepository,
    val getSpecificDeviceUseCase: DeviceSyncFlow,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Null until the start-up load succeeds. While it is null, turnOff returns without doing
     * anything, so an early tap on OK has no effect.
     */
    var device: OfflineFindUiData? = null
    val mutableUiState: MutableStateFlow<BaseDialogUiState> = MutableStateFlow(InitialUiState)
    val uiState: StateFlow<BaseDialogUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The start-up load: the device named by the "device_id" argument becomes the dialog's device.
            val deviceId = savedStateHandle.get<String>("device_id") ?: return@launch
            // Only the first emission is taken. An empty flow or a failed Result leaves device
            // null.
            getSpecificDeviceUseCase.runSync(deviceId).firstOrNull()?.onSuccess {
                // The device counts as connected only when a d2d model exists and reports
                // connected.
                device = OfflineFindUiData(it.deviceModel, it.pkiModel?.path ?: "", it.isCurrent, it.d2dDeviceModel?.isConnected == true)
            }
        }
    }

    /** Asks the dialog's device to stop being found offline (setting option 2). */
    fun turnOff() {
        viewModelScope.launch {
            val item = device ?: return@launch
            mutableUiState.value = DialogChecking
            val result = d2dRepository.setFindingOption(item.deviceModel.hashId, item.deviceModel.deviceType.type, 2, false, null)
            // Any failure goes to DialogIdle rather than back to the initial state.
            mutableUiState.value = if (result.isSuccess) DialogDone else DialogIdle
        }
    }
}
