/*
 * Holds the scan state, RSSI, UWB token and GATT capability of one monitored BLE device, and
 * formats these with the device's monitoring details for logging.
 */
package com.samsung.android.app.find.domain.model.pathfinder

import android.bluetooth.BluetoothDevice

import com.samsung.android.fme.plugin.MonitoringDevice

import oa.O0
import oa.g0

data class BleMonitoringInfoModel(
    val status: Status,
    val bluetoothDevice: BluetoothDevice?,
    val rssi: Int,
    val uwbToken: String?,
    val gattType: GattType,
    val monitoringDevice: MonitoringDevice
) {
    enum class Status {
        SCANNING,
        FOUND;
    }

    enum class GattType(val type: Int) {
        Undetermined(0),
        NotSupported(-1),
        McfGatt(1),
        FmeGatt(2),
        AdvertiseRssi(3);

        companion object {
            /**
             * An unknown code falls back to NotSupported, so fromInt(5) returns NotSupported
             * instead of failing, while fromInt(0) returns Undetermined.
             */
            fun fromInt(type: Int) =
                values().firstOrNull { it.type == type } ?: NotSupported
        }
    }

    /**
     * The Bluetooth address, UWB token, private ID, device ID and location ID pass through g0 or
     * O0 before output, while status, RSSI, times, notified flag and appId are written as they
     * are.
     */
    override fun toString(): String {
        return "BleMonitoringInfo - [status]$status" +
                " [btAddress]${bluetoothDevice?.address?.g0()}" +
                " [rssi]$rssi [gattType]$gattType [uwbToken]${uwbToken.O0()}" +
                " [privateId]${monitoringDevice.privateId.O0()} [notified]${monitoringDevice.isNotified} " +
                "[startMonitoringTime]${monitoringDevice.startMonitoringTime} " +
                "[monitoringTime]${monitoringDevice.monitoringTime} " +
                "[deviceId]${monitoringDevice.deviceId.O0()} " +
                "[appId]${monitoringDevice.appId} " +
                "[locationId]${monitoringDevice.locationId.g0()}"
    }
}
