/*
 * Changes an existing safe place by geocoding its new location, building an updated model and
 * sending the full safe place list with the current LBA devices to syncLbaInfo. Only after that
 * sync succeeds is the place stored locally. Its geofence is rebuilt only when some LBA device
 * lists the place and its radius or location changed. Otherwise just the stored record is updated,
 * and a failed sync is returned without touching local data.
 */
package app.safeplace

import address.AddressRepository
import address.MapType
import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import kotlinx.coroutines.flow.first

internal class ModifySafePlaceUseCase(
    private val repository: LeftBehindAlertRepository,
    private val addressRepository: AddressRepository,
    private val registerGeofence: RegisterGeofenceForSafePlaceUseCase,
    private val unregisterGeofence: UnregisterGeofenceForSafePlaceUseCase
) {
    suspend fun modifySafePlace(
        placeId: String,
        name: String,
        location: LatLng,
        radius: Int,
        ssid: String?,
        bssids: List<String>?
    ): Result<Unit> {
        // A null lookup result becomes an empty address through orEmpty, so a failed geocode does
        // not stop the change.
        val address = addressRepository.getAddress(
            latitude = location.lat,
            longitude = location.lng,
            mapType = MapType.SP_MODIFY
        )?.address.orEmpty()
        val modifyPlace = SafePlaceModel(
            id = placeId,
            name = name,
            location = location,
            radius = radius,
            address = address,
            ssid = ssid,
            bssids = bssids,
            updatedTime = System.currentTimeMillis()
        )
        // first() takes one snapshot of each flow rather than collecting updates.
        val lbaDevices = repository.observeLbaDeviceList().first().orEmpty()
        // first: the other safe places, second: the place being modified
        val partitionedSafePlaces = repository.observeSafePlaces().first()?.partition {
            it.id != placeId
        }
        // The modified place is dropped here and appended below, so it replaces its old copy: with
        // [A, B] and B being modified, the list becomes [A, B']. An id not yet stored simply adds
        // one entry.
        val oldSafePlaces = partitionedSafePlaces?.first

        val newSafePlaces = when {
            // Null means no safe places are stored yet, so the list holds only the modified place.
            oldSafePlaces == null -> listOf(modifyPlace)
            else -> oldSafePlaces + modifyPlace
        }
        return repository.syncLbaInfo(
            lbaDevices = lbaDevices,
            safePlaces = newSafePlaces
        ).onSuccess {
            // This is null if the place was not stored before; the comparisons below then differ,
            // so a contained place gets a geofence.
            val targetOldSafePlace = partitionedSafePlaces?.second?.firstOrNull()
            val isContainedSafePlace = lbaDevices.flatMap { it.safePlaces }.toSet().contains(placeId)

            // For example, a radius change from 100 to 200 on a place that a device lists removes
            // its fence and registers a new one.
            if (isContainedSafePlace && (targetOldSafePlace?.radius != modifyPlace.radius
                        || targetOldSafePlace?.location != modifyPlace.location)
            ) {
                // The old fence is removed before the new one is registered, so both never exist
                // for the same id.
                unregisterGeofence.unregisterGeofences(listOf(placeId))
                // On success the first returned place is stored; on failure modifyPlace is still
                // stored, so the local record reflects the edit either way.
                registerGeofence(
                    safePlaces = listOf(modifyPlace)
                ).fold(
                    onSuccess = { registeredPlaces ->
                        Logger2.d(
                            "ModifySafePlaceUseCase",
                            "modifySafePlace",
                            "RegisterGeofence Success: $registeredPlaces"
                        )
                        repository.insertSafePlace(registeredPlaces.first())
                    },
                    onFailure = {
                        Logger2.d(
                            "ModifySafePlaceUseCase",
                            "modifySafePlace",
                            "RegisterGeofence Fail: $modifyPlace"
                        )
                        repository.insertSafePlace(modifyPlace)
                    }
                )
            } else {
                // only update SafePlace information and geofence will not be changed
                repository.insertSafePlace(modifyPlace)
            }
            Logger2.d(
                "ModifySafePlaceUseCase",
                "modifySafePlace",
                "Success - placeId :$placeId, name: $name"
            )
        }
    }
}
