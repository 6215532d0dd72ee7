package app.obtazo.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import account.AccountManager2
import launch.action.LaunchActionHolder
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.samsung.android.app.find.alarm.PreciseLocationAlarm
import com.samsung.android.app.find.core.model.geofence.GeofencingAvailability
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import com.samsung.android.app.find.domain.usecase.settings.DeviceStatusUseCase
import app.find.repository.NoticeRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.devices2.DeviceRefreshTask
import app.find.people.RoleSyncRepository
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.geofence.GeofencingFetchUseCase
import app.tagsettings.ItemListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import work.TaskScheduler
import helpers.NotificationPermissionCheckHandler
import app.log.Logger2
import app.data.prefs.AppPreferencesDataSource2
import app.sharing3.D2dRepository
import app.sharing3.DeviceRepository
import app.sharing3.SessionToken
import app.safeplace.PlaceLoader
import app.safeplace.SetSafePlaceRecommendationNotified
import app.safeplace.SetSafePlaceRecommendationUseCase
import app.family.KidDeviceIdsLoader
import app.family.ShareSourceHolder
import app.updatecheck.GalaxyStoreUpdateChecker
import java.util.concurrent.TimeUnit

class MainViewModel(
    private val deviceRepository: DeviceRepository,
    private val getItemListUseCase: ItemListLoader,
    val deleteExpiredSharingUseCase: ShareSourceHolder,
    val isInvalidServiceUseCase: DeviceStatusUseCase,
    val getCurrentDeviceIdUseCase: DeviceIdUseCase,
    val updateMyDevicesUseCase: DeviceRefreshTask,
    val updateSharedDeviceUseCase: KidDeviceIdsLoader,
    getRecentVersionUseCase: GalaxyStoreUpdateChecker,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    val fetchFamilyUsersUseCase: RoleSyncRepository,
    private val geofenceSyncUseCase: TaskScheduler,
    private val locationAlarmUseCase: NotificationPermissionCheckHandler,
    private val fetchGeofencing: GeofencingFetchUseCase,
    val getSPR: PlaceLoader,
    private val setSPR: SetSafePlaceRecommendationUseCase,
    private val setSPRNotified: SetSafePlaceRecommendationNotified,
    val fmmCurrentDeviceService: FmmCurrentDeviceServiceImpl,
    private val d2dRepository: D2dRepository,
    val accountManager: AccountManager2,
    private val settingsRepository: SessionToken,
    private val noticeRepository: NoticeRepositoryImpl
) : ViewModel() {
    val deviceListFlowSource: MutableStateFlow<ListType?> = MutableStateFlow(ListType.Devices)

    val deviceListFlow: StateFlow<ListType?> = this.deviceListFlowSource.asStateFlow()
    val ownerTypeFlowSource: MutableStateFlow<ListOwnerType?> = MutableStateFlow(ListOwnerType.MY)

    val ownerTypeFlow: StateFlow<ListOwnerType?> = this.ownerTypeFlowSource.asStateFlow()
    val currentOwnerType = MutableStateFlow<ListOwnerType?>(ListOwnerType.MY)
    val ownerTypeState: MutableStateFlow<ListOwnerType?> = this.currentOwnerType

    /**
     * Drops nothing while fewer than seven emissions wait for a slow collector; with no replay,
     * refresh events sent before anyone collects are lost.
     */
    private val refreshEvents = MutableSharedFlow<Any>(0, 7)

    val refreshFlow = this.refreshEvents.asSharedFlow()
    val loadingFlowSource: MutableStateFlow<Boolean?> = MutableStateFlow(true)

    val loadingFlow: StateFlow<Boolean?> = this.loadingFlowSource.asStateFlow()

    val errorFlowSource: MutableStateFlow<Boolean?> = MutableStateFlow(false)

    val errorFlow: StateFlow<Boolean?> = this.errorFlowSource.asStateFlow()

    val progressFlowSource: MutableStateFlow<Boolean?> = MutableStateFlow(false)

    val progressFlow: StateFlow<Boolean?> = this.progressFlowSource.asStateFlow()
    /**
     * Until the update check emits, and whenever nobody subscribes, the value reads NOT_UPDATE.
     */
    val recentVersionResult = getRecentVersionUseCase.checkForUpdate().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        GalaxyStoreResultType.NOT_UPDATE
    )

    /**
     * Combines the progress flag with the update check result; holds false until all sources have
     * emitted.
     */
    val updateStatusFlow = combine(
        this.progressFlow,
        this.recentVersionResult
    ) { flag, resultType -> flag == true || resultType != GalaxyStoreResultType.NOT_UPDATE }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false
    )

    /**
     * Tab events use the same no-replay policy as refresh events, with room for five pending
     * emissions.
     */
    private val tabEvents = MutableSharedFlow<Any>(0, 5)

    val tabFlow = this.tabEvents.asSharedFlow()
    val selectedItemSource: MutableStateFlow<String?> = MutableStateFlow(null)

    val selectedItemFlow: StateFlow<String?> = this.selectedItemSource.asStateFlow()
    /**
     * Starts at 6, which no ListType tab index is known to match, so the first real selection
     * always differs from it.
     */
    var listTabIndex = BottomSheetBehavior.STATE_HALF_EXPANDED
    private val liveDeviceList = MutableLiveData<Any?>()
    private val liveDeviceRefresh = MutableLiveData<Any>()
    private var isFirstLaunch = true
    private val liveNoticeState = MutableLiveData<Any?>()
    private val liveSprState = MutableLiveData<Any?>()
    private val liveAlarmState = MutableLiveData<String?>()

    val isSprNotifiedSource: MutableStateFlow<Boolean?> = MutableStateFlow(false)

    val isAccountLinkedSource: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    private var focusItem: FocusItem? = null

    /** A notice the user has not seen yet is stored; the main screen shows its red dot while true. */
    val hasNewNotice = MutableStateFlow(false)

    private val sideEffectEvents = MutableSharedFlow<Any>(0, 1)

    /** One-off events for the activity (the launch action being run); MainActivity collects it while it lives. */
    val sideEffect = this.sideEffectEvents.asSharedFlow()

    /** Google Play services (and so the Google map) can be used on this device; false until checked. */
    val isGoogleMapApiAvailable: StateFlow<Boolean> = flow {
        emit(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@MainViewModel.geofenceSyncUseCase.context) == ConnectionResult.SUCCESS)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        viewModelScope.launch { runStartupJob(9) }
        this.geofenceSyncUseCase.startSync()
        // Each collector runs on the IO dispatcher in its own coroutine, so a slow or suspended
        // collector does not block the others; all stop when viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(0) }
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(1) }
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(2) }
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(3) }
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(4) }
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(5) }
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(6) }
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(7) }
    }

    /**
     * The startup and reload jobs, by the index the decompiled frame (ListLoadSuspendLambda) gave
     * them: 0-2 follow the stored tab and owners, 4 the location consent, 6 the notices, 7 the safe
     * place recommendation (each collects while the view model lives); 9-12 run once. The first
     * stored tab ends the loading that keeps the splash screen up.
     */
    suspend fun runStartupJob(index: Int) {
        when (index) {
            0 -> this.appPreferencesDataSource.getSelectedTab().collectLatest { this.deviceListFlowSource.emit(it); this.loadingFlowSource.value = false }
            1 -> this.appPreferencesDataSource.getListOwner().collectLatest { this.ownerTypeFlowSource.emit(it) }
            2 -> this.appPreferencesDataSource.getItemListOwner().collectLatest { this.currentOwnerType.emit(it) }
            4 -> this.appPreferencesDataSource.getLocationAllow().collectLatest { this.progressFlowSource.emit(it) }
            6 -> this.noticeRepository.getLocalNotices().collectLatest { notices ->
                val hasNew = notices.any { it.newNotice }
                Logger2.logInfo("MainViewModel", "getNotices", "${notices.size}, $hasNew")
                this.hasNewNotice.value = hasNew
            }
            7 -> this.getSPR.loadPlaces().collect { this.liveSprState.postValue(it) }
            9 -> (this.deleteExpiredSharingUseCase.source as? PeopleShareRepository)?.deleteExpiredSharingData()
            10 -> this.fetchFamilyUsersUseCase.syncUserRoles()
            11 -> {
                // An empty id is passed here as given.
                this.updateMyDevicesUseCase.refreshDevice("")
                this.updateSharedDeviceUseCase.loadKidDeviceIds()
            }
            12 -> {
                Logger2.logInfo("MainViewModel", "setFocusToThisDevice", "")
                val deviceId = this.getCurrentDeviceIdUseCase.getDeviceId()
                // An unknown (empty) id leaves the current focus unchanged.
                if (deviceId.isNotEmpty()) {
                    setFocusItem(FocusItem(ListType.Devices, ListOwnerType.MY, deviceId, false))
                }
            }
            // 3 (device refresh events) and 5 (the service status of DeviceStatusUseCase) fed
            // collectors that are absent from the tree (TaskCoroutine, RecommendationCollector).
            3, 5 -> Logger2.logDebug("MainViewModel", "runStartupJob", "no collector for $index")
            else -> this.noticeRepository.getNotices()
        }
    }

    // Maps the owner of the device with the given id to the list it belongs to; unknown devices count as own.
    suspend fun getDeviceListOwnerType(deviceId: String): ListOwnerType {
        val devices = this.deviceRepository.observeDevices().firstOrNull()
        // A device missing from the first emitted list, or an empty repository, falls back to ME
        // and so maps to the user's own list.
        val ownerType = devices?.find { it.deviceId == deviceId }?.ownerType ?: DeviceOwnerType.ME
        return when (ownerType) {
            DeviceOwnerType.ME -> ListOwnerType.MY
            DeviceOwnerType.KIDS, DeviceOwnerType.FAMILY -> ListOwnerType.FAMILY
            else -> ListOwnerType.OTHER
        }
    }

    // Items that are not found or not owned by the user belong to the family list.
    suspend fun getItemListOwnerType(deviceId: String): ListOwnerType {
        // Only the first emission of the item list is read; a null or empty result leaves every id
        // in the family list.
        val items = this.getItemListUseCase.load(false).firstOrNull()
        val item = items?.find { it.deviceId == deviceId }
        if (item != null && item.isMine) {
            return ListOwnerType.MY
        }
        return ListOwnerType.FAMILY
    }

    /**
     * Clears the listener flags held in the process-wide LaunchActionHolder, which outlives this
     * view model, so later launch actions do not see stale listeners.
     */
    override fun onCleared() {
        Logger2.logInfo("MainViewModel", "onCleared", ">> HIT <<")
        LaunchActionHolder.setLoadedPeople(false)
        LaunchActionHolder.setLoadedDevices(false)
        LaunchActionHolder.setLoadedItems(false)
    }

    fun updateLocationAlarm(context: Context) {
        // A result of 0 is PERMISSION_GRANTED; the permission is checked against the geofence use
        // case's context, not the one passed in.
        if (ContextCompat.checkSelfPermission(
                this.geofenceSyncUseCase.context,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
        ) {
            this.fetchGeofencing.fetch()
            // With fine location granted the periodic alarm is no longer needed, so any scheduled
            // run is cancelled by its unique name before geofencing is reported available.
            WorkManager.getInstance(context).cancelUniqueWork("PreciseLocationAlarm")
            Logger2.logDebug(
                "PreciseLocationAlarm",
                "stop",
                ""
            )
            this.locationAlarmUseCase.notifyGeofencingAvailability(GeofencingAvailability.AVAILABLE)
        } else {
            // KEEP leaves an already scheduled alarm and its timing untouched, so calling this
            // repeatedly without the permission never restarts the seven-day period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "PreciseLocationAlarm",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<PreciseLocationAlarm>(7, TimeUnit.DAYS)
                    .build()
            )
            Logger2.logDebug(
                "PreciseLocationAlarm",
                "start",
                ""
            )
        }
    }

    /**
     * Registers this device's finding option with its support info and form factor, returning the
     * repository's result unchanged.
     */
    suspend fun fetchDevices(context: Context): Result<Any?> {
        val fmmSupportInfo = this.fmmCurrentDeviceService.getFmmSupportInfo(context)
        // The tablet feature flag decides between TAB and PHONE; any device without it is reported
        // as a phone.
        val deviceType =
            if (context.packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet")) DeviceType.TAB else DeviceType.PHONE
        return this.d2dRepository.setFindingOption(
            fmmSupportInfo, deviceType.type, 1, true, null
        )
    }

    /**
     * Logged so the focus item in effect can be traced; null clears it.
     */
    fun setFocusItem(focusItem: FocusItem?) {
        Logger2.logInfo(
            "MainViewModel",
            "setFocusItem",
            "focusItem: $focusItem"
        )
        this.focusItem = focusItem
    }

    /** The held focus item, cleared as it is taken, so the map applies it once (on map ready). */
    fun takeFocusItem(): FocusItem? = focusItem.also { focusItem = null }

    /**
     * Stores a recommendation before marking it notified, so the notified flag is never set while
     * the previous recommendation is still stored.
     */
    suspend fun awaitSprUpdate() {
        this.setSPR(null)
        this.setSPRNotified(true)
    }

    /**
     * Tab selection runs on IO so the caller's thread is never blocked.
     */
    fun selectListTab(tabType: ListType) {
        viewModelScope.launch(Dispatchers.IO) {
            // stored as a tab tap stores it: the stored-tab job shows it
            this@MainViewModel.appPreferencesDataSource.setSelectedTab(tabType)
            this@MainViewModel.tabEvents.emit(tabType)
        }
    }

    /** The list of this type is reloaded (the sheet's reload): refreshFlow tells its tab to fetch it again. */
    fun refresh(type: ListType) {
        this.refreshEvents.tryEmit(type)
    }

    /** Fetches the family members the user shares with (their group and roles). */
    fun getShareMembers() {
        viewModelScope.launch(Dispatchers.IO) { runStartupJob(10) }
    }

    /** The account app's family group provider is installed, so its changes can be observed. */
    fun isFamilyGroupProviderSupported(): Boolean =
        this.geofenceSyncUseCase.context.packageManager.resolveContentProvider(
            "com.samsung.android.samsungaccount.familyGroupProvider", 0
        ) != null

    /** Shows the given list with the given owner and reloads its data: people sync the family, devices and items refresh the devices. */
    fun loadListDataAsync(listType: ListType, ownerType: ListOwnerType) {
        viewModelScope.launch(Dispatchers.IO) {
            this@MainViewModel.deviceListFlowSource.emit(listType)
            if (listType == ListType.Items) {
                this@MainViewModel.currentOwnerType.emit(ownerType)
            } else {
                this@MainViewModel.ownerTypeFlowSource.emit(ownerType)
            }
            runStartupJob(if (listType == ListType.People) 10 else 11)
        }
    }

    /** Runs the pending launch action: opens its list, whose load then hands the action on to the list. */
    fun doDeviceAction() {
        val action = LaunchActionHolder.currentState ?: return
        Logger2.logInfo("MainViewModel", "doDeviceAction", "$action")
        this.sideEffectEvents.tryEmit(action)
        selectListTab(action.listType)
        loadListDataAsync(action.listType, action.owner)
    }

    fun loadDeviceListData(ownerType: ListOwnerType) = loadListDataAsync(ListType.Devices, ownerType)

    /** Sends this device's finding settings (support info, form factor) to the server. */
    fun fetchDeviceSettings() {
        viewModelScope.launch(Dispatchers.IO) { fetchDevices(this@MainViewModel.geofenceSyncUseCase.context) }
    }
}
