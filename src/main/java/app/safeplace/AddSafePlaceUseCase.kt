/*
 * Adds a safe place: picks a free id, resolves an address, then syncs the device and place lists
 * with the new id included before anything is stored locally. A failed sync returns early with no
 * local writes; after success the place is registered through the server client and inserted
 * locally, and the updated matching device is inserted too.
 */
package app.safeplace

import address.AddressRepository
import address.MapType
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository
import app.util2.HelperUtils

class AddSafePlaceUseCase(
    private val safePlaceRepository: LeftBehindAlertRepository,
    private val geofenceManager: AddressRepository,
    private val serverClient: RegisterGeofenceForSafePlaceUseCase,
) {

    /**
     * Ids are compared only by their last character, so at most ten can exist: with SafePlace0 and
     * SafePlace2 stored, digit 1 is the first free one and SafePlace1 is returned.
     */
    suspend fun generateSafePlaceId(): String? {
        val existedIdList =
            safePlaceRepository.observeSafePlaces().first()
                .map { it.id.takeLast(1) }

        // Find the first digit that no existing id ends with
        val matchIndex = (0..9).firstOrNull { i ->
            !existedIdList.contains(i.toString())
        }

        // Construct the id from the free digit, and return null if every digit is taken
        return matchIndex?.let { value ->
            "SafePlace$value"
        }
    }

    suspend fun addSafePlace(
        hashId: String,
        name: String,
        latLng: LatLng,
        radius: Int,
        ssid: String?,
        bssids: List<String>?,
    ): Result<Unit> {

        // A null id means all ten digits are used, so the add fails before any lookup or sync.
        val safePlaceId = generateSafePlaceId() ?: return Result.failure(Exception("over max value"))

        val address = geofenceManager.getAddress(
            latitude = latLng.lat,
            longitude = latLng.lng,
            mapType = MapType.SP_ADD
        )?.address ?: ""

        val safePlaceModel = SafePlaceModel(
            id = safePlaceId,
            name = name,
            location = latLng,
            radius = radius,
            address = address,
            updatedTime = System.currentTimeMillis(),
            ssid = ssid,
            bssids = bssids
        )

        val lbaDeviceListForSync =
            safePlaceRepository.observeLbaDeviceList().firstOrNull()?.run {
                // The first device matching hashId is moved to the end of the list with the new id
                // added; other devices sharing that hashId are dropped, and with no match the list
                // passes through unchanged.
                val (targetDevices, filterOutDevice) = partition { it.hashId == hashId }
                targetDevices.getOrNull(0)?.let { targetLba ->
                    filterOutDevice + targetLba.copy(
                        safePlaces = targetLba.safePlaces + safePlaceId
                    )
                } ?: filterOutDevice
            }.orEmpty()

        val safePlaceListForSync =
            (safePlaceRepository.observeSafePlaces().firstOrNull().orEmpty() + safePlaceModel)

        val syncResult = safePlaceRepository.syncLbaInfo(lbaDeviceListForSync, safePlaceListForSync)
        if (syncResult.isFailure) return syncResult

        // On success the first model the server returns is stored, on failure the local model, so
        // the place is saved either way and the returned result stays the sync result.
        serverClient(listOf(safePlaceModel))
            .onSuccess { registeredList ->
                registeredList.run {
                    Logger2.logInfo(TAG, "addSafePlace", this.toString())
                    val registeredSafePlaceModel = this.first()
                    safePlaceRepository.insertSafePlace(registeredSafePlaceModel)
                }
            }
            .onFailure {
                Logger2.logInfo(TAG, "addSafePlace", safePlaceModel.toString())
                safePlaceRepository.insertSafePlace(safePlaceModel)
            }

        lbaDeviceListForSync.find { it.hashId == hashId }?.let {
            safePlaceRepository.insertLbaDevice(it)
        }

        return syncResult
    }

    companion object {
        private const val TAG = "AddSafePlaceUseCase"
    }
}
