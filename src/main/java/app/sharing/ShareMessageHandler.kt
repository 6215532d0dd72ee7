package app.sharing

import account.SAManager
import app.find.notification.FindNotificationManager
import app.find.repository.HistoryRepositoryImpl
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.find.repository.RepDeviceRepository
import app.find.repository.SAGroupRepository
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
import geofence.SyncHolder
import kotlinx.coroutines.CoroutineDispatcher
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
    val geofenceUseCase: ListOwnerTypeMapping,
    val geofenceManager: SyncHolder,
    val syncManager: ShareConsentCoordinator,
    val scope: CoroutineDispatcher
) {

    val isFamilyEnabled = (accountManager as SAManager).buildAccountInfo().isFamilyEnabled

    // Clears the request notification of a share that has not been accepted
    suspend fun onShareCanceled(message: SmpMessage.SmpShareOperationMessage): Unit? {
        val shareData = (shareRepository as PeopleShareRepository).getShareData2(message.fromUserId, message.toUserId)
        // Only a share still pending (accepted != 1) has its request notification cancelled; with
        // no stored share or an accepted one the result is null.
        return shareData?.takeIf { it.accepted != 1 }?.let {
            notificationHelper.cancelNotification(it.notificationId)
        }
    }

    suspend fun onShareReceived(message: SmpMessage.SmpShareOperationMessage) {
        // Both a different recipient and a non-family sender in family mode fall through to the
        // user id map cleanup below.
        if (message.toUserId == getCurrentUserId()) {
            // In family mode only shares from family members are kept
            val isAllowedSender = !isFamilyEnabled ||
                (groupRepository as SAGroupRepository).isFamilyUser(message.fromUserId)
            if (isAllowedSender) {
                // Keeps the notification id inside Int range by taking the creation time modulo
                // 10^9, so e.g. 1700000123456 becomes 123456 and fits the id stored with the
                // share.
                val notiId = (message.createdTime % 1000000000).toInt()
                if (message.suppressNoti == 0) {
                    val fromUserName = (peopleRepository as PeopleRepositoryImpl).fetchUserModel(message.fromUserId, false)?.displayName
                        ?: message.fromUserName
                    showShareReceivedNotification(notiId, message.fromUserId, fromUserName, message.createdTime, message.expireTime)
                }
                (shareRepository as PeopleShareRepository).updateShareData2(toShareModel(message, notiId))
                saveHistory(HistoryType.SHARE_RECEIVE, message.fromUserId, message.fromUserName)
                (peopleRepository as PeopleRepositoryImpl).insertUser2(message.fromUserId, message.fromUserName)
                // Returning here skips the cleanup, so the user id map entry of an allowed sender
                // is kept.
                return
            }
        }
        // Not addressed to this account or not a family member - cleanup
        peerRepository.deleteUserIdMap2(message.fromUserId)
    }

    suspend fun onShareFinished(message: SmpMessage.SmpShareOperationMessage) {
        // The stored model gets notification id 0, since a finished share shows no notification of
        // its own.
        val shareData = toShareModel(message)
        shareRepository.insertShareData2(shareData, shareOp = ShareOperationType.FINISH)
        checkDeleteGeofencing(message.fromUserId, message.toUserId)
        syncManager.collectPendingShares(message.fromUserId, isSocialShare = false, suppressHistory = false)

        (peopleRepository as PeopleRepositoryImpl).deleteUser2(message.fromUserId, false)
    }

    suspend fun onShareStopped(message: SmpMessage.SmpShareOperationMessage) {
        val shareData = toShareModel(message)
        shareRepository.insertShareData2(shareData, shareOp = ShareOperationType.STOP)
        checkDeleteGeofencing(message.fromUserId, message.toUserId)
        syncManager.collectPendingShares(message.fromUserId, isSocialShare = false, suppressHistory = false)
    }

    suspend fun onShareUpdated(message: SmpMessage.SmpShareOperationMessage) {
        val shareData = toShareModel(message)
        (shareRepository as PeopleShareRepository).updateShareData2(shareData)

        (deviceRepository as RepDeviceRepository).fetchRepDevice(message.fromUserId)

        // Show notification if not suppressed
        if (message.suppressNoti == 0) {
            val fromUserName = (peopleRepository as PeopleRepositoryImpl).fetchUserModel(message.fromUserId, false)?.displayName
                ?: message.fromUserName
            // A display name from the local people entry wins over the name carried in the
            // message.
            showShareUpdateNotification(message.fromUserId, fromUserName, message.accepted)
        }

        // Any accepted value other than 1 is recorded as a rejected update.
        val historyType = if (message.accepted == 1) HistoryType.RECEIVE_SHARE_UPDATE_ACCEPT else HistoryType.RECEIVE_SHARE_UPDATE_REJECT
        saveHistory(historyType, message.fromUserId, message.fromUserName)
    }

    suspend fun onShareResponse(message: SmpMessage.SmpShareOperationMessage) {
        // An accepted response resolves the social share; any other value goes through the accept
        // path, which records the share with the ACCEPT operation.
        if (message.accepted == 1) {
            resolveSocialShare(message)
        } else
            onShareAccepted(message)

        val hasSocialId = message.toSocialId.isNotEmpty()
        // A response to a social share may carry no user id, so the social id stands in for the
        // lookup key and the notification.
        val matchingUserId = message.toUserId.takeIf { it.isNotBlank() } ?: message.toSocialId

        // Notification and history apply only on the account that sent the original request.
        if (message.fromUserId != getCurrentUserId()) return

        // Show response notification if not suppressed
        if (message.suppressNoti == 0) {
            val whoUserName = (peopleRepository as PeopleRepositoryImpl).fetchUserModel(matchingUserId, hasSocialId)?.displayName ?: ""
            showShareResponseNotification(matchingUserId, whoUserName, message.accepted)
        }

        val historyType = if (message.accepted == 1) HistoryType.RECEIVE_SHARE_ACCEPT else HistoryType.RECEIVE_SHARE_REJECT
        saveHistory(historyType, message.fromUserId, message.fromUserName, hasSocialId)
    }

    fun toShareModel(message: SmpMessage.SmpShareOperationMessage, notiId: Int = 0): PeopleShareModel {
        return PeopleShareModel(
            fromUserId = message.fromUserId,
            fromUserName = message.fromUserName,
            toUserId = message.toUserId.takeIf { it.isNotEmpty() } ?: message.toSocialId,
            createdTime = message.createdTime,
            expireTime = message.expireTime,
            accepted = message.accepted,
            notificationId = notiId,
            suppressNoti = message.suppressNoti,
            isShareSocialConsent = if (message.toUserId.isEmpty()) 1 else 0,
        )
    }

    suspend fun checkDeleteGeofencing(fromUserId: String, toUserId: String) {
        val needDelete = geofenceUseCase.isShareFinished(fromUserId, toUserId)
        // The same check runs in both directions: geofences for the whole user go only when both
        // directions are finished, otherwise only the one share geofence from fromUserId to
        // toUserId.
        val finished = geofenceUseCase.isShareFinished(toUserId, fromUserId)
        val msg = "${DeviceIdMasker.mask(fromUserId, false)} to ${DeviceIdMasker.mask(toUserId, false)}, finished=$finished"
        Logger2.d("OnPeopleShareMessageUseCase", "checkDeleteGeofencing", msg)
        if (needDelete && finished) {
            // The peer is whichever id is not the current account, so the current user's own
            // geofences are never passed here.
            val who = if (getCurrentUserId() != fromUserId) fromUserId else toUserId
            geofenceManager.removeUserGeofence(who)
        } else if(needDelete) {
            geofenceManager.removeShareGeofence(fromUserId, toUserId)
        }
    }

    suspend fun getCurrentUserId(): String {
        val saInfo = (accountManager as SAManager)
        val userGuid = saInfo.buildAccountInfo().userGuid
        // Uses the cached account info when it already holds a guid and waits for account info
        // only when the guid is empty.
        if (userGuid.isNotEmpty()) return userGuid

        return saInfo.waitForSAInfo().userGuid
    }

    private fun showShareReceivedNotification(notiId: Int, fromUserId: String, fromUserName: String, createdTime: Long, expireTime: Long) {
        notificationHelper.showShareReceivedNotification(notiId, fromUserId, fromUserName, createdTime, expireTime)
    }

    private fun showShareUpdateNotification(fromUserId: String, fromUserName: String, accepted: Int) {
        // The id mixes the sender with the current time, so each update posts a new notification
        // instead of replacing an earlier one from the same sender.
        val hashCode = (fromUserId + System.currentTimeMillis()).hashCode()

        val contentTitle = notificationHelper.context.getString(R.string.push_service_label)
        val contentText =
            if (accepted == 1)
                notificationHelper.context.getString(R.string.share_update_accepted, notificationHelper.nameOrDefault(fromUserName))
            else
                notificationHelper.context.getString(R.string.share_update_rejected,
                    notificationHelper.nameOrDefault(fromUserName))

        // Only an accepted update opens the sender's people page; a rejected one opens the page
        // with no user.
        val intent = notificationHelper.createPeopleIntent(if (accepted == 1) fromUserId else null)
        val notification = notificationHelper.buildNotificationWithDefaults(
            channel = notificationHelper.shareChannel,
            notificationId = hashCode,
            contentTitle = contentTitle,
            contentText = contentText,
            pendingIntent = intent
        )
        notificationHelper.postNotification(hashCode, notification)
    }

    private fun showShareResponseNotification(toUserId: String, whoUserName: String, accepted: Int) {
        // Same time-based id as for updates, so responses never overwrite one another.
        val hashCode = (toUserId + System.currentTimeMillis()).hashCode()

        val contentTitle = notificationHelper.context.getString(R.string.push_service_label)
        val contentText =
            if (accepted == 1)
                notificationHelper.context.getString(R.string.share_response_accepted,
                    notificationHelper.nameOrDefault(whoUserName))
            else
                notificationHelper.context.getString(R.string.share_response_rejected,
                    notificationHelper.nameOrDefault(whoUserName))

        val intent = notificationHelper.createPeopleIntent(null)
        val notification = notificationHelper.buildNotificationWithDefaults(
            channel = notificationHelper.shareChannel,
            notificationId = hashCode,
            contentTitle = contentTitle,
            contentText = contentText,
            pendingIntent = intent
        )
        notificationHelper.postNotification(hashCode, notification)
    }

    suspend fun saveHistory(type: HistoryType, fromUserId: String, fromUserName: String, isShareSocial: Boolean = false) {
        val history = HistoryModel(
            requestType = type.name,
            who = fromUserId,
            whoUserName = fromUserName,
            timeStamp = System.currentTimeMillis(),
            serviceProvider = "PEOPLE",
            flag = if(isShareSocial) 1 else 0
        )
        (historyRepository as HistoryRepositoryImpl).saveHistoryModel(history)
    }

    suspend fun resolveSocialShare(message: SmpMessage.SmpShareOperationMessage) {
        // Falls back to the social id mapped to toUserId when the message itself carries none.
        val socialId = message.toSocialId.takeIf { it.isNotBlank() }
            ?: peerRepository.getSocialId2(message.toUserId, true)

        val isShareSocialConsent = socialId.isNotBlank()
        // The share stored under the social id is removed once it is resolved to a user id
        if (message.fromUserId == getCurrentUserId() && isShareSocialConsent) {
            (shareRepository as PeopleShareRepository).deleteShareData2(message.fromUserId, socialId, isShareSocialConsent)
        }

        (shareRepository as PeopleShareRepository).updateShareData2(toShareModel(message))
        // Clear the social flag of the people entry
        if (message.fromUserId == getCurrentUserId()) peopleRepository.updatePeopleSocialFlag(message.toUserId)

        // The representative device is fetched only when none is stored for the sender.
        val repDeviceData = (deviceRepository as RepDeviceRepository).getRepDevice(message.fromUserId).firstOrNull()
        if (repDeviceData == null) (deviceRepository as RepDeviceRepository).fetchRepDevice(message.fromUserId)
    }

    suspend fun onShareAccepted(message: SmpMessage.SmpShareOperationMessage){
        val shareData = toShareModel(message)

        shareRepository.insertShareData2(shareData, shareOp = ShareOperationType.ACCEPT)
        // Pending shares are collected only on the requesting side, keyed by user id or by social
        // id when the user id is blank.
        if (getCurrentUserId() == message.fromUserId) {
            val touserId = message.toUserId.takeIf { it.isNotBlank() } ?: message.toSocialId
            val isShareSocialConsent = message.toSocialId.isNotBlank()
            syncManager.collectPendingShares(touserId, isShareSocialConsent , suppressHistory = false)
        }

        // A blank user id means the recipient is known only by social id, so there is no people
        // entry whose accept flag could be set.
        if (message.toUserId.isNotBlank()) peopleRepository.updatePeopleAcceptFlag(message.toUserId)
    }
}
