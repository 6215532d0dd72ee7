/*
 * Gathers a snapshot of usage counters and sends them in one AnalyticsLogger.sendSettings call:
 * devices, people, location shares, pending requests, places and the notify-time setting. doWork
 * switches to the injected dispatcher and runs the collection. Every repository is read through
 * firstOrNull, so each counter comes from the first emission of its flow and no flow stays
 * collected. The counters share one mutable map keyed by NotificationKeys, and the account's
 * userId, read first, decides which entries count as the user's own. A trace async section
 * brackets the whole pass.
 */
package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import account.AccountManager2
import analytics.AnalyticsLogger
import analytics.NotificationKeys
import android.os.Trace
import app.data.prefs.NotifyTime
import app.log.Logger2
import app.data.prefs.AppPreferencesDataSource2
import app.share.ShareNotificationMapper
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import app.sharing3.GeofenceClient
import app.sharing3.GroupRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class LoggingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val deviceRepository: DeviceRepository,
    private val deviceShareRepository: DeviceShareRepository,
    private val peopleRepository: PeopleRepository,
    private val accountManager: AccountManager2,
    private val saGroupRepository: GroupRepository,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val getNotificationList: ShareNotificationMapper,
    private val geofencingRepository: GeofenceClient,
    private val appPreferencesDataSource: AppPreferencesDataSource2
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Returns success only if logMassiveDebugInfo returns; an exception from any repository read
     * leaves doWork uncaught.
     */
    override suspend fun doWork() = withContext(ioDispatcher) {
        logMassiveDebugInfo()
        Result.success()
    }

    /**
     * Collects the device, people, share and place counters and sends them as the settings log
     * (the first commit ran this as a case of the R8 host app.command.LoggingCoroutine). Each
     * firstOrNull takes one snapshot of its flow; a flow that completes without emitting leaves its
     * keys out of the map rather than sending 0.
     */
    private suspend fun logMassiveDebugInfo() {
        // The hash of the worker id is the cookie, and endAsyncSection in the finally block uses
        // the same value, so the section closes even when a read throws.
        Trace.beginAsyncSection("SaLogging", id.hashCode())
        try {
            Logger2.d(TAG, "doWork", "START")
            // This id is read once, and every own-versus-other split below compares against it.
            val userId = accountManager.buildAccountInfo().userId
            val map = mutableMapOf<NotificationKeys, Int>()

            deviceRepository.observeDevices().firstOrNull()?.let { devicesList ->
                map[NotificationKeys.MY_DEVICES_COUNT] = devicesList.count { it.userId == userId }
                map[NotificationKeys.FAMILY_DEVICES_COUNT] = devicesList.count { it.userId != userId }
            }
            deviceShareRepository.observeDeviceShareDataFromMe().firstOrNull()?.let {
                map[NotificationKeys.SHARING_DEVICE] = it.size
            }
            deviceShareRepository.observeDeviceShareDataToMe().firstOrNull()?.let {
                // Only a locationShare equal to 1 counts as including location, so values [1, 0,
                // 2] give 1 including and 2 excluding.
                map[NotificationKeys.SHARED_DEVICE_INCLUDING_LOCATION] = it.count { device -> device.locationShare == 1 }
                map[NotificationKeys.SHARED_DEVICE_EXCLUDING_LOCATION] = it.count { device -> device.locationShare != 1 }
            }
            (peopleRepository.getAllUsersFlow().firstOrNull() as? List<*>)?.filterIsInstance<PeopleModel>()?.let { peopleList ->
                map[NotificationKeys.PEOPLE_COUNT] = peopleList.size
                // Group counts are only reported when the people flow emitted: people who are also
                // group members count as family, the rest as friends.
                saGroupRepository.observeSAUsers().firstOrNull()?.let { groupList ->
                    val groupUserIds = groupList.map { it.userId }.toSet()
                    // intersect returns a set, so repeated ids count once: people [a, b, b, c]
                    // against group {b, c, d} give family 2 and friends 4 - 2 = 2.
                    val familyCount = peopleList.map { it.userId }.intersect(groupUserIds).size
                    map[NotificationKeys.PEOPLE_FAMILY_COUNT] = familyCount
                    map[NotificationKeys.PEOPLE_FRIENDS_COUNT] = peopleList.size - familyCount
                }
            }
            shareRepository.getAllShareDataFlow().firstOrNull()?.let {
                // A share with both ids equal to userId counts in both.
                map[NotificationKeys.SHARING_LOCATION] = it.count { share -> share.fromUserId == userId }
                map[NotificationKeys.SHARED_LOCATION] = it.count { share -> share.toUserId == userId }
            }
            // Always present: the pending sharing requests of the notification list, 0 when none.
            map[NotificationKeys.LOCATION_SHARING_REQUEST] =
                getNotificationList.combineShareSources().firstOrNull()?.size ?: 0
            // Call type and direction pick the counter: a REQUEST to the user counts for
            // PLACES_ALL, a SEND from the user for PLACES_ALL_YOU_TAB, and so on. A geofence that
            // matches none of the four pairs is not counted.
            geofencingRepository.getAllGeofences().firstOrNull()?.let { geofenceList ->
                map[NotificationKeys.NOTIFICATION_PLACES_ALL] =
                    geofenceList.count { it.callType == CallType.REQUEST && it.toUserId == userId }
                map[NotificationKeys.NOTIFICATION_PLACES_ALL_YOU_TAB] =
                    geofenceList.count { it.callType == CallType.SEND && it.fromUserId == userId }
                map[NotificationKeys.NOTIFICATION_SET_FRIENDS] =
                    geofenceList.count { it.callType == CallType.SEND && it.toUserId == userId }
                map[NotificationKeys.NOTIFICATION_SET_FRIENDS_YOU_TAB] =
                    geofenceList.count { it.callType == CallType.REQUEST && it.fromUserId == userId }
            }
            // A missing preference is reported as Always: codes 0 Always, 1 ten days, 2 twenty days,
            // 3 any other value.
            map[NotificationKeys.SETTINGS_NOTIFY_TIME] =
                when (appPreferencesDataSource.getNotifyTime().firstOrNull() ?: NotifyTime.Always) {
                    NotifyTime.Always -> 0
                    NotifyTime.Ten_days -> 1
                    NotifyTime.Twenty_days -> 2
                    else -> 3
                }
            // Keys whose flow emitted nothing are absent from the map rather than zero; only
            // LOCATION_SHARING_REQUEST and SETTINGS_NOTIFY_TIME are always present.
            AnalyticsLogger.sendSettings(map)
            Logger2.d(TAG, "doWork", "END")
        } finally {
            Trace.endAsyncSection("SaLogging", id.hashCode())
        }
    }

    companion object {
        val delegate = DelegatingWorker.createPolicy<LoggingWorker>()

        /**
         * Tag passed to Logger2.d for the START and END messages.
         */
        private const val TAG = "LoggingWorker"
    }
}
