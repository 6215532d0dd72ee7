package com.samsung.android.app.find.core.model.location

data class LatLng(val lat: String, val lng: String) {
    /**
     * Prints both coordinates unmasked; LocationModel masks them itself.
     */
    override fun toString(): String {
        return "LatLng(lat=$lat, lng=$lng)"
    }
}
