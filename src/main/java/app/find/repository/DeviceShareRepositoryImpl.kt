/*
 * Keeps the local table of device shares in step with share events. It applies operations that
 * arrive by push, and sends this account's own start, update, finish and expire operations to the
 * share server. It also reconciles the whole table with the server's list. Each outgoing operation
 * builds a NetworkDeviceShareData, wraps it in NetworkDeviceShareOperateData and sends it through
 * operateDeviceShare. Rows are matched by the triple of sending user, receiving user and device
 * id. The current user id is read fresh from the account manager on each use, and observers read
 * the table as flows of DeviceShareModel.
 */
package app.find.repository

import account.AccountManager2 as AccountManager
import app.data.local.MigrationMarker as FindLocalDataSource
import app.data.prefs.AppPreferencesDataSource
import app.entity.HistoryEntry
import app.entity.LocationShareRequest
import app.find.network.FindApiRepository
import app.find.notification.FindNotificationManager
import app.flow3.DeviceIdentityProvider
import app.log.Logger2 as Logger
import app.jaldaza.JaldaZaManager
import app.util.DeviceIdMasker
import app.sharing2.AppComponents
import app.sharing2.ConsentStatus
import app.sharing3.DeviceShareRepository
import app.sharing3.PeopleRepository
import app.sharing3.PresenceRepository
import app.util.stackTraceOf
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.core.model.type.ShareOperationType
import com.samsung.android.app.find.core.network.model.NetworkDeviceShareData
import com.samsung.android.app.find.core.network.model.NetworkDeviceShareOperateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * All collaborators are injected and the class keeps no state of its own, so each call reads
 * account, preferences and stored rows at the moment it runs.
 */
