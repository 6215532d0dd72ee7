/*
 * Decrypts a device's location by combining a key pair fetched per user id from the network with a
 * PIN taken from the caller or from an in-memory cache keyed by user id. The cache is filled
 * lazily once from the pinCache field of the settings DataStore, stored encrypted as a JSON set of
 * "uid:pin" strings. setCachedPin writes the whole cache back the same way. Map access
 * synchronizes on the map itself.
 */
package address

import app.db.converter.AesEcbCipher
import app.db.converter.PlainText
import app.ble.model.EncryptionKeys
import androidx.datastore.core.DataStore
import app.data.local.MigrationMarker
import app.device.plugin.DecryptServiceImpl
import app.find.network.NetworkDataSource
import app.log.Logger2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class LocationDecryptHelper(
    private val appPreferences: DataStore<app.data.prefs.UserSettings>,
    private val fmmDecryptService: DecryptServiceImpl,
    private val localDataSource: MigrationMarker,
    private val networkDataSource: NetworkDataSource
) {
    /**
     * Maps user id to PIN; an entry may hold an empty PIN when its stored string had no colon.
     */
    private val pinCache = mutableMapOf<String, String>()
    /**
     * Set after the first loadPinCache so later calls skip the DataStore read, even when nothing
     * was stored.
     */
    private var loaded = false

    suspend fun fetchAndDecryptPin(deviceId: String, modelId: String): String? {
        // The owner's user id is resolved on the IO dispatcher first
        val uid = withContext(Dispatchers.IO) {
            localDataSource.getDevice(deviceId)?.userId
        } ?: return null
        return decryptByUserId(uid, modelId, null)
    }

    /**
     * Returns null when no key pair is found or no PIN is supplied or cached; a non-null pin
     * argument takes precedence over the cache.
     */
    suspend fun decryptByUserId(uid: String, modelId: String, pin: String?): String? {
        val keyPair = fetchKeyPair(uid) ?: return null
        Logger2.logInfoSafe("LocationDecryptHelper", "decryptByUserId", "key : ${keyPair.publicKey}")
        val cachedPin = pin ?: getCachedPin(uid) ?: return null
        return fmmDecryptService.decryptLocation(cachedPin, keyPair.privateKey, modelId, keyPair.iv, uid) as String?
    }

    /**
     * Checks memory, loads from storage on a miss, then reads again; the lock is not held across
     * loadPinCache because it suspends.
     */
    suspend fun getCachedPin(uid: String): String? {
        synchronized(pinCache) {
            pinCache[uid]?.let { return it }
        }
        loadPinCache()
        synchronized(pinCache) {
            return pinCache[uid]
        }
    }

    suspend fun fetchKeyPair(uid: String): EncryptionKeys? {
        val keyData = networkDataSource.fetchUserKey(uid)
        return if (keyData != null) EncryptionKeys(keyData.privateKey, keyData.publicKey, keyData.iv)
        else {
            Logger2.logError("LocationDecryptHelper", "getKeyPair", "fetchKeyPair failed")
            null
        }
    }

    suspend fun loadPinCache() {
        if (loaded) return
        val decoded = appPreferences.data.first()?.pinCache?.let { AesEcbCipher().decrypt(it).value }
        if (decoded != null) {
            // Stored as a JSON set of "uid:pin" entries
            val cache: Set<String> = try {
                // Malformed JSON and a JSON null both yield an empty set.
                Gson().fromJson<Set<String>>(decoded, object : TypeToken<Set<String>>() {}.type) ?: emptySet()
            } catch (e: JsonSyntaxException) {
                emptySet()
            }
            synchronized(pinCache) {
                cache.forEach {
                    // Splits on every colon, so "u1:12:34" stores "12" for u1, and "u1" alone
                    // stores "".
                    val list = it.split(":")
                    pinCache[list[0]] = list.getOrElse(1) { "" }
                }
            }
        }
        loaded = true
    }

    suspend fun setCachedPin(pin: String, uid: String) {
        // Loading first keeps stored entries from being dropped when the map is written back.
        loadPinCache()
        // An empty uid is not added, but the existing cache is still saved.
        if (uid.isEmpty()) {
            Logger2.logError("LocationDecryptHelper", "setCachedPin", "uid is empty")
        } else synchronized(pinCache) {
            pinCache[uid] = pin
        }
        val serializedData = synchronized(pinCache) {
            // Empty PINs are left out, e.g. {u1=1234, u2=""} serializes to ["u1:1234"].
            pinCache.filter { it.value.isNotEmpty() }.map { "${it.key}:${it.value}" }
        }.let { AesEcbCipher().encrypt(PlainText(Gson().toJsonTree(it.toSet()).toString())) }
        appPreferences.updateData { it.toBuilder().setPinCache(serializedData).build() }
    }
}
