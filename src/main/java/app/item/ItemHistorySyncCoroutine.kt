/*
 * Syncs one item's location history through the repository, either on the caller's context for
 * kind 0 or, for any other kind, by running a kind-0 instance on Dispatchers.IO. prepare,
 * markSyncing, markAllCompleted, syncFirstHalf and syncSecondHalf run in that order, and the first
 * exception stops the rest. A decryption failure stores a timestamped event with the exception's
 * location in deviceStates and emits that map. Other failures are logged and passed to notifyCode,
 * and the item's status then becomes SyncState(false).
 */
package app.item

import app.history2.DecryptionException
import app.history2.LocationHistoryEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Logger2
import privacy.DeviceIdMasker
import app.util2.HelperUtils

class ItemHistorySyncCoroutine(
    private val kind: Int,
    private val itemId: String,
    private val repository: ItemHistoryRepositoryImpl
) {
    suspend fun run() {
        if (kind == 0) {
            syncHistory()
        } else {
            withContext(Dispatchers.IO) {
                ItemHistorySyncCoroutine(0, itemId, repository).syncHistory()
            }
        }
    }

    private suspend fun syncHistory() {
        HelperUtils.logConcat("BEGIN(", DeviceIdMasker.mask(itemId, false), ")", "ItemHistoryRepositoryImpl", "syncHistory")
        try {
            repository.prepare(itemId)
            repository.markSyncing(itemId)
            repository.markAllCompleted(itemId)
            repository.syncFirstHalf(itemId)
            repository.syncSecondHalf(itemId)
        } catch (e: DecryptionException) {
            Logger2.logWarning("ItemHistoryRepositoryImpl", "syncHistory", "unable to decrypt")
            repository.deviceStates[itemId] = LocationHistoryEvent(System.currentTimeMillis(), e.location)
            repository.stateFlow.emit(repository.deviceStates)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic Exception catch can take it, so the
            // status reset and END log below do not run for a cancelled sync.
            throw e
        } catch (e: Exception) {
            Logger2.logError("ItemHistoryRepositoryImpl", "syncHistory", "Failed to sync item history: $e")
            // Any other exception except cancellation is handled here, so the status reset below
            // still runs.
            repository.notifyCode(itemId, 2)
        }
        repository.perDeviceSyncStatus[itemId] = SyncState(false)
        HelperUtils.logConcat("END(", DeviceIdMasker.mask(itemId, false), ")", "ItemHistoryRepositoryImpl", "syncHistory")
    }
}
