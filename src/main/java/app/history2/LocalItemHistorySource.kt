/*
 * Reads and writes per-device, per-date item history groups and their sync status through two
 * DAOs, copying each entity to its model and back field by field in the same positional order.
 * getHistories, deleteHistoryById and deleteDeviceHistory switch to Dispatchers.IO, while
 * insertHistory, getSyncStatus2 and updateSyncStatus call the DAO on the caller's thread. Dirty
 * cleanup builds on getHistories: deleteDirty reads the rows and removes the dirty ones, and
 * deleteDirtyAsync runs that and then reads again.
 */
package app.history2

import app.data.ItemHistoryEntityDao
import app.data.ItemHistorySyncStatusDao
import app.entity.ItemHistoryEntity
import app.entity.ItemHistorySyncStatusEntity
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.items.ItemHistoryModel
import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalItemHistorySource(
    private val historyDao: ItemHistoryEntityDao,
    private val syncStatusDao: ItemHistorySyncStatusDao
) {
    /**
     * Only the read inside getHistories runs on Dispatchers.IO; the per-row deletes run on the
     * calling context. With 5 rows of which 2 are dirty, the log reports 2 and deleteHistory is
     * called once for each of those 2 ids.
     */
    suspend fun deleteDirty(deviceId: String, date: Long) {
        Logger2.logDebug("LocalItemHistorySourceImpl", "deleteDirty", "deviceId:${DeviceIdMasker.mask(deviceId, false)}, date:$date")
        val itemHistoryModels = getHistories(deviceId, date)
        Logger2.logDebug("LocalItemHistorySourceImpl", "reduceDirty", "${itemHistoryModels.filter { it.dirty }.size} dirty history deleted")
        itemHistoryModels.filter { it.dirty }.forEach {
            historyDao.deleteHistory(it.id)
        }
    }

    /**
     * Deletes the dirty rows of this device and date and returns the groups that stay.
     */
    suspend fun deleteDirtyAsync(deviceId: String, date: Long): List<ItemHistoryModel> {
        // The second read comes after the deletes, so the returned list holds only rows whose
        // dirty flag was false.
        deleteDirty(deviceId, date)
        return getHistories(deviceId, date)
    }

    suspend fun deleteHistoryById(id: Int) = withContext(Dispatchers.IO) {
        historyDao.deleteHistory(id)
    }

    suspend fun getHistories(deviceId: String, date: Long): List<ItemHistoryModel> =
        withContext(Dispatchers.IO) {
            // Arguments are positional, so their order must match the ItemHistoryModel
            // constructor; insertHistory mirrors this same list for the entity.
            historyDao.getHistory(deviceId, date).map {
                ItemHistoryModel(
                    it.id,
                    it.deviceId,
                    it.date,
                    it.start,
                    it.end,
                    it.count,
                    it.sumLatitude,
                    it.sumLongitude,
                    it.latitude,
                    it.longitude,
                    it.baseLatitude,
                    it.baseLongitude,
                    it.lastLatitude,
                    it.lastLongitude,
                    it.dirty,
                    it.cc,
                    it.address,
                    it.addressFailed,
                    it.hasConnectedInfo
                )
            }
        }

    suspend fun deleteDeviceHistory(deviceId: String) = withContext(Dispatchers.IO) {
        // Uses the String-keyed DAO call, unlike the Int id passed by deleteHistoryById.
        historyDao.deleteHistory(deviceId)
    }

    fun getSyncStatus2(deviceId: String, date: Long): ItemHistorySyncStatusModel {
        val syncStatus = syncStatusDao.getSyncStatus(deviceId, date)
        // With no stored row, a default is built and not saved: completed false, checking and
        // syncing true, lastSyncTime set to the requested date, and the id left to the model's
        // default.
        return if (syncStatus != null) {
            ItemHistorySyncStatusModel(
                syncStatus.id,
                deviceId,
                syncStatus.date,
                syncStatus.lastSyncTime,
                syncStatus.completed,
                syncStatus.checking,
                syncStatus.syncing,
                syncStatus.hasEncrypted,
                syncStatus.hasHistory
            )
        } else {
            ItemHistorySyncStatusModel(
                deviceId = deviceId,
                date = date,
                lastSyncTime = date,
                completed = false,
                checking = true,
                syncing = true,
                hasEncrypted = false,
                hasHistory = false
            )
        }
    }

    /**
     * Writes on the caller's thread; unlike the reads it is not wrapped in withContext.
     */
    fun insertHistory(tagHistory: ItemHistoryModel) {
        historyDao.insertAll(
            ItemHistoryEntity(
                tagHistory.id,
                tagHistory.deviceId,
                tagHistory.date,
                tagHistory.start,
                tagHistory.end,
                tagHistory.count,
                tagHistory.sumLatitude,
                tagHistory.sumLongitude,
                tagHistory.latitude,
                tagHistory.longitude,
                tagHistory.baseLatitude,
                tagHistory.baseLongitude,
                tagHistory.lastLatitude,
                tagHistory.lastLongitude,
                tagHistory.dirty,
                tagHistory.cc,
                tagHistory.address,
                tagHistory.addressFailed,
                tagHistory.hasConnectedInfo
            )
        )
    }

    fun updateSyncStatus(itemHistorySyncStatusModel: ItemHistorySyncStatusModel) {
        Logger2.logDebug(
            "LocalItemHistorySourceImpl",
            "updateSyncStatus",
            "status($itemHistorySyncStatusModel)"
        )
        // The model's id is passed through to the entity, so a status built by getSyncStatus2's
        // default keeps whatever id the model defaulted to.
        syncStatusDao.insertAll(
            ItemHistorySyncStatusEntity(
                itemHistorySyncStatusModel.id,
                itemHistorySyncStatusModel.deviceId,
                itemHistorySyncStatusModel.date,
                itemHistorySyncStatusModel.lastSyncTime,
                itemHistorySyncStatusModel.completed,
                itemHistorySyncStatusModel.checking,
                itemHistorySyncStatusModel.syncing,
                itemHistorySyncStatusModel.hasEncrypted,
                itemHistorySyncStatusModel.hasHistory
            )
        )
    }

}
