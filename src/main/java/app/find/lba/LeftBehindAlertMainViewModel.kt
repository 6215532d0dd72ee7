/*
 * Backs the left-behind alert screen for one device or item. It reads the device id, name and tab
 * type from saved state, works out the hash id, then combines the device's LBA entry, the items'
 * LBA pairs and the safe places into rows on safePlaces, writing the alert state into uiState.
 * Switch changes go through setLeftBehindAlertOnOff or toggleSafePlace. Both share the
 * isCheckChangedInProgress flag, so a change is refused while it is set. Outcomes reach the screen
 * through checked and, for items, through alertLiveData.
 */
package app.find.lba

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tasks.TaskHelper as AnalyticsTracker
import app.devices2.CurrentDeviceUseCase
import app.devices2.DeviceSyncFlow
import app.devices2.GetDeviceHashIdUseCase
import errorinfo.ErrorInfo
import event.Event
import app.exception.NearbyException as FlipException
import app.exception.LeftBehindException
import app.error.NearbyErrorCode
import app.log.Logger2
import app.device.ui.SafePlaceUiData
import result.DecryptResult
import app.safeplace.AddressResolver
import app.safeplace.LbaRepository
import app.safeplace.ToggleLbaUseCase
import app.safeplace.ToggleSafePlaceUseCase
import app.tagsettings.LbaDeviceLister
import app.tagsettings.SetItemLbaOnOffUseCase
import app.find.people.ItemComparator
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@HiltViewModel
class LeftBehindAlertMainViewModel @Inject constructor(
    private val getSafePlaceUseCase: AddressResolver,
    private val getLbaStateUseCase: LbaRepository,
    private val toggleSafePlaceUseCase: ToggleSafePlaceUseCase,
    private val toggleLbaUseCase: ToggleLbaUseCase,
    private val getSpecificDeviceUseCase: DeviceSyncFlow,
    private val getItemsLbaStatesUseCase: LbaDeviceLister,
    private val setItemLbaOnOffUseCase: SetItemLbaOnOffUseCase,
    private val getHashIdFromDeviceIdUseCase: GetDeviceHashIdUseCase,
    private val analytics: AnalyticsTracker?,
    private val getCurrentDevice: CurrentDeviceUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(LeftBehindAlertUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late still receives the last emitted value.
     */
    val eventFlow = MutableSharedFlow<Int>(replay = 1)
    val events = eventFlow.asSharedFlow()

    private val mutableChecked = MutableStateFlow(false)
    val checked = mutableChecked.asStateFlow()

    /**
     * Each event pairs the switch state to show with an error to report. The error is null on
     * success.
     */
    val alertLiveData = MutableLiveData<Event<Pair<Boolean, ErrorInfo?>>>()
    /**
     * Written by setDeviceHashId. It is read by the state queries and by toggleLba and
     * toggleSafePlace.
     */
    var hashId = ""
    var deviceType = DeviceType.PHONE

    /**
     * The screen's rows: the safe places (newest first), then the add row. A shared flow, since a row
     * equals its earlier self whatever its switch state, and a state flow would drop such a list.
     */
    val safePlaces = MutableSharedFlow<List<ListItem>>(replay = 1)

    init {
        if (getTabType() != ListType.Items) {
            viewModelScope.launch {
                // The collect body is empty, so the values are dropped. Collecting keeps the
                // device sync running for as long as viewModelScope lives.
                getSpecificDeviceUseCase.runSync(getDeviceId()).collect {
                }
            }
        }

        viewModelScope.launch {
            val type = getCurrentDevice()?.deviceType
            // deviceType changes only to WATCH. Any other or null type leaves it at PHONE.
            if (type == DeviceType.WATCH) {
                deviceType = type
            }
        }

        viewModelScope.launch {
            getLbaStateUseCase.repository.fetchLbaInfo()
        }

        viewModelScope.launch {
            // These two calls share one coroutine so that hashId is set before the LBA entry is
            // queried with it.
            setDeviceHashId()
            getSafePlaceAndLbaState()
        }
    }

    /** Items use their device id as the hash id; other lists look it up (empty when unknown). */
    private suspend fun setDeviceHashId() {
        hashId = if (getTabType() == ListType.Items) getDeviceId() else getHashIdFromDeviceIdUseCase(getDeviceId()) ?: ""
    }

    /**
     * Follows the alert state and the safe places: a device's alert is on while the app's LBA list
     * holds it; an item's while the Find SDK lists it (with this phone as its linked device).
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun getSafePlaceAndLbaState() {
        val linkedDeviceId = setItemLbaOnOffUseCase.storage.getCurrentId()
        // combine emits only after all three flows have emitted once. From then on, any new value
        // rebuilds the whole row list.
        combine(
            getLbaStateUseCase.getLbaSeparatedDevice(hashId),
            getItemsLbaStatesUseCase.getLbaEnabledDevices(linkedDeviceId) as Flow<List<Pair<String, String>>>,
            getSafePlaceUseCase.leftBehindAlertRepository.observeSafePlaces()
        ) { lbaDevice, itemPairs, places -> buildSafePlaceList(lbaDevice, itemPairs, places, linkedDeviceId) }
            .collect { safePlaces.emit(it) }
    }

    /**
     * Sets the alert state for the current tab, then maps each sorted place to a row carrying its
     * selection and enabled flag, and appends the add row.
     */
    private fun buildSafePlaceList(
        lbaDevice: LbaDeviceModel?,
        itemPairs: List<Pair<String, String>>,
        places: List<SafePlaceModel>,
        linkedDeviceId: String
    ): List<ListItem> {
        if (getTabType() == ListType.Devices) {
            // On the Devices tab, the alert is on exactly when an LBA entry exists for the hash
            // id. Other tab types keep the earlier alert state and in-progress flag.
            mutableUiState.update { it.copy(isCheckChangedInProgress = false, notifyWhenLeftBehind = lbaDevice != null) }
        } else if (getTabType() == ListType.Items) {
            // For example, with device id A and linked id P, the pair (A, P) turns the alert on,
            // while (A, Q) alone leaves it off.
            val on = itemPairs.any { it.first == getDeviceId() && it.second == linkedDeviceId }
            mutableUiState.update { it.copy(isCheckChangedInProgress = false, notifyWhenLeftBehind = on) }
        }
        Logger2.logInfo("LeftBehindAlertMainViewModel", "getSafePlaceAndLbaState", "notifyWhenLeftBehind : ${uiState.value.notifyWhenLeftBehind}")
        val rows = ArrayList<ListItem>()
        for (place in places.sortedWith(ItemComparator(20))) {
            val item = PlaceItem(SafePlaceUiData(place, getDeviceId(), false))
            // A place is on for this device when the device's LBA entry lists it.
            item.selected = lbaDevice?.safePlaces?.contains(place.id) == true
            // Rows can be switched only while the alert is on.
            item.enabled = uiState.value.notifyWhenLeftBehind
            rows.add(item)
        }
        // The add row receives the same alert state, so adding is tied to the alert being on.
        rows.add(AddItem(uiState.value.notifyWhenLeftBehind))
        return rows
    }

    fun getDeviceId(): String {
        return savedStateHandle.get<String>("device_id") ?: ""
    }

    fun getDeviceName(): String {
        return savedStateHandle.get<String>("device_name") ?: ""
    }

    fun getTabType(): ListType {
        val tabType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedStateHandle.get<ListType>("tab_type")
        } else {
            @Suppress("DEPRECATION")
            savedStateHandle.get<ListType>("tab_type")
        }
        // When no tab type was saved, the screen is treated as the Devices tab.
        return tabType ?: ListType.Devices
    }

    suspend fun toggleLba(isOn: Boolean) {
        val result = toggleLbaUseCase.toggleLba(hashId, isOn)

        // On success, checked takes the requested value. On failure, it takes the opposite, so the
        // switch returns to its previous position.
        result.onSuccess {
            viewModelScope.launch {
                mutableChecked.emit(isOn)
            }
        }.onFailure {
            viewModelScope.launch {
                mutableChecked.emit(!isOn)
            }
        }
    }

    suspend fun setItemLbaOnOff(isOn: Boolean) {
        val deviceHashId = getDeviceId()
        // Success and failure are checked separately below: a non-null value counts as success,
        // and a non-null exception as failure.
        val result = setItemLbaOnOffUseCase.setLbaOnOff(deviceHashId, isOn) as DecryptResult<*>

        if (result.getOrNull() != null) {
            Logger2.logInfo("LeftBehindAlertMainViewModel", "setItemLeftBehindAlertOnOff", "setItemLbaOnOffUseCase Success : $isOn")
            alertLiveData.value = Event(Pair(isOn, null))
            viewModelScope.launch {
                mutableChecked.emit(isOn)
            }
        }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            Logger2.logInfo("LeftBehindAlertMainViewModel", "setItemLeftBehindAlertOnOff", "setItemLbaOnOffUseCase Fail : $isOn")
            viewModelScope.launch {
                mutableChecked.emit(!isOn)
            }
            // The cause decides the error shown. Any cause other than the two known exceptions is
            // reported as OperationFailed.
            when (val cause = failure.cause) {
                is FlipException -> {
                    alertLiveData.value = Event(Pair(!isOn, ErrorInfo.of(cause, getDeviceName())))
                }
                is LeftBehindException -> {
                    alertLiveData.value = Event(Pair(!isOn, ErrorInfo.of(cause, getDeviceName())))
                }
                else -> {
                    alertLiveData.value = Event(Pair(!isOn, ErrorInfo.of(FlipException(NearbyErrorCode.OperationFailed), getDeviceName())))
                }
            }
        }
    }

    suspend fun setLeftBehindAlertOnOff(isChecked: Boolean) {
        Logger2.logDebug("LeftBehindAlertMainViewModel", "setLeftBehindAlertOnOff", "isChecked : $isChecked")
        // A tap is ignored while the flag is set. The flag is cleared here after the change call
        // returns, and also by each row rebuild on the Devices and Items tabs.
        if (uiState.value.isCheckChangedInProgress) return
        mutableUiState.update {
            uiState.value.copy(isCheckChangedInProgress = true)
        }
        when (getTabType()) {
            ListType.Devices -> toggleLba(isChecked)
            ListType.Items -> setItemLbaOnOff(isOn = isChecked)
            else -> {
                Logger2.logInfo("LeftBehindAlertMainViewModel", "setLeftBehindAlertOnOff", "Not support list type : ${getTabType()}")
            }
        }
        mutableUiState.update {
            uiState.value.copy(isCheckChangedInProgress = false)
        }
    }

    suspend fun toggleSafePlace(safePlace: SafePlaceUiData, isOn: Boolean): Result<Unit> {
        // This returns a failure at once, without calling the use case, while another change is
        // running.
        if (uiState.value.isCheckChangedInProgress) return Result.failure(Exception("unavailable"))

        mutableUiState.update {
            uiState.value.copy(isCheckChangedInProgress = true)
        }
        // On the Items tab, hashId holds the device id, because setDeviceHashId copies it there.
        val result = toggleSafePlaceUseCase.toggleSafePlace(hashId, safePlace.safePlaceModel.id, isOn)
        mutableUiState.update {
            uiState.value.copy(isCheckChangedInProgress = false)
        }
        return result
    }
}
