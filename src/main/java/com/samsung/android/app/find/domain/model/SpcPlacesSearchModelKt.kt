/*
 * Maps a place search result to the domain model, building one display address and using an empty
 * string or 0.0 where location or coordinates are missing.
 */
package com.samsung.android.app.find.domain.model

import com.samsung.android.app.find.network.model.PlaceResult

/**
 * Each part is put in front of the current text, so the last one added ends up first: street "A
 * St", post town "T", locality "L" and region "R" give "R L T A St". Blank parts are skipped, and
 * region is also skipped when it equals locality.
 */
private fun PlaceResult.getFullAddress(): String {
    var address = location?.address ?: ""
    if (location?.postTown?.isNotBlank() == true) {
        address = "${location.postTown} $address"
    }
    if (location?.locality?.isNotBlank() == true) {
        address = "${location.locality} $address"
    }
    if (location?.region?.isNotBlank() == true && location.region != location.locality) {
        address = "${location.region} $address"
    }
    return address
}

fun PlaceResult.toModel(): SpcPlacesSearchModel {
    val fullAddress = getFullAddress()
    return SpcPlacesSearchModel(
        id = id,
        fsqId = fsqId,
        name = name,
        distance = distance,
        address = fullAddress,
        addressExtended = location?.addressExtended ?: "",
        latitude = geocodes?.main?.latitude ?: 0.0,
        longitude = geocodes?.main?.longitude ?: 0.0
    )
}
