package app.milebex.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.DelegatingAdapter as DeviceController
import app.finddevice.model.FindDevice as FcmDevice
import app.tagsettings.ClientHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.log.Logger2
import app.tagsettings.LostModeSender
import app.util.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MileBexViewerViewModel(
    private val updateMileBex: LostModeSender,
    private val deviceController: DeviceController) : ViewModel() {

    private var deviceId: String = ""

    // ----------------------------------------------------
    // StateFlows für Device, Events, Progress
    // ----------------------------------------------------
    val mutableDeviceState: MutableStateFlow<FcmDevice?> = MutableStateFlow(null)
    /**
     * Read-only view of the device. It stays null until the controller emits.
     */
    val deviceState: StateFlow<FcmDevice?> = mutableDeviceState.asStateFlow()


    /**
     * Replay of one hands the latest event to a collector that subscribes later, for example after
     * the view restarts. The dialog therefore reflects the last requested state.
     */
    private val eventChannel = MutableSharedFlow<Int>(replay = 1)
    val eventFlow: SharedFlow<Int> = eventChannel.asSharedFlow()


    /**
     * Starts with an empty LoadingState rather than null, so the first collector sees a state
     * object.
     */
    val mutableProgressState: MutableStateFlow<LoadingState?> = MutableStateFlow(LoadingState(null))
    val progressState: StateFlow<LoadingState?> = mutableProgressState.asStateFlow()

    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    // LiveData für UI
    val mutableVisibility: MutableLiveData<Boolean?> = MutableLiveData(true)
    val visibility: LiveData<Boolean?> = mutableVisibility

    // ----------------------------------------------------
    // Öffentliche Init
    // ----------------------------------------------------

    fun start(deviceId: String) {
        Logger2.logDebugConstant("MileBexViewerViewModel", "start", ">> HIT <<")
        // Stored before launching so the collector below observes the same id.
        this@MileBexViewerViewModel.deviceId = deviceId

        // Runs in viewModelScope, so the device observation survives view recreation and ends only
        // when the ViewModel is cleared.
        viewModelScope.launch {
            deviceController.observeDevice(this@MileBexViewerViewModel.deviceId)
                .collect { device -> mutableDeviceState.value = device }
        }
    }

    /** The item with this id from the item repository the DI hands over (wrapped in DeviceController). */
    private suspend fun DeviceController.observeDevice(id: String): Flow<FcmDevice?> =
        ((delegate as ClientHolder).provider.getItems() as Flow<List<FcmDevice>>)
            .map { items -> items.firstOrNull { it.id == id } }
}
