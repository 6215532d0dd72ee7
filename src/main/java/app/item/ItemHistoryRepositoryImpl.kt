package app.item

import account.AccountManager2
import address.LocationDecryptHelper
import app.data.prefs.AppPreferencesDataSource
import app.finddevice.model.FindHistory
import app.finddevice.model.FindLocation
import app.history2.FindClientProvider
import app.history2.HistoryTimeUtil
import app.history2.ItemHistoryProcessor
import app.history2.LocalItemHistorySource
import app.history2.RemoteItemHistorySource
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel
import itemsource.ItemLocationDecrypt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.DecryptFailure
import result.DecryptSuccess

/**
 * An item's location history of the last seven days: the stored groups and each day's sync status
 * (LocalItemHistorySource), filled from the server's history (RemoteItemHistorySource) and grouped
 * by ItemHistoryProcessor.
 */
class ItemHistoryRepositoryImpl(
    val localItemHistorySource: LocalItemHistorySource,
    val remoteItemHistorySource: RemoteItemHistorySource,
    val itemHistoryProcessor: ItemHistoryProcessor,
    val findClientProvider: FindClientProvider,
    val itemLocationDecrypt: ItemLocationDecrypt,
    val appPreferencesDataSource: AppPreferencesDataSource,
    val locationDecryptHelper: LocationDecryptHelper,
    val accountManager: AccountManager2,
) {
    /** The day (midnight) the history screen shows while it is being synced. */
    @Volatile
    var syncingDate: Long = 0L

    private val timeUtil = HistoryTimeUtil()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The status of each of the last seven days, the stored one where there is one. */
    suspend fun getSyncStatuses(deviceId: String): List<ItemHistorySyncStatusModel> =
        withContext(Dispatchers.IO) {
            timeUtil.resetBaseTime()
            (0..6).map { localItemHistorySource.getSyncStatus2(deviceId, timeUtil.getTimeDaysAgo(it)) }
        }

    /** Starts a sync of the last seven days; a failure is logged, not thrown. */
    fun syncHistorySafe(deviceId: String): Job =
        scope.launch {
            try {
                syncHistory(deviceId)
            } catch (e: Exception) {
                Logger2.logError(TAG, "syncHistorySafe", "Failed to sync item history: $e")
            }
        }

    /**
     * Each day not completed yet is fetched from its last sync time to its end (or now), grouped
     * and stored; the day counts as completed once its end has passed.
     */
    private suspend fun syncHistory(deviceId: String) {
        Logger2.logInfo(TAG, "syncHistory", "BEGIN(" + DeviceIdMasker.mask(deviceId, false) + ")")
        for (day in getSyncStatuses(deviceId).sortedByDescending { it.date }) {
            if (day.completed) continue
            val now = System.currentTimeMillis()
            val dayEnd = day.date + DAY_MILLIS
            val end = minOf(dayEnd, now)
            localItemHistorySource.updateSyncStatus(day.copy(syncing = true, checking = true))
            // The day's row as now stored: its later updates replace it by its id (a day not stored before has one only now).
            val status = localItemHistorySource.getSyncStatus2(deviceId, day.date)
            when (val result = remoteItemHistorySource.getLocationsWithLimit(deviceId, status.lastSyncTime, end, LIMIT, false)) {
                is DecryptSuccess<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val locations = (result.value as FindHistory).locations as List<FindLocation>
                    // A day the server has no location for has no groups (grouping starts from a first location).
                    val groups = if (locations.isEmpty()) emptyList() else itemHistoryProcessor.groupLocations(deviceId, status.date, locations)
                    groups.forEach { localItemHistorySource.insertHistory(it) }
                    localItemHistorySource.updateSyncStatus(
                        status.copy(
                            lastSyncTime = end,
                            completed = dayEnd <= now,
                            checking = false,
                            syncing = false,
                            hasEncrypted = status.hasEncrypted || locations.any { it.encrypted },
                            hasHistory = status.hasHistory || groups.isNotEmpty(),
                        )
                    )
                }
                is DecryptFailure -> {
                    Logger2.logWarning(TAG, "syncHistory", "fetch failed: " + result.error)
                    localItemHistorySource.updateSyncStatus(status.copy(checking = false, syncing = false))
                }
            }
        }
        Logger2.logInfo(TAG, "syncHistory", "END(" + DeviceIdMasker.mask(deviceId, false) + ")")
    }

    /** Clears the item's history on the server, then the groups stored here; a server failure keeps them. */
    suspend fun deleteHistory(deviceId: String): Result<Unit> =
        remoteItemHistorySource.clearRemoteHistory(deviceId).onSuccess {
            localItemHistorySource.deleteDeviceHistory(deviceId)
        }

    companion object {
        private const val TAG = "ItemHistoryRepositoryImpl"
        private const val DAY_MILLIS = 86_400_000L
        private const val LIMIT = 100
    }
}
