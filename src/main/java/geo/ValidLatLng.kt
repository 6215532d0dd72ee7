package geo

import app.finddevice.model.FindLocation

/**
 * A reported position is usable on the map when both coordinate strings parse as numbers and
 * neither is 0.0 (the value the server and the map helpers use for "no position").
 */
fun hasValidLatLng(location: FindLocation): Boolean {
    val latitude = location.latitude.toDoubleOrNull() ?: return false
    val longitude = location.longitude.toDoubleOrNull() ?: return false
    return latitude != 0.0 && longitude != 0.0
}