class DeviceShareRepositoryImpl(
    private val localDataSource: FindLocalDataSource,
    private val shareNetworkDataSource: FindApiRepository,
    private val dataHelper: DeviceIdentityProvider,
    private val peopleRepository: PeopleRepository,
    private val presenceRepository: PresenceRepository,
    private val jaldaZaManager: JaldaZaManager,
    private val appPreferencesDataSource: AppPreferencesDataSource,
    private val accountManager: AccountManager,
    private val findNotificationManager: FindNotificationManager
) : DeviceShareRepository {

    /**
     * Dispatches a pushed operation by comparing message.type with the type string of each
     * ShareOperationType; a type matching none of the four branches is only logged. Every branch
     * force-unwraps fromDeviceId, so a message without it throws NullPointerException, and START
     * and UPDATE also need fromDeviceName.
     */
    override suspend fun handleShareResponseData(message: SmpMessage.SmpShareOperationMessage) {
        val operationType = message.type
        // User and device ids are masked before they reach the log.
        Logger.logInfo(TAG, "handleShareResponseData", "handleShareResponseData - $operationType" + " share ${
            DeviceIdMasker.mask(
                message.fromDeviceId, false
            )
        } from ${DeviceIdMasker.mask(message.fromUserId, false)}")
        when (operationType) {
            // Someone shared a device with this account: the row is stored first, then the
            // notification is shown and a SHARE_RECEIVE history entry is written. A missing
            // isLocationShared is stored as 0.
            ShareOperationType.START.type -> {
                shareRequest(
                    deviceId = message.fromDeviceId!!,
                    fromUserId = message.fromUserId,
                    fromUserName = message.fromUserName,
                    fromDeviceName = message.fromDeviceName!!,
                    toUserId = message.toUserId,
                    createdTime = message.createdTime,
                    locationShare = message.isLocationShared ?: 0
                ).let { localDataSource.updateDeviceShareData(it) }

                // The cast requires peopleRepository to be a PeopleRepositoryImpl, otherwise a
                // ClassCastException stops the handling after the row is already stored. The
                // contact's display name is preferred over the name carried in the message.
                val people = (peopleRepository as PeopleRepositoryImpl).getContact(message.fromUserId, false)
                val fromName = people?.displayName ?: message.fromUserName
                findNotificationManager.notifyDeviceShared(fromName, message.fromDeviceId!!, message.fromDeviceName!!, message.deviceType)

                historyEntry(
                    type = "SHARE_RECEIVE",
                    userId = message.fromUserId,
                    userName = message.fromUserName,
                    deviceId = message.fromDeviceId!!,
                    deviceName = message.fromDeviceName!!,
                    timestamp = System.currentTimeMillis(),
                    category = "DEVICES"
                ).let { localDataSource.insertHistory(it) }
            }

            // The stored row is replaced with the new location option; unlike START, toUserId
            // comes from the current account rather than from the message.
            ShareOperationType.UPDATE.type -> {
                val locshrInt = message.isLocationShared ?: 0
                val request = shareRequest(
                    deviceId = message.fromDeviceId!!,
                    fromUserId = message.fromUserId,
                    fromUserName = message.fromUserName,
                    fromDeviceName = message.fromDeviceName!!,
                    toUserId = getUserId(),
                    createdTime = message.createdTime,
                    locationShare = locshrInt
                )

                // Only an explicit 0 resets presence; a missing flag is still stored as 0 through
                // locshrInt but leaves presence as it is.
                if (message.isLocationShared == 0) {
                    updatePresenceOnShareCancel(deviceId = message.fromDeviceId!!)
                }
                localDataSource.updateDeviceShareData(request)
            }

            // The sharer ended the share, so the row for that triple is deleted and the device's
            // presence is reset.
            ShareOperationType.FINISH.type -> {
                localDataSource.deleteDeviceShareData(message.fromUserId, message.toUserId, message.fromDeviceId!!)
                updatePresenceOnShareCancel(deviceId = message.fromDeviceId!!)
            }

            ShareOperationType.EXPIRE_FROM.type -> {
                localDataSource.deleteDeviceShareData(message.fromUserId, message.toUserId, message.fromDeviceId!!)
                updatePresenceOnShareCancel(deviceId = message.fromDeviceId!!)
            }
        }
    }

    /**
     * Replaces local share state with the server's list. A fetch failure or a null body returns
     * early without touching local data, and so does a null list of signed-in users, read from the
     * first emission of its flow.
     */
    override suspend fun syncDeviceShareData() {
        Logger.logInfo(TAG, "syncDeviceShareData", "syncDeviceShareData")
        val result = shareNetworkDataSource.fetchShareList()

        val e = result.exceptionOrNull()
        if (e != null) {
            Logger.logWarning(TAG, "syncDeviceShareData", "sync Fail " + stackTraceOf(e))
            return
        }

        val networkShareData = result.getOrNull()
        Logger.logInfo(TAG, "syncDeviceShareData", "fetch success - $networkShareData")
        if (networkShareData == null) {
            return
        } else {
            // The elvis only catches a null list; an empty list carries on and marks every server
            // share invalid, since containsAll on an empty list of ids is false.
            val saUsers = localDataSource.getAllSAUsers().first() ?: run {
                Logger.logWarning(TAG, "syncDeviceShareData", "SAUsers are empty")
                return
            }

            val saUserIds = saUsers.map { it.userId }

            val serverShareData = networkShareData.map { convertNetworkDataToLocalData(data = it) }

            // Shares whose both users are signed in on this device are kept, the rest are expired
            val validData = mutableListOf<LocationShareRequest>()
            val invalidData = mutableListOf<LocationShareRequest>()

            serverShareData.forEach { data: LocationShareRequest ->
                if (saUserIds.containsAll(listOf(data.fromUserId, data.toUserId))) {
                    validData.add(data)
                } else {
                    invalidData.add(data)
                }
            }

            // Order matters: valid rows are written first, then invalid ones are expired and
            // deleted, and last any stored row absent from the valid list is removed, which also
            // drops rows the server no longer reports.
            localDataSource.updateDeviceShareDataList(validData)
            handleExpiredShares(expiredShareList = invalidData)
            deleteShareEntityNotInServerData(serverShareData = validData)
        }

    }

    /**
     * Sends a START operation for deviceId to shareToUserId, with the location option as 1 or 0.
     * getOrThrow inside runCatching turns a failed network Result into the failure returned here.
     */
    override suspend fun startDeviceSharing(
        deviceId: String, shareToUserId: String, shareToDeviceName: String, isLocationOptionOn: Boolean
    ): Result<Boolean> {
        val operationType = ShareOperationType.START.type
        val fromUserId = getUserId()
        val fromUserName = accountManager.getProfileName()
        val createdTime = System.currentTimeMillis()
        val networkData = NetworkDeviceShareData(
            request_user_id = fromUserId,
            request_device_id = deviceId,
            request_user_name = fromUserName,
            request_device_name = shareToDeviceName,
            target_user_id = shareToUserId,
            request_time = createdTime,
            is_location_shared = if (isLocationOptionOn) 1 else 0
        )

        val result: Result<Boolean> = runCatching {
            val networkDeviceShareOperateData = NetworkDeviceShareOperateData(networkData)
            shareNetworkDataSource.operateDeviceShare(operationType, networkDeviceShareOperateData).getOrThrow()
            true
        }

        if (result.isSuccess) {
            notifyDeviceSharingStarted(networkData = networkData, isInstalled = true)
        } else {
            val errorMessage = result.exceptionOrNull()?.message

            // A failure whose message is exactly "404" still stores the share locally, logged as
            // not installed, while the failure is still returned; any other failure is only
            // logged.
            if (errorMessage == "404") {
                notifyDeviceSharingStarted(networkData = networkData, isInstalled = false)
            } else {
                result.exceptionOrNull()?.let { e ->
                    Logger.logWarning(TAG, "startDeviceSharing", "start Fail: " + stackTraceOf(e))
                }
            }
        }
        return result
    }

    /**
     * Sends FINISH with location sharing 0. Only on success is the row with the current user as
     * sender, shareFromToUserId as receiver and deviceId deleted; a failure leaves the row and is
     * returned.
     */
    override suspend fun finishDeviceSharing(
        deviceId: String, shareFromToUserId: String, shareToDeviceName: String
    ): Result<Boolean> {
        val result: Result<Boolean> = runCatching {
            val operationType = ShareOperationType.FINISH.type
            val userId = getUserId()
            val userName = accountManager.getProfileName()
            val createdTime = System.currentTimeMillis()
            val networkDeviceShareData = NetworkDeviceShareData(
                request_user_id = userId,
                request_device_id = deviceId,
                request_user_name = userName,
                request_device_name = shareToDeviceName,
                target_user_id = shareFromToUserId,
                request_time = createdTime,
                is_location_shared = 0
            )
            val networkDeviceShareOperateData = NetworkDeviceShareOperateData(items = networkDeviceShareData)
            shareNetworkDataSource.operateDeviceShare(operationType, networkDeviceShareOperateData).getOrThrow()

            true
        }

        if (result.isSuccess) {
            Logger.logInfo(TAG, "finishDeviceSharing", "finish Success " + DeviceIdMasker.mask(shareFromToUserId, false))
            localDataSource.deleteDeviceShareData(getUserId(), shareFromToUserId, deviceId)
        } else {
            result.exceptionOrNull()?.let { e ->
                Logger.logWarning(TAG, "finishDeviceSharing", "finish Fail " + stackTraceOf(e))
            }
        }
        return result
    }

    /**
     * Ends a share made to this account: the other user goes in as request user and the current
     * user as target, while the request name is this account's profile name. Success deletes the
     * row toUserId→current user, failure is only logged, and the method returns Unit either way.
     */
    override suspend fun expireToDeviceSharing(
        deviceId: String, toUserId: String, toDeviceName: String
    ) {
        val operationType = ShareOperationType.EXPIRE_TO.type
        val userName = accountManager.getProfileName()
        val createdTime = System.currentTimeMillis()
        val networkData = NetworkDeviceShareData(
            request_user_id = toUserId,
            request_device_id = deviceId,
            request_user_name = userName,
            request_device_name = toDeviceName,
            target_user_id = getUserId(),
            request_time = createdTime,
            is_location_shared = 0
        )

        val networkDeviceShareOperateData = NetworkDeviceShareOperateData(items = networkData)
        shareNetworkDataSource.operateDeviceShare(operationType, networkDeviceShareOperateData).onSuccess {
            localDataSource.deleteDeviceShareData(toUserId, getUserId(), deviceId)
        }.onFailure { e -> Logger.logWarning(TAG, "expireToDeviceSharing", "Fail : $e") }
    }

    /**
     * Builds the local row first so the server, the log and the stored option share one timestamp
     * and value. On success only the location option of the stored row is changed and pending
     * consent data for the matching component is handled; a failure is logged and gives false.
     */
    override suspend fun updateDeviceSharing(
        deviceId: String,
        shareToUserId: String,
        shareToDeviceName: String,
        isLocationOptionOn: Boolean
    ): Boolean {
        val request = shareRequest(
            deviceId = deviceId,
            fromUserId = getUserId(),
            fromUserName = accountManager.getProfileName(),
            fromDeviceName = shareToDeviceName,
            toUserId = shareToUserId,
            createdTime = System.currentTimeMillis(),
            locationShare = if (isLocationOptionOn) 1 else 0,
        )
        val result: Result<Boolean> = runCatching {
            val networkData = NetworkDeviceShareData(
                request_user_id = request.fromUserId,
                request_device_id = request.deviceId,
                request_user_name = request.fromUserName,
                request_device_name = request.fromDeviceName,
                target_user_id = request.toUserId,
                request_time = request.createdTime,
                is_location_shared = request.locationShare
            ).apply {
                target_user_id = ""
            }
            val operationData = NetworkDeviceShareOperateData(items = networkData)
            shareNetworkDataSource.operateDeviceShare(ShareOperationType.UPDATE.type, operationData).getOrThrow()
            true
        }

        return if (result.isSuccess) {
            Logger.logInfo(TAG, "updateDeviceSharing", "update Success $request")
            localDataSource.updateDeviceShareLocationOption(
                deviceId, getUserId(), request.locationShare
            )
            // Turning the option on picks StartDeviceSharing and off picks StopDeviceSharing, so
            // only pending data of that component is examined.
            val component = if (isLocationOptionOn) AppComponents.StartDeviceSharing else AppComponents.StopDeviceSharing
            checkWeltaTroAndCancelIfExist(deviceId, component)
            true
        } else {
            result.exceptionOrNull()?.let { e ->
                Logger.logWarning(TAG, "updateDeviceSharing", "update Fail " + stackTraceOf(e))
            }
            false
        }
    }

    /**
     * Each emitted list is mapped to models; a null list stays null rather than becoming empty.
     */
    override suspend fun observeAllDeviceShareData(): Flow<List<DeviceShareModel>?> {
        return localDataSource.getAllDeviceShareData().map { list -> list?.map { it.toDeviceShareModel() } }
    }

    /**
     * The account id is read once, when the flow is built, so it does not follow a later account
     * change.
     */
    override suspend fun observeDeviceShareDataFromMe(): Flow<List<DeviceShareModel>?> {
        return localDataSource.getDeviceShareDataFromMe(dataHelper.getAccountId())
            .map { list -> list?.map { it.toDeviceShareModel() } }
    }

    override suspend fun observeDeviceShareDataToMe(): Flow<List<DeviceShareModel>?> {
        return localDataSource.getDeviceShareDataToMe(dataHelper.getAccountId())
            .map { list -> list?.map { it.toDeviceShareModel() } }
    }

    /**
     * A missing user name becomes "" and a missing request time 0L; the result is a new row with
     * id 0 and notification 0, built by shareRequest.
     */
    private fun convertNetworkDataToLocalData(data: NetworkDeviceShareData): LocationShareRequest {
        return shareRequest(
            deviceId = data.request_device_id,
            fromUserId = data.request_user_id,
            fromUserName = data.request_user_name ?: "",
            fromDeviceName = data.request_device_name,
            toUserId = data.target_user_id,
            createdTime = data.request_time ?: 0L,
            locationShare = data.is_location_shared
        )
    }

    /**
     * When the current user is the sender, EXPIRE_FROM is sent; otherwise EXPIRE_TO with the
     * sender as request user. The local row is deleted afterwards whether or not the server call
     * succeeded.
     */
    private suspend fun handleExpiredShares(expiredShareList: List<LocationShareRequest>) {
        expiredShareList.forEach {
            if (getUserId() == it.fromUserId) {
                expireFromDeviceSharing(deviceId = it.deviceId, toUserId = it.toUserId, fromDeviceName = it.fromDeviceName)
            } else {
                expireToDeviceSharing(deviceId = it.deviceId, toUserId = it.fromUserId, toDeviceName = it.fromDeviceName)
            }
            localDataSource.deleteDeviceShareData(it.fromUserId, it.toUserId, it.deviceId)
        }
    }

    /**
     * Counterpart of expireToDeviceSharing for a share this account made: the current user is
     * requester and toUserId the target. Success deletes the current user→toUserId row, and
     * failure is only logged.
     */
    private suspend fun expireFromDeviceSharing(
        deviceId: String, toUserId: String, fromDeviceName: String
    ) {
        val operationType = ShareOperationType.EXPIRE_FROM.type
        val userName = accountManager.getProfileName()
        val createdTime = System.currentTimeMillis()
        val networkData = NetworkDeviceShareData(
            request_user_id = getUserId(),
            request_device_id = deviceId,
            request_user_name = userName,
            request_device_name = fromDeviceName,
            target_user_id = toUserId,
            request_time = createdTime,
            is_location_shared = 0
        )

        val networkDeviceShareOperateData = NetworkDeviceShareOperateData(items = networkData)
        shareNetworkDataSource.operateDeviceShare(operationType, networkDeviceShareOperateData).onSuccess {
            localDataSource.deleteDeviceShareData(getUserId(), toUserId, deviceId)
        }.onFailure { e -> Logger.logWarning(TAG, "expireFromDeviceSharing", "Fail : $e") }
    }

    /**
     * Every stored row is compared with the given list by device id, sender and receiver, and rows
     * with no match are deleted one by one. A null stored list does nothing, and an empty server
     * list deletes every stored row. Example: stored (d1,A,B) and (d2,A,C) against [(d1,A,B)]
     * deletes (d2,A,C).
     */
    private suspend fun deleteShareEntityNotInServerData(serverShareData: List<LocationShareRequest>) {
        val saShareKlds = localDataSource.getAllDeviceShareData().first()

        val needDeleteSharedDal = saShareKlds?.filter { local ->
            serverShareData.none { server ->
                server.deviceId == local.deviceId && server.fromUserId == local.fromUserId && server.toUserId == local.toUserId
            }
        }

        needDeleteSharedDal?.forEach {
            Logger.logDebug(
                TAG,
                "deleteShareEntityNotInServerData",
                "Delete shared device info - from ${it.fromUserId} to ${it.toUserId}, did: ${it.deviceId}"
            )
            localDataSource.deleteDeviceShareData(it.fromUserId, it.toUserId, it.deviceId)
        }
    }

    /**
     * Converting the sent data back gives the stored row the same createdTime as the request. The
     * write runs in a new IO scope that is launched and not awaited, so startDeviceSharing can
     * return before the row exists.
     */
    private fun notifyDeviceSharingStarted(networkData: NetworkDeviceShareData, isInstalled: Boolean) {
        val localData = convertNetworkDataToLocalData(data = networkData)
        Logger.logInfo(TAG, "startDeviceSharing", "start Success $localData, installed : $isInstalled")
        CoroutineScope(Dispatchers.IO).launch {
            localDataSource.updateDeviceShareData(localData)
        }
    }

    /**
     * Account info is built on every call, so the id always follows the current account.
     */
    private fun getUserId(): String {
        val accountInfo = accountManager.buildAccountInfo()
        return accountInfo.userId
    }

    /**
     * Devices owned by this account ("ME") keep their presence. A device not found locally has a
     * null ownerType and is therefore reset too. BUDS devices get two UNKNOWN entries and others
     * one, with SHARE_CANCEL as the cause.
     */
    private fun updatePresenceOnShareCancel(deviceId: String) {
        val deviceEntity = localDataSource.getDevice(deviceId)
        if (deviceEntity?.ownerType != "ME") {
            val presenceType = if (deviceEntity?.deviceType == "BUDS") {
                listOf(PresenceType.UNKNOWN, PresenceType.UNKNOWN)
            } else {
                listOf(PresenceType.UNKNOWN)
            }
            presenceRepository.updatePresence(
                deviceId = deviceId,
                presenceList = presenceType,
                cause = PresenceSource.SHARE_CANCEL,
                null
            )
        }
    }

    /**
     * Pending consent data is looked up under two keys. For each hit a cancel is sent, then a new
     * request only if the cancel status is REQUESTED, and the entry is removed only when that
     * request succeeds. The first lookup uses the package name alone and acts only when the stored
     * device id matches.
     */
    private suspend fun checkWeltaTroAndCancelIfExist(
        deviceId: String,
        component: AppComponents
    ) {
        // Both lookups take the first emission of the preferences flow.
        appPreferencesDataSource.getWeltaTroPendingData(component.packageName).first()?.let {
            if (it.deviceId == deviceId) {
                val consentHash: String? = null
                val maskedValue = DeviceIdMasker.mask(deviceId, false)
                Logger.logInfo(TAG, "checkWeltaTroAndCancelIfExist", "$component for $maskedValue")
                val cancelRes = jaldaZaManager.sendConsentCancel(consentHash, component)
                val status = cancelRes.getOrNull()
                val isCanceledSuccess = status == ConsentStatus.REQUESTED
                if (isCanceledSuccess) {
                    val requestRes = jaldaZaManager.sendConsentRequest(consentHash, component)
                    if (requestRes.isSuccess) {
                        appPreferencesDataSource.removeWeltaTroPendingData(component.packageName)
                    }
                }
            }
        }
        // Pending data may also be stored under a key that carries the device id
        val encodedDeviceIdForFindApp = if (deviceId.isNotEmpty()) deviceId.hashCode().toString() else null
        // Example: package "p" with device id "d1" gives the key "p:d1"; an empty device id falls
        // back to "p", the same key as the first lookup, and sends a null encoded id.
        val keyForPendingData = if (deviceId.isNotEmpty()) component.packageName + ":" + deviceId else component.packageName
        appPreferencesDataSource.getWeltaTroPendingData(keyForPendingData).first()?.let {
            val maskedValue = DeviceIdMasker.mask(deviceId, false)
            Logger.logInfo(TAG, "checkWeltaTroAndCancelIfExist", " $component for $maskedValue")
            // This cancel and request carry the device id's hashCode as a decimal string, where
            // the first lookup passes null.
            val cancelRes = jaldaZaManager.sendConsentCancel(encodedDeviceIdForFindApp, component)
            if (cancelRes.getOrNull() == ConsentStatus.REQUESTED) {
                val requestRes = jaldaZaManager.sendConsentRequest(encodedDeviceIdForFindApp, component)
                if (requestRes.isSuccess) {
                    appPreferencesDataSource.removeWeltaTroPendingData(keyForPendingData)
                }
            }
        }
    }

    /**
     * Fields are passed in constructor order; the row id is not carried into the model.
     */
    private fun LocationShareRequest.toDeviceShareModel(): DeviceShareModel {
        return DeviceShareModel(
            deviceId,
            fromUserId,
            fromUserName,
            fromDeviceName,
            toUserId,
            createdTime,
            locationShare,
            notificationId
        )
    }

    /**
     * TAG labels every log line from this class.
     */
    companion object {
        private const val TAG = "DeviceShareRepositoryImpl"
    }
}

/** A share row as the entity's Java constructor takes it: a new row (id 0) with no notification. */
private fun shareRequest(
    deviceId: String,
    fromUserId: String,
    fromUserName: String,
    fromDeviceName: String,
    toUserId: String,
    createdTime: Long,
    locationShare: Int,
) = LocationShareRequest(0, deviceId, fromUserId, fromUserName, fromDeviceName, toUserId, createdTime, locationShare, 0)

/** A history row as the entity's Java constructor takes it: a new row (id 0), not from a node. */
private fun historyEntry(
    type: String,
    userId: String,
    userName: String,
    deviceId: String,
    deviceName: String,
    timestamp: Long,
    category: String,
) = HistoryEntry(0, type, userId, userName, deviceId, deviceName, false, timestamp, category, null, null, 0)
