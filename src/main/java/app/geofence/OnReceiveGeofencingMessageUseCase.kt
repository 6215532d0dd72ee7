/*
 * Applies incoming geofence messages of five kinds (request, send, delete, push and fail) to local
 * geofence storage, notifications and history. Request and send messages turn each place into a
 * GeofenceModel through convertToGeofence and insert it or replace the stored one. Request
 * handling then waits on the result store for each registration before it notifies or reports an
 * error. Delete handling removes ids from the repository and the nearby service. Push handling
 * only notifies and records history, and fail handling notifies the failure and passes the
 * matching stored geofence to the auto-geofencing use case. getMyUserId supplies the local user id
 * that fills the to or from side of each geofence.
 */
package app.geofence

import kotlinx.coroutines.CoroutineDispatcher
import android.content.pm.PackageManager
import account.AccountManager2 as AccountManager
import androidx.core.content.ContextCompat
import app.find.context.ContextProvider
import app.find.error.GeofencingErrorReporter
import app.find.geofencing.GeofencingResultStore
import app.find.nearby.AutoGeofencingUseCase
import app.find.notification.FindNotificationManager
import app.find.people.PeopleSyncUseCase as PeopleRepository
import app.find.prefs.NearbyRepository
import app.sharing3.GeofenceClient as GeofencingRepository
import app.sharing3.HistoryRepository
import app.find.util.maskSA
import app.log.Logger2 as Logger
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceMessage
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofencePlace
import com.samsung.android.app.find.core.model.geofence.GeofenceType
import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import com.samsung.android.app.find.core.model.geofence.NotificationType
import kotlinx.coroutines.flow.firstOrNull

