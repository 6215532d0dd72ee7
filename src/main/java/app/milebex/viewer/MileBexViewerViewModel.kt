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
import app.finddevice.model.LostMode
import app.util.DeviceIdMasker
import com.samsung.android.app.find.R
import result.DecryptSuccess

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
    @JvmField val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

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
        // Loading until the item repository answers (the screen keeps its content hidden till then).
        mutableLoading.value = true

        // Runs in viewModelScope, so the device observation survives view recreation and ends only
        // when the ViewModel is cleared.
        viewModelScope.launch {
            deviceController.observeDevice(this@MileBexViewerViewModel.deviceId)
                .collect { device ->
                    mutableDeviceState.value = device
                    // Loading ends with the first answer, whether the item is listed or not.
                    mutableLoading.value = false
                }
        }
    }

    /**
     * Turns the item's lost mode off, sent with an empty message and contact as the viewer's "turn off"
     * sends it (UseCaseCoroutine.updateMileBexViewer): the progress popup shows while the request runs,
     * then progressState carries the outcome, true only when the server took it.
     */
    fun turnOff() {
        Logger2.logDebug("MileBexViewerViewModel", "updateLostMode", "did[${DeviceIdMasker.mask(deviceId, false)}] toBeEnable(false)")
        viewModelScope.launch {
            eventChannel.emit(R.string.items_lost_mode_processing)
            val result = updateMileBex.sendLostMode(deviceId, LostMode(false, "", "PREDEFINED", "", ""))
            if (result !is DecryptSuccess<*>) Logger2.logError("MileBexViewerViewModel", "updateMileBex.Failure", "failed: $result")
            mutableProgressState.value = LoadingState(result is DecryptSuccess<*>)
            eventChannel.emit(0)
        }
    }

    /** The item with this id from the item repository the DI hands over (wrapped in DeviceController). */
    private suspend fun DeviceController.observeDevice(id: String): Flow<FcmDevice?> =
        ((delegate as ClientHolder).provider.getItems() as Flow<List<FcmDevice>>)
            .map { items -> items.firstOrNull { it.id == id } }
}
