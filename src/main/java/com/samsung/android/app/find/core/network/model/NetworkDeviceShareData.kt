/*
 * Holds one serializable record of a requesting user and device, an optional requester name, a
 * target user ID, a request time and an integer sharing flag. Equality and hashing cover all seven
 * fields. toString passes the three ID fields through DeviceIdMasker.mask with false, and it
 * replaces both names with an asterisk whenever FeatureFlags.isEnabled() returns true.
 */
package com.samsung.android.app.find.core.network.model

import app.locale.FeatureFlags
import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker

@Serializable
data class NetworkDeviceShareData(
    val request_user_id: String,
    val request_device_id: String,
    val request_user_name: String? = "",
    val request_device_name: String = "",
    var target_user_id: String = "",
    val request_time: Long? = 0,
    val is_location_shared: Int = 0
) {
    /**
     * Two null names or two null times count as equal. Because target_user_id is a var, changing
     * it changes both equality and the hash, so an instance kept in a hash-based set or map must
     * not be changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkDeviceShareData) return false

        if (request_user_id != other.request_user_id) return false
        if (request_device_id != other.request_device_id) return false
        if (request_user_name != other.request_user_name) return false
        if (request_device_name != other.request_device_name) return false
        if (target_user_id != other.target_user_id) return false
        if (request_time != other.request_time) return false
        if (is_location_shared != other.is_location_shared) return false

        return true
    }

    /**
     * Folds each field in declaration order with multiplier 31, using 0 for a null name or time,
     * so it matches the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = request_user_id.hashCode()
        result = 31 * result + request_device_id.hashCode()
        result = 31 * result + (request_user_name?.hashCode() ?: 0)
        result = 31 * result + request_device_name.hashCode()
        result = 31 * result + target_user_id.hashCode()
        result = 31 * result + (request_time?.hashCode() ?: 0)
        result = 31 * result + is_location_shared.hashCode()
        return result
    }

    override fun toString(): String {
        return "{ request_user_id: ${DeviceIdMasker.mask(request_user_id, false)}" +
                " request_device_id: ${DeviceIdMasker.mask(request_device_id, false)}" +
                " request_user_name: ${if (FeatureFlags.isEnabled()) "*" else request_user_name}" +
                " request_device_name: ${if (FeatureFlags.isEnabled()) "*" else request_device_name}" +
                " target_user_id: ${DeviceIdMasker.mask(target_user_id, false)}" +
                " request_time: $request_time" +
                " is_location_shared: $is_location_shared }"
    }
}
