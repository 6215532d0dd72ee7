/*
 * Carries one place search result; isValid decides whether a result is usable, and toString keeps
 * the identifiers and coordinates masked in log output.
 */
package com.samsung.android.app.find.domain.model

import privacy.masked
import privacy.maskedCoordinate

data class SpcPlacesSearchModel(
    val id: String,
    val fsqId: String,
    val name: String = "",
    val distance: Double = 0.0,
    val address: String = "",
    val addressExtended: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) {
    /**
     * Zero is the default value, so a coordinate of exactly 0.0 counts as unset and makes the
     * result invalid.
     */
    val isValid: Boolean
        get() = address.isNotBlank() &&
            name.isNotBlank() &&
            latitude != 0.0 &&
            longitude != 0.0

    override fun toString(): String {
        return "SpcPlacesSearchModel(" +
            "id=${id.masked(false)}, " +
            "fsqId=${fsqId.masked(false)}, " +
            "name=$name, distance=$distance, " +
            "address=$address, addressExtended=$addressExtended, " +
            "[${latitude.toString().maskedCoordinate()}, ${longitude.toString().maskedCoordinate()}]" +
            ")"
    }
}
