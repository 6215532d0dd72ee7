package app.obtazo.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.ui.RingUiData
import app.find.people.GroupPeopleUseCase
import app.find.repository.RingRepositoryImpl
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.people.PeopleModel
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.log.Logger2
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.RingRepository
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class RingDialogViewModel(
    private val getSAPeopleListUseCase: GroupPeopleUseCase,
    private val ringRepository: RingRepository,
    private val detailRepository: DeviceDetailRepository,
    private val deviceRepository: DeviceRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The id is read from saved state on every access, and it is empty when absent.
     */
    private val deviceId: String
        get() = savedStateHandle.get<String>("device_id").orEmpty()

    var selectedDeviceId: String? = null

    /**
     * The initial value is produced by waiting on an IO job with get(). Construction blocks the
     * calling thread until that load returns, so the dialog has its first state (and its launch
     * action's ring) when its view is created; a failed load gives no first state.
     */
    private val deviceState: MutableStateFlow<RingUiData?> =
        MutableStateFlow(
            viewModelScope.async(Dispatchers.IO) {
                try {
                    loadUiState()
                } catch (e: Exception) {
                    Logger2.logInfo("RingDialogViewModel", "loadUiState", "failed : ${e.message}")
                    null
                }
            }.asCompletableFuture().get()
        )
    val deviceStateFlow: StateFlow<RingUiData?> = deviceState.asStateFlow()

    /** The dialog's state, as RingDialogFragment reads it. */
    val uiState: StateFlow<RingUiData?>
        get() = deviceStateFlow

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The device, its details and the ring states of its parts, combined into the dialog's
            // state; once a state is shown only the ring states, ring-on-wear and the init flag
            // are refreshed.
            combine(deviceRepository.observeDevices(), detailRepository.getAllDetails(), ringRepository.getRingStateFlow()) { devices, details, ringStates ->
                val deviceModel = devices.firstOrNull { it.deviceId == deviceId } ?: return@combine null
                val detailModel = details.firstOrNull { it.deviceId == deviceId }
                val previous = deviceState.value
                Logger2.logInfo("RingDialogViewModel", "combine ", "initState : ${previous?.isInitUiState}, $ringStates")
                if (previous != null) {
                    // The init flag stays only while READY is among the states; once cleared it never returns.
                    RingUiData(previous.deviceId, previous.type, previous.subType, previous.name, previous.supportRing, previous.supportRingStop,
                        ringStates, detailModel?.ringOnWear ?: false, previous.isInitUiState && ringStates.contains(RingState.READY), previous.supportCradle)
                } else {
                    buildUiState(this@RingDialogViewModel, deviceModel, detailModel, ringStates)
                }
            }.collect { deviceState.value = it }
        }
    }

    /**
     * The first state: the device with its details and ring states. The ring repository follows
     * this device first (onCleared resets it), so that the route is chosen before the dialog shows
     * a state its ring button (or a launch action's ring) can act on.
     */
    private suspend fun loadUiState(): RingUiData? {
        val deviceModel = deviceRepository.getDevice2(deviceId).also { ringRepository.initRingState(it) } ?: return null
        val detailModel = detailRepository.getAllDetails().value.firstOrNull { it.deviceId == deviceId }
        return buildUiState(this, deviceModel, detailModel, ringRepository.getRingStateFlow().first())
    }

    fun onEarbudsSoundClick(componentType: ComponentType) {
        val previousRingState = deviceStateFlow.value?.ringState
        Logger2.logInfo("RingDialogViewModel", "onClickEarbudsSound", "componentType=$componentType, budsMuteState=$previousRingState")
        // A muted part is unmuted, any other is muted.
        val muted = previousRingState?.getOrNull(componentType.unitToIndex()) == RingState.MUTE
        viewModelScope.launch { sendRingCommand(if (muted) RingCommand.UNMUTE else RingCommand.MUTE, componentType.name) }
    }

    fun sendRingCommand(command: RingCommand, componentType: String?) {
        val commandValue = command.value
        // This fails with a cast error if the repository is not RingRepositoryImpl. With no
        // current device, the command is dropped silently.
        val currentDevice = (ringRepository as RingRepositoryImpl).currentDevice ?: return

        // This runs in its own scope rather than viewModelScope, so a started command is not
        // cancelled when the dialog's ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            ringRepository.ringRequest(commandValue, componentType, currentDevice)
        }
    }

    fun startRing() {
        Logger2.logInfo("RingDialogViewModel", "startRing", "device = ${DeviceIdMasker.mask(deviceState.value?.deviceId, false)}")
        viewModelScope.launch {
            // Only attempt to send ring command if device is available
            if (deviceState.value != null) {
                sendRingCommand(RingCommand.START, null)
            }
        }
    }

    /** The ring button's request (RingDialogFragment): starts the ring on the whole device. */
    fun requestRing() = startRing()

    /** The buds panels of RingDialogFragment: first is the case, second the left, third the right bud. */
    fun onFirstRingClick() = onEarbudsSoundClick(ComponentType.C)

    fun onSecondRingClick() = onEarbudsSoundClick(ComponentType.L)

    fun onThirdRingClick() = onEarbudsSoundClick(ComponentType.R)

    fun stopRing() {
        Logger2.logInfo("RingDialogViewModel", "stopRing", "device = ${DeviceIdMasker.mask(deviceState.value?.deviceId, false)}")
        viewModelScope.launch {
            // Only attempt to send ring command if device is available
            if (deviceState.value != null) {
                sendRingCommand(RingCommand.STOP, null)
            }
        }
    }
    override fun onCleared() {
        // viewModelScope is already cancelled here, so resetting the ring state needs a separate
        // scope.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            (ringRepository as RingRepositoryImpl).initRingState(null)
        }
    }
    companion object {
        private fun buildUiState(
            viewModel: RingDialogViewModel,
            deviceModel: DeviceModel,
            detailModel: DeviceDetailModel?,
            buds: List<RingState>
        ): RingUiData {
            // With no detail model, ring and ring stop are shown, while the wear and cradle
            // options are hidden. The first state is the initial one.
            return RingUiData(
                viewModel.deviceId,
                deviceModel.deviceType,
                deviceModel.subType,
                deviceModel.modelName,
                detailModel?.ring ?: true,
                when (deviceModel.deviceType) {
                    // The detail's ring-stop flag applies only to phones and tablets. Every other
                    // type always shows stop.
                    DeviceType.PHONE, DeviceType.TAB -> detailModel?.ringStop ?: true
                    else -> true
                },
                buds,
                detailModel?.ringOnWear ?: false,
                true,
                detailModel?.findCradle ?: false
            )
        }

        suspend fun getDisplayNameForUser(
            viewModel: RingDialogViewModel,
            userId: String
        ): String? {
            // Only the first emitted list is used. The result is null if nothing is emitted or no
            // entry matches the user id.
            val people = suspendCoroutineUninterceptedOrReturn<Flow<List<PeopleModel>>> { GroupPeopleUseCase.loadGroupPeople(viewModel.getSAPeopleListUseCase, it, 0) }
            val peopleList = people.firstOrNull()
            return peopleList?.find { it.userId == userId }?.displayName
        }
    }
}

/** The ring requests the dialog sends (RingRepository.ringRequest's requestType). */
enum class RingCommand(val value: String) {
    START("start"),
    STOP("stop"),
    MUTE("mute"),
    UNMUTE("unmute"),
}
