package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import privacy.sanitizeForLog

@Keep
data class RemoteHistory(val saGuid: String?,
                         val geolocations: List<RemoteGeolocation>? = null,
                         val offset: String? = null) {

    /**
     * saGuid goes through sanitizeForLog; offset is printed as is.
     */
    override fun toString(): String {
        return "RemoteHistory(saGuid=${saGuid.sanitizeForLog()}, geolocations=$geolocations, " +
                "offset=$offset)"
    }
}
