package app.data.local

import app.entity.ItemShareDataEntity
import kotlinx.coroutines.flow.Flow

/**
 * The local store of item share data: the items shared from and to this account. ItemShareDataRepository
 * implements it over the Room DAO; the item repositories read and write through it.
 */
interface LocalItemHistorySource {
    suspend fun deleteAllThenUpdateItemShareDataList(list: List<ItemShareDataEntity>)

    suspend fun deleteItemShareData(itemId: String, fromUserId: String, toUserId: String)

    suspend fun getItemShareDataFromMe(userId: String): Flow<List<ItemShareDataEntity>>

    suspend fun getItemShareDataToMe(userId: String): Flow<List<ItemShareDataEntity>>

    suspend fun updateItemShareData(itemShareDataEntity: ItemShareDataEntity)
}
