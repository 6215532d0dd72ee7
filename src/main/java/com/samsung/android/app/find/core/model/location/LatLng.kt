package com.samsung.android.app.find.core.model.location

data class LatLng(val lat: String, val lng: String) {
    /** Both coordinates are plain numbers (not E2EE-encrypted text). */
    val isDecrypted: Boolean
        get() = lat.toDoubleOrNull() != null && lng.toDoubleOrNull() != null

    fun isValid(): Boolean = isDecrypted

    /**
     * Prints both coordinates unmasked; LocationModel masks them itself.
     */
    override fun toString(): String {
        return "LatLng(lat=$lat, lng=$lng)"
    }
}
