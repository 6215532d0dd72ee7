/*
 * Declares the contract for users' representative devices. It can fetch one per user or for a list
 * of users, load the stored one, observe all of them, set this account's choice and delete rows
 * for given ids.
 */
package app.sharing3

import app.entity.RepDevice
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import kotlinx.coroutines.flow.Flow

/** The repository interface that RepDeviceRepository implements. */
interface DeviceOwnerRepository {
    suspend fun deleteInvalidUserRepDevices(deleteIdList: List<String>)
    suspend fun fetchAllUserRepDevices(userIdList: List<String>)
    /**
     * Returns a plain String, while the WithFeatures form returns a pair whose two parts may both
     * be null.
     */
    suspend fun fetchRepDevice(userId: String) : String
    suspend fun fetchRepDeviceWithFeatures(userId: String) : Pair<String?, String?>
    /**
     * The loaded RepDevice is nullable.
     */
    suspend fun loadRepDevice() : RepDevice?
    suspend fun observeAllRepDevices() : Flow<List<RepDeviceModel>>
    suspend fun setRepDevice(deviceId: String) : Boolean
}
