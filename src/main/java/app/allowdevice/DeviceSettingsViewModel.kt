/*
 * Holds a device-to-device repository, a device sync flow and a current-device-id use case as
 * public properties for callers. The view model keeps no state of its own.
 */
package app.allowdevice

import androidx.lifecycle.ViewModel
import app.sharing3.D2dRepository
import app.find.dialog.DefaultSnapshot as InitialUiState
import app.devices2.DeviceSyncFlow
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import app.find.dialog.LocationSnapshot as BaseDialogUiState
import kotlinx.coroutines.flow.MutableStateFlow

class DeviceSettingsViewModel(
    val d2dRepository: D2dRepository,
    val getSpecificDeviceUseCase: DeviceSyncFlow,
    val getCurrentDeviceIdUseCase: DeviceIdUseCase
) : ViewModel() {

    init {
        // The initial state flow is created but not kept.
        MutableStateFlow<BaseDialogUiState>(InitialUiState)
    }
}
