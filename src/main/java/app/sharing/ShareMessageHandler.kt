/*
 * Handles incoming share-operation push messages between two users. Each on* method turns a
 * SmpShareOperationMessage into a PeopleShareModel through toShareModel and writes it to the share
 * repository. It then refreshes people, device and geofence data, records a history entry and,
 * unless suppressNoti is nonzero, posts a notification. getCurrentUserId decides which side of the
 * share this account is on, and several steps run only for the sender. isFamilyEnabled is read
 * once at construction, so later account changes are not seen. Several injected interfaces are
 * cast to concrete classes, and any other implementation makes those calls throw
 * ClassCastException.
 */
package app.sharing

import account.SAManager
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.find.repository.HistoryRepositoryImpl
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.find.repository.RepDeviceRepository
import repository.UserIdMapRepository
import app.log.Logger2
import app.sharing3.DeviceOwnerRepository
import app.sharing3.GroupRepository
import app.sharing3.HistoryRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import account.AccountManager2
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.type.HistoryType
import com.samsung.android.app.find.core.model.type.ShareOperationType
import find.share.consent.ShareConsentCoordinator
import app.sharing3.GeofenceClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.util.DeviceIdMasker

/**
 * Handles Find People share operation messages.
 */
class ShareMessageHandler(
    val peerRepository: UserIdMapRepository,
    val shareRepository: NotifyTimeRepositoryHolder,
    val peopleRepository: PeopleRepository,
    val historyRepository: HistoryRepository,
    val groupRepository: GroupRepository,
    val deviceRepository: DeviceOwnerRepository,
    val notificationHelper: FindNotificationManager,
    val accountManager: AccountManager2,
    val geofenceManager: GeofenceClient,
    val syncManager: ShareConsentCoordinator,
    val scope: CoroutineDispatcher
) {

    // The account info carries no family-mode flag; a child account (one in a family group) is
    // taken as family mode.
    val isFamilyEnabled = (accountManager as SAManager).buildAccountInfo().isChildAccount

    // Clears the request notification of a share that has not been accepted
    suspend fun onShareCanceled(message: SmpMessage.SmpShareOperationMessage): Unit? {
        val shareData = shareRepository.getUserShareData(message.fromUserId, message.toUserId)
        // The result is null when no share is stored for this pair or it has accepted == 1, so
        // nothing is canceled. The id canceled is the one onShareReceived stored in the model.
        return shareData?.takeIf { it.accepted != 1 }?.let {
            notificationHelper.cancelNotification(it.notificationId)
        }
    }

    /**
     * Only the recipient named in toUserId keeps the share. In family mode the sender must also be
     * a family user. Every other case falls through to deleting the sender's user id mapping.
     */
    suspend fun onShareReceived(message: SmpMessage.SmpShareOperationMessage) {
        if (message.toUserId == getCurrentUserId()) {
            // In family mode only shares from family members are kept
            val isAllowedSender = !isFamilyEnabled ||
                shareRepository.isFamilyUser(message.fromUserId)
            if (isAllowedSender) {
                // Builds the notification id from the creation time so it fits in an Int. For
                // example, 1700000123456 % 1000000000 = 123456. The remainder is always below
                // 1000000000, which is under Int.MAX_VALUE.
                val notiId = (message.createdTime % 1000000000).toInt()
                if (message.suppressNoti == 0) {
                    // The display name stored for the sender takes priority over the name carried
                    // in the message.
                    val fromUserName = (peopleRepository as PeopleRepositoryImpl).fetchUserModel(message.fromUserId, false)?.displayName
                        ?: message.fromUserName
                    showShareReceivedNotification(notiId, message.fromUserId, fromUserName, message.createdTime, message.expireTime)
                }
                (shareRepository as PeopleShareRepository).updateShareData(toShareModel(message, notiId))
                // The history keeps the name from the message, not the looked-up display name.
                saveHistory(HistoryType.SHARE_RECEIVE, message.fromUserId, message.fromUserName)
                (peopleRepository as PeopleRepositoryImpl).updateUser(message.fromUserId, message.fromUserName)
                // Returning here skips the cleanup below.
                return
            }
        }
        // Not addressed to this account or not a family member - cleanup
        peerRepository.deleteUserIdMap(message.fromUserId)
    }

    /**
     * handleShareOperation runs first because checkDeleteGeofencing reads the stored share data
     * and must see the state after FINISH. Unlike onShareStopped, this also removes the sender's
     * people entry.
     */
    suspend fun onShareFinished(message: SmpMessage.SmpShareOperationMessage) {
        val shareData = toShareModel(message)
        shareRepository.handleShareOperation(shareData, ShareOperationType.FINISH, false)
        checkDeleteGeofencing(message.fromUserId, message.toUserId)
        syncManager.collectPendingShares(message.fromUserId, false, false)

        (peopleRepository as PeopleRepositoryImpl).deleteUser(message.fromUserId, false)
    }

    /**
     * Same order as onShareFinished, but with the STOP operation, and the sender's people entry is
     * kept.
     */
    suspend fun onShareStopped(message: SmpMessage.SmpShareOperationMessage) {
        val shareData = toShareModel(message)
        shareRepository.handleShareOperation(shareData, ShareOperationType.STOP, false)
        checkDeleteGeofencing(message.fromUserId, message.toUserId)
        syncManager.collectPendingShares(message.fromUserId, false, false)
    }

    /**
     * Stores the updated share and refreshes the sender's representative device. It then notifies
     * and records history according to the accepted flag.
     */
    suspend fun onShareUpdated(message: SmpMessage.SmpShareOperationMessage) {
        val shareData = toShareModel(message)
        (shareRepository as PeopleShareRepository).updateShareData(shareData)

        (deviceRepository as RepDeviceRepository).fetchRepDevice(message.fromUserId)

        // Show notification if not suppressed
        if (message.suppressNoti == 0) {
            val fromUserName = (peopleRepository as PeopleRepositoryImpl).fetchUserModel(message.fromUserId, false)?.displayName
                ?: message.fromUserName
            showShareUpdateNotification(message.fromUserId, fromUserName, message.accepted)
        }

        // Only accepted == 1 counts as an accept; any other value is recorded as a reject.
        val historyType = if (message.accepted == 1) HistoryType.RECEIVE_SHARE_UPDATE_ACCEPT else HistoryType.RECEIVE_SHARE_UPDATE_REJECT
        saveHistory(historyType, message.fromUserId, message.fromUserName)
    }

    suspend fun onShareResponse(message: SmpMessage.SmpShareOperationMessage) {
        if (message.accepted == 1) {
            resolveSocialShare(message)
        } else
            onShareAccepted(message)

        // hasSocialId depends only on toSocialId being non-empty, whichever id ends up in
        // matchingUserId.
        val hasSocialId = message.toSocialId.isNotEmpty()
        // The recipient is identified by user id when it is not blank, otherwise by social id.
        val matchingUserId = message.toUserId.takeIf { it.isNotBlank() } ?: message.toSocialId

        // The repository updates above run for every message; only the original sender goes on to
        // get the notification and history.
        if (message.fromUserId != getCurrentUserId()) return

        // Show response notification if not suppressed
        if (message.suppressNoti == 0) {
            val whoUserName = (peopleRepository as PeopleRepositoryImpl).fetchUserModel(matchingUserId, hasSocialId)?.displayName ?: ""
            showShareResponseNotification(matchingUserId, whoUserName, message.accepted)
        }

        val historyType = if (message.accepted == 1) HistoryType.RECEIVE_SHARE_ACCEPT else HistoryType.RECEIVE_SHARE_REJECT
        // The name is looked up a second time for the history entry, and falls back to an empty
        // string as above.
        val responderName = (peopleRepository as PeopleRepositoryImpl).fetchUserModel(matchingUserId, hasSocialId)?.displayName ?: ""
        saveHistory(historyType, matchingUserId, responderName, hasSocialId)
    }

    /**
     * An empty toUserId marks the share as a social-id share (isSocialId 1) and stores the social
     * id as the recipient. notiId defaults to 0 for messages that post no request notification.
     */
    fun toShareModel(message: SmpMessage.SmpShareOperationMessage, notiId: Int = 0): PeopleShareModel {
        return PeopleShareModel(
            fromUserId = message.fromUserId,
            fromUserName = message.fromUserName,
            toUserId = message.toUserId.takeIf { it.isNotEmpty() } ?: message.toSocialId,
            createdTime = message.createdTime,
            expireTime = message.expireTime,
            accepted = message.accepted,
            notificationId = notiId,
            supressNoti = message.suppressNoti,
            isSocialId = if (message.toUserId.isEmpty()) 1 else 0,
        )
    }

    /**
     * needDelete means no share from fromUserId to toUserId is stored; finished means the reverse
     * direction is also gone. If both are gone, every geofence involving the other party is
     * dropped. If only the forward share is gone, just the geofences from fromUserId to toUserId
     * are dropped. If the forward share remains, nothing is deleted.
     */
    suspend fun checkDeleteGeofencing(fromUserId: String, toUserId: String) {
        // A share counts as finished once no share data from the one user to the other is stored.
        val needDelete = shareRepository.getUserShareData(fromUserId, toUserId) == null
        val finished = shareRepository.getUserShareData(toUserId, fromUserId) == null
        val msg = "${DeviceIdMasker.mask(fromUserId, false)} to ${DeviceIdMasker.mask(toUserId, false)}, finished=$finished"
        Logger2.d("OnPeopleShareMessageUseCase", "checkDeleteGeofencing", msg)
        if (needDelete && finished) {
            // The other party is whichever id is not the current user. For example, with current
            // user A and a message from B to A, who is B.
            val who = if (getCurrentUserId() != fromUserId) fromUserId else toUserId
            // first() takes the current list of geofences from the flow.
            geofenceManager.deleteGeofences(geofenceManager.getAllGeofences().first().filter { it.fromUserId == who || it.toUserId == who })
        } else if(needDelete) {
            geofenceManager.deleteGeofences(geofenceManager.getAllGeofences().first().filter { it.fromUserId == fromUserId && it.toUserId == toUserId })
        }
    }

    /**
     * Uses the cached account info when it has a user id, otherwise suspends until the account
     * info is available.
     */
    suspend fun getCurrentUserId(): String {
        val saInfo = (accountManager as SAManager)
        val userGuid = saInfo.buildAccountInfo().userId
        if (userGuid.isNotEmpty()) return userGuid

        return saInfo.waitForSAInfo().userId
    }

    private fun showShareReceivedNotification(notiId: Int, fromUserId: String, fromUserName: String, createdTime: Long, expireTime: Long) {
        // The request opens the requests list (PeopleFragment's SHARE_NOTIFICATION action), where it is
        // accepted or declined, and is dated by the share's creation time.
        val context = notificationHelper.builder.context
        val notification = NotificationBuilder.buildNotificationWithDefaults(
            notificationHelper.builder, context, notificationHelper.receiveShareChannel, notiId,
            context.getString(R.string.notification_people_share_title),
            context.getString(R.string.notification_people_share_requested, notificationHelper.nameOrDefault(fromUserName)),
            notificationHelper.builder.createMainIntent().putExtra("action_type", "com.samsung.android.app.find.action.SHARE_NOTIFICATION"), createdTime, 0
        )
        notificationHelper.postNotification(notiId, notification)
    }

    /**
     * The id hashes the user id with the current time, so each update posts a new notification
     * rather than replacing the previous one.
     */
    private fun showShareUpdateNotification(fromUserId: String, fromUserName: String, accepted: Int) {
        val hashCode = (fromUserId + System.currentTimeMillis()).hashCode()

        val contentTitle = notificationHelper.builder.context.getString(R.string.notification_people_share_title)
        val contentText =
            if (accepted == 1)
                notificationHelper.builder.context.getString(R.string.share_update_accepted, notificationHelper.nameOrDefault(fromUserName))
            else
                notificationHelper.builder.context.getString(R.string.share_update_rejected,
                    notificationHelper.nameOrDefault(fromUserName))

        // An accepted update opens the people screen for that sender; a rejected one opens it with
        // no user selected.
        val intent = notificationHelper.builder.createPeopleIntent(if (accepted == 1) fromUserId else null)
        val notification = NotificationBuilder.buildNotificationWithDefaults(
            notificationHelper.builder, notificationHelper.builder.context,
            notificationHelper.shareChannel,
            hashCode,
            contentTitle,
            contentText,
            intent, 0L, 64
        )
        notificationHelper.postNotification(hashCode, notification)
    }

    /**
     * Works like showShareUpdateNotification, except the intent never selects a user.
     */
    private fun showShareResponseNotification(toUserId: String, whoUserName: String, accepted: Int) {
        val hashCode = (toUserId + System.currentTimeMillis()).hashCode()

        val contentTitle = notificationHelper.builder.context.getString(R.string.notification_people_share_title)
        val contentText =
            if (accepted == 1)
                notificationHelper.builder.context.getString(R.string.share_response_accepted,
                    notificationHelper.nameOrDefault(whoUserName))
            else
                notificationHelper.builder.context.getString(R.string.share_response_rejected,
                    notificationHelper.nameOrDefault(whoUserName))

        val intent = notificationHelper.builder.createPeopleIntent(null)
        val notification = NotificationBuilder.buildNotificationWithDefaults(
            notificationHelper.builder, notificationHelper.builder.context,
            notificationHelper.shareChannel,
            hashCode,
            contentTitle,
            contentText,
            intent, 0L, 64
        )
        notificationHelper.postNotification(hashCode, notification)
    }

    /**
     * The timestamp is the time of saving, not the message's creation time, and every entry is
     * filed under the PEOPLE tab.
     */
    suspend fun saveHistory(type: HistoryType, fromUserId: String, fromUserName: String, isShareSocial: Boolean = false) {
        val history = HistoryModel(
            historyType = type.name,
            userId = fromUserId,
            userName = fromUserName,
            timeStamp = System.currentTimeMillis(),
            tabType = "PEOPLE"
            // (the history model keeps no social-share flag, so isShareSocial is not stored)
        )
        (historyRepository as HistoryRepositoryImpl).saveHistoryModel(history)
    }

    suspend fun resolveSocialShare(message: SmpMessage.SmpShareOperationMessage) {
        // When the message carries no social id, one is looked up from the recipient's user id.
        val socialId = message.toSocialId.takeIf { it.isNotBlank() }
            ?: peerRepository.getSocialId(message.toUserId, true)

        // Without a social id there is no social-keyed share to remove, so only the update below
        // runs.
        val isShareSocialConsent = socialId.isNotBlank()
        // The share stored under the social id is removed once it is resolved to a user id
        if (message.fromUserId == getCurrentUserId() && isShareSocialConsent) {
            (shareRepository as PeopleShareRepository).deleteShareData(message.fromUserId, socialId, isShareSocialConsent)
        }

        (shareRepository as PeopleShareRepository).updateShareData(toShareModel(message))
        // Clear the social flag of the people entry
        // (the people entry keeps no flags: it is written again under the user id)
        if (message.fromUserId == getCurrentUserId()) peopleRepository.updateUser(message.toUserId, "")

        // Only the first emission of the device flow is checked. The sender's representative
        // device is fetched when it is missing from that list or the flow emits nothing.
        val repDeviceData = (deviceRepository as RepDeviceRepository).observeAllRepDevices().firstOrNull()?.firstOrNull { it.userId == message.fromUserId }
        if (repDeviceData == null) (deviceRepository as RepDeviceRepository).fetchRepDevice(message.fromUserId)
    }

    /**
     * Applies the ACCEPT operation to the stored share. When this account sent the share, pending
     * shares for the recipient are collected, using the social id and flag if the user id is
     * blank.
     */
    suspend fun onShareAccepted(message: SmpMessage.SmpShareOperationMessage){
        val shareData = toShareModel(message)

        shareRepository.handleShareOperation(shareData, ShareOperationType.ACCEPT, false)
        if (getCurrentUserId() == message.fromUserId) {
            val touserId = message.toUserId.takeIf { it.isNotBlank() } ?: message.toSocialId
            val isShareSocialConsent = message.toSocialId.isNotBlank()
            syncManager.collectPendingShares(touserId, isShareSocialConsent, false)
        }

        // A blank user id means the recipient is known only by social id, so there is no people
        // entry whose accept flag could be set.
        // (the people entry keeps no accept flag: it is written for the accepting user)
        if (message.toUserId.isNotBlank()) peopleRepository.updateUser(message.toUserId, "")
    }
}
