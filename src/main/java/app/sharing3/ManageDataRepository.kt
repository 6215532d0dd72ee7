package app.sharing3

import app.entity.ManageDeviceEntity
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import kotlinx.coroutines.flow.Flow

/** The repository interface that ShareRepositoryImpl implements. */
interface ManageDataRepository {
    suspend fun deleteManageDataList(userIdList: List<String>)
    suspend fun deleteUserOrder(userId: String)
    fun getManageDataFlow() : Flow<List<ManageDeviceModel>>
    suspend fun handleShareOperation(msg: SmpMessage.SmpShareOperationMessage)
    suspend fun refreshDeviceShares(srcMemberId: String)
    suspend fun refreshManageData()
    suspend fun refreshUserOrder()
    suspend fun syncSharing()
    /** Stores the manage rows (order, shown) the manage screen saves. */
    suspend fun updateManageData(deviceList: List<ManageDeviceEntity>)
}
