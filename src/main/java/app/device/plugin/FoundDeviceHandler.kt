/*
 * Handles one scan hit by logging it with masked identifiers. If the controller monitors a device
 * with the same private id, it publishes a FOUND entry into the controller's device list flow,
 * replacing any earlier entry for that id.
 */
package app.device.plugin

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import app.ble.model.BleMonitoringInfo
import app.ble.model.GattType
import app.ble.model.MonitoringStatus
import app.log.Logger2
import app.privacy.DeviceIdMasker
import kotlinx.coroutines.flow.update

class FoundDeviceHandler(
    private val device: BluetoothDevice?,
    private val privateId: String,
    private val name: String,
    private val rssi: Int,
    private val type: Int,
    private val service: BleMonitoringController,
) {

    suspend fun handle() {
        // Address, private id and name are masked; rssi and type are logged as they are.
        Logger2.logInfo(
            TAG,
            "found",
            "(${DeviceIdMasker.maskAddress(device?.address, false)}, ${DeviceIdMasker.maskWithStars(privateId)}, ${
                DeviceIdMasker.maskWithStars(name)
            }, $rssi, $type)"
        )
        // Nothing is published when the controller returns no list or no monitored device matches.
        service.getMonitoringDevices()?.let { devices ->
            // A device reporting the all-zero address is not treated as found
            devices.find { monitoringDevice ->
                monitoringDevice.privateId == privateId && !TextUtils.equals(
                    device?.address,
                    "00:00:00:00:00:00"
                )
            }?.let { monitoringDevice ->
                val status = MonitoringStatus.FOUND
                // A type code that no GattType entry carries still yields a value, NotSupported,
                // rather than failing.
                val deviceType =
                    GattType.values().firstOrNull { it.code == type } ?: GattType.NotSupported
                val monitoringInfo = BleMonitoringInfo(
                    status,
                    device,
                    rssi,
                    name,
                    deviceType,
                    BleMonitoringController.toDeviceInfo(monitoringDevice),
                )
                // update reruns the lambda if the flow changed concurrently. Filtering then
                // appending keeps one entry per private id and moves it to the end of the list.
                service.deviceListFlow.update {
                    it.filterNot { dev -> dev.info.privateId == privateId } + monitoringInfo
                }
            }
        }
    }

    companion object {
        private const val TAG = "FmmSearchServiceImpl"
    }
}
