/*
 * Serializable request body carrying a latitude/longitude pair, a device id and a list of users,
 * with snake_case JSON keys for the id and user fields.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SatelliteShareRequest(
    val lat: Double,
    val lng: Double,

    @SerialName(value = "device_id")
    val deviceId: String,

    @SerialName(value = "users")
    val userInfo: List<SatelliteUserInfo>
) {
    /**
     * Each entry serializes as an object with user_id and request_user_name, both required
     * non-null strings.
     */
    @Serializable
    data class SatelliteUserInfo(
        @SerialName(value = "user_id")
        val userId: String,
        @SerialName(value = "request_user_name")
        val requestUserName: String
    )
}
