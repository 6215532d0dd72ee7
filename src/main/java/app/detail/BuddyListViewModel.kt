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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import app.deviceshare.AddItem
import app.deviceshare.ListItem
import app.deviceshare.LocationItem
import app.deviceshare.PeopleItem
import app.find.people.loadGroupPeople
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel

class BuddyListViewModel(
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
        // The repository writes the app's database, which is not done on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (isDeviceShareAdd) {
                shareRepository.startDeviceSharing(device.deviceId, userId, deviceName, true)
            } else {
                shareRepository.finishDeviceSharing(device.deviceId, userId, deviceName)
            }
        }
    }

    /**
     * The selected device's share list, as the detail's share list shows it: the location row (on when the
     * device's shares carry its location; unknown, shown off, while it is shared with nobody), a row for each
     * person it is shared with (the stored shares from me, named from the account's group), then the add row.
     */
    val deviceShareItems = MutableStateFlow<List<ListItem>>(emptyList())

    /** Progress of a change to the device's shares (DefaultDispatcher while it runs, then ShareSuccess or ShareError). */
    val loading = MutableSharedFlow<app.device.ui.UiState>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Why a change to the device's shares failed (the server's message). */
    val errorMessage = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)

    private var shareListJob: Job? = null

    /** The device the detail shows (DeviceInfoSetter): its share list follows the stored shares from here on. */
    fun setDeviceInfo(device: DeviceUiData) {
        Logger2.logInfo("DeviceShareViewModel", "setDeviceInfo", "device = " + DeviceIdMasker.mask(device.deviceId, false))
        val changed = _selectedDeviceState.value?.deviceId != device.deviceId
        _selectedDeviceState.value = device
        if (!changed && shareListJob != null) return
        shareListJob?.cancel()
        shareListJob = viewModelScope.launch {
            combine(shareRepository.observeDeviceShareDataFromMe(), getSAPeopleListUseCase.loadGroupPeople()) { shares, people ->
                shareItems(device.deviceId, shares.orEmpty(), people.orEmpty())
            }.collect { deviceShareItems.value = it }
        }
    }

    /**
     * The location row's switch, once confirmed (ChildActionDialogFragment): the device's shares carry its
     * location (on) or no longer do. The server takes it for all of the device's shares at once.
     */
    fun updateLocationShare(on: Boolean) {
        val device = selectedDeviceStateFlow.value ?: return
        // While it runs, a location dialog opened again keeps its OK disabled (ChildActionDialogFragment).
        dialogState.value = DialogState.Loading
        locationShareJob = viewModelScope.launch(Dispatchers.IO) {
            loading.emit(app.device.ui.DefaultDispatcher)
            if (shareRepository.updateDeviceSharing(device.deviceId, "", device.deviceModel?.modelName.orEmpty(), on)) {
                loading.emit(app.device.ui.ShareSuccess(Unit))
            } else {
                loading.emit(app.device.ui.ShareError(IllegalStateException("update failed")))
                errorMessage.emit("update failed")
            }
            dialogState.value = DialogState.Idle
        }
    }

    private var locationShareJob: Job? = null

    /**
     * The location dialog (ChildActionDialogFragment) closed: unless a change it confirmed is running, nothing
     * changes, and the location row shows the stored state again.
     */
    suspend fun resetUiForDialogCallback() {
        if (locationShareJob?.isActive != true) loading.emit(app.device.ui.ShareSuccess(Unit))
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

/** The share list of [deviceId] from my stored [shares]; each person is named from the account's group [people] when there. */
internal fun shareItems(deviceId: String, shares: List<DeviceShareModel>, people: List<PeopleModel>): List<ListItem> {
    val deviceShares = shares.filter { it.deviceId == deviceId }
    val items = ArrayList<ListItem>()
    items.add(LocationItem(deviceShares.firstOrNull()?.let { it.locationShare == 1 }))
    deviceShares.map { it.toUserId }.distinct().forEach { userId ->
        val person = people.find { it.userId == userId }
        items.add(PeopleItem(PeopleUiModel(userId, person?.displayName.orEmpty(), person?.imageUri.orEmpty())))
    }
    items.add(AddItem())
    return items
}
