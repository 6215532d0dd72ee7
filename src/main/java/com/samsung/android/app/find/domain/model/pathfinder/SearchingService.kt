/*
 * Declares the BLE operations for finding devices: starting and stopping background monitoring,
 * then per-device GATT connection, command sending, and paired start and stop calls for ring
 * status and RSSI monitoring. Results come back wrapped in Result, and connection, ring and RSSI
 * changes arrive through the listener passed in.
 */
package com.samsung.android.app.find.domain.model.pathfinder

import android.bluetooth.BluetoothDevice
import android.os.Bundle

import com.samsung.android.fme.plugin.MonitoringDevice

import Wc.m0_2

interface SearchingService {
    data class GattCommand(
        val command: String,
        val param: Bundle? = null
    ) {
        override fun toString(): String {
            return "GattCommand(command=$command, param=$param)"
        }
    }

    interface BleConnectionStatusListener {
        fun onConnected()
        fun onReady()
        fun onDisconnected(arguments: String)
    }


    interface RingStatusListener {
        fun onRingStatusChanged(on: Boolean)
        fun onLeftMuteStateChanged(mute: Boolean)
        fun onRightMuteStateChanged(mute: Boolean)
    }

    interface BleRssiListener {
        fun onRssiChanged(rssi: Int)
    }

    fun getBleMonitoringDevices(): m0_2<BleMonitoringInfoModel?>
    /**
     * Returns the monitoring info models on success; stopMonitoringDevice later names a single
     * device by its fmm device ID and private ID.
     */
    suspend fun startMonitoringDevices(
        monitoringDevices: List<MonitoringDevice>,
        window: Int,
        interval: Int,
        pda: String
    ): Result<List<BleMonitoringInfoModel>>

    suspend fun stopMonitoringDevice(fmmDevId: String, privateId: String): Result<Boolean>
    suspend fun connectGatt(device: BluetoothDevice, type: String, listener: BleConnectionStatusListener): Result<Boolean>
    /**
     * Unlike the other calls, this one returns no Result, so a caller cannot tell whether the
     * disconnect succeeded.
     */
    suspend fun disconnectGatt(device: BluetoothDevice)
    suspend fun sendCommand(device: BluetoothDevice, command: GattCommand): Result<Boolean>
    suspend fun startRingStatusMonitoring(device: BluetoothDevice, listener: RingStatusListener): Result<Boolean>
    suspend fun stopRingStatusMonitoring(device: BluetoothDevice): Result<Boolean>
    suspend fun startRssiMonitoring(device: BluetoothDevice, interval: Long, listener: BleRssiListener): Result<Boolean>
    suspend fun stopRssiMonitoring(device: BluetoothDevice): Result<Boolean>
}
