/*
 * Drives a location-history panel for one device. start stores the device id, reads up to seven
 * stored day statuses, picks a day and shows it, and if any day is not completed it waits for a
 * repository sync and reads the days again. Every way of choosing a day (by index, next or
 * previous, or by date from the picker) ends in refreshDateState. That either reports a syncing
 * state or loads the day's groups into row models published through state flows. Row clicks
 * rebuild the rows around one focused row, and the first row's address comes from SuspendWork,
 * cached per start time in addressCache.
 */
package app.locationhistory

import account.AccountManager2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history2.FindClientProvider
import com.samsung.android.app.find.core.model.items.ItemHistoryEvent
import com.samsung.android.app.find.core.model.items.ItemHistoryModel
import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel
import app.item.ItemHistoryRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location2.DecryptLocationsUseCase
import app.log.Logger2
import java.util.concurrent.TimeUnit

class LocationHistoryViewModel(
    private val itemHistoryRepository: ItemHistoryRepositoryImpl,
    val findClientProvider: FindClientProvider,
    private val accountManager: AccountManager2,
    private val decryptLocationsByUserUseCase: DecryptLocationsUseCase,
) : ViewModel() {

    /**
     * Set by start; selectDate and showStoredDays read it, so calling selectDate before start
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceId: String
    private var startMillis = 0L
    private var endMillis = 0L

    private var isRefreshing = false

    /**
     * Last value given to setUiState; _syncState replays one value, so a collector that subscribes
     * late still receives the current state.
     */
    private var state = ViewState.Initializing
    private val _syncState = MutableSharedFlow<ViewState>(1)
    val syncState = _syncState.asSharedFlow()

    private var dates = listOf<ItemHistorySyncStatusModel>()
    private var syncStatuses = emptyList<ItemHistorySyncStatusModel>()
    /**
     * Keyed by a group's start time; the triple is country code, address and place name, filled
     * only by a successful lookup in SuspendWork.fetchAddress, and nothing here removes entries.
     */
    val addressCache = LinkedHashMap<Long, Triple<String, String, String>>()

    private val _refreshEvent = MutableSharedFlow<Unit>(1)
    val refreshEvent = _refreshEvent.asSharedFlow()
    private val _notifyEvent = MutableSharedFlow<Unit>(1)
    val notifyEvent = _notifyEvent.asSharedFlow()

    private val _dateIndex = MutableLiveData<Int>()
    val dateIndex: LiveData<Int> = _dateIndex

    private val _historyEvent = MutableLiveData<UpdateFocusEvent>()
    val historyEvent: LiveData<UpdateFocusEvent> = _historyEvent

    val loadingState = MutableStateFlow(false).asStateFlow()
    private val _itemEvent = MutableStateFlow(ItemHistoryEvent(0L))
    val itemEvent = _itemEvent.asStateFlow()

    private val _isDecrypting = MutableStateFlow(false)
    val isDecrypting = _isDecrypting.asStateFlow()

    private val _progress = MutableStateFlow(0)

    private val _hasError = MutableStateFlow(false)
    val hasError = _hasError.asStateFlow()

    /**
     * Index into syncStatuses of the day shown; 0 is the newest day because of the sort in
     * loadSyncStatuses.
     */
    var selectedIndex = DEFAULT_INDEX
        private set
    private var locations = emptyList<ItemHistoryModel>()
    private var devices = listOf<LocationHistoryViewDevice>()

    fun setUiState(state: ViewState) {
        this.state = state
        _syncState.tryEmit(state)
    }

    /**
     * Newest first, at most seven: ten stored statuses leave the seven latest dates, and fewer
     * than seven are kept as they are.
     */
    private suspend fun loadSyncStatuses(deviceId: String): List<ItemHistorySyncStatusModel> {
        return itemHistoryRepository.getSyncStatuses(deviceId)
            .sortedByDescending { it.date }
            .take(7)
            .onEach { Logger2.logInfo("LocationHistoryViewModel", "getSyncStatusOfWeek", it.toString()) }
    }

    /**
     * Turns the day's groups into rows in the given order. Each row starts with the group's own
     * country code and address and an empty place name.
     */
    private suspend fun loadDeviceItems(
        idx: Int,
        locations: List<ItemHistoryModel>
    ) = locations.mapIndexed { i: Int, location: ItemHistoryModel ->
        LocationHistoryViewDevice(
            location.start,
            location,
            false,
            location.cc,
            location.address,
            "",
            locations.size, false, false
        ).apply {
            // Only the first row of the newest day gets a live lookup; a failure is logged and the
            // row keeps the stored values.
            if (idx == DEFAULT_INDEX && i == 0) {
                this@LocationHistoryViewModel.fetchAddress(
                    location.start,
                    location.lastLatitude,
                    location.lastLongitude,
                ).onSuccess { (code, addr, poiName) ->
                    countryCode = code
                    address = addr
                    poi = poiName
                }.onFailure {
                    Logger2.logError("LocationHistoryViewModel", "getViewDevices", "getAddress ${it.message}")
                }
            }
            // With three rows, row 0 is first and focused and row 2 is last; with one row, row 0
            // is all three.
            if (i == 0) {
                isFirst = true
                isFocused = true
                if (locations.size == 1) isLast = true
            } else if (i == locations.size - 1) {
                isLast = true
            }
        }
    }

    // Looks the address up on the IO dispatcher; results are cached per start time
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAddress(
        startTime: Long,
        lat: String,
        lon: String,
    ): Result<Triple<String, String, String>> = withContext(Dispatchers.IO) {
        // Kind 0 is SuspendWork's address branch, with the latitude passed as argument and the
        // longitude as extra; run returns Any?, hence the cast.
        SuspendWork(0, this@LocationHistoryViewModel, lat, lon, startTime).run()
    } as Result<Triple<String, String, String>>

    /**
     * A position of -1 does nothing. The row given by the caller wins, then devices[pos] when in
     * range, otherwise the first row.
     */
    fun onItemClicked(pos: Int, vActiveDevice: LocationHistoryViewDevice?, isFocus: Boolean) {
        if (pos == -1) return
        val devicePos = vActiveDevice ?: if (pos in 0 until devices.size) {
            devices[pos]
        } else {
            Logger2.logWarning(
                "LocationHistoryViewModel",
                "onItemClicked",
                "Out of index: pos($pos) of size(${devices.size})"
            )
            devices[DEFAULT_INDEX]
        }
        Logger2.logDebug(
            "LocationHistoryViewModel",
            "onItemClicked",
            "pos: $pos focusId: ${devicePos.start}"
        )
        // Each row is rebuilt with its focus flag true only when its location id matches the
        // clicked row's; all other fields are carried over.
        devices = devices.map {
            it.run {
                LocationHistoryViewDevice(
                    start,
                    location,
                    location.id == devicePos.location.id,
                    countryCode,
                    address,
                    poi,
                    locationsSize,
                    isFirst,
                    isLast,
                )
            }
        }

        // Observers get a separate ArrayList, so a later reassignment of devices does not change
        // the list they hold.
        _historyEvent.value = UpdateFocusEvent(
            ArrayList(devices),
            devicePos,
            pos,
            isFocus,
        )
    }

    /**
     * syncStatuses[index] is read in the log before the launch, so selectedIndex must already be
     * in range.
     */
    fun selectDate() {
        val index = selectedIndex
        Logger2.logInfo(
            "LocationHistoryViewModel",
            "selectDate",
            "dateIndex: $index syncing(${syncStatuses[index].syncing})"
        )
        // Dispatched, not immediate: the read may finish before the caller's Showing, which must come first.
        viewModelScope.launch(Dispatchers.Main) {
            // The stored groups of the selected day, newest first, become the panel's rows.
            locations = itemHistoryRepository.localItemHistorySource
                .getHistories(deviceId, syncStatuses[index].date)
                .sortedByDescending { it.start }
            devices = loadDeviceItems(index, locations)
            _historyItems.value = devices
            _scrollPosition.value = 0
            _loading.value = false
            _loaded.value = true
            // Runs after refreshDateState has set Showing, so an empty day ends in NoHistory.
            if (devices.isEmpty()) setUiState(ViewState.NoHistory)
        }
    }

    fun refreshDateState() {
        // The panel's day label and arrows follow the day shown.
        _dateIndex.value = selectedIndex
        // A day still syncing loads no rows: its date is handed to the repository, and the state
        // depends on whether it has encrypted entries.
        if (syncStatuses[selectedIndex].syncing) {

            itemHistoryRepository.syncingDate = syncStatuses[selectedIndex].date
            if (syncStatuses[selectedIndex].hasEncrypted) {
                setUiState(ViewState.SyncingAndDecrypting)
            } else {
                setUiState(ViewState.Syncing)
            }
        } else {
            selectDate()
            setUiState(ViewState.Showing)
        }
    }

    fun showSelectedDate(index: Int) {
        Logger2.logVerbose(
            "LocationHistoryViewModel",
            "showSelectedDate",
            "index: $index"
        )
        // Only the upper bound is checked here. With an empty status list, index 0 is rejected, so
        // nothing is shown and the state stays Initializing.
        if (syncStatuses.size <= index) {
            Logger2.logWarning(
                "LocationHistoryViewModel",
                "validateIndex",
                "History does not exists for selected date"
            )
            return
        }
        selectedIndex = index
        refreshDateState()
    }

    fun syncHistory(deviceId: String): Job {
        Logger2.logInfo("LocationHistoryViewModel", "syncHistory", "HIT")
        // The Job is returned so start can wait for the sync to finish before reading the days
        // again.
        return itemHistoryRepository.syncHistorySafe(deviceId)
    }

    /** The days the panel pages through (the last seven, newest first) and the rows of the one shown. */
    private val _dateList = MutableStateFlow<List<ItemHistorySyncStatusModel>>(emptyList())
    val dateList = _dateList.asStateFlow()
    private val _historyItems = MutableStateFlow<List<LocationHistoryViewDevice>>(emptyList())
    val historyItems = _historyItems.asStateFlow()
    private val _loading = MutableStateFlow(true)
    val loading = _loading.asStateFlow()
    private val _loaded = MutableStateFlow(false)
    val loaded = _loaded.asStateFlow()
    private val _scrollPosition = MutableStateFlow(0)
    val scrollPosition = _scrollPosition.asStateFlow()

    /**
     * Opens the history of [deviceId]: the stored statuses of the last seven days are read, the
     * first day with history is shown (unless a day before it is still being checked or synced),
     * and a sync of the days not completed is started, after which the days are read and shown again.
     */
    fun start(deviceId: String) {
        // Assigned before the launch because showStoredDays reads it.
        this.deviceId = deviceId
        setUiState(ViewState.Initializing)
        viewModelScope.launch {
            showStoredDays()
            // Days already completed are shown without a sync; one incomplete day is enough to
            // sync and then read everything again.
            if (syncStatuses.any { !it.completed }) {
                syncHistory(deviceId).join()
                showStoredDays()
            }
        }
    }

    /**
     * Publishes the statuses, then picks the day to show.
     */
    private suspend fun showStoredDays() {
        syncStatuses = loadSyncStatuses(deviceId)
        dates = syncStatuses
        _dateList.value = syncStatuses
        var index = DEFAULT_INDEX
        // The scan stops at the first day that is checking or syncing, or at the first day with
        // history. For example, [no history, has history] picks 1, while [syncing, has history]
        // keeps 0, and so does a list with no history at all.
        for ((i, status) in syncStatuses.withIndex()) {
            if (status.checking || status.syncing) break
            if (status.hasHistory) {
                index = i
                break
            }
        }
        showSelectedDate(index)
    }

    /** The statuses of the days the panel pages through (the date picker lists them). */
    val syncStatusList: List<ItemHistorySyncStatusModel>
        get() = syncStatuses

    /** The next (older) day of the list. */
    fun selectNextDate() = showSelectedDate(selectedIndex + 1)

    /** The previous (newer) day of the list; the newest has none. */
    fun selectPrevDate() {
        if (selectedIndex > 0) showSelectedDate(selectedIndex - 1)
    }

    /** Shows the day picked in the date picker (by its date); a date not in the list falls back to the first. */
    fun showSelectedDateByDialog(selectedDate: Long) {
        // Unlike showSelectedDate, this path sets selectedIndex directly; a date not in the list
        // gives -1, which is replaced by 0.
        var i = syncStatuses.indexOfFirst { it.date == selectedDate }
        if (i == -1) {
            Logger2.logWarning("LocationHistoryViewModel", "showSelectedDateByDialog", "History does not exist for selected date: $selectedDate")
            i = 0
        }
        selectedIndex = i
        Logger2.logInfo("LocationHistoryViewModel", "showSelectedDateByDialog", "dateIndex: $i")
        refreshDateState()
    }

    /** The progress popup: a string resource to show while positive, 0 to close it. */
    val mutableEvents = MutableSharedFlow<Int>(1)
    val events = mutableEvents.asSharedFlow()
    /** Emits true once the item's history was deleted (on the server and here). */
    val historyDeleted = MutableSharedFlow<Boolean>(1)

    /** Deletes the item's history; launched in this model's scope, so it goes on after the dialog has closed. */
    fun deleteHistory(did: String) {
        viewModelScope.launch {
            itemHistoryRepository.deleteHistory(did)
                .onSuccess {
                    Logger2.logInfo("LocationHistoryViewModel", "deleteHistory", "Delete history succeeded")
                    // Sent only on success, and before the popup is closed; the closing 0 is sent
                    // in both outcomes.
                    historyDeleted.emit(true)
                    mutableEvents.emit(0)
                }
                .onFailure {
                    Logger2.logError("LocationHistoryViewModel", "deleteHistory", "Delete history failed")
                    mutableEvents.emit(0)
                }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * 60,000 milliseconds.
         */
        val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1L)
    }
}
