package app.find.items

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountStatus
import app.adapter.DelegatingAdapter
import app.cache.ResultCache
import app.coroutine.ScopedCoroutine
import app.data.prefs.AccountProvider
import app.data.prefs.AppPreferencesDataSource2
import app.device.ui.Navigation
import app.linkshare.SuspendStateMachine
import app.location.MultiTypeHandler
import app.location2.DecryptSource
import app.location2.LocationDecryptor
import app.log.Logger2
import app.mask.masked
import app.finddevice.model.FindLocation
import app.preferences.Preferences
import result.DecryptResult
import app.sharing3.SessionToken
import app.sync.ItemListSyncer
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
    val itemDataStore: ItemListViewModel2,
    val itemLocationStore: ItemLocationStore,
    val preferences: Preferences,
    val appDelegator: MapSheetController,
) : ViewModel() {

    var syncState = Navigation(AccountProvider.NONE)

    /**
     * The first value is always 0, 0 and an empty list, so hasItems() reports false until a
     * collector publishes locations.
     */
    val _itemLocationsFlow: MutableStateFlow<Triple<Long, Int, List<ItemLocationHandler>>> =
        MutableStateFlow(
            Triple(
                0L,
                0,
                emptyList()
            )
        )

    val itemLocationFlow = ItemListUiFlow(ItemListFlow(_itemLocationsFlow.asStateFlow(), 0), 0)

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

    var listOwner = ListOwnerType.MY
    val itemList = mutableListOf<Any>()
    var hasLoaded = false

    init {
        // All five start when the view model is created and are cancelled when viewModelScope is
        // cleared. Only the ItemListCoroutine with argument 1 runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.Default, block = ItemListCoroutine(this, null, 0))
        viewModelScope.launch(Dispatchers.Default, block = ScopedCoroutine(this, null, 23))
        viewModelScope.launch(Dispatchers.Default, block = ScopedCoroutine(this, null, 24))
        viewModelScope.launch(Dispatchers.IO, block = ItemListCoroutine(this, null, 1))
        viewModelScope.launch(Dispatchers.Default, block = ItemListCoroutine(this, null, 2))
    }

    override fun onCleared() {
        Logger2.logDebug("ItemListViewModel", "onCleared", ">> HIT <<")
        // Clears refreshLocation on every cached item. Entries in SharedCache can outlive this
        // view model, and without this they would keep asking for location refreshes once it is
        // gone.
        SharedCache.itemDataMap.values.forEach {
            it.refreshLocation = false
        }
    }

    fun verifyItemPin(userId: String, deviceId: String, pinCode: String, itemInfo: FindLocation, ch: ((Any?) -> Unit)?, ci: (() -> Unit)?) {
        // Runs on viewModelScope, so ch and ci are not invoked once the view model is cleared.
        VerifyPinCoroutine(this, deviceId, userId, pinCode, itemInfo, ch, ci, null).let { viewModelScope.launch(block = it) }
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
        Logger2.logDebug("ItemListViewModel", "requestDeviceDetail", "deviceId:${deviceId.masked(false)} refresh: $isNetworkAvailable")
        SuspendStateMachine(this, deviceId, isNetworkAvailable, null, 4).let { viewModelScope.launch(block = it) }
    }

    @MainThread
    fun requestLocation(item: ItemUiModel, ch: ((Any?) -> Unit)?) {
        Logger2.logInfo("ItemListViewModel", "requestLocation", ">> HIT <<")
        ItemLocationCoroutine(this, item, ch, null, 0).let { viewModelScope.launch(block = it) }
    }

    @MainThread
    fun requestLocations(items: List<ItemUiModel>) {
        Logger2.logInfo("ItemListViewModel", "requestLocations", "size(${items.size})")
        // A single coroutine handles the whole list. Cancelling the scope stops every request
        // still outstanding.
        ScopedCoroutine(this, items, null, 25).let { viewModelScope.launch(block = it) }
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
        (repo.syncItemListUseCase.target as ItemListSyncer).sync()
    }
}
