package app.sharing3

import com.samsung.android.app.find.core.model.items.ItemShareModel
import com.samsung.android.app.find.core.model.push.SmpMessage.SmpShareOperationMessage
import kotlinx.coroutines.flow.Flow

/** The repository interface that ItemShareRepositoryImpl implements: sharing an item (tag) with another user. */
interface ItemShareRepository {
    suspend fun startItemSharing(
        deviceId: String,
        fromDeviceName: String,
        toUserId: String,
        canLocationShared: Boolean
    ): Result<Boolean>
    suspend fun expireToMe(deviceId: String, fromUserId: String, fromDeviceName: String)
    suspend fun expireFromMe(deviceId: String, toUserId: String, fromDeviceName: String)
    suspend fun finishItemSharing(deviceId: String, fromDeviceName: String, toUserId: String): Result<Boolean>
    suspend fun getItemShareDataFromMe(): Flow<List<ItemShareModel>>
    suspend fun getItemShareDataToMe(): Flow<List<ItemShareModel>>
    suspend fun handleShareResponseData(message: SmpShareOperationMessage)
    /** Fetches the item shares from the server into the local store (the sync chain's SyncItemShareWorker). */
    suspend fun syncItemShare()
}
