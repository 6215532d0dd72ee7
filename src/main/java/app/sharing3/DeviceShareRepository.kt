/*
 * Declares the contract for sharing a device with another user. It starts, updates, finishes and
 * expires a share, observes all shares and those from and to this user, syncs them and handles
 * incoming share-operation messages. Start and finish report through a Result of Boolean, update
 * returns a bare Boolean and expire returns nothing.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import kotlinx.coroutines.flow.Flow

/** The repository interface that DeviceShareRepositoryImpl implements. */
interface DeviceShareRepository {
    /**
     * Returns Unit, so callers get no outcome to check.
     */
    suspend fun expireToDeviceSharing(
        deviceId: String, toUserId: String, toDeviceName: String
        )
    suspend fun finishDeviceSharing(
        deviceId: String, shareFromToUserId: String, shareToDeviceName: String
        ) : Result<Boolean>
    suspend fun handleShareResponseData(message: SmpMessage.SmpShareOperationMessage)
    /**
     * The observe calls emit nullable lists, so a null emission is distinct from an empty list.
     */
    suspend fun observeAllDeviceShareData() : Flow<List<DeviceShareModel>?>
    suspend fun observeDeviceShareDataFromMe() : Flow<List<DeviceShareModel>?>
    suspend fun observeDeviceShareDataToMe() : Flow<List<DeviceShareModel>?>
    suspend fun startDeviceSharing(
        deviceId: String, shareToUserId: String, shareToDeviceName: String, isLocationOptionOn: Boolean
        ) : Result<Boolean>
    suspend fun syncDeviceShareData()
    /**
     * isLocationOptionOn is passed again on each update, just as at start.
     */
    suspend fun updateDeviceSharing(
        deviceId: String,
        shareToUserId: String,
        shareToDeviceName: String,
        isLocationOptionOn: Boolean
        ) : Boolean
}
