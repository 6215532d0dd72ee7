/*
 * Keeps a local store of item-sharing records in step with a remote share service and passes
 * sharing changes on to a socket messenger, notifications, history and a per-user order table.
 * Outgoing start, finish and expire operations build a NetworkItemShareData around the current
 * account's user id and send it through shareOperate. Start and finish then update the local store
 * on a detached IO coroutine. fetchItemShareData runs once at construction and again through
 * syncItemShare: it replaces local records with the remote ones whose users are both in the people
 * list and expires the rest. Incoming push messages go through handleShareResponseData, and reads
 * return local flows mapped to ItemShareModel once the account id has been waited for.
 */
package app.item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.samsung.android.app.find.core.model.people.PeopleModel
import findclient.socketMessenger
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.data.local.MigrationMarker
import app.data.local.LocalItemHistorySource
import app.history2.FindClientProvider
import app.history2.KeyPairData
import app.entity.HistoryEntry
import app.entity.ItemShareDataEntity
import app.entity.ItemUserOrderEntity
import mapper.mapToItemShareDataEntity
import account.AccountManager2
import app.find.network.ApiServiceHolder
import app.find.network.ShareOperateRepository
import app.find.notification.FindNotificationManager
import app.find.people.GroupPeopleUseCase
import app.find.people.PeopleSyncUseCase
import app.util.DeviceIdMasker
import app.log.Logger2
import app.sharing3.ItemShareRepository
import app.sharing3.Marker
import com.samsung.android.app.find.core.model.items.ItemShareModel
import com.samsung.android.app.find.core.model.push.SmpMessage.SmpShareOperationMessage
import com.samsung.android.app.find.core.model.type.ShareOperationType
import com.samsung.android.app.find.core.network.model.NetworkItemShareData
import com.samsung.android.app.find.core.network.model.NetworkItemShareOperateData

/**
 * The account user id is never cached: each call to getSaUserId asks the account manager again, so
 * every operation uses whatever id the account holds at that moment.
 */
