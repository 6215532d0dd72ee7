package app.find.items

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountStatus
import app.adapter.DelegatingAdapter
import binding.BindingHelper as ResultCache
import app.data.prefs.AccountProvider
import app.data.prefs.AppPreferencesDataSource2
import app.device.ui.Navigation
import app.location.MultiTypeHandler
import app.location2.DecryptSource
import app.location2.LocationDecryptor
import app.log.Logger2
import app.util.mask
import app.finddevice.model.FindLocation
import factory.ComponentFactory as Preferences
import result.DecryptResult
import app.sharing3.SessionToken
import app.tagsettings.ContextHolder
import app.tagsettings.GetItemConnectionStateUseCase
import app.tagsettings.StateHolder
import app.tagsettings.TimestampHolder
import app.ui.binding.MapSheetController
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ItemListViewModel @Inject constructor(
    val settingsRepository: SessionToken,
    val decryptItemLocationUseCase: ContextHolder,
    val getItemConnectionStateUseCase: GetItemConnectionStateUseCase,
    val getItemTagAgingCounterStatus: TimestampHolder,
    val updateItemTagAgingCounterStatus: StateHolder,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    val deviceSource: DelegatingAdapter,
    val sessionSource: MultiTypeHandler,
    val checkChildAccountUseCase: AccountStatus,
    val getCachedPinUseCase: LocationDecryptor,
    val setCachedPinUseCase: DecryptSource,
    val resultCache: ResultCache,
    val itemDataStore: ItemListDataStore,
    val itemLocationStore: ItemLocationStore,
    val preferences: Preferences,
    val appDelegator: MapSheetController,
) : ViewModel() {

    var syncState = Navigation(AccountProvider.NONE)

    /**
     * The first value is always 0, 0 and an empty list, so hasItems() reports false until a
     * collector publishes locations.
     */
    val _itemLocationsFlow: MutableStateFlow<Triple<Long, Int, List<ItemUiModel>>> =
        MutableStateFlow(
            Triple(
                0L,
                0,
                emptyList()
            )
        )

    val itemLocationFlow = _itemLocationsFlow.asStateFlow()

    /**
     * Starts as false with an empty message, so observers get a value straight away on
     * subscribing.
     */
    val _uiStateLiveData = MutableLiveData(Pair(false, ""))
    val currentUiState = _uiStateLiveData

    val _pendingResultLiveData: MutableLiveData<String> = MutableLiveData()
    val pendingResultView = _pendingResultLiveData

    val _listLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    val listView = _listLiveData

    /**
     * The item onboarding asked for on the items onboarding screen (SyvoTorFragment): the catalog
     * model's mnId and setupId, handed once to the Items list, which starts SmartThings' onboarding.
     */
    val onboardingEvent: MutableLiveData<app.util.LoadingState> = MutableLiveData()

    /**
     * A refresh of the item list asked for by a screen that changed what the list shows (the
     * reorder screen's Done posts it), handed once.
     */
    val refreshEvent: MutableLiveData<app.util.LoadingState> = MutableLiveData()

    fun startItemOnboarding(mnId: String, setupId: String) {
        onboardingEvent.value = app.util.LoadingState(Pair(mnId, setupId))
    }

    var listOwner = ListOwnerType.MY
    val itemList = mutableListOf<Any>()
    var hasLoaded = false

    init {
        // All five start when the view model is created and are cancelled when viewModelScope is
        // cleared. Only the ItemListCoroutine with argument 1 runs on the IO dispatcher.
        // The sorted item list: published with its time and size, and to the list view.
        viewModelScope.launch(Dispatchers.Default) {
            itemDataStore.loadItems(this).collect { items ->
                _itemLocationsFlow.value = Triple(System.currentTimeMillis(), items.size, items)
                _listLiveData.postValue(items)
                hasLoaded = true
            }
        }
        // The owner of the list shown (mine or shared with me).
        viewModelScope.launch(Dispatchers.Default) {
            appPreferencesDataSource.getItemListOwner().collect { listOwner = it }
        }
        // The first sync of the list with the server (throttled like any first run).
        viewModelScope.launch(Dispatchers.IO) { loadItems(true) }
        // Each new list asks for the locations that are missing or older than a minute.
        viewModelScope.launch(Dispatchers.Default) {
            _itemLocationsFlow.collectLatest { (_, _, items) -> itemLocationStore.requestLocations(items) }
        }
    }

    override fun onCleared() {
        Logger2.logDebug("ItemListViewModel", "onCleared", ">> HIT <<")
        // Clears refreshLocation on every cached item. Entries in SharedCache can outlive this
        // view model, and without this they would keep asking for location refreshes once it is
        // gone.
        SharedCache.cache.values.forEach {
            (it as com.samsung.android.app.find.domain.model.ItemObservableData).refreshLocation = false
        }
    }

    fun verifyItemPin(userId: String, deviceId: String, pinCode: String, itemInfo: FindLocation, ch: ((Any?) -> Unit)?, ci: (() -> Unit)?) {
        // Runs on viewModelScope, so ch and ci are not invoked once the view model is cleared.
        // The PIN is right when it decrypts the item's location with the owner's key; it is then
        // cached for the owner and ch gets the decrypted location, else ci is called.
        viewModelScope.launch {
            val helper = getCachedPinUseCase.decryptHelper
            val latitude = helper.decryptByUserId(userId, itemInfo.latitude, pinCode)
            val longitude = latitude?.let { helper.decryptByUserId(userId, itemInfo.longitude, pinCode) }
            if (latitude == null || longitude == null) {
                Logger2.logWarning("ItemListViewModel", "verifyItemPin", "wrong pin for ${deviceId.mask(false)}")
                ci?.invoke()
                return@launch
            }
            setCachedPinUseCase.decryptHelper.setCachedPin(pinCode, userId)
            ch?.invoke(FindLocation(latitude, longitude, itemInfo.accuracy, itemInfo.address, itemInfo.updatedTime, false, itemInfo.source, itemInfo.rssi, itemInfo.speed, itemInfo.method, itemInfo.d2dStatus))
        }
    }

    fun hasItems(): Boolean {
        // Only the list part of the triple is checked. The Long and Int parts do not affect the
        // result.
        return _itemLocationsFlow.value.third.isNotEmpty()
    }

    // get availability about installed St_App, bindable, account, permission, pp
    @WorkerThread
    fun checkAvailability(isAccountOwner: Boolean, hasItemList: Boolean, listOwnerType: ListOwnerType): DecryptResult<Unit> {
        // Must be called off the main thread, as marked.
        return appDelegator.getStAppAvailability(isAccountOwner, hasItemList, listOwnerType)
    }

    fun requestDeviceDetail(deviceId: String, isNetworkAvailable: Boolean) {
        Logger2.logDebug("ItemListViewModel", "requestDeviceDetail", "deviceId:${deviceId.mask(false)} refresh: $isNetworkAvailable")
        // A fetched detail is followed by a sync of the list, which shows it.
        viewModelScope.launch(Dispatchers.IO) {
            val result = itemDataStore.itemDetailUseCase(deviceId, isNetworkAvailable)
            result.exceptionOrNull()?.let { Logger2.logWarning("ItemListViewModel", "requestDeviceDetail", "failed: $it") }
            if (result.isSuccess) loadItems(false)
        }
    }

    @MainThread
    fun requestLocation(item: ItemUiModel, ch: ((Any?) -> Unit)?) {
        Logger2.logInfo("ItemListViewModel", "requestLocation", ">> HIT <<")
        // An owned item in range is located by this phone, any other through the server.
        viewModelScope.launch {
            if (item.isMine && getItemConnectionStateUseCase.getConnectionState(item.deviceId) != app.finddevice.model.ConnectionState.OutOfRange) {
                itemLocationStore.requestConnectedItemLocations(listOf(item), ch)
            } else {
                itemLocationStore.requestDisconnectedItemLocations(listOf(item), ch)
            }
        }
    }

    @MainThread
    fun requestLocations(items: List<ItemUiModel>) {
        Logger2.logInfo("ItemListViewModel", "requestLocations", "size(${items.size})")
        // A single coroutine handles the whole list. Cancelling the scope stops every request
        // still outstanding.
        viewModelScope.launch { itemLocationStore.requestLocations(items) }
    }

    fun loadItems(firstRun: Boolean) {
        Logger2.logInfo("ItemListViewModel", "syncItemList", ">> HIT <<")
        val repo = itemDataStore
        val nowInSeconds: Long = System.currentTimeMillis()
        // lastUpdateTime and the current time are both in milliseconds, so dividing by 1000 gives
        // whole seconds. For example, 1,000,000 and 1,050,000 give 50 seconds.
        val nowElapsed: Long = (nowInSeconds - repo.lastUpdateTime) / 1000
        // Only a first run is throttled, and only within 100 seconds of the last sync. Any call
        // with firstRun false always syncs.
        if (firstRun && nowElapsed < 100) {
            // In the 50-second example this logs 50 seconds remaining.
            Logger2.logInfo("ItemDataStore", "sync", "skip sync(remain ${(100 - nowElapsed)} seconds)")
            return
        }
        // The timestamp is stamped before sync() runs. A first run shortly afterwards is skipped
        // even if this sync fails.
        repo.lastUpdateTime = nowInSeconds
        repo.syncItemListUseCase.provider.syncItems()
    }
}
