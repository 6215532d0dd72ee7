/*
 * Holds one reported tag position with coordinates kept as strings, and derives from them a LatLng
 * and a check that both strings parse as decimal numbers. A location whose coordinates fail that
 * check is reported as encrypted, so isEncrypted and isLatLngValid always hold opposite values.
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import com.samsung.android.app.find.core.model.location.LatLng
import app.util.DeviceIdMasker

@Keep
data class TagGeolocation(
    val event: LocationEvent?,
    val latitude: String,
    val longitude: String,
    val accuracy: Float,
    val lastUpdateTime: Long,
    val address: String?,
    val rssi: String? = null,
    val speed: Float = 0.0f,
    val method: String? = null,
    val d2dStatus: String? = null
) {
    val latLng: LatLng
        get() = LatLng(latitude, longitude)

    val isEncrypted: Boolean
        get() = !isLatLngValid

    val isLatLngValid: Boolean
        get() = latitude.toDoubleOrNull() != null && longitude.toDoubleOrNull() != null

    // Coordinates are masked and the address is left out of the log output
    override fun toString(): String =
        "TagGeolocation(event=$event, lastUpdateTime=$lastUpdateTime, " +
            "latitude='${DeviceIdMasker.mask(latitude)}', longitude='${DeviceIdMasker.mask(longitude)}', " +
            "accuracy=$accuracy, rssi=$rssi, speed=$speed, method=$method, d2dStatus=$d2dStatus)"

    /**
     * Each SerialName sets the serialized text; for example, NotNearby is written as not-nearby.
     */
    enum class LocationEvent {
        @SerialName("nearby")
        Nearby,
        @SerialName("not-nearby")
        NotNearby,
        @SerialName("on-demand")
        OnDemand,
        @SerialName("offline-finding")
        OfflineFinding,
        @SerialName("add-location")
        AddLocation,
        @SerialName("unknown")
        Unknown
    }
}
