/*
 * Builds one suspend block that either gathers settings-log counters for a background worker or
 * retries a UWB request for the command manager. The constructor used sets mode, which invoke
 * checks to pick a branch; fields the other branch needs stay null and are force-unwrapped only
 * inside their own branch. The counting branch reads the first value of each repository flow,
 * tallies counts into one map keyed by NotificationKeys, and sends it in a single call. The retry
 * branch logs the attempt, awaits requestUwb, then resumes the stored continuation.
 */
package app.command

import analytics.AnalyticsLogger
import analytics.NotificationKeys
import androidx.work.ListenableWorker
import app.data.prefs.NotifyTime
import app.log.Logger2
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.workers.sync.LoggingWorker
import image.transition.BitmapUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger

/**
 * Suspend block with two uses: for [LoggingWorker] it collects the device, people, share and
 * place counters and sends them as settings log; for [CommandManagerImpl] it retries a UWB
 * request and then resumes the waiting caller.
 */
class LoggingCoroutine private constructor(
    private val mode: Int,
    private val worker: LoggingWorker?,
    private val commandManager: CommandManagerImpl?,
    private val error: Int,
    private val continuation: CancellableContinuation<Unit>?,
    private val firstArg: String?,
    private val secondArg: String?,
    private val thirdArg: String?
) {

    /**
     * Mode 1 selects doWork; every command-manager field stays null.
     */
    constructor(worker: LoggingWorker) : this(1, worker, null, 0, null, null, null, null)

    /**
     * Mode 0 selects retryRequestUwb; all three strings and the continuation must be set, since
     * that branch unwraps them with !!.
     */
    constructor(
        commandManager: CommandManagerImpl,
        error: Int,
        continuation: CancellableContinuation<Unit>,
        firstArg: String,
        secondArg: String,
        thirdArg: String
    ) : this(0, null, commandManager, error, continuation, firstArg, secondArg, thirdArg)

    /**
     * Returns Unit for mode 0 and a ListenableWorker.Result for any other mode, hence the Any
     * type; scope is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any =
        when (mode) {
            0 -> retryRequestUwb()
            else -> doWork()
        }

    private suspend fun retryRequestUwb() {
        val commandManager = commandManager!!
        Logger.log(
            "CommandManagerImpl",
            "requestUwb",
            "retry: ${commandManager.retryCount}, error: $error"
        )
        val result = commandManager.requestUwb(firstArg!!, secondArg!!, thirdArg!!)
        c2_2.l(result, Unit)
        // Runs only after requestUwb returns, so the caller suspended on this continuation stays
        // paused for the whole retry; if requestUwb throws, this line is skipped.
        continuation!!.resume(Unit)
    }

    private suspend fun doWork(): ListenableWorker.Result {
        val worker = worker!!
        // Paired with endSection in the finally block, so the section is closed even when a
        // repository call throws.
        BitmapUtils.beginSection(0, "SaLogging")
        return try {
            Logger2.d(TAG, "doWork", "START")

            val userId = worker.userId
            val map = mutableMapOf<NotificationKeys, Int>()

            // Each firstOrNull takes only the first emission; if a flow completes empty, its keys
            // are left out of the map rather than set to zero.
            worker.deviceRepository.getDevices().firstOrNull()?.let { devicesList ->
                val myDevices = devicesList.filter { it.userId == userId }
                val friendsDevices = devicesList.filterNot { it.userId == userId }
                map[NotificationKeys.MY_DEVICES_COUNT] = myDevices.size
                map[NotificationKeys.FAMILY_DEVICES_COUNT] = friendsDevices.size
            }

            worker.shareDeviceRepository.getSharingDevices().firstOrNull()?.let {
                map[NotificationKeys.SHARING_DEVICE] = it.size
            }
            worker.shareDeviceRepository.getSharedDevices().firstOrNull()?.let {
                map[NotificationKeys.SHARED_DEVICE_INCLUDING_LOCATION] =
                    it.filter { device -> device.locationShare == 1 }.size
                map[NotificationKeys.SHARED_DEVICE_EXCLUDING_LOCATION] =
                    it.filterNot { device -> device.locationShare == 1 }.size
            }
            // The family and friends counts are only computed when both the people and group flows
            // emit.
            worker.peopleRepository.getPeople().firstOrNull()?.let { peopleList ->
                map[NotificationKeys.PEOPLE_COUNT] = peopleList.size
                worker.groupRepository.getGroupMembers().firstOrNull()?.let { groupList ->
                    val peopleUserIds = peopleList.map { it.userId }
                    val groupUserIds = groupList.map { it.userId }
                    // people who are also group members count as family, the rest as friends
                    val familyCount = peopleUserIds.intersect(groupUserIds.toSet()).size
                    // Example: people ids [a, b, c] and group ids [b, c, d] intersect to {b, c},
                    // giving family 2 and friends 3 - 2 = 1. Because intersect returns a set,
                    // repeated ids in peopleList count once as family but every time in the list
                    // size.
                    val friendsCount = peopleList.size - familyCount

                    map[NotificationKeys.PEOPLE_FAMILY_COUNT] = familyCount
                    map[NotificationKeys.PEOPLE_FRIENDS_COUNT] = friendsCount
                }
            }

            // Shares addressed to this user count as shared location, shares this user sent count
            // as sharing location.
            worker.notifyTimeRepository.getPeopleShares().firstOrNull()?.let {
                val sharedLocation = it.filter { share -> share.toUserId == userId }.size
                val sharingLocation = it.filter { share -> share.fromUserId == userId }.size
                map[NotificationKeys.SHARING_LOCATION] = sharingLocation
                map[NotificationKeys.SHARED_LOCATION] = sharedLocation
            }
            // Unlike the other counters, this key is always written, falling back to 0 when the
            // flow emits nothing.
            map[NotificationKeys.LOCATION_SHARING_REQUEST] =
                worker.pushManager.getLocationRequests().firstOrNull()?.size ?: 0
            // The four place counters split geofences by callType and by whether this user is the
            // receiver or the sender.
            worker.geofenceClient.getGeofences().firstOrNull()?.let { geofenceList ->
                map[NotificationKeys.NOTIFICATION_PLACES_ALL] =
                    geofenceList
                        .filter { it.callType == CallType.REQUEST && it.toUserId == userId }
                        .size
                map[NotificationKeys.NOTIFICATION_PLACES_ALL_YOU_TAB] =
                    geofenceList
                        .filter { it.callType == CallType.SEND && it.fromUserId == userId }
                        .size
                map[NotificationKeys.NOTIFICATION_SET_FRIENDS] =
                    geofenceList
                        .filter { it.callType == CallType.SEND && it.toUserId == userId }
                        .size
                map[NotificationKeys.NOTIFICATION_SET_FRIENDS_YOU_TAB] =
                    geofenceList
                        .filter { it.callType == CallType.REQUEST && it.fromUserId == userId }
                        .size
            }
            // A missing preference is logged the same as Always.
            val notifyTime =
                worker.preferencesDataSource.getNotifyTime().firstOrNull() ?: NotifyTime.Always
            // Always, Ten_days and Twenty_days map to 0, 1 and 2; any other NotifyTime maps to 3.
            map[NotificationKeys.SETTINGS_NOTIFY_TIME] =
                when (notifyTime) {
                    NotifyTime.Always -> 0
                    NotifyTime.Ten_days -> 1
                    NotifyTime.Twenty_days -> 2
                    else -> 3
                }
            AnalyticsLogger.sendSettings(map)
            Logger2.d(TAG, "doWork", "END")
            ListenableWorker.Result.success()
        } finally {
            BitmapUtils.endSection(0, "SaLogging")
        }
    }

    companion object {
        /**
         * Also used as the log tag for the worker's start and end messages.
         */
        const val TAG = "LoggingWorker"
    }
}
