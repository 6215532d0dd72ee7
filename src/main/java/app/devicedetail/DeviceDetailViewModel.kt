/*
 * Exposes the detail models of the device named by the device_id saved-state argument, as a
 * StateFlow of a set. At init, two IO coroutines start in viewModelScope and run until the view
 * model is cleared. One mirrors the repository's detail flow into detail. The other keeps
 * deviceName in step with the selected device, using an empty name for null.
 */
package app.devicedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sharing3.DeviceDetailRepository
import app.find.repository.DetailRepositoryImpl
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DeviceDetailViewModel(
    private val detailRepository: DeviceDetailRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _selectedDeviceFlow = MutableStateFlow<EntityType?>(null)

    private val deviceId: String = savedStateHandle.get<String>("device_id") ?: ""

    /**
     * A missing device_type falls back to PHONE. A value that matches no DeviceType makes valueOf
     * throw.
     */
    private val deviceType: DeviceType = DeviceType.valueOf(savedStateHandle["device_type"] ?: "PHONE")

    var deviceName = ""

    private val _detail = MutableStateFlow(emptySet<DeviceDetailModel>())

    val detail: StateFlow<Set<DeviceDetailModel>> = _detail.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            _selectedDeviceFlow.collect { device -> deviceName = device?.name.orEmpty() }
        }
        viewModelScope.launch(Dispatchers.IO) {
            (detailRepository as DetailRepositoryImpl).observeDetail(deviceId).collect { _detail.value = it }
        }
    }
}
