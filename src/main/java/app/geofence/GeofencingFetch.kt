@file:JvmName("GeofencingFetch")

package app.geofence

import androidx.core.content.ContextCompat
import app.find.geofencing.GeofencingResultStore
import app.geofence3.GeofencingServiceImpl
import app.log.Logger2 as Logger
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.isNotifiedFrom
import com.samsung.android.app.find.core.model.geofence.isRelatedWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.DeviceIdMasker as Masker

/**
 * The geofence sync that GeofencingFetchUseCase.fetch starts (it was the R8 host
 * UseCaseCoroutine kind 3, UseCaseCoroutine.fetchGeofencing): mirrors the server's geofences
 * into the local repository and the platform geofence service. The members that body read are
 * taken from what the DI core hands the use case: the current device id from deviceIdUseCase,
 * the user id from getAccountId, the context from the settings client, the registration from
 * the platform service, and the delete-of-user from the geofence helper (nearbyRepository).
 */
fun launchFetchGeofencing(useCase: GeofencingFetchUseCase): Job =
    CoroutineScope(useCase.dispatcher).launch { fetchGeofencing(useCase) }

/**
 * GeofenceWorker's call: runs the same sync in the caller's coroutine, to its end; nothing
 * happens where the platform has no geofencing, as in GeofencingFetchUseCase.fetch.
 */
suspend operator fun GeofencingFetchUseCase.invoke() {
    if (!(geofenceClient as GeofencingServiceImpl).isSupported()) {
        Logger.info("FetchGeofencingUseCase", "fetchGeofencing", "not supported feature")
        return
    }
    fetchGeofencing(this)
}

suspend fun fetchGeofencing(useCase: GeofencingFetchUseCase) {
    val geofenceRepository = useCase.geofenceRepository
    val service = useCase.geofenceClient as GeofencingServiceImpl
    val currentDeviceId = useCase.deviceIdUseCase.getDeviceId()
    val representativeDeviceId = geofenceRepository.getRepDeviceId()
    // A blank device id stops the sync before any network call or repository change.
    if (currentDeviceId.isBlank()) {
        Logger.error("FetchGeofencingUseCase", "fetchGeofencing", "no current device id.")
        return
    }
    Logger.info(
        "FetchGeofencingUseCase", "fetchGeofencing",
        "current=${Masker.mask(currentDeviceId, false)}, rep=${Masker.mask(representativeDeviceId, false)}"
    )
    val userId = useCase.getAccountId.getAccountId()
    geofenceRepository.fetchGeofencing("ALL").onSuccess { remoteGeofences ->
        val localGeofences = geofenceRepository.getAllGeofences().firstOrNull() ?: emptyList()
        val removedPlaceIds = ArrayList<String>()
        // Geofences that notify from this user and have never seen a transition are removed
        // from the platform service so they are registered fresh below.
        for (model in localGeofences.filter { it.lastDirection.isBlank() && it.isNotifiedFrom(userId) }) {
            removedPlaceIds.add(model.placeId)
        }
        // local geofences that are no longer on the server
        val remotePlaceIds = remoteGeofences.map { it.placeId }
        val staleGeofences = localGeofences.filter { !remotePlaceIds.contains(it.placeId) }
        geofenceRepository.deleteGeofences(staleGeofences)
        for (model in staleGeofences) {
            removedPlaceIds.add(model.placeId)
        }
        if (removedPlaceIds.isNotEmpty()) {
            service.removeGeofences(removedPlaceIds)
        }
        // Remote geofences are stored only after stale ones are deleted, so the repository ends
        // up mirroring the server list.
        for (model in remoteGeofences) {
            if (geofenceRepository.getGeofence(model.placeId) != null) {
                geofenceRepository.updateGeofence(model)
            } else {
                geofenceRepository.insertGeofence(model)
            }
        }
        // Without fine location every registered geofence is removed instead of being
        // re-registered.
        if (ContextCompat.checkSelfPermission(
                useCase.locationRepository.context, "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
        ) {
            withContext(Dispatchers.IO) { registerGeofences(useCase, service, userId) }
        } else {
            Logger.error("FetchGeofencingUseCase", "fetchGeofencing", "fine location is not available")
            val all = geofenceRepository.getAllGeofences().firstOrNull() ?: emptyList()
            if (all.isNotEmpty()) {
                service.removeGeofences(all.map { it.placeId })
            }
        }
    }.onFailure { error ->
        Logger.error("FetchGeofencingUseCase", "fetchGeofencing", "onFailure - ${error.message}")
        // This error code clears every geofence set for the current user.
        if (error.message == "FIND404N001") {
            deleteGeofencingOf(useCase, userId)
        }
    }
}

/** Registers with the platform service the stored geofences that watch this user's device. */
private suspend fun registerGeofences(useCase: GeofencingFetchUseCase, service: GeofencingServiceImpl, userId: String) {
    val geofences: List<GeofenceModel> =
        (useCase.geofenceRepository.getAllGeofences().firstOrNull() ?: emptyList()).filter { it.isNotifiedFrom(userId) }
    if (geofences.isEmpty()) return
    val results = GeofencingResultStore(service, Dispatchers.IO).waitForResult(geofences)
    Logger.info("FetchGeofencingUseCase", "registerGeofences", results.mapKeys { Masker.mask(it.key, false) }.toString())
}

/** Drops every stored geofence set by or for the user, and its platform fence. */
private suspend fun deleteGeofencingOf(useCase: GeofencingFetchUseCase, userId: String) {
    val helper = useCase.nearbyRepository
    val repository = helper.repository ?: useCase.geofenceRepository
    val geofences = (repository.getAllGeofences().firstOrNull() ?: emptyList()).filter { it.isRelatedWith(userId) }
    if (geofences.isEmpty()) return
    (helper.service ?: useCase.geofenceClient as GeofencingServiceImpl).removeGeofences(geofences.map { it.placeId })
    repository.deleteGeofences(geofences)
}
