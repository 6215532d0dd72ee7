package app.devicedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import device.state.LockModeHandler
import app.sharing3.DeviceDetailRepository
import app.device.ui.UiState
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature

class LockModeViewModel(
    detailRepository: DeviceDetailRepository,
    private val lockModeOperationHandler: LockModeHandler,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val lockStatus: MutableStateFlow<UiState?> = MutableStateFlow(null)

    /**
     * An absent device id becomes an empty string.
     */
    val deviceId: String = savedStateHandle.get<String>("device_id").orEmpty()

    /**
     * Missing type falls back to PHONE; an unknown name makes valueOf throw during construction.
     */
    val deviceType: DeviceType =
        savedStateHandle.get<String>("device_type").let { DeviceType.valueOf(it ?: "PHONE") }

    var statusTitle: String = ""

    private val _features: MutableStateFlow<Set<DeviceSupportFeature>> = MutableStateFlow(emptySet())
    val features = _features.asStateFlow()

    init {
        // Both observers run on IO in the view model scope and stop when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            lockModeOperationHandler.observe(deviceId).collect { lockStatus.value = it }
        }

        viewModelScope.launch(Dispatchers.IO) {
            detailRepository.getDeviceSupportFeaturesFlow(deviceId).collect { _features.value = DeviceSupportFeature.toFeatureSet(it ?: 0) }
        }
    }
}
