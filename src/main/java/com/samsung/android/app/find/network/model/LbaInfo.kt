/*
 * Deserializes a payload of zones and per-device data into Kotlin types, mapping wire keys such as
 * "zones" and "deviceData" to local property names through @SerialName. Devices list their places
 * as string ids rather than embedded SafePlace objects.
 */
package com.samsung.android.app.find.network.model

import com.samsung.android.app.find.common.util.LogMask
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LbaInfo(
    @SerialName("zones") val safePlaces: List<SafePlace>,
    @SerialName("deviceData") val lbaDevices: List<LbaDevice>
) {

    /**
     * The wire field isLbaEnabled is read as an Int, not a Boolean, so any integer value arrives
     * unchanged.
     */
    @Serializable
    data class LbaDevice(
        val userId: String,
        @SerialName("deviceId") val hashId: String,
        @SerialName("safeZoneIds") val safePlaces: List<String>,
        @SerialName("isLbaEnabled") val isEnabled: Int,
        @SerialName("parentDeviceId") val parentId: String
    ) {
        // Identifiers are masked so the result is safe to log; userId is left out.
        override fun toString(): String =
            "hashId: ${LogMask.hash(hashId)}, safePlaces: $safePlaces, isEnabled: $isEnabled, " +
                "parentDid: ${LogMask.mask(parentId, false)}"
    }

    @Serializable
    data class SafePlace(
        val id: String,
        val title: String,
        val radius: Int,
        val location: LbaLocation,
        val lastUpdatedTime: Long
    ) {
        /**
         * Latitude and longitude stay strings, so nothing here parses or range-checks them.
         */
        @Serializable
        data class LbaLocation(
            val lat: String,
            val lng: String
        ) {
            // Coordinates are masked so the result is safe to log.
            override fun toString(): String =
                "[" + LogMask.mask(lat, false) + ", " + LogMask.mask(lng, false) + "]"
        }
    }
}
