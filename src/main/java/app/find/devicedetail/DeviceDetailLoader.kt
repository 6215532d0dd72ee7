/*
 * Looks up one device's D2D details by id: the first snapshot of the device list gives the device,
 * whose hash id and type then key the D2D repository lookup.
 */
package app.find.devicedetail

import app.sharing3.D2dRepository
import app.sharing3.DeviceRepository
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import kotlinx.coroutines.flow.first

class DeviceDetailLoader(
    private val commonFunction: D2dRepository,
    private val connectionProvider: DeviceRepository
) {

    suspend fun loadDeviceDetail(deviceId: String): D2dDeviceModel? {
        // Only the first emission counts; a null list or no device with this id returns null
        // without querying D2D.
        val device = connectionProvider.observeDevices()
            .first()
            ?.firstOrNull { it.deviceId == deviceId }
            ?: return null

        return commonFunction.getD2dDevice(
            deviceHashId = device.hashId,
            deviceType = device.deviceType
        )
    }
}
