/*
 * Models location-based zone data read from JSON: a list of safe places and a list of devices,
 * where each device lists zone ids as strings. SerialName maps the JSON keys to different Kotlin
 * property names. The custom toString methods pass ids and coordinates through DeviceIdMasker, so
 * logging these objects prints masked values.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker

@Serializable
data class LbaInfo(
    @SerialName("zones")
    val safePlaces: List<SafePlace>,
    @SerialName("deviceData")
    val lbaDevices: List<LbaDevice>,
) {
    /**
     * wifiInfo defaults to null, so JSON without that key still decodes.
     */
    @Serializable
    data class SafePlace(
        val id: String,
        val title: String,
        val radius: Int,
        val location: LbaLocation,
        val lastUpdatedTime: Long,
        val wifiInfo: WifiInfo? = null,
    ) {
        @Serializable
        data class LbaLocation(val lat: String, val lng: String) {
            // Coordinates are masked so they never show up in logs in clear form.
            override fun toString(): String {
                return "[${DeviceIdMasker.mask(lat, false)}, ${DeviceIdMasker.mask(lng, false)}]"
            }
        }

        @Serializable
        data class WifiInfo(
            val ssid: String?,
            val bssids: List<String>?,
        )

        /**
         * Printing location here goes through LbaLocation.toString, so coordinates appear masked;
         * id, title and wifiInfo print unmasked.
         */
        override fun toString(): String {
            return "SafePlace(id=$id, title=$title, radius=$radius, location=$location, " +
                    "lastUpdatedTime=$lastUpdatedTime, wifiInfo=$wifiInfo)"
        }
    }

    /**
     * The JSON key deviceId is decoded into hashId, and isLbaEnabled into the Int isEnabled.
     */
    @Serializable
    data class LbaDevice(
        val userId: String,
        @SerialName("deviceId")
        val hashId: String,
        @SerialName("safeZoneIds")
        val safePlaces: List<String>,
        @SerialName("isLbaEnabled")
        val isEnabled: Int,
        @SerialName("parentDeviceId")
        val parentId: String,
    ) {
        override fun toString(): String {
            // hashId is masked with the default second argument and parentId with false; the zone
            // id list and isEnabled print as they are.
            return "hashId: ${DeviceIdMasker.mask(hashId)}, safePlaces: $safePlaces, " +
                    "isEnabled: $isEnabled, parentDid: ${DeviceIdMasker.mask(parentId, false)}"
        }
    }
}
