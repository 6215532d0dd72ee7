/*
 * Backs the device detail screen for the device whose id sits under "device_id" in the
 * SavedStateHandle. Construction starts two IO collectors: one keeps connectionState following the
 * chosen navigation setting, and the other turns each successful sync result for that id into
 * selectedDevice. The wallet lock check, the notify-found popup and toggle, and the component
 * support check all read that selected device, so they find no device until the first sync result
 * arrives. Handler flows are looked up by the same id once at construction, and three of those
 * handlers are released for it in onCleared.
 */
package app.detail

import app.account.AccountHolder
import account2.GetAccountId
import app.adapter.DelegatingAdapter
import app.data.prefs.AccountProvider
import app.data.prefs.AppPreferencesDataSource2
import app.device.lock.CheckPassPayLockUseCase
import app.device.ui.DeviceUiData
import app.device.ui.Navigation
import app.device.ui.UiState
import app.device.usecase.DeviceRepositoryHolder
import app.device.usecase.NotifyMeSupportUseCase
import app.device.usecase.ServiceHolder
import app.devices2.CurrentDeviceUseCase
import app.devices2.GetDeviceHashIdUseCase
import app.devices2.DeviceSyncFlow
import app.family.ObtaZoDependencies
import app.family.ObtaZoFetcher
import app.family.UserRoleLoader
import device.state.BatteryStateHandler
import device.state.DeviceComponentToggle
import device.state.LockModeHandler as LockModeOperationHandler
import device.state.LostModeHandler
import device.state.NotifyFoundStateHandler
import device.state.NotifyLeftBehindHandler
import device.state.DeviceDetailHandler as RequestDetailHandler
import account.AccountManager2
import account.isKoreaOrUsa
import app.sharing3.DeviceDetailRepository
import app.find.repository.SettingsRepository
import factory.ComponentFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.RoleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import app.device.ui.UiModelMappersKt.toDeviceUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeviceDetailViewModel(
    val getSpecificDeviceUseCase: DeviceSyncFlow,
    val appInfo: DelegatingAdapter,
    val supportNotifyMeWhenItsFoundUseCase: NotifyMeSupportUseCase,
    val supportRingUseCase: DeviceRepositoryHolder,
    val supportSearchNearByUseCase: ServiceHolder,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    val getHashIdFromDeviceIdUseCase: GetDeviceHashIdUseCase,
    val getCurrentDevice: CurrentDeviceUseCase,
    val isSupportObtaZoDevice: ObtaZoDependencies,
    val getUserRoleUseCase: UserRoleLoader,
    val getFamilyShares: ObtaZoFetcher,
    val getAccountId: GetAccountId,
    val getAccountRegionMccUseCase: AccountHolder,
    val savedStateHandle: SavedStateHandle,
    val featureFlags: AccountManager2,
    val batteryStateHandler: BatteryStateHandler,
    val notifyFoundStateHandler: NotifyFoundStateHandler,
    val notifyLeftBehindHandler: NotifyLeftBehindHandler,
    val detailRepository: DeviceDetailRepository,
    val lostModeHandler: LostModeHandler,
    val lockModeOperationHandler: LockModeOperationHandler,
    val requestDetailHandler: RequestDetailHandler,
    val settingsRepository: SettingsRepository,
    val timeSource: ComponentFactory,
    val checkPassPayLockUseCase: CheckPassPayLockUseCase
) : ViewModel() {

    /**
     * The pending notify-found write; updateNotifyMePopup cancels it before starting the next one,
     * so a quick second toggle can stop a first write that has not finished.
     */
    private var activeJob: Job? = null

    /**
     * Exposed as the mutable flow itself, so callers can write it too; it starts with all four
     * support flags false.
     */
    private val _uiState = MutableStateFlow(DetailSupportState(false, false, false, false))
    val uiState = _uiState

    private val _selectedDevice = MutableStateFlow<DeviceUiData?>(null)
    val selectedDevice: StateFlow<DeviceUiData?> = _selectedDevice.asStateFlow()

    private val _popupDisplayed = MutableStateFlow(false)
    val popupDisplayed: StateFlow<Boolean> = _popupDisplayed.asStateFlow()

    /**
     * True only while checkWalletPayLock waits on the use case.
     */
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /** The lock switch: on while the device's pass and pay lock support is checked. */
    val loadingState: StateFlow<Boolean> get() = loading

    /** The lock switch's device. */
    val deviceStateFlow: StateFlow<DeviceUiData?> get() = selectedDevice

    /** The answer to the last lock request of the device (the lock handler's state, read anew). */
    val lockOperationResult: StateFlow<UiState> get() = lockModeOperationHandler.flowFor(getDeviceId())

    /** The device's support features once its pass and pay lock support is checked (checkWalletPayLock). */
    val checkWalletPayLockFeature = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    private var deviceId: String = ""
    /**
     * Replaced with Navigation(it) on each value of the mapped settings flow, and holds
     * AccountProvider.NONE until the first value arrives.
     */
    @JvmField var connectionState = Navigation(AccountProvider.NONE)
    private var deviceType: DeviceType = DeviceType.PHONE
    /**
     * These six flows are fetched once, with the id present when the model is built, and a later
     * change to "device_id" does not refetch them; lockOperationResult, by contrast, looks its
     * flow up again on every read.
     */
    private val batteryFlow = batteryStateHandler.flowFor(getDeviceId())
    private val notifyFoundFlow = notifyFoundStateHandler.flowFor(getDeviceId())
    private val notifyLeftBehindFlow = notifyLeftBehindHandler.flowFor(getDeviceId())
    private val lostModeFlow = lostModeHandler.flowFor(getDeviceId())
    private val lockModeFlow = lockModeOperationHandler.flowFor(getDeviceId())
    private val requestDetailFlow = requestDetailHandler.flowFor(getDeviceId())

    /**
     * Replays its last event to each new collector.
     */
    private val _sharedEvents = MutableSharedFlow<Navigation>(1)
    val sharedEvents = _sharedEvents.asSharedFlow()

    /**
     * With no replay and no buffer, an event emitted while nobody collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _navigationEvents = MutableSharedFlow<Navigation?>(0)
    val navigationEvents: SharedFlow<Navigation?> = _navigationEvents.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // getSelectedMap: the navigation app the user picked.
            settingsRepository.mappedSettingsFlow.collectLatest { connectionState = Navigation(it) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest drops the work for an older result when a newer one arrives, and a
            // failed result leaves the last good device in place.
            getSpecificDeviceUseCase.runSync(getDeviceId()).collectLatest { result ->
                result.getOrNull()?.let { _selectedDevice.value = toDeviceUiState(it) }
            }
        }
    }

    override fun onCleared() {
        // Only the battery, lock and detail-request handlers are released for the id here.
        batteryStateHandler.clear(getDeviceId())
        lockModeOperationHandler.clear(getDeviceId())
        requestDetailHandler.clear(getDeviceId())
    }

    fun getDeviceId(): String {
        // Falls back to an empty string when the handle has no "device_id", and the handler
        // lookups and the sync then use that empty id.
        return savedStateHandle.get<String>("device_id") ?: ""
    }

    /**
     * Checks whether the device's pass and pay can be locked (CheckPassPayLockUseCase, with the
     * device's wallet code: a watch's mobile country code, another device's customer code) and tells
     * the support features it stored.
     */
    fun checkWalletPayLock() {
        viewModelScope.launch(Dispatchers.IO) {
            // Set before the check and cleared after it, so loadingState covers the call; the
            // features go out only after loading is false again.
            _loading.value = true
            val device = selectedDevice.value
            // A watch is checked with its mobile country code and any other device with its
            // customer code; with no device selected, the code is null.
            val mobileCode = if (device?.deviceModel?.deviceType == DeviceType.WATCH) device.detailModel?.mobileCountryCode
            else device?.detailModel?.customerCode
            val features = checkPassPayLockUseCase(getDeviceId(), mobileCode)
            _loading.value = false
            // If nothing is collecting at that moment, the features are lost; the one-slot buffer
            // keeps a slow collector from holding up this IO coroutine for a single result.
            checkWalletPayLockFeature.emit(features)
        }
    }

    suspend fun getNotifyMeFoundPopupDisplayed(): Boolean {
        // Returns false before any device arrives, and a missing stored list counts as empty, so
        // the popup counts as shown only once the device's type is stored.
        val deviceModel = selectedDevice.value?.deviceModel ?: return false
        return (appPreferencesDataSource
            .getNotifyMeFoundPopupDisplayed()
            .first() ?: mutableListOf())
            .contains(deviceModel.deviceType)
    }

    suspend fun isAllComponentsSupported(uiData: DeviceUiData, componentType: ComponentType): Boolean =
        componentType.decompose().map {
            supportNotifyMeWhenItsFoundUseCase.shouldShowNotifyMe(
                deviceModel = uiData.deviceModel,
                deviceDetailModel = uiData.detailModel,
                isLocationUpdatable = uiData.canShowLocation(),
                componentType = it
            )
        }.all {
            it
        }

    suspend fun getRoleType(): RoleType {
        val accountId = getAccountId.getAccountId()
        val userRole = getUserRoleUseCase.loadUserRole(accountId).first()
        // Roles arrive as plain role keys; anything unknown counts as a member.
        return when {
            // The owner key is tested first, so roles holding both keys give OWNER; a null role
            // gives MEMBER.
            userRole?.contains("family_owner") == true -> RoleType.OWNER
            userRole?.contains("family_minor_member") == true -> RoleType.CHILD
            else -> RoleType.MEMBER
        }
    }

    fun updateNotifyMePopup(selected: Boolean) {
        activeJob?.cancel()
        activeJob = viewModelScope.launch(Dispatchers.IO) {
            // setNotifyMeFoundOnOff: the found toggle's value goes through the notify-found handler,
            // for the selected device and its current unit; with no device selected nothing is sent.
            val device = selectedDevice.value ?: return@launch
            // With no current component, the toggle is sent for ComponentType.Normal.
            val unit = device.deviceState?.getCurrentComponent() ?: ComponentType.Normal
            notifyFoundStateHandler.put(getDeviceId(), DeviceComponentToggle(device.deviceModel, selected, unit))
        }
    }

    suspend fun isObtaZoSupported(deviceId: String?): Boolean =
        isSupportObtaZoDevice
            .getSupportStatus(deviceId)
        && featureFlags.isKoreaOrUsa()
}

/**
 * IsSupportObtaZoDevice: family location sharing is offered only to a user who belongs to a
 * Samsung account family group (has a role in it), and only for a known device.
 */
private suspend fun ObtaZoDependencies.getSupportStatus(deviceId: String?): Boolean {
    // A null or empty id is refused before any repository call.
    if (deviceId.isNullOrEmpty()) return false
    // Also false when the role or its roles are null; any role at all is enough, whatever it is.
    return saGroupRepository.getUserRole(logger.getAccountId()).first()?.roles?.isNotEmpty() == true
}
