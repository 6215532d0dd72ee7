package app.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.device.ui.DeviceUiData
import app.device.ui.DeviceLoadingState
import app.find.dialog.DialogState
import app.account.AccountStatus
import app.sync.BuddyManager
import app.sharing3.DeviceShareRepository
import app.find.people.GroupPeopleUseCase
import app.buddy.BuddyLauncher
import account.AccountManager2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class BuddyListViewModel(
    val getSAPeopleListUseCase: GroupPeopleUseCase,
    val checkChildAccountUseCase: AccountStatus,
    val requestBuddyUpdateAndLaunchUseCase: BuddyLauncher,
    val shareRepository: DeviceShareRepository,
    val accountManager: AccountManager2,
    val buddyManager: BuddyManager
) : ViewModel() {

    private val _selectedDeviceState = MutableStateFlow<DeviceUiData?>(null)
    val selectedDeviceStateFlow = _selectedDeviceState.asStateFlow()
    /**
     * Without replay or buffer, a person event sent while nobody collects is lost.
     */
    private val personEvents = MutableSharedFlow<String>()
    val personEventsFlow = personEvents.asSharedFlow()
    /**
     * This flow is public and mutable so that DeviceDetailEmitter can emit on it directly.
     */
    val personEventsReadOnly = MutableSharedFlow<Boolean>()
    val personEventsReadOnlyFlow = personEventsReadOnly.asSharedFlow()
    val isChildAccount = MutableStateFlow(false)
    val isChildAccountFlow = isChildAccount.asStateFlow()
    var selectedPersonId: String? = null
    var peopleList: List<Any>? = null

    val peopleListState = MutableStateFlow(ArrayList<Any>())
    val peopleListStateFlow = peopleListState.asStateFlow()

    val dialogState = MutableStateFlow(DialogState.Validating)
    val dialogStateFlow = dialogState.asStateFlow()

    val deviceLoadingState = MutableStateFlow<app.device.ui.UiState>(DeviceLoadingState)
    val deviceLoadingStateFlow = deviceLoadingState.asStateFlow()

    // Keeps only the latest request when nobody is collecting.
    val navigationRequests = MutableSharedFlow<Any?>(0, 1, BufferOverflow.DROP_OLDEST)
    val navigationRequestsFlow = navigationRequests.asSharedFlow()

    /**
     * This gives an empty string when no device is selected or the device has no id. The same
     * applies to the model name below.
     */
    fun getSelectedDeviceId(): String = selectedDeviceStateFlow.value?.deviceId ?: ""

    fun getSelectedDeviceModelName(): String = selectedDeviceStateFlow.value?.deviceModel?.modelName ?: ""

    /**
     * The positive button of DeviceShareDialogFragment: shares the selected device's location
     * with the user (START) or finishes that share (FINISH). Nothing happens while no device is
     * selected.
     */
    fun updateDeviceShare(userId: String, isDeviceShareAdd: Boolean) {
        val device = selectedDeviceStateFlow.value ?: return
        val deviceName = device.deviceModel?.modelName.orEmpty()
        viewModelScope.launch {
            if (isDeviceShareAdd) {
                shareRepository.startDeviceSharing(device.deviceId, userId, deviceName, true)
            } else {
                shareRepository.finishDeviceSharing(device.deviceId, userId, deviceName)
            }
        }
    }

    /** The ring-setting link of the share dialog: asks the screen to open the ring setting. */
    fun onRingSettingClicked() {
        navigationRequests.tryEmit(RING_SETTING)
    }

    companion object {
        /** The navigation request the ring-setting link emits on navigationRequestsFlow. */
        const val RING_SETTING = "ring_setting"
    }
}
