/*
 * Backs the item detail screen. On construction it logs the masked deviceId, reads the item's
 * connection state once and starts an IO load of the item from itemDataStore. updateData then
 * spreads the loaded ItemModel over many private MutableStateFlows; the screen binds to their
 * read-only views, to aliases of them and to LiveData copies of them. Lost-mode data comes from a
 * separate fetch whose response is cached, so that isLostModeNotifyEnabled and
 * onBackFromLostModeView can decide whether to switch notify-me-when-found on. That fetch runs
 * only after a loaded model has made lostModeVisible true, so it must follow a successful load.
 */
package app.find.items

import app.adapter.DelegatingAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import app.finddevice.model.LinkShare
import app.sync.BuddyManager
import app.data.prefs.AccountProvider
import app.data.prefs.AppPreferencesDataSource2
import geo.hasValidLatLng as isLocationAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.buddy.BuddyLauncher
import app.log.Logger2
import app.finddevice.model.BatteryStatus
import app.finddevice.model.ConnectionState
import app.finddevice.model.FindLocation
import app.finddevice.model.LostMode
import app.find.people.GroupPeopleUseCase
import app.util.DeviceIdMasker
import result.DecryptResult
import result.DecryptSuccess
import app.sharing3.SessionToken
import app.item.ItemShareRepositoryImpl
import app.find.repository.LocationRepository
import app.find.repository.LostModeRepository
import app.sharing3.Marker
import app.item.ItemRepositoryImpl
import com.samsung.android.app.find.domain.model.ItemModel
import findclient.deviceApi
import com.samsung.android.app.find.core.model.items.ItemShareModel
import sharing.SharedPersonComparator
import sharing.SharedPersonItem
import app.util.LoadingState
import app.device.ui.Navigation
import app.tagsettings.ConfigHolder
import app.tagsettings.GetItemConnectionStateUseCase
import app.tagsettings.SetItemLbaOnOffUseCase

/**
 * Every load, lost-mode fetch and notify-setting update below targets deviceId.
 * getItemConnectionStateUseCase is a plain constructor parameter rather than a property, so it can
 * be read only during construction, as init does.
 */
