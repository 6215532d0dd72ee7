package app.find.coroutine

import androidx.recyclerview.widget.y_2
import androidx.work.ListenableWorker
import applog.AppLog
import cache.CacheEntry
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel
import com.samsung.android.app.find.workers.sync.SyncMyRepDeviceWorker
import corelog.CoreLog
import app.find.dialog.AcceptLocationAllowViewModel
import history.HistorySyncState
import history.LocationHistoryViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import owner.OwnerFilterStateHolder
import owner.OwnerListStateHolder
import privacy.LogMask
import state.AppStateObserver
import trace.TraceUtil

/**
 * Sends the new searching status of a device to the server and, on success, updates the cached
 * device or reloads it from the server when nothing is cached.
 */
internal suspend fun StDeviceResourceProviderImpl.updateNotifyWhenFound(
    did: String,
    searchingStatus: Int
) = coroutineScope {
    CoreLog.i(
        "StDeviceResourceProviderImpl", "updateNotifyWhenFound",
        "deviceId:${LogMask.mask(did)}, searchingStatus:${y_2.E(searchingStatus)}"
    )
    ensureReady()
    val result = deviceApi.updateSearchingStatus(did) { searchingStatus }
    val error = c2_2.f(result)
    if (error != null) {
        CoreLog.e(
            "StDeviceResourceProviderImpl", "updateSearchingStatus",
            "onFailure : " + LogMask.mask(did) + " - " + error
        )
    }
    // Failure is logged above but otherwise leaves the cache untouched; only a successful result
    // updates it.
    if (c2_2.m(result) != null) {
        val device = deviceCache.value[did]?.value
        if (device != null) {
            CoreLog.d(
                "StDeviceResourceProviderImpl", "updateCache",
                "did: ${LogMask.mask(did)}, searchingStatus=${y_2.E(searchingStatus)}"
            )
            // The cached copy is updated locally rather than refetched, and is kept for 60,000 ms,
            // one minute.
            val updated = device.copy(metadata = device.metadata.copy(y_2.b(searchingStatus)))
            putCache(did, CacheEntry(updated, 60_000L))
        } else {
            CoreLog.i(
                "StDeviceResourceProviderImpl", "updateSearchingStatus",
                "onSuccess : get metadata from server to update the local cache."
            )
            // With nothing cached there is no metadata to patch, so the device is fetched from the
            // server instead.
            refreshDevices(did, emptyList())
        }
    }
    // The raw result is returned so callers can inspect success or failure themselves.
    result
}

/** Combines all app state sources and applies the latest combined state. */
internal suspend fun AppStateObserver.observeAppState() = coroutineScope {
    combine(
        deviceRepository.observeDevices(),
        statusRepository.status,
        settingsRepository.observeSettings(),
        accountRepository.accountState,
        permissionRepository.permissionState,
        familyRepository.observeFamily(),
        shareRepository.observeShares(),
        tagRepository.observeTags(),
        refreshTrigger,
        appSettings.firstFlag,
        appSettings.secondFlag
    ) { values -> toAppState(values) }
        .collectLatest { state -> applyAppState(state) }
}