class ItemShareRepositoryImpl(
    private val findClientProvider: FindClientProvider,
    private val itemRepository: Marker,
    private val localItemDataSource: KeyPairData,
    private val localItemShareSource: LocalItemHistorySource,
    private val localDataSource: MigrationMarker,
    private val remoteItemShareSource: ShareOperateRepository,
    private val getSAPeopleListUseCase: GroupPeopleUseCase,
    private val getContactInfo: PeopleSyncUseCase,
    private val accountManager: AccountManager2,
    private val findApi: ApiServiceHolder,
    private val findNotificationManager: FindNotificationManager,
) : ItemShareRepository {
    init {
        Logger2.info("ItemShareRepositoryImpl", "init", ">> HIT <<")
        // The first sync runs on a scope that nothing holds or cancels, so construction returns at
        // once and this work continues in the background.
        CoroutineScope(Dispatchers.IO).launch {
            checkSaUserId()
            fetchItemShareData()
        }
    }

    override suspend fun syncItemShare() {
        checkSaUserId()
        fetchItemShareData()
    }

    /**
     * Callers treat an empty string as "account not ready yet".
     */
    private fun getSaUserId(): String {
        return accountManager.buildAccountInfo().userId
    }

    /**
     * Polls once per second at most five times and then returns whether or not the id appeared. If
     * the id turns non-empty after 2.5 s, the checks at 0, 1 and 2 s fail and the check at 3 s
     * passes. If it never appears, the method returns after about 5 s and callers go on with an
     * empty id.
     */
    private suspend fun waitForSaUserId(functionName: String) {
        var count = 0
        while (getSaUserId().isEmpty() && count < 5) {
            Logger2.info(
                "ItemShareRepositoryImpl",
                functionName,
                "saUserId is not ready. saUserId: " + DeviceIdMasker.mask(getSaUserId(), false)
            )
            delay(1_000)
            count++
        }
    }

    override suspend fun startItemSharing(
        deviceId: String,
        fromDeviceName: String,
        toUserId: String,
        canLocationShared: Boolean
    ): Result<Boolean> {
        val fromUserName = accountManager.getProfileName()
        // Epoch milliseconds; the same value goes to the server and, through the mapper, into the
        // local entity.
        val createdTime = System.currentTimeMillis()
        val shareData = NetworkItemShareData(
            request_user_id = getSaUserId(),
            request_device_id = deviceId,
            request_user_name = fromUserName,
            request_device_name = fromDeviceName,
            target_user_id = toUserId,
            request_time = createdTime,
            is_location_shared = if (canLocationShared) 1 else 0
        )
        // map only changes a success, so on the "404" branch the record is still saved locally
        // with install false, yet the caller still receives the failure.
        return remoteItemShareSource.shareOperate(ShareOperationType.START.type, NetworkItemShareOperateData(shareData))
            .onSuccess {
                itemSharingStartSuccess(shareData, true)
            }
            .onFailure {
                if (it.message == "404") {
                    itemSharingStartSuccess(shareData, false)
                } else {
                    Logger2.error("ItemShareRepositoryImpl", "startItemSharing", "start Fail: ${it.stackTraceToString()}")
                }
            }
            .map { true }
    }

    /**
     * The install flag is only logged. The write runs on a detached coroutine, so this returns
     * before the record is stored.
     */
    private fun itemSharingStartSuccess(shareData: NetworkItemShareData, install: Boolean) {
        val shareEntity = shareData.mapToItemShareDataEntity()
        Logger2.info(
            "ItemShareRepositoryImpl", "itemSharingStartSuccess",
            "shareEntity: $shareEntity, installed : $install",
        )
        CoroutineScope(Dispatchers.IO).launch {
            localItemShareSource.updateItemShareData(shareEntity)
        }
    }

    /**
     * The roles are reversed from expireFromMe: the other user is the requester and the current
     * account is the target. The Result is only logged and never returned.
     */
    override suspend fun expireToMe(deviceId: String, fromUserId: String, fromDeviceName: String) {
        remoteItemShareSource.shareOperate(
            ShareOperationType.EXPIRE_TO.type,
            NetworkItemShareOperateData(
                NetworkItemShareData(
                    request_user_id = fromUserId,
                    request_device_id = deviceId,
                    request_user_name = accountManager.getProfileName(),
                    request_device_name = fromDeviceName,
                    target_user_id = getSaUserId(),
                    request_time = System.currentTimeMillis(),
                    is_location_shared = 0,
                )
            )
        ).onSuccess {
            Logger2.info(
                "ItemShareRepositoryImpl", "expireToItemSharing",
                "Success. request: ${
                    DeviceIdMasker.mask(fromUserId, false)
                } target(me) - ${DeviceIdMasker.mask(getSaUserId(), false)} did: ${DeviceIdMasker.mask(deviceId, false)}"
            )
        }.onFailure {
            Logger2.error("ItemShareRepositoryImpl", "expireToItemSharing", "Fail : ${it.stackTraceToString()}")
        }
    }

    /**
     * Here the current account is the requester and toUserId is the target. As in expireToMe,
     * failures are only logged.
     */
    override suspend fun expireFromMe(deviceId: String, toUserId: String, fromDeviceName: String) {
        remoteItemShareSource.shareOperate(
            ShareOperationType.EXPIRE_FROM.type,
            NetworkItemShareOperateData(
                NetworkItemShareData(
                    request_user_id = getSaUserId(),
                    request_device_id = deviceId,
                    request_user_name = accountManager.getProfileName(),
                    request_device_name = fromDeviceName,
                    target_user_id = toUserId,
                    request_time = System.currentTimeMillis(),
                    is_location_shared = 0,
                )
            )
        ).onSuccess {
            Logger2.info(
                "ItemShareRepositoryImpl", "expireFromItemSharing",
                "Success. request(me) - ${
                    DeviceIdMasker.mask(getSaUserId(), false)
                } target: ${DeviceIdMasker.mask(toUserId, false)} did: ${DeviceIdMasker.mask(deviceId, false)}"
            )
        }.onFailure {
            Logger2.error("ItemShareRepositoryImpl", "expireFromItemSharing", "Fail : ${it.stackTraceToString()}")
        }
    }

    /**
     * On success the local cleanup is launched detached, so the returned true does not mean the
     * local record is already gone.
     */
    override suspend fun finishItemSharing(deviceId: String, fromDeviceName: String, toUserId: String): Result<Boolean> {
        return remoteItemShareSource.shareOperate(
            ShareOperationType.FINISH.type,
            NetworkItemShareOperateData(
                NetworkItemShareData(
                    request_user_id = getSaUserId(),
                    request_device_id = deviceId,
                    request_user_name = accountManager.getProfileName(),
                    request_device_name = fromDeviceName,
                    target_user_id = toUserId,
                    request_time = System.currentTimeMillis(),
                    is_location_shared = 0,
                )
            )
        ).onSuccess {
            Logger2.info(
                "ItemShareRepositoryImpl", "finishItemSharing",
                "Success. toUserId: ${DeviceIdMasker.mask(toUserId, false)} did: ${DeviceIdMasker.mask(deviceId, false)}"
            )
            // The current account is passed as fromUserId because this device began the share
            // being finished.
            CoroutineScope(Dispatchers.IO).launch { removeItemShare(getSaUserId(), toUserId, deviceId) }
        }
            .onFailure { Logger2.error("ItemShareRepositoryImpl", "finishItemSharing", "Fail ${it.stackTraceToString()}") }
            .map { true }
    }

    /**
     * Runs three steps in order: delete the stored share row, send a REMOVE action for the device
     * to the socket messenger, and drop the device's user-order row. The deviceId is placed into
     * the JSON text as is, without escaping.
     */
    private suspend fun removeItemShare(fromUserId: String, toUserId: String, deviceId: String) {
        localItemShareSource.deleteItemShareData(fromUserId, toUserId, deviceId)
        findClientProvider.getFindClient().socketMessenger.sendMessage(
            """{"action":"REMOVE","deviceId":"$deviceId"}""".trimIndent()
        )
        // secondaryKeys is the item user order DAO (ItemUserOrderDao_Impl)
        localItemDataSource.secondaryKeys.deleteUserOrder(deviceId)
    }

    override suspend fun getItemShareDataFromMe(): Flow<List<ItemShareModel>> {
        // If the id never arrives, the query below runs with an empty user id.
        waitForSaUserId("getItemShareDataFromMe")
        return localItemShareSource.getItemShareDataFromMe(getSaUserId()).map { list ->
            list.map {
                it.toItemShareModel()
            }
        }
    }

    override suspend fun getItemShareDataToMe(): Flow<List<ItemShareModel>> {
        waitForSaUserId("getItemShareDataToMe")
        return localItemShareSource.getItemShareDataToMe(getSaUserId()).map { list ->
            list.map {
                it.toItemShareModel()
            }
        }
    }

    /**
     * Copies the entity field for field; the entity's row id is not carried over to the model.
     */
    private fun ItemShareDataEntity.toItemShareModel(): ItemShareModel {
        return ItemShareModel(
            deviceId = deviceId,
            fromUserId = fromUserId,
            fromUserName = fromUserName,
            fromDeviceName = fromDeviceName,
            toUserId = toUserId,
            locationShare = locationShare,
            createdTime = createdTime,
            notificationId = notificationId,
            startShared = startShared,
        )
    }

    private suspend fun checkSaUserId() {
        var count = 0
        while (getSaUserId().isEmpty() && count < 5) {
            Logger2.info(
                "ItemShareRepositoryImpl",
                "checkSaUserId",
                "saUserId is not ready. saUserId: " + DeviceIdMasker.mask(getSaUserId(), false)
            )
            delay(1_000)
            count++
        }
    }

    /**
     * A null list or a missing people list ends the sync before the local store is touched; a
     * failed fetch is only logged as a warning.
     */
    private suspend fun fetchItemShareData() {
        Logger2.info("ItemShareRepositoryImpl", "syncItemShareData", ">> HIT <<")
        remoteItemShareSource.fetchDefaultItems()
            .onSuccess { list ->
                Logger2.info("ItemShareRepositoryImpl", "fetchItemShareData", "fetch success. (${list?.size}) $list")
                if (list == null) return@onSuccess

                // Only entries whose type equals "TAG" are synced; every other type is left out.
                val itemList = list.filter { it.type == "TAG" }

                // Takes the first emission of the group people flow and keeps only the user ids. A
                // null emission ends the sync.
                val contactList =
                    (suspendCoroutineUninterceptedOrReturn<Any?> { GroupPeopleUseCase.loadGroupPeople(getSAPeopleListUseCase, it, 0) } as Flow<List<PeopleModel>?>).first()
                        ?.map {
                            it.userId
                        } ?: return@onSuccess

                val shareData = itemList.map { it.mapToItemShareDataEntity() }

                // 최신 공유 데이터 (saID, contact 데이터 기준)
                val latestSharedList = mutableListOf<ItemShareDataEntity>()

                // 언팔된 데이터. (saID or contact 가 없는 경우)
                val unSharedList = mutableListOf<ItemShareDataEntity>()

                // Example: a record from A to B is kept when the people ids include both A and B.
                // If B is missing, the record goes to unSharedList. The kept list is then handed
                // to deleteAllThenUpdateItemShareDataList.
                shareData.forEach {
                    if (contactList.containsAll(listOf(it.fromUserId, it.toUserId))) {
                        latestSharedList += it
                    } else {
                        unSharedList += it
                    }
                }

                // shared 데이터 찾아서 업데이트
                localItemShareSource.deleteAllThenUpdateItemShareDataList(latestSharedList)
                Logger2.info(
                    "ItemShareRepositoryImpl",
                    "fetchItemShareData",
                    "shared update. (${latestSharedList.size}) ${latestSharedList.map { DeviceIdMasker.mask(it.deviceId, false) }}"
                )

                // 언팔된 데이터.  삭제
                Logger2.info(
                    "ItemShareRepositoryImpl",
                    "fetchItemShareData",
                    "shared delete. (${unSharedList.size}) ${unSharedList.map { DeviceIdMasker.mask(it.deviceId, false) }}"
                )
                // Each call here suspends in turn, so one remote request finishes before the next
                // unshared record is handled.
                unSharedList.forEach {
                    // If the current account sent the share, only the server is told. If it
                    // received the share, the server is told and then the local row, socket entry
                    // and user order are removed.
                    if (getSaUserId() == it.fromUserId) {
                        expireFromMe(it.deviceId, it.toUserId, it.fromDeviceName)
                    } else {
                        expireToMe(it.deviceId, it.fromUserId, it.fromDeviceName)
                        removeItemShare(it.fromUserId, it.toUserId, it.deviceId)
                    }
                }
            }
            .onFailure {
                Logger2.warning("ItemShareRepositoryImpl", "fetchItemShareData", "sync Fail ${it.stackTraceToString()}")
            }
    }

    /**
     * Types other than START, FINISH and EXPIRE_FROM fall through the when and are ignored.
     */
    override suspend fun handleShareResponseData(message: SmpShareOperationMessage) {
        Logger2.debug(
            "ItemShareRepositoryImpl",
            "handleShareResponseData",
            "type: ${message.type} fromDeviceName: ${DeviceIdMasker.mask(message.fromDeviceName, false)} " +
                    "fromDid: ${DeviceIdMasker.mask(message.fromDeviceId, false)} fromUserId: ${DeviceIdMasker.mask(message.fromUserId, false)}"
        )
        when (message.type) {
            ShareOperationType.START.type -> {
                // Positional arguments: row id 0, notification id 0, startShared true, and
                // location sharing 0 when absent. The !! throws if the message has no device id or
                // device name.
                val itemEntity = ItemShareDataEntity(
                    0,
                    message.fromDeviceId!!,
                    message.fromUserId,
                    message.fromUserName,
                    message.fromDeviceName!!,
                    message.toUserId,
                    message.createdTime,
                    message.isLocationShared ?: 0,
                    0,
                    true,
                )

                // The record is stored before the socket ADD, notification and user-order steps,
                // so a failure in those later steps leaves the record in place.
                localItemShareSource.updateItemShareData(itemEntity)
                findClientProvider.getFindClient().socketMessenger.sendMessage(
                    """{"action":"ADD","deviceId":"${message.fromDeviceId}"}""".trimIndent()
                )
                receiveItemShare(
                    message.fromUserName,
                    message.fromUserId,
                    message.fromDeviceId!!,
                    message.deviceType,
                )
                updateUserOrder(message)
            }

            // Both types clear the same local state, keyed by the message's from user, to user and
            // device.
            ShareOperationType.FINISH.type, ShareOperationType.EXPIRE_FROM.type -> {
                removeItemShare(message.fromUserId, message.toUserId, message.fromDeviceId!!)
            }
        }
    }

    private suspend fun updateUserOrder(message: SmpShareOperationMessage) {
        // first() reads one snapshot of the order table, keyed by user id. If two rows share a
        // user id, associateBy keeps the last one.
        val userOrderMap = localItemDataSource.secondaryKeys.getUserOrder().first()?.associateBy { it.userId }
        val updatedTime = userOrderMap?.get(message.fromUserId)?.updatedTime ?: 0L

        // The row is written only when the message is newer. With a stored time of 1000 and a
        // message time of 1500, it writes (user, existing order, 1500); with a message time of 900
        // nothing changes. An unknown user starts from time 0 and order 0.
        if (updatedTime < message.createdTime) {
            localItemDataSource.secondaryKeys.insert(
                    ItemUserOrderEntity(
                        message.fromUserId,
                        userOrderMap?.get(message.fromUserId)?.userOrder ?: 0,
                        message.createdTime,
                    )
            )
        }
    }

    private suspend fun receiveItemShare(
        fromUserName: String,
        fromUserId: String,
        deviceId: String,
        deviceType: String,
    ) {
        // Reads item.label from the tag-device JSON. A failed call or any missing step gives an
        // empty label.
        val toolTag = findApi.getApi().getTagDevice(deviceId).getOrNull()
            ?.get("item")?.jsonObject?.get("label")?.jsonPrimitive?.content ?: ""

        // Prefers the contact's display name and falls back to the name sent in the message. That
        // resolved name is used only for the notification.
        val userName = suspendCoroutineUninterceptedOrReturn<PeopleModel?> { getContactInfo.fetchPeople(fromUserId, it, false) }?.displayName ?: fromUserName

        findNotificationManager.notifyDeviceShared(
            userName,
            deviceId,
            toolTag,
            deviceType,
        )
        // The history row stores fromUserName as sent in the message, the label as the device
        // name, and the current time rather than the share's createdTime.
        localDataSource.insertHistory(
            // Java constructor: (id, historyType, userId, userName, deviceId, deviceName, fromNode,
            // timeStamp, tabType, units, geofenceLocation, isSocialId)
            HistoryEntry(
                0, "SHARE_RECEIVE",
                fromUserId,
                fromUserName,
                deviceId,
                toolTag,
                false, System.currentTimeMillis(),
                "ITEMS", null, null, 0,
            )
        )
    }
}
