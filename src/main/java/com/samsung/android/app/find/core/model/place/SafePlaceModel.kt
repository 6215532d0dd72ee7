/*
 * Describes a saved place with an id, coordinates, radius and optional Wi-Fi identifiers, and
 * overrides toString so logged output masks the identifying fields.
 */
package com.samsung.android.app.find.core.model.place

import com.samsung.android.app.find.core.model.location.LatLng
import app.util.DeviceIdMasker

/**
 * Only id is required; the other fields default to empty, zero or null values.
 */
data class SafePlaceModel(
    val id: String,
    val name: String = "",
    val location: LatLng = LatLng("0", "0"),
    val radius: Int = 0,
    val address: String? = null,
    val updatedTime: Long = 0,
    val isInside: String = "",
    val ssid: String? = null,
    val bssids: List<String>? = null
) {
    override fun toString(): String {
        val did = DeviceIdMasker.mask(id, false)
        // The local names shadow the properties, so the template below reads the masked values.
        val name = DeviceIdMasker.mask(name, false)
        val loc = "[${DeviceIdMasker.mask(location.lat, false)}, ${DeviceIdMasker.mask(location.lng, false)}]"
        // Radius, updatedTime, isInside and ssid print unmasked, and bssids is left out.
        return "did: $did, name: $name, loc: $loc, radius: $radius, address: ${DeviceIdMasker.mask(address, false)}, " +
                            "updatedTime: ${updatedTime} isInside: ${isInside}, ssid: ${ssid}"
    }
}
