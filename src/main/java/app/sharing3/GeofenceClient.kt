package app.sharing3

import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import kotlinx.coroutines.flow.Flow
import sharing.SharingRole

/**
 * The geofences (safe places shared between users) as the app keeps them: the stored rows and the
 * server's geo-fencing calls. GeofencingRepositoryImpl implements it; the DI graph hands it out
 * as the geofencing repository.
 */
interface GeofenceClient {
    suspend fun blockNotification(placeId: String)

    suspend fun updateGeofence(geo: GeofenceModel)

    suspend fun insertGeofence(geo: GeofenceModel)

    suspend fun deleteGeofencingByIds(placeIds: List<String>)

    suspend fun getGeofence(placeId: String): GeofenceModel?

    suspend fun getAllGeofences(): Flow<List<GeofenceModel>>

    suspend fun getRepDeviceId(): String

    suspend fun setPaused(placeId: String, paused: Boolean)

    suspend fun updateLastDirection(geofence: GeofenceModel, direction: String)

    suspend fun postGeofence(role: SharingRole, geofence: GeofenceModel, repDeviceId: String, accountId: String): Result<String>

    suspend fun postGeofences(role: SharingRole, geofences: List<GeofenceModel>, repDeviceId: String, accountId: String): Result<String>

    suspend fun deleteGeofences(geofences: List<GeofenceModel>)

    suspend fun fetchGeofencing(accountId: String): Result<List<GeofenceModel>>
}
