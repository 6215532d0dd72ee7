/*
 * Carries a location history for one saGuid, with an optional offset string alongside the list of
 * locations.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import app.util.mask

@Keep
data class RemoteHistory(val saGuid: String?,
                         val geolocations: List<RemoteGeolocation>? = null,
                         val offset: String? = null) {

    override fun toString(): String {
        return "RemoteHistory(saGuid=${saGuid.mask()}, geolocations=$geolocations, " +
                "offset=$offset)"
    }
}
