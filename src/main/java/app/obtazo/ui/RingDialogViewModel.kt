package app.obtazo.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.ui.RingUiData
import app.find.people.GroupPeopleUseCase
import app.find.repository.RingRepositoryImpl
import app.futures.asFuture
import app.lba.notification.TaskCoroutine
import app.location2.CoroutineBlock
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
     * calling thread until that load returns.
     */
    private val deviceState: MutableStateFlow<RingUiData?> =
        MutableStateFlow(
            viewModelScope.async(Dispatchers.IO, block = DeviceActionSuspendLambda(this, null, 1)).asFuture().get()
        )
    val deviceStateFlow: StateFlow<RingUiData?> = deviceState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO, block = CoroutineBlock(this, null, 22))
    }

    fun onEarbudsSoundClick(componentType: ComponentType) {
        val previousRingState = deviceStateFlow.value?.budsMuteState
        Logger2.logInfo("RingDialogViewModel", "onClickEarbudsSound", "componentType=$componentType, budsMuteState=$previousRingState")
        viewModelScope.launch(block = TaskCoroutine(componentType, this, null, 9))
    }

    fun sendRingCommand(command: RingCommand, componentType: String?) {
        val commandValue = command.value
        // This fails with a cast error if the repository is not RingRepositoryImpl. With no
        // current device, the command is dropped silently.
        val currentDevice = (ringRepository as RingRepositoryImpl).currentDevice ?: return

        // This runs in its own scope rather than viewModelScope, so a started command is not
        // cancelled when the dialog's ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch(
            block = DeviceActionSuspendLambda(ringRepository, commandValue, componentType, currentDevice, null, 15)
        )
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
            buds: List<app.device.ui.BudsMuteUiData?>
        ): RingUiData {
            // With no detail model, ring and ring stop are shown, while the wear and cradle
            // options are hidden.
            return RingUiData(
                deviceId = viewModel.deviceId,
                deviceType = deviceModel.deviceType,
                subType = deviceModel.subType,
                modelName = deviceModel.modelName,
                showRing = detailModel?.ring ?: true,
                showRingStop = when (deviceModel.deviceType) {
                    // The detail's ring-stop flag applies only to phones and tablets. Every other
                    // type always shows stop.
                    DeviceType.PHONE, DeviceType.TAB -> detailModel?.ringStop ?: true
                    else -> true
                },
                budsMuteState = buds,
                showRingWear = detailModel?.ringOnWear ?: false,
                showDeviceRing = true,
                isCradleRing = detailModel?.findCradle ?: false
            )
        }

        private suspend fun getDisplayNameForUser(
            viewModel: RingDialogViewModel,
            userId: String
        ): String? {
            // Only the first emitted list is used. The result is null if nothing is emitted or no
            // entry matches the user id.
            val peopleList = viewModel.getSAPeopleListUseCase.loadGroupPeople().firstOrNull()
            return peopleList?.find { it.userId == userId }?.displayName
        }
    }
}
