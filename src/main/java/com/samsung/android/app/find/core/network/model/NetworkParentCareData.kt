/*
 * Holds one parent-care share record as serializable fields, each with an empty-string or zero
 * default so a missing key still decodes. Its string form sends the five id fields through
 * DeviceIdMasker.mask and writes the others directly.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker

@Serializable
data class NetworkParentCareData (
    val request_user_id: String = "",
    val target_user_id: String = "",
    val request_device_id: String = "",
    val family_group_id: String = "",
    val waiting_device_id: String = "",
    val request_content_id: String = "",
    val expire_time: Long = 0
) {
    override fun toString(): String {
        var str = ""
        str += "request_user_id=" + DeviceIdMasker.mask(request_user_id, false) + ", "
        str += "target_user_id=" + DeviceIdMasker.mask(target_user_id, false) + ", "
        str += "request_device_id=" + DeviceIdMasker.mask(request_device_id, false) + ", "
        str += "family_group_id=" + DeviceIdMasker.mask(family_group_id, false) + ", "
        str += "waiting_device_id=" + DeviceIdMasker.mask(waiting_device_id, false) + ", "
        // Only request_content_id and expire_time are written unchanged; each earlier id goes
        // through DeviceIdMasker.mask with false.
        str += "request_content_id=" + request_content_id + ", "
        str += "expire_time=" + expire_time
        return "NetworkParentCareData($str)"
    }
}
