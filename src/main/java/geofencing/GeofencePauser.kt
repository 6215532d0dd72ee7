package geofencing

import app.sharing3.GeofenceClient

/**
 * Pauses a geofence whose transition came without a usable direction or location
 * (SemGeofenceReceiver), through the geofencing repository AppComponent gives it.
 */
class GeofencePauser(val repository: GeofenceClient) {

    suspend fun pauseGeofencing(placeId: String) {
        repository.setPaused(placeId, true)
    }
}
