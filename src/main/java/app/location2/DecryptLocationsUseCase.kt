/*
 * Decrypts a list of coordinate pairs and returns them, or returns null if any value fails to
 * decrypt. Values that already parse as numbers pass through unchanged, and the others are
 * decrypted with the owner id and pin. After a full success the pin is cached for the owner. When
 * a device id is given, each point becomes a LocationModel on the IO dispatcher, taking timestamp,
 * units and source from that device's stored location at the same position, and the models are
 * saved.
 */
package app.location2

import kotlinx.coroutines.flow.firstOrNull
import address.AddressRepository
import address.LocationDecryptHelper
import address.MapType
import app.find.repository.LocationRepository
import app.log.Logger2
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.location.LocationType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val TAG = "DecryptLocationsUseCase"

class DecryptLocationsUseCase(
    private val repository: LocationRepository,
    private val decryptHelper: LocationDecryptHelper,
    private val addressRepository: AddressRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        ownerId: String?,
        encrypted: List<LatLng>,
        pinCode: String?,
        cachePinCodeWithId: String?
    ): List<LatLng>? {
        val decrypted: MutableList<LatLng> = mutableListOf()
        encrypted.forEach {
            // A pair with an empty lat or lng is skipped without any error, so the result can be
            // shorter than the input.
            if (it.lat.isNotEmpty() && it.lng.isNotEmpty()) {
                // A value that already parses as a double, such as "37.5", is kept as plain text,
                // and any other string is sent to be decrypted.
                val lat = if (it.lat.toDoubleOrNull() != null) { //check Lat
                    it.lat
                } else {
                    decryptHelper.decryptByUserId(ownerId.orEmpty(),  it.lat, pinCode)
                }
                val lng = if (it.lng.toDoubleOrNull() != null) { //check Lng
                    it.lng
                } else {
                    decryptHelper.decryptByUserId(ownerId.orEmpty(),  it.lng, pinCode)
                }
                // If either half fails, the whole call returns null, and nothing is cached or
                // saved.
                if (lat == null || lng == null) {
                    Logger2.logError(TAG, "decryptLocations", "incorrect or fmm, server error"); return null
                }
                decrypted.add(LatLng(lat, lng))
            }
        }
        Logger2.logInfo(TAG, "decryptLocations", "Success to decrypt with enter pin code")

        // cache pin code
        if (pinCode != null) {
            // This is reached only after every non-empty pair has decrypted.
            decryptHelper.setCachedPin(pinCode, ownerId.orEmpty())
        }

        if (cachePinCodeWithId != null) {
            // get persistence
            withContext(ioDispatcher) {
                // Stored entries are matched to decrypted points by list position only, not by any
                // key.
                val locations = repository.observeAllLocations().firstOrNull()?.filter { it.deviceId == cachePinCodeWithId }
                decrypted.mapIndexed { idx, node ->
                    val oldLocation = locations?.getOrNull(idx)
                    // If there is no stored entry at this index, the current time is used.
                    val timestamp = (oldLocation?.timestamp ?: System.currentTimeMillis()).toString()
                    // With no stored units, two or more points map their index to a buds component
                    // name, while a single point gets empty units.
                    val units = oldLocation?.units ?: (if(decrypted.size > 1) ComponentType.fromIndexForBuds(idx).name else "")
                    val address = addressRepository.getAddress(node.lat, node.lng, mapType = MapType.DECRYPT_BY_USER)?.address.orEmpty()
                    // SATELLITE is kept only if the stored entry had it, and every other case
                    // becomes NODE.
                    val source = if (oldLocation?.source == LocationType.SATELLITE) LocationType.SATELLITE else LocationType.NODE

                    LocationModel(cachePinCodeWithId, timestamp, node, address, units, false, source)

                }.also {
                    // The models are saved here, but the caller still gets the decrypted LatLng
                    // list.
                    repository.saveLocations(cachePinCodeWithId, it)
                }
            }
        }
        return decrypted
    }
}