class OnReceiveGeofencingMessageUseCase(
    private val geofencingRepository: GeofencingRepository,
    private val errorReporter: GeofencingErrorReporter,
    private val contextProvider: ContextProvider,
    private val geofencingResultStore: GeofencingResultStore,
    private val nearbyRepository: NearbyRepository,
    private val onNearbyStateChange: AutoGeofencingUseCase,
    private val peopleRepository: PeopleRepository,
    private val historyRepository: HistoryRepository,
    private val notificationHelper: FindNotificationManager,
    val defaultDispatcher: CoroutineDispatcher,
    private val accountManager: AccountManager
) {
    /**
     * Each geofence is built with the local user as fromUserId and the message sender as toUserId,
     * the reverse of onReceivedSendMessage.
     */
    suspend fun onReceivedRequestMessage(message: GeofenceMessage, messagePlaces: List<GeofencePlace>) {
        val myId = getMyUserId()
        val receivedGeofences = messagePlaces.map { messagePlace ->
            messagePlace.convertToGeofence(
                type = CallType.REQUEST,
                notiType = message.notiType,
                toUserId = message.userId,
                fromUserId = myId,
                requestTime = message.requestTime,
                time = message.time
            )
        }

        // Places are handled one at a time. A missing fine location permission reports only the
        // current place and returns, so later places are neither stored nor reported.
        for (receivedGeofence in receivedGeofences) {
            if (ContextCompat.checkSelfPermission(contextProvider.context, "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED
            ) {
                Logger.logError(TAG, "onReceivedRequestMessage", "fine location is not available")
                errorReporter.dispatchGeofencingError(receivedGeofence, "ERROR_NOT_FINE_PERMISSION")
                return
            }
            Logger.logInfo(TAG, "onReceivedRequestMessage", receivedGeofence.placeId.maskSA(false))

            val dbGeofence = geofencingRepository.getGeofence(receivedGeofence.placeId)
            if (dbGeofence != null) {
                Logger.logInfo(
                    TAG,
                    "onReceivedRequestMessage",
                    "${receivedGeofence.placeId.maskSA(false)} will be replaced."
                )
                // For a place that is already stored, the old registration is removed from the
                // nearby service before the record is updated.
                nearbyRepository.service.removeGeofences(listOf(receivedGeofence.placeId))
                geofencingRepository.updateGeofence(receivedGeofence)
            } else {
                geofencingRepository.insertGeofence(receivedGeofence)
            }

            // This suspends until a result exists for this single geofence, and the returned map
            // is keyed by placeId.
            val registered = geofencingResultStore.waitForResult(listOf(receivedGeofence))
            // On success, the notification and the SET history entry use the display name of
            // toUserId, which is the message sender. The name falls back to an empty string when
            // no person is found.
            if (registered[receivedGeofence.placeId] == GeofencingResult.OPERATION_SUCCESS
                && receivedGeofence.fromUserId == myId
            ) {
                val fromName = peopleRepository.getPeople(receivedGeofence.toUserId, false)?.displayName.orEmpty()
                notificationHelper.notifyGeofence(receivedGeofence, fromName)
                historyRepository.saveGeofenceHistory(receivedGeofence, GeofenceType.SET, fromName)
            } else if (registered[receivedGeofence.placeId] != GeofencingResult.OPERATION_SUCCESS &&
                registered[receivedGeofence.placeId] != GeofencingResult.ERROR_ALREADY_STARTED
            ) {
                // Every result other than success or ERROR_ALREADY_STARTED is reported, and a
                // missing entry is reported as "ERROR_UNKNOWN". ERROR_ALREADY_STARTED passes
                // silently, with no notification or history entry.
                errorReporter.dispatchGeofencingError(
                    receivedGeofence,
                    registered[receivedGeofence.placeId]?.name ?: "ERROR_UNKNOWN"
                )
            }
        }
    }

    /**
     * The sender becomes fromUserId and the local user becomes toUserId. Unlike request handling,
     * there is no permission check and no wait on the result store, so every place is notified and
     * recorded.
     */
    suspend fun onReceivedSendMessage(message: GeofenceMessage, messagePlaces: List<GeofencePlace>) {
        val myId = getMyUserId()
        val receivedGeofences = messagePlaces.map { messagePlace ->
            messagePlace.convertToGeofence(
                type = CallType.SEND,
                notiType = message.notiType,
                toUserId = myId,
                fromUserId = message.userId,
                requestTime = message.requestTime,
                time = message.time
            )
        }

        receivedGeofences.forEach { receivedGeofence ->
            Logger.logInfo(TAG, "onReceivedSendMessage", receivedGeofence.placeId.maskSA(false))
            val dbGeofence = geofencingRepository.getGeofence(receivedGeofence.placeId)
            if (dbGeofence != null) {
                Logger.logInfo(
                    TAG,
                    "onReceivedSendMessage",
                    "${receivedGeofence.placeId.maskSA(false)} will be replaced."
                )
                // The stored notificationBlocking value is carried over, so replacing a geofence
                // keeps its existing blocking setting instead of the incoming default.
                val toReplace: GeofenceModel = receivedGeofence.copy(
                    notificationBlocking = dbGeofence.notificationBlocking
                )
                geofencingRepository.updateGeofence(toReplace)
            } else {
                geofencingRepository.insertGeofence(receivedGeofence)
            }
            val fromName = peopleRepository.getPeople(receivedGeofence.fromUserId, false)?.displayName.orEmpty()
            notificationHelper.notifyGeofence(receivedGeofence, fromName)
            historyRepository.saveGeofenceHistory(receivedGeofence, GeofenceType.SET, fromName)
        }
    }

    /**
     * Ids come from the places when any are given, and otherwise from message.placeIds. For
     * example, an empty place list with placeIds ["a", "b"] deletes both ids.
     */
    suspend fun onReceivedDeleteMessage(message: GeofenceMessage, messagePlaces: List<GeofencePlace>) {
        val placeIds: List<String> = if (messagePlaces.isNotEmpty()) {
            messagePlaces.map { it.placeId }
        } else {
            message.placeIds
        }

        Logger.logInfo(TAG, "onReceivedDeleteMessage", placeIds.joinToString(", ") { it.maskSA(false) })
        // An empty id list skips both removals. Otherwise the stored records are deleted before
        // the nearby service drops their registrations.
        if (placeIds.isNotEmpty()) {
            geofencingRepository.deleteGeofencingByIds(placeIds)
            nearbyRepository.service.removeGeofences(placeIds)
        }
    }

    suspend fun onReceivedPushMessage(message: GeofenceMessage, messagePlaces: List<GeofencePlace>) {
        val myId = getMyUserId()

        messagePlaces.forEach { messagePlace ->
            Logger.logInfo(
                TAG, "onReceivedPushMessage",
                "${messagePlace.placeId.maskSA(false)}, ${message.notiType} - " +
                        "${messagePlace.radius}, ${messagePlace.lat.toString().maskSA(false)} x ${messagePlace.lng.toString().maskSA(false)}"
            )
            val dbGeofence = geofencingRepository.getGeofence(messagePlace.placeId)
            // A notification is shown only for a place that is stored locally and not blocked. An
            // unknown place is still written to history below.
            val shouldNotify = dbGeofence != null && dbGeofence.notificationBlocking.not()

            // The sender's name is looked up even when no notification will be shown, because the
            // history entry needs it too.
            val fromName = peopleRepository.getPeople(message.userId, false)?.displayName.orEmpty()
            if (shouldNotify) {
                notificationHelper.notifyGeofencePush(message, messagePlace, fromName)
            }
            // The history record uses the same direction as a request: the sender is toUserId and
            // the local user is fromUserId.
            val receivedGeofence = messagePlace.convertToGeofence(
                type = CallType.PUSH,
                notiType = message.notiType,
                toUserId = message.userId,
                fromUserId = myId,
                requestTime = message.requestTime,
                time = message.time
            )
            historyRepository.saveGeofenceHistory(receivedGeofence, GeofenceType.PUSH, fromName)
        }
    }

    suspend fun onReceivedFailMessage(message: GeofenceMessage, messagePlaces: List<GeofencePlace>) {
        messagePlaces.forEach { messagePlace ->
            Logger.logError(
                TAG, "onReceivedFailMessage",
                "${messagePlace.placeId.maskSA(false)} failed (${message.reason})"
            )
            // The reason text is matched exactly against the enum names. Any unknown or empty
            // reason becomes ERROR_UNKNOWN, so valueOf is only called with a name that exists.
            val reason = GeofencingResult.entries.map { e -> e.name }.let { names ->
                if (names.contains(message.reason)) {
                    GeofencingResult.valueOf(message.reason)
                } else {
                    GeofencingResult.ERROR_UNKNOWN
                }
            }
            val fromName = peopleRepository.getPeople(message.userId, false)?.displayName.orEmpty()
            // One failure notification is posted per place, so a message with three places posts
            // three.
            notificationHelper.notifyRequestFail(fromName, reason)
            // Only the first emission of the geofence flow is read, as a snapshot. If no stored
            // geofence has this placeId, the auto-geofencing update is skipped.
            val updated = geofencingRepository.getAllGeofences().firstOrNull()?.find { it.placeId == messagePlace.placeId }
            updated?.let {
                onNearbyStateChange.update(it)
            }
        }
    }

    // Uses the cached account's user id and only asks for the account again when it is empty.
    suspend fun getMyUserId(): String {
        val cachedUserId = accountManager.buildAccountInfo().userId
        if (cachedUserId.length != 0) {
            return cachedUserId
        }
        // This suspends until account information is available and returns its user id, which may
        // still be empty.
        return accountManager.waitForSAInfo().userId
    }

    private suspend fun PeopleRepository.getPeople(userId: String, isFromEternal: Boolean) = this.peopleRepository.fetchUserModel(userId, isFromEternal)

    // Builds the local geofence for a place carried by a message.
    private fun GeofencePlace.convertToGeofence(
        type: CallType,
        notiType: NotificationType,
        toUserId: String,
        fromUserId: String,
        requestTime: String,
        time: String
    ): GeofenceModel = GeofenceModel(
        placeId,
        type,
        notiType,
        fromUserId,
        toUserId,
        placeName,
        lat,
        lng,
        radius,
        cycle,
        requestTime,
        time = time,
        ssid = ssid,
        bssids = bssids
    )

    companion object {
        private const val TAG = "OnReceiveGeofencingMessageUseCase"
    }
}