class ItemsDetailViewModel(private val getSAPeopleListUseCase: GroupPeopleUseCase,
                           private val startItemShareUseCase: ItemShareRepositoryImpl,
                           private val finishItemShareUseCase: ItemShareRepositoryImpl,
                           private val updateItemNotifyMeWhenFoundUseCase: ConfigHolder,
                           private val lostModeRepository: LostModeRepository,
                           private val requestBuddyUpdateAndLaunchUseCase: BuddyLauncher,
                           val buddyManager: BuddyManager,
                           private val appPreferencesDataSource: AppPreferencesDataSource2,
                           private val setItemLbaOnOffUseCase: SetItemLbaOnOffUseCase,
                           private val itemRepository: Marker,
                           private val itemDataStore: ItemListDataStore,
                           getItemConnectionStateUseCase: GetItemConnectionStateUseCase,
                           private val notificationRepository: DelegatingAdapter,
                           private val locationRepository: LocationRepository,
                           private val settingsRepository: SessionToken,
                           @JvmField val deviceId: String,
                           private val itemIdentifier: Any?
) :
    ViewModel() {
    /**
     * A lost-mode screen id that updateLostModeInfo acts on after its fetch completes; it is reset
     * to null after every non-early-returning run, whether or not it matched.
     */
    private var pendingLostModeAction: String? = null
    /**
     * Last lost-mode fetch result, kept even when it failed; isLostModeNotifyEnabled reads it, and
     * it is null until the first fetch completes.
     */
    private var lostModeResponse: DecryptResult<*>? = null
    private var peopleLoaded: Boolean = false
    private var isUpdatePending: Boolean = false
    private val _name = MutableStateFlow("")
    @JvmField val name: StateFlow<String> = _name.asStateFlow()
    private val _lbaOnOff = MutableStateFlow<Boolean>(false)
    val lbaOnOff: StateFlow<Boolean> = _lbaOnOff.asStateFlow()
    private val _location = MutableStateFlow<FindLocation?>(null)
    @JvmField val location: StateFlow<FindLocation?> = _location.asStateFlow()
    private val _modelName = MutableStateFlow<String>("")
    val modelName: StateFlow<String> = _modelName.asStateFlow()
    private val _notifyWhenFound = MutableStateFlow(false)
    val notifyWhenFound: StateFlow<Boolean> = _notifyWhenFound.asStateFlow()
    private val _lostModeEnabled = MutableStateFlow<Boolean>(false)
    val lostModeEnabled: StateFlow<Boolean> = _lostModeEnabled.asStateFlow()
    private val _lostModeOn = MutableStateFlow<Boolean>(false)
    val lostModeOn: StateFlow<Boolean> = _lostModeOn.asStateFlow()
    private val _lostModeSupported = MutableStateFlow<Boolean>(false)
    val lostModeSupported: StateFlow<Boolean> = _lostModeSupported.asStateFlow()
    private val _lastLocation = MutableStateFlow<BatteryStatus?>(null)
    @JvmField val lastLocation: StateFlow<BatteryStatus?> = _lastLocation.asStateFlow()
    private val _selectedDevice = MutableStateFlow<ItemDetailModel?>(null)
    val selectedDevice: StateFlow<ItemDetailModel?> = _selectedDevice.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _isSharing = MutableStateFlow(false)
    val isSharing: StateFlow<Boolean> = _isSharing.asStateFlow()
    private val _isNoSharing = MutableStateFlow<Any?>(null)
    val isNoSharing: StateFlow<Any?> = _isNoSharing.asStateFlow()
    private val _peopleList = MutableStateFlow(ArrayList<Any?>())
    private val _isPeopleList = MutableStateFlow(false)
    val isPeopleList: StateFlow<Boolean> = _isPeopleList.asStateFlow()
    private val _sharedToList = MutableStateFlow<List<Any?>>(emptyList())
    val sharedToList: StateFlow<List<Any?>> = _sharedToList.asStateFlow()
    private val _sharedToExists = MutableStateFlow<Boolean>(false)
    val sharedToExists: StateFlow<Boolean> = _sharedToExists.asStateFlow()
    private val _lostModeVisible = MutableStateFlow<Boolean>(false)
    val lostModeVisible: StateFlow<Boolean> = _lostModeVisible.asStateFlow()
    private val _isPeopleLoaded = MutableStateFlow<Boolean>(false)
    val isPeopleLoaded: StateFlow<Boolean> = _isPeopleLoaded.asStateFlow()
    private val _isLocation = MutableStateFlow(false)
    val isLocation: StateFlow<Boolean> = _isLocation.asStateFlow()
    private val _deviceStatus = MutableStateFlow(LoadingState(false))
    val deviceStatus = _deviceStatus.asStateFlow()
    private val _navigationEvent = MutableLiveData<Navigation?>()
    val navigationEvent: LiveData<Navigation?> = _navigationEvent
    val toastMessageEvent = MutableLiveData<Any>()
    /**
     * Assigned only in init, so onBackFromLostModeView compares against the state at construction,
     * OutOfRange until init's read replaces it.
     */
    private var _connectionState = ConnectionState.OutOfRange
    /**
     * Guard used by loadDetail so that only its first call starts a load; refresh bypasses it.
     */
    private var _requiredLoad: Boolean = true
    /**
     * Starts true, and only a completed updateLostModeInfo sets it false; an early return there,
     * when lostModeVisible is false, leaves it true.
     */
    private val _isLoadingLostMode = MutableStateFlow(true)
    val isLoadingLostMode: StateFlow<Boolean> = _isLoadingLostMode.asStateFlow()
    private var _deviceUIState = Navigation(AccountProvider.NONE)
    val refreshEvent = MutableLiveData<Any>()
    private var _isInitial = true
    val openDialogEvent = MutableLiveData<Any>()
    private val _openPopupEvent = MutableLiveData<Any>()
    val openPopupEvent: LiveData<Any> = _openPopupEvent

    // What the detail screen's binding (ItemsDetailBinding) and fragment read (set before init loads the detail).
    @JvmField var itemSettingsOpened = false
    /** The item model holds no charging state, so the battery text never reads "charging". */
    @JvmField val charging: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    @JvmField val batteryLoading = MutableLiveData(false)
    /** The name carries the power-saving badge while the item saves power. */
    @JvmField val nameBadgeVisible: StateFlow<Boolean> = lostModeEnabled
    @JvmField val primarySwitchChecked: StateFlow<Boolean> = notifyWhenFound
    /** Notify me when found and the item's settings belong to the owner. */
    @JvmField val primarySwitchVisible: StateFlow<Boolean> = lbaOnOff
    /**
     * actionVisible and sectionVisible, like primarySwitchVisible, follow lbaOnOff, which
     * updateData fills from item.isMine.
     */
    @JvmField val actionVisible: StateFlow<Boolean> = lbaOnOff
    @JvmField val sectionVisible: StateFlow<Boolean> = lbaOnOff
    @JvmField val listVisible: StateFlow<Boolean> = sharedToExists
    @JvmField val footerVisible: StateFlow<Boolean> = lostModeVisible
    /**
     * Fixed flows: no mutable reference is kept, so summaryIconVisible stays true and the
     * share-link loading, pending and blocked flows below stay false.
     */
    @JvmField val summaryIconVisible: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()
    @JvmField val navigateVisible: StateFlow<Boolean> = isLocation
    @JvmField val online: StateFlow<Boolean> = isSharing
    @JvmField val imageUrl: StateFlow<String> = modelName
    private val _shareLink = MutableStateFlow<LinkShare?>(null)
    /**
     * Filled by loadItemDetails from item.findDevice.linkShare before updateData runs.
     */
    @JvmField val shareLink: StateFlow<LinkShare?> = _shareLink.asStateFlow()
    @JvmField val shareLinkLoading: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    @JvmField val shareLinkPending: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    @JvmField val isShareLinkBlocked: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    val navigationApp: Navigation
        get() = _deviceUIState

    /**
     * isSharingFlow mirrors isLoading, not isSharing; each copy below holds its flow's current
     * value from construction and then follows later emissions.
     */
    val isSharingFlow: LiveData<Boolean> = isLoading.toLiveData()
    val lostModeOnFlow: LiveData<Boolean> = lostModeOn.toLiveData()
    val isNotSharingItemFlow: LiveData<Any?> = isNoSharing.toLiveData()
    val toastEvents: LiveData<Any> = toastMessageEvent
    val isLostModeVisibleFlow: LiveData<Boolean> = lostModeVisible.toLiveData()
    val deviceStatusFlow: StateFlow<LoadingState> = deviceStatus
    val lostModeFlow: StateFlow<Boolean> = lostModeOn
    /**
     * Cold flow: each collector adds its own observeForever observer and removes it when
     * collection is cancelled. observeForever must be called on the main thread, and LiveData
     * hands the newest value, if one was set, to the observer at once.
     */
    val navigationFlow = callbackFlow {
        val observer = Observer<Navigation?> { trySend(it) }
        navigationEvent.observeForever(observer)
        awaitClose { navigationEvent.removeObserver(observer) }
    }

    /** The flow's values as LiveData, for the screen's observers (set on the main thread). */
    private fun <T> StateFlow<T>.toLiveData(): LiveData<T> {
        // Seeding with value lets an observer that attaches before the coroutine starts still get
        // the current value.
        val live = MutableLiveData(value)
        // viewModelScope runs on the main dispatcher by default, and the collection lasts until
        // the ViewModel is cleared; StateFlow conflation means fast bursts can skip intermediate
        // values.
        viewModelScope.launch { collect { live.value = it } }
        return live
    }
    val peopleListFlow: StateFlow<List<Any?>> = _peopleList.asStateFlow()
    val shareFlow: StateFlow<List<Any?>> = sharedToList

    init {
        Logger2.logInfo("ItemsDetailViewModel", "init", "deviceId: ${DeviceIdMasker.mask(deviceId, false)}")
        viewModelScope.launch(Dispatchers.IO) {
        }

        viewModelScope.launch(Dispatchers.Default) {
        }

        viewModelScope.launch(Dispatchers.IO) {
        }

        viewModelScope.launch {
        }

        // The first load starts from construction, so later loadDetail calls return without
        // loading.
        loadDetail()

        viewModelScope.launch(Dispatchers.IO) {
        }

        // Read synchronously on the constructing thread, after loadDetail has launched its
        // coroutine.
        _connectionState = getItemConnectionStateUseCase.getConnectionState(deviceId)
        viewModelScope.launch(Dispatchers.IO) {
        }

        viewModelScope.launch(Dispatchers.IO) {
        }

    }

    suspend fun updateData(item: ItemDetailModel) {
        // Unchecked casts: sharedTo must be a List, or this throws ClassCastException; element
        // types are only checked when the map below touches each element.
        _sharedToExists.emit((item.sharedTo as List<*>).isNotEmpty())
        // Each share entry is wrapped as a SharedPersonItem and ordered by SharedPersonComparator
        // before emission, so sharedToList never shows the raw order.
        val sharedToList = (item.sharedTo as List<ItemShareModel>).map { SharedPersonItem(it) }
        val sortedList = sharedToList.sortedWith(SharedPersonComparator())
        _sharedToList.emit(sortedList)
        _name.emit(item.name)
        // Flows are filled from the model as written: lbaOnOff from isMine, lostModeEnabled from
        // powerSavingMode, lostModeOn from rechargeable, lostModeSupported from e2eEncryption.
        _lbaOnOff.emit(item.isMine)
        _location.emit(item.location)
        _modelName.emit(item.imagePath)
        _notifyWhenFound.emit(item.notifyMeWhenFound)
        val battery = item.battery
        // Battery info older than one week is not shown
        val filteredBattery = if (battery != null && System.currentTimeMillis() - battery.updated * 1000 < 604800000L) battery else null
        _lastLocation.emit(filteredBattery)
        _isSharing.emit(item.connected)
        _isNoSharing.emit(!item.connected)
        // True only for items that support lost mode and belong to the owner; updateLostModeInfo
        // refuses to fetch while this is false.
        _lostModeVisible.emit(item.supportLostMode && item.isMine)
        _lostModeEnabled.emit(item.powerSavingMode)
        _lostModeOn.emit(item.rechargeable)
        _lostModeSupported.emit(item.e2eEncryption)
        // False when there is no location, otherwise whatever isLocationAvailable reports, so
        // navigateVisible is false both for a missing location and for one it rejects.
        _isLocation.emit(item.location?.let { location: FindLocation ->
            isLocationAvailable(location)
        } ?: false)
        // Once _isPeopleLoaded is true this block is skipped for good. The first model sets
        // peopleLoaded and the flow then becomes true.
        if (!_isPeopleLoaded.value) {
            // Runs on the first call only, since _isPeopleLoaded never returns to false in this
            // class.
            Logger2.logInfo("ItemsDetailViewModel", "updateData", "peopleLoaded:$isUpdatePending")
            peopleLoaded = true
            _isPeopleLoaded.emit(true)
        }
    }

    suspend fun updateLostModeInfo(did: String) {
        if (!_lostModeVisible.value) {
            Logger2.logDebug("ItemsDetailViewModel", "updateLostModeInfo", "did: ${DeviceIdMasker.mask(did, false)}, lostModeVisible: ${_lostModeVisible.value}")
            return
        }
        Logger2.logDebug("ItemsDetailViewModel", "updateLostModeInfo", "did: ${DeviceIdMasker.mask(did, false)}, refresh: false")
        // The loading flag is raised before the fetch and cleared after the response is stored, so
        // a screen waiting on it can read isLostModeNotifyEnabled once it turns false.
        this@ItemsDetailViewModel._isLoadingLostMode.emit(true)
        // Same call and arguments as loadItemDetails, but the result only feeds the cached
        // lost-mode response; the screen's flows are not updated.
        val response = itemDataStore.itemDetailUseCase(did, true)
        response.getOrNull()?.let {
            Logger2.logDebug("ItemsDetailViewModel", "updateLostModeInfo", it.toString())
        }
        response.exceptionOrNull()?.let {
            Logger2.logWarning("ItemsDetailViewModel", "updateLostModeInfo", "failed: $it")
        }
        lostModeResponse = response
        this@ItemsDetailViewModel._isLoadingLostMode.emit(false)
        // The guide replays onBackFromLostModeView with visible true, and the viewer with false,
        // which can never enable notifying; any other value does nothing.
        when (pendingLostModeAction) {
            "ID_ITEMS_LOST_MODE_GUIDE" -> onBackFromLostModeView(true)
            "ID_ITEMS_LOST_MODE_VIEWER" -> onBackFromLostModeView(false)
        }
        pendingLostModeAction = null
    }

    /**
     * Returns notifyMeWhenFound from a successful cached ItemModel, and null before any fetch,
     * after a failed one, or when the value is not an ItemModel.
     */
    fun isLostModeNotifyEnabled(): Boolean? {
        lostModeResponse?.let {
            (it.getOrNull() as ItemModel?)?.let { lostMode -> return lostMode.notifyMeWhenFound }
        }
        return null
    }

    suspend fun isNotifyMeWhenFoundPopupDisplayed(): Boolean {
        // Only the first preference value is taken; a null value counts as not displayed.
        return appPreferencesDataSource.getItemNotifyMeWhenFoundPopupDisplayed().first() ?: false
    }

    /**
     * Safe to call repeatedly, because only the first call loads; use refresh to force a reload.
     */
    fun loadDetail() {
        Logger2.logInfo("ItemsDetailViewModel", "loadDetail", "loadDetail:$_requiredLoad")
        if (!_requiredLoad) {
            return
        }
        _requiredLoad = false
        viewModelScope.launch(Dispatchers.IO) {
            loadItemDetails(deviceId)
        }
    }

    suspend fun onBackFromLostModeView(visible: Boolean) {
        Logger2.logInfo("ItemsDetailViewModel", "onBackFromLostModeView", "update lostMode & notifyFound ...")
        // Example: a cached response with notifyMeWhenFound true, visible true and OutOfRange
        // captured at init leads to setNotifyMeWhenFound(true). Any other combination, or a null
        // from isLostModeNotifyEnabled, does nothing.
        if (isLostModeNotifyEnabled() == true && visible && _connectionState == ConnectionState.OutOfRange) {
            setNotifyMeWhenFound(true)
        }
    }

    suspend fun setNotifyMeWhenFound(isChecked: Boolean): Boolean? {
        Logger2.logDebug("ItemsDetailViewModel", "setNotifyMeWhenFound", "isChecked:$isChecked")
        // Returns false with no analytics and no request when the value already matches, the same
        // result as a failed request.
        if (_notifyWhenFound.value == isChecked) return false
        AnalyticsLogger.sendEvent(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_NOTIFY_ME_WHEN_ITS_FOUND, null, 12)

        // provider must be an ItemRepositoryImpl, or the cast throws ClassCastException; the
        // request runs in the caller's coroutine context.
        val result = (updateItemNotifyMeWhenFoundUseCase.provider as ItemRepositoryImpl).getFindClient().deviceApi().settingsOperations.updateNotifyMeWhenFound(deviceId, isChecked)
        result.getOrNull()?.let {
            // The switch flow changes only after the server accepts, so a failure leaves the
            // previous value showing.
            _notifyWhenFound.emit(isChecked)
        }
        if (result.exceptionOrNull() != null) {
            Logger2.logError("ItemsDetailViewModel", "setNotifyMeWhenFound", "failed to update Notify me when found setting")
        }
        // Never null despite the declared type: true for a DecryptSuccess, otherwise false.
        return result is DecryptSuccess<*>
    }

    /** Loads the item from the Find service and shows it; a failure leaves the screen as it was. */
    suspend fun loadItemDetails(did: String) {
        _isLoading.emit(true)
        // postValue, because this runs on an IO coroutine, where setting LiveData directly is not
        // allowed; StateFlow emits need no main thread.
        batteryLoading.postValue(true)
        val result = itemDataStore.itemDetailUseCase(did, true)
        (result.getOrNull() as ItemModel?)?.let { item ->
            _shareLink.emit(item.findDevice.linkShare)
            // Arguments are positional, so their order must match ItemDetailModel's constructor;
            // item.shareFromMe becomes the sharedTo list that updateData reads.
            updateData(ItemDetailModel(item.deviceId, item.name, item.shareFromMe, item.findDevice.latestLocation, item.icon,
                item.notifyMeWhenFound, item.findDevice.battery, item.connected, item.supportLostMode, item.isMine,
                item.powerSavingMode, item.rechargeable, item.e2eEncryption))
        }
        result.exceptionOrNull()?.let {
            Logger2.logWarning("ItemsDetailViewModel", "loadItemDetails", "failed: $it")
        }
        // Both loading indicators are reset whether the load succeeded or failed.
        batteryLoading.postValue(false)
        _isLoading.emit(false)
    }

    /** Reloads the detail (the screen asks on every resume). */
    fun refresh() {
        // Bypasses loadDetail's one-time guard, so it may run while an earlier load is still
        // active; whichever updateData finishes last sets the flows.
        viewModelScope.launch(Dispatchers.IO) {
            loadItemDetails(deviceId)
        }
    }

    /** A share link still being made: the screen shows progress until it is. */
    fun showShareLinkProgress() {
        viewModelScope.launch {
            // Emitted on the main dispatcher; the shown methods emit no LoadingState(false) to end
            // the progress.
            _deviceStatus.emit(LoadingState(true))
        }
    }

    fun initLostModeInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO; has no effect until a loaded model has set lostModeVisible, and replays
            // any pending lost-mode action when it finishes.
            updateLostModeInfo(deviceId)
        }
    }
}
