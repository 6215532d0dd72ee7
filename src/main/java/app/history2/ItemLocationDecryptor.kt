/*
 * Turns encrypted location coordinates into plain ones, using a key pair read from the session
 * token's flow. decryptLocation loads that key on first use through getKeyRegisteredTime, which
 * caches the first emitted pair and sets initialized. If the key is missing or either decrypted
 * coordinate comes back empty, initialized is cleared so the next call reloads the key, and
 * DecryptionException is thrown. Locations that are not encrypted are returned unchanged.
 */
package app.history2

import account.AccountManager2
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import app.data.prefs.KeyPair
import app.device.plugin.DecryptServiceImpl
import app.finddevice.model.FindLocation
import app.log.Logger2
import app.sharing3.SessionToken
import java.text.ParseException
import kotlinx.coroutines.flow.firstOrNull

class ItemLocationDecryptor(private val keyProvider: SessionToken, private val config: AccountManager2, private val cipher: DecryptServiceImpl) {

    private var cachedKey: KeyPair? = null
    private var initialized: Boolean = false

    suspend fun decryptLocation(location: FindLocation, deviceId: String): FindLocation {
        if (location.encrypted) {
            getKeyRegisteredTime()

            // If no pair is cached, both values become empty strings, which the check below
            // rejects.
            val privateKey = cachedKey?.privateKey.orEmpty()
            val privateIv = cachedKey?.iv.orEmpty()
            val accountId = config.account.accountId

            if (privateKey.isEmpty() || privateIv.isEmpty()) {
                initialized = false
                throw DecryptionException(location)
            }

            // Both coordinates use the same device id, key, IV and account id. orEmpty turns a
            // null result into an empty string so that the check below catches it.
            val lat = location.latitude.let { cipher.decryptLocation(deviceId, privateKey, it, privateIv, accountId).orEmpty() }
            val lon = location.longitude.let { cipher.decryptLocation(deviceId, privateKey, it, privateIv, accountId).orEmpty() }

            if (lat.isEmpty() || lon.isEmpty()) {
                initialized = false
                throw DecryptionException(location)
            }

            return location.copy(latitude = lat, longitude = lon)

        } else {
            return location
        }
    }

    suspend fun getKeyPair(): KeyPair? {
        // Only the first value emitted by the flow is taken; the result is null if the flow
        // completes without emitting.
        return keyProvider.getKeyPair().firstOrNull()?.also {
            Logger2.logInfoSafe(TAG, "getKeyPair", "it:$it")
        }
    }

    /**
     * Runs only until a pair has been loaded. The timestamp is parsed as UTC yyyyMMddHHmmss into
     * epoch milliseconds, falling back to 0 on a parse error, but it is used only to log an error
     * when no pair exists. Caching depends solely on a non-null pair.
     */
    private suspend fun getKeyRegisteredTime() {
        if (initialized) return

        val keyPair = getKeyPair().also { keyPair ->
            val keyRegTimestamp = keyPair?.let {
                Logger2.logDebug(TAG, "getKeyRegisteredTime", "it.keyRegTimestamp:${it.timeUpdated}")

                val keyRegTime = it.timeUpdated
                try {
                    SimpleDateFormat("yyyyMMddHHmmss").apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(keyRegTime.toString()).time
                } catch (e: ParseException) {
                    0L
                }
            }
            if (keyRegTimestamp == null) {
                Logger2.logError(TAG, "initializeParameters", "Failed to initialized key")
            }
        }

        if (keyPair != null) {
            initialized = true
            cachedKey = keyPair
        }
    }

    companion object {
        private const val TAG = "ItemLocationDecryptImpl"
    }
}
