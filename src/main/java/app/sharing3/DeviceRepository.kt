/*
 * Declares the device-list contract: fetches by owner, model id or user id, a single-device
 * lookup, the observed list and a refresh flag flow, plus share-operation handling and beacon
 * requests. Owner fetches return Result, while the model-id and user-id fetches return bare lists,
 * so only the owner fetches carry failures as values.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import kotlinx.coroutines.flow.Flow

/** The repository interface that DeviceRepositoryImpl implements. */
interface DeviceRepository {
    suspend fun deleteDevices(deviceIds: List<String>)
    suspend fun fetchDevices(ownerId: String, ownerType: DeviceOwnerType) : Result<List<DeviceModel>>
    suspend fun fetchDevicesByModelId(modelId: String) : List<DeviceModel>
    suspend fun fetchDevicesByUserId(userId: String) : List<DeviceModel>
    suspend fun fetchMyDevices(ownerId: String) : Result<List<DeviceModel>>
    /**
     * Not a suspend function, so callers need no coroutine. The device it returns is nullable.
     */
    fun getDevice2(deviceId: String) : DeviceModel?
    suspend fun getFamilyDevices() : MutableList<DeviceModel>
    /**
     * action takes two Strings and its result is typed Any?, so nothing about that result is fixed
     * by this contract.
     */
    suspend fun handleShareOperation(message: SmpMessage.SmpShareOperationMessage, action: (String, String) -> Any?)
    fun observeDevices() : Flow<List<DeviceModel>>
    /** false when a device-list fetch starts, true after it succeeded (DeviceStatusUseCase combines it). */
    fun getRefreshFlow() : Flow<Boolean>
    /**
     * Returns a list of Strings built from the device id, the target device id and the user id.
     */
    suspend fun requestBeacon(deviceId: String, targetDeviceId: String, userId: String) : List<String>
}
