package app.find.repository

import account.AccountManager2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.type.ShareOperationType
import com.samsung.android.app.find.core.network.model.NetworkShareData
import com.samsung.android.app.find.core.network.model.NetworkShareOperateData
import app.flow3.DeviceIdentityProvider
import app.sharing3.NotifyTimeRepositoryHolder
import app.entity.ShareDataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.data.local.MigrationMarker
import app.log.Logger2
import app.find.network.FindApiRepository
import app.util.DeviceIdMasker
import repository.UserIdMapRepository

/**
 * Bridges the sharing server (through shareNetworkDataSource) and the local share table (through
 * localDataSource). Server calls report success or failure as a Result, while sync and delete
 * calls change local rows and the user id map.
 */
class PeopleShareRepository(
    private val context: Context,
    private val localDataSource: MigrationMarker,
    private val shareNetworkDataSource: FindApiRepository,
    private val userIdMapRepository: UserIdMapRepository,
    private val accountManager: AccountManager2,
    private val dataHelper: DeviceIdentityProvider
) : NotifyTimeRepositoryHolder {
    override suspend fun acceptPeopleSharing(
        requestUserId: String, requestUserName: String, isAccepted: Boolean,
        expireTime: Long, requestTime: Long, suppressNoti: Boolean
    ): Result<Unit> {
        // The requester is the other user and the target is this account from loadAccountId, so
        // the server sees this account answering. Accepted and suppressed flags become 1 or 0, and
        // the last argument is 0 because the target is never a social id here.
        val shareData = NetworkShareData(
            requestUserId, requestUserName, "",
            dataHelper.loadAccountId(),
            expireTime, requestTime, if (isAccepted) 1 else 0, null, if (suppressNoti) 1 else 0, 0
        )
        Logger2.logInfoSafe(TAG, "acceptPeopleSharing", "shareInfo = $shareData")
        // A successful operateShare ends in Result.success. A failed one is logged with the masked
        // requester id and its exception is passed through unchanged.
        val response = shareNetworkDataSource.operateShare(
            ShareOperationType.ACCEPT.type, NetworkShareOperateData(shareData)
        )
        response.onSuccess {
            Logger2.logInfo(TAG, "acceptPeopleSharing", "Success [${DeviceIdMasker.mask(requestUserId, false)}]")
            return Result.success(Unit)
        }.onFailure {
            Logger2.logInfo(
                TAG,
                "acceptPeopleSharing",
                "Fail [${DeviceIdMasker.mask(requestUserId, false)}] : ${it.message}"
            )
            return Result.failure(it)
        }
        return Result.failure(Exception("Unknown failed"))
    }

    override suspend fun startPeopleSharing(
        otherUserId: String, expireTime: Long, requestTime: Long,
        suppressNoti: Boolean, isSocialId: Boolean
    ): Result<Unit> {
        // This account is the requester. The other id goes in the third argument when isSocialId
        // is true and in the fourth otherwise, with the unused slot left empty. The accepted value
        // is null because a new request has no answer yet.
        val shareData = NetworkShareData(
            dataHelper.getAccountId(), accountManager.getProfileName(),
            if (isSocialId) otherUserId else "", if (isSocialId) "" else otherUserId,
            expireTime, requestTime,
            null, null,
            if (suppressNoti) 1 else 0, if (isSocialId) 1 else 0
        )
        Logger2.logInfoSafe(TAG, "startPeopleSharing", "shareInfo = $shareData")
        val response = shareNetworkDataSource.operateShare(
            ShareOperationType.START.type, NetworkShareOperateData(shareData)
        )
        response.onSuccess {
            Logger2.logInfo(TAG, "startPeopleSharing", "Success [${DeviceIdMasker.mask(otherUserId, false)}]")
            return Result.success(Unit)
        }.onFailure {
            Logger2.logInfo(
                TAG,
                "startPeopleSharing",
                "Fail [${DeviceIdMasker.mask(otherUserId, false)}] : ${it.message}"
            )
            return Result.failure(it)
        }
        return Result.failure(Exception("Unknown failed"))
    }

    override suspend fun updatePeopleSharing(
        otherId: String, expireTime: Long, requestTime: Long,
        isAccepted: Boolean, suppressNoti: Boolean
    ): Result<Unit> {
        // When not accepted, requestTime is also sent as the expire time. For example, requestTime
        // 5000 gives an expire time of 5000 instead of expireTime. The target is always sent in
        // the fourth argument with the social flag 0.
        val shareData = NetworkShareData(
            dataHelper.getAccountId(), accountManager.getProfileName(),
            "", otherId, if (isAccepted) expireTime else requestTime, requestTime,
            if (isAccepted) 1 else 0, null, if (suppressNoti) 1 else 0, 0
        )
        Logger2.logInfoSafe(TAG, "updatePeopleSharing", "shareInfo = $shareData")
        val response = shareNetworkDataSource.operateShare(
            ShareOperationType.UPDATE.type, NetworkShareOperateData(shareData)
        )
        response.onSuccess {
            Logger2.logInfo(TAG, "updatePeopleSharing", "Success [${DeviceIdMasker.mask(otherId, false)}]")
            return Result.success(Unit)
        }.onFailure {
            Logger2.logInfo(
                TAG,
                "updatePeopleSharing",
                "Fail [${DeviceIdMasker.mask(otherId, false)}] : ${it.message}"
            )
            return Result.failure(it)
        }
        return Result.failure(Exception("Unknown failed"))
    }

    override suspend fun stopPeopleSharing(fromUserId: String, toId: String, isSocialId: Boolean): Result<Unit> {
        // One timestamp is used for both the request and expire times, so the record sent ends at
        // the moment it is stopped.
        val now = System.currentTimeMillis()
        // The stored row is read only to reuse the requester name. With no row, this account's
        // profile name is sent instead, even when fromUserId is another user.
        val entity = localDataSource.getUserShareData(fromUserId, toId)
        val shareData = NetworkShareData(
            fromUserId, entity?.fromUserName
                ?: accountManager.getProfileName(),
            if (isSocialId) toId else "", if (isSocialId) "" else toId,
            now, now, 0, null, 0, if (isSocialId) 1 else 0
        )

        // The owner stops the sharing; otherwise the received sharing is expired
        val opType = (if (fromUserId == dataHelper.getAccountId()) ShareOperationType.STOP else ShareOperationType.EXPIRE).type
        Logger2.logInfoSafe(TAG, "stopPeopleSharing", "shareInfo = $shareData")
        val response = shareNetworkDataSource.operateShare(opType, NetworkShareOperateData(shareData))
        response.onSuccess {
            Logger2.logInfo(TAG, "stopPeopleSharing", "Success [${DeviceIdMasker.mask(toId, false)}] $opType")
            return Result.success(Unit)
        }.onFailure {
            Logger2.logInfo(
                TAG,
                "stopPeopleSharing",
                "Fail [${DeviceIdMasker.mask(toId, false)}] $opType : ${it.message}"
            )
            return Result.failure(it)
        }
        return Result.failure(Exception("Unknown failed"))
    }

    /**
     * Times, accepted and suppress values are all 0. Only the two parties and the id kind identify
     * the sharing for FINISH.
     */
    suspend fun finishPeopleSharing(otherId: String, isSocialId: Boolean): Result<Unit> {
        val shareData = NetworkShareData(
            dataHelper.getAccountId(), accountManager.getProfileName(),
            if (isSocialId) otherId else "", if (isSocialId) "" else otherId,
            0, 0, 0, null, 0, if (isSocialId) 1 else 0
        )
        Logger2.logInfoSafe(TAG, "finishPeopleSharing", "shareInfo = $shareData")
        val response = shareNetworkDataSource.operateShare(
            ShareOperationType.FINISH.type, NetworkShareOperateData(shareData)
        )
        response.onSuccess {
            Logger2.logInfo(TAG, "finishPeopleSharing", "Success [${DeviceIdMasker.mask(otherId, false)}]")
            return Result.success(Unit)
        }.onFailure {
            Logger2.logInfo(
                TAG,
                "finishPeopleSharing",
                "Fail [${DeviceIdMasker.mask(otherId, false)}] : ${it.message}"
            )
            return Result.failure(it)
        }
        return Result.failure(Exception("Unknown failed"))
    }

    /**
     * On success, the server list replaces the local table. Local rows missing from the server
     * list are deleted, and expired rows are swept in a separate coroutine. On failure, only the
     * expiry sweep runs, inline.
     */
    override suspend fun syncPeopleShareData() {
        val result = ArrayList<ShareDataEntity>()
        val response = shareNetworkDataSource.fetchDeviceInfo(dataHelper.getDeviceHashId())
        response.onSuccess { userInfo ->
            val oldData = localDataSource.getAllShareData().firstOrNull() ?: emptyList()
            // A child account keeps only shares whose requester isFamilyUser. For any other
            // account the filter keeps every entry. A null server list adds nothing to result.
            userInfo?.filter { share ->
                (!accountManager.buildAccountInfo().isChildAccount || isFamilyUser(share.request_user_id))
            }?.map { shareData ->
                Logger2.logInfo(
                    TAG, "syncPeopleShareData",
                    "addUser : request_user_id = ${DeviceIdMasker.mask(shareData.request_user_id, false)}, " +
                            "target_social_id = ${DeviceIdMasker.mask(shareData.target_social_id, false)} " +
                            "target_user_id = ${DeviceIdMasker.mask(shareData.target_user_id, false)} " +
                            "target_is_social_id = ${shareData.target_is_social_id}"
                )
                // The requester's id is looked up in the user id map before the row is built.
                updateShareUserIdMapData(shareData.request_user_id)
                val data = toShareEntity(shareData)
                // Keep the notification state of an already known sharing
                oldData.firstOrNull {
                    // A match needs the same requester and target and a notificationId above 0. A
                    // server row matching a local row with notificationId 7 keeps 7 and the local
                    // suppressNoti instead of the 0 and server value from toShareEntity.
                    it.fromUserId == shareData.request_user_id && it.toUserId == data.toUserId &&
                        it.notificationId > 0
                }?.let { old ->
                    data.copy(notificationId = old.notificationId, suppressNoti = old.suppressNoti)
                } ?: data
            }?.let {
                result.addAll(it)
            }
            Logger2.logInfoSafe(TAG, "syncPeopleShareData", "Success $result")
            // Pairs are compared by fromUserId and toUserId only. A local row whose pair the
            // server no longer returns is deleted through deleteShareData, which also removes its
            // mapped-id twin.
            oldData.filterNot { old -> result.any { it.fromUserId == old.fromUserId && it.toUserId == old.toUserId } }
                .forEach {
                    deleteShareData(it.fromUserId, it.toUserId, it.isSocialId == 1)
                    Logger2.logInfo(
                        TAG, "syncPeopleShareData",
                        "deleteUser : fromUserId = ${DeviceIdMasker.mask(it.fromUserId, false)}, " +
                                "toUserId = ${DeviceIdMasker.mask(it.toUserId, false)}"
                    )
                }
            // Written only after the stale rows are deleted, so the new list is not removed by
            // that loop.
            localDataSource.updateShareDataList(result)
            CoroutineScope(Dispatchers.IO).launch {
                deleteExpiredSharingData()
            }
        }.onFailure { ex ->
            Logger2.logInfo(TAG, "syncPeopleShareData", "Fail ${ex.message}")
            deleteExpiredSharingData()
        }
    }

    suspend fun deleteExpiredSharingData() {
        Logger2.logInfo(TAG, "deleteExpiredSharingData", ">> HIT <<")
        // One snapshot of the table is checked. A row with expireTime 1000 is deleted when the
        // clock reads 1001. A row expiring exactly now is kept.
        localDataSource.getAllShareData().firstOrNull()?.forEach {
            if (it.expireTime < System.currentTimeMillis()) {
                deleteShareData(it.fromUserId, it.toUserId, it.isSocialId == 1)
            }
        }
    }

    override suspend fun getUserShareData(fromUserId: String, toUserId: String): PeopleShareModel? {
        var entity = localDataSource.getUserShareData(fromUserId, toUserId)
        // A row whose createdTime equals expireTime is reported as no sharing. Stopping sends such
        // a record, since it uses now for both times. For example, createdTime 1000 and expireTime
        // 1000 returns null.
        if (entity != null && entity.createdTime == entity.expireTime) entity = null
        return entity?.let { toPeopleShareModel(it) }
    }

    override suspend fun getAllShareDataFlow(): Flow<List<PeopleShareModel>> {
        // Each emission of the table is mapped. Unlike getUserShareData, rows with equal created
        // and expire times are not filtered out here.
        return localDataSource.getAllShareData().map { list -> list.map { toPeopleShareModel(it) } }
    }

    /**
     * Writes the model back unchanged as one row. The model's supressNoti field fills the entity's
     * suppressNoti.
     */
    suspend fun updateShareData(data: PeopleShareModel) {
        Logger2.logInfoSafe(TAG, "updateShareData", "model = $data")
        localDataSource.updateShareData(
            ShareDataEntity(
                fromUserId = data.fromUserId, fromUserName = data.fromUserName, toUserId = data.toUserId,
                createdTime = data.createdTime, expireTime = data.expireTime, accepted = data.accepted,
                notificationId = data.notificationId, suppressNoti = data.supressNoti,
                isSocialId = data.isSocialId
            )
        )
    }

    /**
     * Removes both directions between this account and the given user. userId is the plain user
     * id, resolved from a social id when needed.
     */
    override suspend fun deleteShareDataOfUser(id: String, isSocialId: Boolean) {
        var userId = id
        if (isSocialId) {
            userId = getUserId(id)
        }
        // This account's sharing to the user, keyed by the id as given.
        deleteShareData(dataHelper.getAccountId(), id, isSocialId)
        // The user's sharing to this account, keyed by plain user id. Passing false makes
        // deleteShareData also remove the row keyed by the matching social id.
        deleteShareData(userId, dataHelper.getAccountId(), false)
        // The user id mapping is kept for family users and dropped for everyone else.
        if (!isFamilyUser(userId)) {
            userIdMapRepository.deleteUserIdMap(userId)
        }
    }

    /**
     * True when localDataSource has a getSAUser record for the id. The result is logged on every
     * call.
     */
    override fun isFamilyUser(userId: String): Boolean {
        return (localDataSource.getSAUser(userId) != null)
            .also { Logger2.logInfo(TAG, "isFamilyUser", "result = $it") }
    }

    /**
     * A sharing may be stored under either the user id or the social id of its target, so the
     * other form is resolved and deleted too. If the lookup returns an empty string, only the row
     * keyed by toId is removed.
     */
    suspend fun deleteShareData(fromUserId: String, toId: String, isSocialId: Boolean) {
        if (!isSocialId) {
            val socId = getSocialId(toId)
            Logger2.logInfo(TAG, "deleteShareData", "socialId = ${DeviceIdMasker.mask(socId, false)}")
            if (socId.isNotEmpty()) localDataSource.deleteShareData(fromUserId, socId)
        } else {
            val userId = getUserId(toId)
            Logger2.logInfo(TAG, "deleteShareData", "userId = ${DeviceIdMasker.mask(userId, false)}")
            if (userId.isNotEmpty()) localDataSource.deleteShareData(fromUserId, userId)
        }
        Logger2.logInfo(TAG, "deleteShareData", "toUserId = ${DeviceIdMasker.mask(toId, false)}")
        // Always runs, whichever id kind was given.
        localDataSource.deleteShareData(fromUserId, toId)
    }

    override suspend fun getUserId(socialId: String): String {
        return userIdMapRepository.getUserId(socialId, false)
            .also { Logger2.logInfo(TAG, "getUserId", "socialId = ${DeviceIdMasker.mask(socialId, false)}, userId = ${DeviceIdMasker.mask(it, false)}") }
    }

    override suspend fun getSocialId(userId: String): String {
        return userIdMapRepository.getSocialId(userId, false)
            .also { Logger2.logInfo(TAG, "getSocialId", "userId = ${DeviceIdMasker.mask(userId, false)}, socialId = ${DeviceIdMasker.mask(it, false)}") }
    }

    suspend fun updateShareUserIdMapData(userId: String) {
        // Only resolves and logs the social id for userId. The returned value is not stored here.
        userIdMapRepository.getSocialId(userId, false)
            .also { Logger2.logInfo(TAG, "updateShareUserIdMapData", "[${DeviceIdMasker.mask(it, false)}] - [${DeviceIdMasker.mask(userId, false)}]") }
    }

    suspend fun getSocialIdPair(
        fromUserId: String, toUserId: String, isSocialId: Boolean
    ): Pair<String, String> {
        // The requester is always a user id, so it is always converted. The target is converted
        // only when it is not already a social id.
        val fromSocialId = getSocialId(fromUserId)
        val toSocialId = if (!isSocialId) getSocialId(toUserId) else toUserId
        return Pair(fromSocialId, toSocialId)
    }

    override suspend fun handleShareOperation(
        data: PeopleShareModel, operationType: ShareOperationType,
        isExpired: Boolean
    ) {
        val isSocialId = data.isSocialId == 1
        // Resolved before any deletion. FINISH can remove the user id map through
        // deleteShareDataOfUser, after which the social ids could no longer be looked up.
        val socialIdPair = getSocialIdPair(data.fromUserId, data.toUserId, isSocialId)

        // First the local rows are cleaned up, then the receiver is told. Any other operation type
        // changes nothing and sends nothing.
        when (operationType) {
            ShareOperationType.STOP,
            ShareOperationType.ACCEPT -> deleteShareData(data.fromUserId, data.toUserId, isSocialId)

            ShareOperationType.FINISH -> {
                // The other party of the sharing: the target when this account sent it, otherwise
                // the sender.
                val targetId = if (data.fromUserId == dataHelper.getAccountId()) data.toUserId else data.fromUserId
                deleteShareDataOfUser(targetId, isSocialId)
            }

            else -> { /* do nothing */
            }
        }


        when (operationType) {
            ShareOperationType.STOP -> sendBroadCastToMessageApp("stop", socialIdPair, isExpired)

            ShareOperationType.FINISH -> sendBroadCastToMessageApp("finish", socialIdPair, isExpired)

            ShareOperationType.ACCEPT -> {
                // An ACCEPT with accepted 0 is a rejection and sends "reject". An ACCEPT with any
                // other value sends no broadcast, though its row was still deleted above.
                if (data.accepted == 0) sendBroadCastToMessageApp("reject", socialIdPair, isExpired)
            }

            else -> { /* do nothing */
            }
        }
    }

    fun sendBroadCastToMessageApp(
        type: String,
        socialIdPair: Pair<String, String>,
        isExpired: Boolean
    ) {
        Logger2.logInfo(TAG, "sendBroadCastToMessageApp", "type : $type")
        // The explicit component limits delivery to that one receiver. The extras carry the action
        // word, both social ids and the expiry flag.
        val intent = Intent("com.samsung.android.messaging.action.LOCATION_SHARING_CHANGED_ACTION").apply {
            component = ComponentName(
                "com.samsung.android.messaging", "com.samsung.android.messaging.ui.receiver.locationsharing" +
                        ".LocationSharingChangedReceiver"
            )
            putExtra("actionType", type)
            putExtra("fromSocialId", socialIdPair.first)
            putExtra("toSocialId", socialIdPair.second)
            putExtra("isExpired", isExpired)
        }
        context.sendBroadcast(intent)
    }

    /** Deletes every stored people-share record (DeleteAllDataUseCase, on reset). */
    suspend fun deleteAllPeopleShare() {
        localDataSource.deleteAllShareData()
    }
    companion object {
        private const val TAG = "PeopleShareRepository"

        /**
         * toUserId prefers target_user_id and falls back to target_social_id only when the user id
         * is empty. Null accepted and suppress values become 0, and notificationId always starts
         * at 0 so sync can carry over a known one.
         */
        fun toShareEntity(data: NetworkShareData): ShareDataEntity {
            return ShareDataEntity(
                fromUserId = data.request_user_id, fromUserName = data.request_user_name,
                toUserId = data.target_user_id.ifEmpty { data.target_social_id },
                createdTime = data.request_time, expireTime = data.expire_time,
                accepted = data.is_accepted ?: 0, notificationId = 0,
                suppressNoti = data.suppress_noti ?: 0, isSocialId = data.target_is_social_id
            )
        }

        /**
         * Copies every field in constructor order with no filtering or defaulting.
         */
        fun toPeopleShareModel(entity: ShareDataEntity): PeopleShareModel {
            return PeopleShareModel(
                entity.fromUserId, entity.fromUserName, entity.toUserId, entity.createdTime,
                entity.expireTime, entity.accepted, entity.notificationId,
                entity.suppressNoti, entity.isSocialId
            )
        }
    }
}
