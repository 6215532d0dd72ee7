package app.sharing3

import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import app.finddevice.model.FindDevice
import com.samsung.android.app.find.core.model.items.ManageItemModel
import kotlinx.coroutines.flow.Flow
import result.DecryptResult

/**
 * The item (tag) repository type that ItemRepositoryImpl implements; the sync chain's
 * FetchItemsWorker starts an item sync through it, and the item list use case reads its flows.
 */
interface Marker {
    fun syncItems()

    fun getConnectionState(deviceId: String): ConnectionState

    /** The user's tags as the Find client lists them (a List of FindDevice per emission). */
    suspend fun getItems(): Flow<*>

    /** Each tag's connection state by device id, emitted whenever one changes. */
    fun observeConnectionStates(): Flow<Map<String, ConnectionState>>

    /** The stored favourite flag and order of each tag. */
    fun items(): Flow<List<ManageItemModel>>

    /** Stores the favourite flag and order of the tags the manage items screen saves. */
    suspend fun updateManageItems(items: List<app.entity.ManageItemEntity>)

    /** The order the user gave the tags (a List of ManageItemModel, or null when none is stored). */
    suspend fun getUserOrderFlow(): Flow<*>

    /** Stores the order the user gave the people whose tags are shared with them (the reorder screen). */
    suspend fun updateItemUserOrderData(items: List<ManageItemModel>)

    suspend fun updateE2eEncryption(deviceId: String, state: Boolean): DecryptResult<*>

    suspend fun updateItemState(deviceId: String, state: Boolean): Any?

    /** The tag's battery level as the server reports it. */
    suspend fun fetchDeviceInfo(deviceId: String): Result<BatteryLevel>

    fun notifyMeFound(device: FindDevice, fromNode: Boolean)
}
