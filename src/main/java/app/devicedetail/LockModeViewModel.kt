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
import com.samsung.android.app.find.core.model.device.DeviceDetailModel

class LockModeViewModel(
    detailRepository: DeviceDetailRepository,
    val lockModeHandler: LockModeHandler,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val lockStatus: MutableStateFlow<UiState?> = MutableStateFlow(null)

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

    /** The device's wallet code (the payment cards' mobile code), from its detail. */
    var statusMessage: String = ""

    /** The device's detail as the server last told it (its lock among it); null until known. */
    val detail: MutableStateFlow<DeviceDetailModel?> = MutableStateFlow(null)

    private val _features: MutableStateFlow<Set<DeviceSupportFeature>> = MutableStateFlow(emptySet())
    val features = _features.asStateFlow()

    init {
        // Both observers run on IO in the view model scope and stop when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            lockModeHandler.observe(deviceId).collect { lockStatus.value = it }
        }

        viewModelScope.launch(Dispatchers.IO) {
            detailRepository.getDeviceSupportFeaturesFlow(deviceId).collect { _features.value = DeviceSupportFeature.toFeatureSet(it ?: 0) }
        }

        viewModelScope.launch(Dispatchers.IO) {
            detailRepository.observeDetail(deviceId).collect { details ->
                val data = details.firstOrNull() ?: return@collect
                // Watches show the mobile country code and every other type shows the customer
                // code; a missing code yields an empty string rather than null.
                statusMessage = if (deviceType == DeviceType.WATCH) {
                    data.mobileCountryCode ?: ""
                } else {
                    data.customerCode ?: ""
                }
                detail.value = data
            }
        }
    }
}
