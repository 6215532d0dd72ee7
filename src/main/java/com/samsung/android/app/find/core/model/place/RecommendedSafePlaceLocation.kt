/*
 * Holds a timestamped recommended location and formats it for logs with DeviceIdMasker masking the
 * coordinates and hashId.
 */
package com.samsung.android.app.find.core.model.place

import app.util.DeviceIdMasker

data class RecommendedSafePlaceLocation(val time: Long, val lat: String, val lng: String, val hashId: String) {
    override fun toString(): String {
        val geo = "[${DeviceIdMasker.mask(lat, false)}, ${DeviceIdMasker.mask(lng, false)}]"
        // hashId relies on the mask call's default second argument, unlike the coordinates, which
        // pass false.
        return "time: ${time}, geo: ${geo}, hashId: ${DeviceIdMasker.mask(hashId)}"
    }
}
