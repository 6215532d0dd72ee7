/*
 * Holds one safe place: id, name, centre, radius, address, update time and isInside flag. Every
 * field except id has a default.
 */
package com.samsung.android.app.find.domain.model

import R4.a_2

data class SafePlaceModel (
    val id: String,
    val name: String = "",
    val location: LatLng = LatLng("0", "0"),
    val radius: Int = 0,
    val address: String = "",
    val updatedTime: Long = 0L,
    val isInside: String = "",
) {
    /**
     * id, name, lat, lng and address go through a_2.c; radius, updatedTime and isInside are
     * printed unchanged.
     */
    override fun toString(): String {
        val maskedId = a_2.c(id, false)
        val maskedName = a_2.c(name, false)
        val maskedLat = a_2.c(location.lat, false)
        val maskedLng = a_2.c(location.lng, false)

        return "did: $maskedId, name: $maskedName, loc: [$maskedLat, $maskedLng], " +
                "radius: $radius, address: ${a_2.c(address, false)}, updatedTime: $updatedTime " +
                "isInside: $isInside"
    }
}
