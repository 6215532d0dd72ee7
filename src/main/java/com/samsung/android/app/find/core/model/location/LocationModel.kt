/*
 * Holds one device location fix with its coordinates, address, source and encryption flag; its log
 * string hides identifying parts.
 */
package com.samsung.android.app.find.core.model.location

import app.util.DeviceIdMasker

/**
 * The default coordinates "0","0" parse as numbers, so LatLng.isDecrypted is true for them.
 */
data class LocationModel(
    val deviceId: String,
    val timestamp: String = "0",
    val latLng: LatLng = LatLng("0", "0"),
    val address: String = "",
    val units: String = "",
    val isEncrypted: Boolean = false,
    val source: LocationType = LocationType.NORMAL,
    val placeName: String = "",
    val addressByFindServer: String = ""
) {
    /**
     * Coordinates go through maskCoordinate, and the id, address and placeName go through mask;
     * addressByFindServer is left out of the string.
     */
    override fun toString(): String {
        return "LocationModel(" +
                "deviceId=${DeviceIdMasker.mask(deviceId, false)}, " +
                "[${DeviceIdMasker.maskCoordinate(latLng.lat)}, ${DeviceIdMasker.maskCoordinate(latLng.lng)}], " +
                "address=${DeviceIdMasker.mask(address, false)}, " +
                "timestamp=$timestamp, " +
                "units=$units, " +
                "isEncrypted=$isEncrypted, " +
                "source: $source, " +
                "placeName= ${DeviceIdMasker.mask(placeName, false)}" +
                ")"
    }
}