/** Reloads the per-date sync statuses and moves the history screen to its next sync state. */
internal suspend fun LocationHistoryViewModel.handleSyncStatusUpdated(
    code: Int,
    did: String
) = coroutineScope {
    AppLog.d(
        "LocationHistoryViewModel", "handleSyncStatusUpdated",
        "state: $syncState code: $code forceSyncDone: false"
    )
    // The lists are rebuilt from storage on every update so the selected index is checked against
    // fresh data.
    syncStatusList = loadSyncStatuses(did).map { it }
    historyList = syncStatusList.filter { it.hasHistory }
    loadState.value = 1
    // A code of 0 or less only reloads the lists; the state machine advances on 1 or more, and a
    // code above 1 also marks the check as complete.
    if (code > 0) {
        when (syncState) {
            HistorySyncState.Initializing -> {
                var nextState = HistorySyncState.Initializing
                if (code > 0) {
                    // The first date with history, unless a date before it is still being checked or synced
                    var available: ItemHistorySyncStatusModel? = null
                    // The scan stops at the first date that is checking or syncing, so a later
                    // date with history is not picked ahead of an earlier one still pending.
                    for (model in syncStatusList) {
                        if (model.checking || model.syncing) {
                            break
                        }
                        if (model.hasHistory) {
                            available = model
                            break
                        }
                    }
                    if (available != null) {
                        selectedDateIndex = historyList.indexOf(available)
                        AppLog.d("LocationHistoryViewModel", "selectAvailableDate", "dateIndex: $selectedDateIndex")
                        onDateIndexChanged()
                    }
                    // Any positive code moves past Initializing even when no date could be
                    // selected.
                    nextState = HistorySyncState.FirstHalfDone
                }
                // Both branches can run for one update, so a code of 2 or more goes straight from
                // Initializing to CheckingDone.
                if (code > 1) {
                    syncCompleted.value = true
                    if (historyList.isEmpty()) {
                        noHistory.value = true
                    }
                    nextState = HistorySyncState.CheckingDone
                }
                setSyncState(nextState)
            }
            HistorySyncState.FirstHalfDone -> {
                var nextState = HistorySyncState.FirstHalfDone
                if (code > 1) {
                    syncCompleted.value = true
                    if (historyList.isEmpty()) {
                        noHistory.value = true
                    }
                    nextState = HistorySyncState.CheckingDone
                }
                setSyncState(nextState)
            }
            HistorySyncState.CheckingDone, HistorySyncState.Showing -> {
                // The reloaded history list may be shorter than before, so an index that is now
                // out of range falls back to the first date; an empty list shows nothing.
                if (historyList.size <= selectedDateIndex) {
                    AppLog.w("LocationHistoryViewModel", "validateIndex", "History does not exists for selected date")
                    selectedDateIndex = 0
                }
                // A date still syncing is not shown yet; the state stays unchanged until a later
                // update finds it finished.
                if (historyList.isNotEmpty() && !historyList[selectedDateIndex].syncing) {
                    showHistory(selectedDateIndex)
                    setSyncState(HistorySyncState.Showing)
                }
            }
            else -> Unit
        }
    }
}

/** Combines devices, members, family and list owner and collects the combined list state. */
internal suspend fun OwnerListStateHolder.observeOwnerList() = coroutineScope {
    combine(
        deviceRepository.observeDevices(),
        memberRepository.observeMembers(),
        familyRepository.observeFamily(),
        settingsDataSource.getListOwner()
    ) { values -> toOwnerListState(values) }
        .collect { state -> updateOwnerList(state) }
}

/** Combines devices, members and list owner and collects the combined values. */
internal suspend fun OwnerFilterStateHolder.observeOwnerFilter() = coroutineScope {
    combine(
        deviceRepository.observeDevices(),
        memberRepository.observeMembers(),
        settingsDataSource.getListOwner()
    ) { values -> values.toList() }
        .collect { values -> updateOwnerFilter(values) }
}

/**
 * Collects one flow of a combined group into the shared channel; the last collector to finish
 * closes the channel.
 */
internal fun <T> collectFlowAt(
    flows: Array<Flow<T>>,
    index: Int,
    activeCount: AtomicInteger,
    channel: SendChannel<IndexedValue<T>>
): suspend CoroutineScope.() -> Unit = {
    try {
        // The index travels with each value so the receiver can tell which flow produced it.
        flows[index].collect { value -> channel.send(IndexedValue(index, value)) }
    } finally {
        // Each collector decrements once whether it finishes normally, fails or is cancelled, so
        // the channel closes exactly when the count reaches zero; the count must start at the
        // number of flows.
        if (activeCount.decrementAndGet() == 0) {
            channel.close()
        }
    }
}

/** Allows location, reports the opt-in to the server and stores the reported result. */
internal suspend fun AcceptLocationAllowViewModel.acceptLocationAllow() = coroutineScope {
    settingsDataSource.setLocationAllow(true)
    val result: Boolean = optInRepository.putOptIn("LOCATION", settingsUseCase(), true)
    AppLog.i("AcceptLocationAllowViewModel", "putOptInCallback", result.toString())
    // The local flag is set before the server call and then overwritten with the reported result,
    // so a failed opt-in turns location allow back off.
    settingsDataSource.setLocationAllow(result)
}

/** Refreshes and syncs the representative device inside a trace section. */
internal suspend fun SyncMyRepDeviceWorker.syncMyRepDevice(): ListenableWorker.Result = coroutineScope {
    val sectionName = "SyncMyRepDevice"
    val cookie = 0
    TraceUtil.begin(cookie, sectionName)
    try {
        repDeviceRepository.refresh()
        repDeviceSyncManager.sync()
        ListenableWorker.Result.success()
    } finally {
        // The section is ended in finally so a failing refresh or sync, or a cancelled worker,
        // still closes the trace; the same cookie and name must match begin.
        TraceUtil.end(cookie, sectionName)
    }
}
