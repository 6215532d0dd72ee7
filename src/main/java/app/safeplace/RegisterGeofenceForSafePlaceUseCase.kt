package app.safeplace

import android.content.Context
import app.geofence3.GeofencingServiceImpl
import app.geo.serialization.FindLocationServiceImpl
import app.geofence3.GeofenceClient
import geo.model.GeofenceRequest
import geo.model.Geolocation
import app.log.Logger2
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.withTimeout

class RegisterGeofenceForSafePlaceUseCase(
    private val context: Context,
    private val locationRepository: GeofenceClient,
    private val geofenceClient: FindLocationServiceImpl,
    private val safePlaceRepository: FindLocationServiceImpl,
    private val geofenceScheduler: kotlinx.coroutines.CoroutineDispatcher,
) {
    private val pendingRegistrations = Collections.synchronizedMap(mutableMapOf<Int, List<SafePlaceModel>>())
    private val requestCounter = AtomicInteger()

    /**
     *  Registers the given safe places in Geofence Service within a time limit.
     *  Returns the registered safe places on success, the failure cause otherwise.
     */
    @JvmName("invoke")
    suspend operator fun invoke(safePlaces: List<SafePlaceModel>): Result<List<SafePlaceModel>> {
        var requestId: Int? = null
        return try {
            // The one-second limit covers putting every geofence plus the inside checks, which may
            // wait up to a second each.
            withTimeout(1000L) {
                // Each call gets its own request key, so concurrent calls with equal lists keep
                // separate entries.
                val id = requestCounter.incrementAndGet()
                requestId = id
                // Stored before any geofence is put so the catch block can still find these places
                // if the timeout fires midway.
                pendingRegistrations[id] = safePlaces
                (locationRepository as GeofencingServiceImpl).addGeofences(ArrayList(safePlaces.map { GeofenceRequest(it.id, Geolocation(it.location.lat.toDouble(), it.location.lng.toDouble()), it.radius, it.bssids.orEmpty()) }))
                // Removing the entry marks the request finished; after this a failure finds
                // nothing pending and returns the bare cause.
                val successFence = pendingRegistrations.remove(id).orEmpty().map { safePlace ->
                    if (safePlace.isInside.isEmpty()) {
                        determineInsideState(safePlace, failedMessage = "")
                    } else {
                        safePlace
                    }
                }
                Result.success(successFence)
            }
        } catch (e: Throwable) {
            // A null key or an already removed entry means nothing was pending, so the cause is
            // returned as is.
            val pending = requestId?.let { pendingRegistrations.remove(it) } ?: return Result.failure(e)
            // Resolve the inside state of the places that were pending when registration failed
            pending.map { safePlace ->
                if (safePlace.isInside.isEmpty()) {
                    // The resolved places are discarded; only the failure is returned to the
                    // caller.
                    determineInsideState(safePlace, failedMessage = e.message ?: "canceled")
                } else {
                    safePlace
                }
            }
            Result.failure(e)
        }
    }

    /**
     *  Determines whether user inside safe place.
     *  Returns the safe place marked ENTER if inside and EXIT otherwise,
     *  or the safe place unchanged if the current location is unavailable.
     */
    private suspend fun determineInsideState(safePlace: SafePlaceModel, failedMessage: String): SafePlaceModel {
        // Without a current location the place is returned unchanged, leaving its inside state
        // empty.
        val current = geofenceClient.currentLocation(context, 1000L).fold(
            onSuccess = { it ?: return safePlace },
            onFailure = {
                Logger2.logDebug("RegisterGeofenceForSafePlaceUseCase", "registerGeofence", "Fail to check inside or not - $failedMessage")
                return safePlace
            }
        )
        val placeLat = safePlace.location.lat.toDouble()
        val placeLng = safePlace.location.lng.toDouble()
        // Haversine distance in meters between the current location and the safe place
        val dLat = Math.toRadians(placeLat - current.latitude)
        val dLng = Math.toRadians(placeLng - current.longitude)
        val sinLat = sin(dLat / 2).pow(2.0)
        val sinLng = sin(dLng / 2).pow(2.0)
        // Earth radius 6.3728E6 m; the result is truncated to whole meters before comparing with
        // the radius.
        val distance = (asin(sqrt(cos(Math.toRadians(placeLat)) * (cos(Math.toRadians(current.latitude)) * sinLng) + sinLat)) * 2 * 6.3728E6).toInt()
        // A distance equal to the radius counts as outside.
        return safePlace.copy(isInside = if (distance < safePlace.radius) "ENTER" else "EXIT")
    }
}
