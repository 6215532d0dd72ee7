package app.find.usecase

import app.flow3.DeviceIdentityProvider
import app.geofence3.GeofenceClient
import app.geofence3.GeofencingServiceImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

class GeofenceRegistrar(
    val dataHelper: DeviceIdentityProvider,
    val geofencingRepository: app.sharing3.GeofenceClient,
    val geofencingService: GeofenceClient
) {
    suspend fun registerGeofence(geofence: GeofenceModel): Result<Unit> = registerGeofences(listOf(geofence))

    /**
     * Each call builds a fresh scope on the IO dispatcher and waits for it, so the caller suspends
     * until every geofence in the list has been processed.
     */
    suspend fun registerGeofences(geofences: List<GeofenceModel>): Result<Unit> =
        CoroutineScope(Dispatchers.IO).async(block = GeofenceRegisterCoroutine(this, geofences, null, 0)).await()

    /**
     * Unregisters the geofences of the given places and logs the result with masked ids.
     */
    fun unregisterGeofences(placeIds: List<String>) {
        // The cast assumes the injected client is a GeofencingServiceImpl; any other
        // implementation throws ClassCastException here.
        val removed = (geofencingService as GeofencingServiceImpl).removeGeofences(placeIds)
        // Keys are masked before logging so that raw ids never reach the log.
        val masked = removed.mapKeys { entry -> DeviceIdMasker.mask(entry.key as String?, false) }
        Logger2.logInfo(GEOFENCING, "unregisterGeofence", masked.toString())
    }

    /**
     * Drops every stored geofence set by or for the given user, and its platform fence (sharing
     * with that user stopped on both sides).
     */
    suspend fun clearAllData(userId: String) {
        clearGeofences(geofencingRepository.getAllGeofences().first().filter { it.fromUserId == userId || it.toUserId == userId })
    }

    /**
     * Drops only the geofences that fromUserId set for toUserId (sharing stopped on one side).
     */
    suspend fun clearSharedData(fromUserId: String, toUserId: String) {
        clearGeofences(geofencingRepository.getAllGeofences().first().filter { it.fromUserId == fromUserId && it.toUserId == toUserId })
    }

    private suspend fun clearGeofences(geofences: List<GeofenceModel>) {
        Logger2.logInfo(GEOFENCING, "clearGeofences", "${geofences.size}")
        if (geofences.isEmpty()) return
        unregisterGeofences(geofences.map { it.placeId })
        geofencingRepository.deleteGeofences(geofences)
    }

    companion object {

        private const val GEOFENCING: String = "GeofencingInteraction"
    }
}
