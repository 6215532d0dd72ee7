/*
 * Refreshes the view model's place state for a new coordinate: it geocodes the point on the
 * injected dispatcher, copies the current state with the new values, and emits the copy only when
 * something changed.
 */
package app.find.search

import camera.CameraPosition2
import kotlinx.coroutines.withContext

suspend fun MapSearchViewModel.updateAddress(
    lat: Double,
    lng: Double,
    zoom: Int,
    address: String,
    keepZoom: Boolean
) {
    val currentState = placeState.value ?: return
    
    val geocodedAddress = withContext(dispatcher) {
        lookupAddress(lat, lng)
    }
    
    val newState = currentState.copy(
        latitude = lat,
        longitude = lng,
        radius = zoom,
        address = geocodedAddress,
        placeName = address
    )
    
    if (!keepZoom) {
        newState.lastPosition = CameraPosition2.withZoom(newState.lastPosition, currentState.lastPosition.zoom)
    }
    
    newState.editedTitle = currentState.editedTitle
    
    // An unchanged state is not re-emitted; only its camera position is carried over onto the
    // current state.
    if (newState == currentState) {
        currentState.lastPosition = newState.lastPosition
        return
    }
    
    placeState.emit(newState)
}
