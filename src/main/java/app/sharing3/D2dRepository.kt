/*
 * Declares the contract for nearby (D2D) devices. It offers a StateFlow of the devices known so
 * far, which callers can read at once or collect. It also has a suspend call that switches a
 * device's finding option and a lookup of one device by hash id and type.
 */
package app.sharing3

import app.ble.model.EncryptionKeys
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.flow.StateFlow

/** The repository interface that D2dRepositoryImpl implements. */
interface D2dRepository {
    /** The nearby (D2D) devices known so far. */
    val d2dDevices: StateFlow<List<D2dDeviceModel>>

    /**
     * The outcome comes back as a Result of Boolean, so a failure arrives as a value the caller
     * must check. encryptionKeys may be null.
     */
    suspend fun setFindingOption(
        hashId: String,
        fmid: String,
        automationId: Int,
        enable: Boolean,
        encryptionKeys: EncryptionKeys?,
        ) : Result<Boolean>

    /**
     * The return is nullable, so callers must handle the case where no device is given back.
     */
    suspend fun getD2dDevice(deviceHashId: String, deviceType: DeviceType): D2dDeviceModel?
}
