/*
 * Keeps the local table of managed devices and the per-user order records in step with sharing.
 * Share operation messages add or remove the sender's device and user order. The refresh methods
 * rebuild both tables from the current device list, the device shares sent to the current account
 * and the family shares where that account is guardian. New rows start with order 0 and favorite
 * true. A user's updatedTime is taken from the latest of these sources.
 */
package app.find.repository

import kotlinx.coroutines.flow.firstOrNull
import account.SAManager
import account.AccountManager2
import app.data.local.MigrationMarker
import app.entity.ManageDeviceEntity
import app.entity.UserOrder
import app.sharing3.ManageDataRepository
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.type.ShareOperationType
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShareRepositoryImpl(
    private val localDataSource: MigrationMarker,
    private val accountManager: AccountManager2
) : ManageDataRepository {

    fun getAccountId(): String {
        return (accountManager as SAManager).buildAccountInfo().userId
    }

    init {
        CoroutineScope(Dispatchers.IO).launch {
        }
    }

    override fun getManageDataFlow(): Flow<List<ManageDeviceModel>> {
        // The stored rows mapped as the first commit's DelegatingFlow(…, 22) did (its MappingCollector
        // case 13): a missing userOrder yields order 0 and updatedTime 0.
        return localDataSource.getManageData().map { entries ->
            entries.map { ManageDeviceModel(it.manage.deviceId, it.manage.order, it.manage.favorite, it.manage.userId, it.userOrder?.order ?: 0, it.userOrder?.updatedTime ?: 0L) }
        }
    }

    /**
     * Message types other than START and FINISH fall through the when and change nothing.
     */
    override suspend fun handleShareOperation(msg: SmpMessage.SmpShareOperationMessage) {
        when(msg.type) {
            ShareOperationType.START.type -> {
                // add the sender's device to the managed devices
                msg.fromDeviceId?.let { deviceId ->
                    localDataSource.insertManageData(listOf(ManageDeviceEntity(deviceId, 0, true, msg.fromUserId)))
                }

                // check userOrder updated time
                localDataSource.getUserOrder().associateBy { it.userId }.let {
                    // The order record only moves forward in time, and an existing order is kept.
                    // For example, a stored time of 100 and a createdTime of 150 writes a row with
                    // 150, while a createdTime of 90 leaves the row as it is.
                    if ((it[msg.fromUserId]?.updatedTime ?: 0L) < msg.createdTime) {
                        localDataSource.insertUserOrderData(listOf(UserOrder(msg.fromUserId, (it[msg.fromUserId]?.order ?: 0), msg.createdTime)))
                    }
                }
            }
            ShareOperationType.FINISH.type -> {
                // collect the devices of children I am guardian of
                val guardianIds = localDataSource.getFamilyShares().firstOrNull()?.filter { it.guardianId == getAccountId() && it.guardianSetting && it.childSetting
                }?.flatMap {
                    localDataSource.getDevicesWithUserId(it.childId).map { e -> e.deviceId }
                } ?: emptyList()

                // remove managed device & userOrder if there is no shared data
                msg.fromDeviceId?.takeIf { it !in guardianIds }?.let { localDataSource.deleteManageData(it) }

                // The sender's user order survives in two cases: the sender is such a child, or
                // the sender still has devices (next check). Otherwise it is deleted.
                if (localDataSource.getFamilyShares().firstOrNull()?.firstOrNull {
                        it.guardianId == getAccountId() && it.guardianSetting && it.childSetting &&
                                it.childId == msg.fromUserId
                    } != null) return
                if (localDataSource.getDevicesWithUserId(msg.fromUserId).isNotEmpty()) return
                localDataSource.deleteUserOrder(msg.fromUserId)
            }
        }
    }

    /**
     * Every device of srcMemberId is inserted as a favorite with order 0. The user order then gets
     * the newest time found across all sources.
     */
    override suspend fun refreshDeviceShares(srcMemberId: String) {
        // insert user's device list to manage data
        localDataSource.insertManageData(localDataSource.getDevicesWithUserId(srcMemberId).map {
            ManageDeviceEntity(it.deviceId, 0, true, it.userId)
        })

        // update order by latest
        val dbOrder = localDataSource.getUserOrder().firstOrNull { it.userId == srcMemberId }
        // Only the first emission of each flow is read, and only the first share from srcMemberId
        // counts.
        val deviceOrder = localDataSource.getDeviceShareDataToMe(getAccountId()).firstOrNull()?.firstOrNull { it.fromUserId == srcMemberId }?.createdTime ?: 0L
        val familyOrder = localDataSource.getFamilyShares().firstOrNull()?.firstOrNull { it.childId == srcMemberId }?.let { share ->
            share.requestTime
        } ?: 0L

        // For example, a stored time of 100, a device share at 250 and no family share (0) give a
        // time of 250.
        val time = max(dbOrder?.updatedTime ?: 0L, deviceOrder).let { max(it, familyOrder) }

        // The row is written with order 0, whatever order the stored row had.
        localDataSource.insertUserOrderData(listOf(UserOrder(srcMemberId, 0, time)))
    }

    override suspend fun deleteManageDataList(userIdList: List<String>) = localDataSource.deleteManageDataList(userIdList)

    override suspend fun deleteUserOrder(userId: String) = localDataSource.deleteUserOrder(userId)

    override suspend fun syncSharing() {
        refreshManageData()
        refreshUserOrder()
    }

    override suspend fun updateManageData(deviceList: List<ManageDeviceEntity>) = localDataSource.updateManagedData(deviceList)

    /**
     * Order and favorite are carried over by deviceId. A device without an old row gets order 0
     * and favorite true.
     */
    override suspend fun refreshManageData() {
        // rebuild the managed device list from the current devices, keeping order and favorite
        val deviceList = localDataSource.getDevices()
        val oldManage = localDataSource.getManageDataList().associateBy { it.deviceId }
        localDataSource.updateManagedData(deviceList.map {
            ManageDeviceEntity(
                it.deviceId,
                oldManage[it.deviceId]?.order ?: 0,
                oldManage[it.deviceId]?.favorite ?: true,
                it.userId
            )
        })
    }

    override suspend fun refreshUserOrder() {
        // update my device user order info
        val myShare = localDataSource.getDeviceShareDataToMe(getAccountId()).firstOrNull() ?: emptyList()
        val familyShares = localDataSource.getFamilyShares().firstOrNull()?.filter {
            it.guardianId == getAccountId() && it.guardianSetting && it.childSetting
        } ?: emptyList()

        val oldUserOrder = localDataSource.getUserOrder().associateBy { it.userId }
        // The set removes duplicates. The own account id is always included, so it keeps a row
        // with time 0 unless a share names it.
        val myUserOrder:MutableSet<String> = mutableSetOf(getAccountId())
        myUserOrder.addAll(myShare.map{ it.fromUserId })
        myUserOrder.addAll(familyShares.map{ it.childId })

        localDataSource.updateUserOrderData(myUserOrder.map {
            // For example, a device share at 300 and a family request at 200 for the same user
            // give an updatedTime of 300.
            val updatedTime = maxOf(
                myShare.firstOrNull { e -> e.fromUserId == it }?.createdTime ?: 0L,
                familyShares.firstOrNull { e -> e.childId == it }?.requestTime ?: 0L
            )
            UserOrder(it, oldUserOrder[it]?.order ?: 0, updatedTime)
        })
    }
}
