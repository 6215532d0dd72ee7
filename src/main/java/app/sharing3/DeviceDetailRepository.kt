/*
 * Declares the device-detail contract. Suspend calls fetch or request a device's detail and model
 * by device id and space id, read battery data and support features, remove a device and set its
 * notify-when-found option. Flows expose the stored details. Detail outcomes arrive three ways: a
 * nullable return, a Result, or an onCompleted callback, so each caller needs the failure handling
 * that matches the call it uses.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.push.OperationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The repository interface that DetailRepositoryImpl implements. */
interface DeviceDetailRepository {
    /**
     * Both the result argument and the returned detail are nullable.
     */
    suspend fun fetchDeviceDetail(
        deviceId: String,
        spaceId: String,
        category: String,
        opId: String,
        result: OperationResult?
        ) : DeviceDetailModel?
    suspend fun fetchDeviceModel(
        deviceId: String,
        spaceId: String,
        ) : Result<DeviceModel>
    /**
     * The list is nullable, so null stays distinct from an empty list.
     */
    suspend fun getBatteryInfo2(deviceId : String) : List<DetailDataBattery>?
    suspend fun getDeviceSupportFeaturesFlow(deviceId: String) : StateFlow<Int?>
    suspend fun migrateDevicesIfNeeded()
    /**
     * Result of Unit carries only success or failure, with no payload.
     */
    suspend fun removeDevice(deviceId: String) : Result<Unit>
    /**
     * Gives its outcome through onCompleted instead of a return value. The callback itself may be
     * null, and it receives a nullable detail plus a String.
     */
    suspend fun requestDeviceDetail(
        deviceId: String,
        spaceId: String,
        onCompleted: ((DeviceDetailModel?, String) -> Unit)?
        )
    /**
     * Answers with a plain Boolean, so a failure cannot carry an error the way Result does.
     */
    suspend fun setNotifyMeWhenItsFound(
        deviceId: String,
        spaceId: String,
        to: Boolean,
        componentType: ComponentType
        ) : Boolean
    /**
     * Hands out a MutableStateFlow, so callers can write the list. getAllDetails exposes a
     * read-only StateFlow instead.
     */
    fun getDeviceDetailFlow(): MutableStateFlow<List<DeviceDetailModel>>
    fun getAllDetails(): StateFlow<List<DeviceDetailModel>>
    /**
     * Emits a Set of details for the device id, not a single model.
     */
    fun observeDetail(deviceId: String): Flow<Set<DeviceDetailModel>>
}
