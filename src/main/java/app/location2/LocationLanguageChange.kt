package app.location2

import address.MapType
import app.log.Logger2
import kotlinx.coroutines.flow.firstOrNull

/**
 * The language-change use case (DI names it locationLanguageChangeUseCase; the decompiled holder
 * CipherSessionPair keeps its two repositories): after the device language changed, every stored
 * location that has plain coordinates gets its address resolved again, so the address shown is in
 * the new language. The address repository keys its cache by the current language, so the lookups
 * below go to the address service rather than to the old cache entries.
 */
suspend operator fun CipherSessionPair.invoke() {
    val locations = session.observeAllLocations().firstOrNull().orEmpty()
    Logger2.logInfo("LocationLanguageChangeUseCase", "invoke", "locations: ${locations.size}")
    // Encrypted coordinates cannot be turned into an address; they are left as they are.
    locations.filter { !it.isEncrypted }
        .groupBy { it.deviceId }
        .forEach { (deviceId, deviceLocations) ->
            // A lookup that fails gives ""; the stored address is then kept rather than erased.
            val updated = deviceLocations.map { location ->
                location.copy(address = session.getAddressName(location.latLng, MapType.UNDETERMINED).ifEmpty { location.address })
            }
            session.saveLocations(deviceId, updated)
        }
}
