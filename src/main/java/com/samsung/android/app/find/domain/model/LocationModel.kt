/*
 * Describes one device location, defaulting to a "0" timestamp and "0","0" coordinates. Its string
 * form passes the identifying fields through a_2 before printing.
 */
package com.samsung.android.app.find.domain.model

import R4.a_2

data class LocationModel constructor(
    val deviceId: String,
    val timestamp: String = "0",
    val latLng: LatLng = LatLng("0","0"),
    val address: String = "",
    val units: String = "",
    val isEncrypted: Boolean = false,
    val source: String = "",
    val placeName: String = ""
) {
    /**
     * deviceId, address and placeName go through a_2.c and both coordinates through a_2.a.
     * Timestamp, units, isEncrypted and source print unchanged.
     */
    override fun toString(): String {
        return "LocationModel(" +
                "deviceId=${a_2.c(deviceId, false)}, " +
                "[${a_2.a(latLng.lat)}, ${a_2.a(latLng.lng)}], " +
                "address=${a_2.c(address, false)}, " +
                "timestamp=$timestamp, " +
                "units=$units, " +
                "isEncrypted=$isEncrypted, " +
                "source: $source, " +
                "placeName= ${a_2.c(placeName, false)})"
    }
}
