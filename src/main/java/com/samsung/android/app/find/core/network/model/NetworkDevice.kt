/*
 * Models a device-list network response and overrides toString so that logs show each item with
 * its ids passed through DeviceIdMasker.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker

@Serializable
data class NetworkDevice(
    val requestId: String = "",
    val timeCurrent: Long = 0,
    val items: List<NetDeviceItems>
) {
    override fun toString(): String {
        val str = items.map {
            val maskedDeviceId = DeviceIdMasker.mask(it.deviceId, false)
            val maskedHashId = DeviceIdMasker.mask(it.hashId)
            val parentId = DeviceIdMasker.mask(it.parentId, false)
            val deviceModelCode = it.modelInfo?.deviceModelCode
            val modelName = it.modelInfo?.modelName
            val deviceType = it.type
            // The subtype brings its own leading comma only when present, so a null subtype adds
            // no empty field.
            val deviceSubType = it.modelInfo?.deviceSubType?.let { type -> ", $type" } ?: ""

            "($maskedDeviceId, $maskedHashId, $modelName, $deviceModelCode, $deviceType$deviceSubType, parentId: $parentId)"
        }

        // List toString joins the tuples as "[(...), (...)]", and an empty items list gives "[]".
        return str.toString()
    }
}
