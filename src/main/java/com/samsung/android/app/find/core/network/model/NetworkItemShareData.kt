/*
 * Models an item-share request carried over the network through kotlinx.serialization, with the
 * property names used as the serialized keys. Only the requester's user id, device id and name
 * must be supplied.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker as TextMasker

/**
 * Only target_user_id is mutable, so it can be set after construction; request_time and type
 * accept null but default to 0 and an empty string.
 */
@Serializable
data class NetworkItemShareData(
    val request_user_id: String,
    val request_device_id: String,
    val request_user_name: String,
    val request_device_name: String = "",
    var target_user_id: String = "",
    val request_time: Long? = 0,
    val is_location_shared: Int = 0,
    val type: String? = "",
) {
    // User and device identifiers are passed through the masking helper before being printed.
    override fun toString(): String =
        "NetworkItemShareData(request_user_id=${TextMasker.mask(request_user_id, false)}" +
            ", request_device_id=${TextMasker.mask(request_device_id, false)}" +
            ", request_user_name=${TextMasker.mask(request_user_name, false)}" +
            ", request_device_name=${TextMasker.mask(request_device_name, false)}" +
            ", target_user_id=${TextMasker.mask(target_user_id, false)}" +
            ", request_time=$request_time" +
            ", is_location_shared: $is_location_shared" +
            ", type=$type)"
}
