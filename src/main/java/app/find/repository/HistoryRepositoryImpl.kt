/*
 * Stores a local history of location checks, tag geolocation checks, geofence events and restored
 * backup entries, and exposes that history as a flow of HistoryModel lists. Each push handler
 * resolves the requester's display name, then writes one entry per device id; before each write it
 * may post a settings-history notification and it re-runs the first-check routine. Two preferences
 * are shared state: the first location check time, written once while it reads as zero, and the
 * notify-time choice, which gates every notification here. The first-check routine also runs on an
 * IO coroutine when the repository is built.
 */
package app.find.repository

import android.content.Context
import app.data.local.MigrationMarker
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.NotifyTime
import app.device2.TimeUtils
import app.entity.HistoryEntry
import app.find.notification.FindNotificationManager
import app.locale.LocaleText
import app.log.Logger2
import app.sharing3.HistoryRepository
import work.WorkSyncHandler
import com.google.gson.Gson
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofenceType
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.push.privacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

class HistoryRepositoryImpl(
    internal val localDataSource: MigrationMarker,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val context: Context,
    internal val findNotificationManager: FindNotificationManager
) : HistoryRepository {

    /**
     * The launch is not awaited, so construction returns at once and this check can run alongside
     * the first message handler that also calls it.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            checkFirstNotifyTime()
        }
    }

    /**
     * A missing or zero stored time means no check has been recorded yet. Later calls read the
     * non-zero value and do nothing. When notifications are allowed, the notification and the
     * worker scheduled with 1L and the given name both use the same currentTime that was just
     * stored.
     */
    suspend fun checkFirstNotifyTime() {
        val firstCheckTime = appPreferencesDataSource.getFirstLocationCheckTime().firstOrNull() ?: 0L

        Logger2.logInfo("HistoryRepositoryImpl", "checkFirstNotifyTime", "firstCheckTime : $firstCheckTime")

        if (firstCheckTime == 0L) {
            Logger2.logInfo("HistoryRepositoryImpl", "checkFirstNotifyTime", "make noti")
            val currentTime = System.currentTimeMillis()
            appPreferencesDataSource.setFirstLocationCheckTime(currentTime)

            if (shouldNotify()) {
                findNotificationManager.notifyNotifyTime(currentTime)

                WorkSyncHandler.scheduleWorker(1L, "notify_time_first_check", context)
            }
        }
    }

    /**
     * Each emission from the local store becomes one list of models, with null units and null
     * geofenceLocation replaced by empty strings.
     */
    override suspend fun getAllHistoryFlow(): Flow<List<HistoryModel>> = localDataSource.getAllHistory().map {
        var listSize = 0
        it.map { entry: HistoryEntry ->
            HistoryModel(entry.historyType, entry.userId, entry.userName, entry.deviceId, entry.deviceName, entry.fromNode, entry.timeStamp, entry.tabType, entry.units ?: "", entry.geofenceLocation ?: "")
        }
    }

    /**
     * The user record's displayName wins. Otherwise the SA user's given and family names are
     * joined through LocaleText, with empty strings for missing parts. The result is null only
     * when neither record exists.
     */
    override fun getUserDisplayName(userId: String): String? {
        return localDataSource.getUser(userId)?.displayName ?: localDataSource.getSAUser(userId)?.run {
            LocaleText.joinTitles(context, givenName ?: "", familyName ?: "")
        }
    }

    /**
     * The whole message is dropped when the requester has no resolvable name. Otherwise it writes
     * one entry per device id, stamped with the message's pushTime.
     */
    override suspend fun handleLocationCheck(msg: SmpMessage.SmpLocationCheck) {
        Logger2.logInfo("HistoryRepositoryImpl","handleLocationCheckMsg",msg.toString())
        val requestUserId = msg.requestUser
        val requestUserName = getUserDisplayName(requestUserId)
        if (requestUserName == null) {
            Logger2.logError("HistoryRepositoryImpl",
                "onLocationCheck",
                "No ${msg.device.userId}, Noti count: ${msg.device.deviceIds.size}")
            return
        }
        msg.device.deviceIds.forEach { sId ->
            var deviceType = ""
            // A model name is looked up only for the DEVICES category. Other categories, or a
            // device not found, store an empty device type.
            if (msg.category == "DEVICES") {
                deviceType = localDataSource.getDevice(sId)?.modelName ?: ""
            }

            // This runs inside the loop, so a message with three device ids can post the
            // settings-history notification three times.
            if (shouldNotify()) {
                findNotificationManager.notifySettingsHistory()
            }
            checkFirstNotifyTime()

            val history =
                HistoryEntry(0, "LOCATION_CHECK", msg.requestUser, requestUserName, sId, deviceType, false, msg.pushTime, msg.category, null, null, 0)
            localDataSource.insertHistory(history)
        }
    }

    /**
     * Unlike handleLocationCheck, this handler continues when the name cannot be resolved and
     * stores an empty name. The category is always ITEMS. Every entry from one message shares the
     * same local clock time rather than a push time.
     */
    override suspend fun handleTagGeolocationCheck(msg: SmpMessage.TagGelocationCheck) {
        Logger2.logDebug("HistoryRepositoryImpl", "onTagGeolocationCheck",
            "msg:${msg.privacy()}")
        val requestUserId = msg.requestUser
        val requestUserName = getUserDisplayName(requestUserId)
        val timeStamp = System.currentTimeMillis()

        msg.device.deviceIds.forEach { sId ->
            val historyEntity = HistoryEntry(0, "LOCATION_CHECK", requestUserId, requestUserName ?: "", sId, "", false, timeStamp, "ITEMS", null, null, 0)

            if (shouldNotify()) {
                findNotificationManager.notifySettingsHistory()
            }
            checkFirstNotifyTime()
            localDataSource.insertHistory(historyEntity)
        }
    }

    override suspend fun saveGeofenceHistory(item: GeofenceModel, type: GeofenceType, userName: String) {
        val callType: CallType? = item.callType
        val notificationType: NotificationType = item.notiType

        // A PUSH with ENTER gives GEOFENCING_ARRIVED. A SET whose callType is SEND with EXIT gives
        // GEOFENCING_SEND_SET_EXIT. A SET with a null or non-SEND callType and neither ENTER nor
        // EXIT gives GEOFENCING_SET_ALL. Any other type with EXIT gives GEOFENCING_SEND_EXIT.
        var geoNotiCode = when (type) {
            GeofenceType.PUSH -> {
                when (notificationType) {
                    NotificationType.ENTER -> {
                        "GEOFENCING_ARRIVED"
                    }
                    else -> {
                        "GEOFENCING_LEFT"
                    }
                }
            }
            GeofenceType.SET -> {
                if (callType == CallType.SEND) {
                    when (notificationType) {
                        NotificationType.ENTER -> {
                            "GEOFENCING_SEND_SET_ENTER"
                        }
                        NotificationType.EXIT -> {
                            "GEOFENCING_SEND_SET_EXIT"
                        }
                        else -> {
                            "GEOFENCING_SEND_SET_ALL"
                        }
                    }
                } else {
                    when (notificationType) {
                        NotificationType.ENTER -> {
                            "GEOFENCING_SET_ENTER"
                        }
                        NotificationType.EXIT -> {
                            "GEOFENCING_SET_EXIT"
                        }
                        else -> {
                            "GEOFENCING_SET_ALL"
                        }
                    }
                }
            }
            else -> {
                when (notificationType) {
                    NotificationType.ENTER -> {
                        "GEOFENCING_SEND_ENTER"
                    }
                    else -> {
                        "GEOFENCING_SEND_EXIT"
                    }
                }
            }
        }

        // The sender is the history user only for a SET made by SEND; otherwise the receiver
        val geoNotiFromNode: String = if (type == GeofenceType.SET && item.callType == CallType.SEND) {
            item.fromUserId
        } else {
            item.toUserId
        }
        val receivedTime: String = item.time
        // An empty or whitespace-only time falls back to the current clock. Any other time string
        // is converted by TimeUtils.toMillis.
        val time = if (receivedTime.isBlank()) {
            null
        } else {
            receivedTime
        }
        val timeStamp: Long = if (time != null) {
            TimeUtils.toMillis(time)
        } else {
            System.currentTimeMillis()
        }
        val placeName: String = item.placeName

        // Geofence entries leave the device id and device name empty, always use the PEOPLE tab,
        // and carry the place name in the slot that saveHistoryModel leaves null.
        val entity = HistoryEntry(0, geoNotiCode, geoNotiFromNode, userName, "", "", false, timeStamp, "PEOPLE", null, placeName, 0)

        localDataSource.insertHistory(entity)
    }

    /**
     * A missing preference counts as Always, so notifications are on by default. Any other
     * NotifyTime value turns them off.
     */
    suspend fun shouldNotify(): Boolean = (appPreferencesDataSource.getNotifyTime().firstOrNull() ?: NotifyTime.Always) == NotifyTime.Always

    /**
     * Only the "History" key is read, and its string value is parsed as a JSON array of
     * HistoryEntry. The try sits inside the key loop, so a failure stops the rest of that key's
     * entries while keeping those already inserted.
     */
    override suspend fun restoreData(data: JSONObject) {
        for (key in data.keys()) {
            try {
                when (key) {
                    "History" -> {
                        data.optString(key).let {
                            Gson().fromJson(it, Array<HistoryEntry>::class.java)?.toList()?.forEach {
                                Logger2.logInfoSafe("HistoryRepositoryImpl",
                                "restoreData", "it = $it")
                                localDataSource.insertHistory(it)
                            }
                        }
                    }
                }
            }catch (e:Exception){

                Logger2.logError("HistoryRepositoryImpl","restoreData","exception = $e")
            }
        }
    }
    /**
     * Copies the model field by field with a leading 0. The geofence location argument is null
     * here even though HistoryModel carries one.
     */
    override suspend fun saveHistoryModel(historyModel: HistoryModel) {
        localDataSource.insertHistory(
            HistoryEntry(0, historyModel.historyType, historyModel.userId, historyModel.userName, historyModel.deviceId, historyModel.deviceName, historyModel.fromNode, historyModel.timeStamp, historyModel.tabType, historyModel.units, null, historyModel.isSocialId)
        )
    }

    /** Deletes every stored history entry (DeleteAllDataUseCase, on reset). */
    suspend fun deleteAllHistory() {
        localDataSource.deleteAllHistory()
    }
}
