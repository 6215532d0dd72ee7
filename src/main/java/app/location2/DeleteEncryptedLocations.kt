package app.location2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * The delete-encrypted-locations use case that SessionConfigPair stands for (E2eeSetPinViewModel
 * calls it once a new PIN and key pair are stored): stored locations that were encrypted with the
 * old key can no longer be read, so the devices holding them lose their stored locations.
 */
suspend operator fun SessionConfigPair.invoke() = withContext(Dispatchers.IO) {
    val localDataSource = session.localDataSource
    val encrypted = localDataSource.getAllLocations().firstOrNull().orEmpty()
        .filter { it.isEncrypted }
        .map { it.deviceId }
        .distinct()
    if (encrypted.isNotEmpty()) localDataSource.deleteLocation(encrypted)
}
