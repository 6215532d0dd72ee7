/*
 * Converts nearby-device search records into plugin MonitoringDevice objects, copying field for
 * field. It then asks the controller to start monitoring them with the given mode, interval and
 * token, and returns the controller's Result.
 */
package app.device.plugin

import app.ble.model.BleMonitoringInfo
import app.ble.model.SearchNearbyDevice
import com.samsung.android.fme.plugin.MonitoringDevice

class RegisterDevicesHandler(
    private val devices: List<SearchNearbyDevice>,
    private val service: BleMonitoringController,
    private val mode: Int,
    private val interval: Int,
    private val token: String?,
) {

    suspend fun handle(): Result<List<BleMonitoringInfo>> {
        // An empty list fails at once without calling the controller.
        return if (devices.isEmpty()) {
            Result.failure(Exception("No device in the list!"))
        } else {
            // The converted list keeps the input order and is a concrete ArrayList.
            val monitoringDevices = devices.mapTo(ArrayList()) {
                MonitoringDevice(
                    it.appId,
                    it.locationId,
                    it.deviceId,
                    it.privateId,
                    it.deviceName,
                    it.monitoringTime,
                    it.notiDisplayTime,
                    it.extraTimeForConnecting,
                )
            }
            service.startMonitoringDevices(monitoringDevices, mode, interval, token)
        }
    }
}
