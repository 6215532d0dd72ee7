/*
 * Serializable notify-me payload whose mutable properties keep their snake_case names as JSON
 * keys, each defaulting to an empty string.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker

@Serializable
data class NetworkNotifyMe(
    var request_user_id: String = "",
    var target_device_id: String = "",
    var units: String = "",
    var type: String = ""
) {
    /**
     * Both ids go through DeviceIdMasker.mask with false before printing, so this string shows
     * their masked forms, while units and type appear as stored.
     */
    override fun toString(): String {
        val maskedId = DeviceIdMasker.mask(request_user_id, false)
        val maskedDevice = DeviceIdMasker.mask(target_device_id, false)
        return "NetworkNotifyMe(request_user_id=$maskedId, target_device_id=$maskedDevice, units=$units, type=$type)"
    }
}
