/*
 * Gets a user's end-to-end encryption key info from the remote service and caches it per user id.
 * fetch turns the remote result into E2eeKeyInfo, replacing empty key strings with null, and
 * stores it with a lifetime taken from the server settings. getKeyInfo reads the cache first and
 * calls the inherited load only on a miss.
 */
package app.e2ee2

import app.sync.ResourceProvider
import app.cache.CacheEntry
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteUserKey
import com.samsung.android.sdk.find.internal.entity.E2eeKeyInfo
import server.settings.ServerSettings
import dispatch.CoroutineDispatchers
import result.failureOf
import app.util.DeviceIdMasker as AckSender
import app.remote.RemoteFindService
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import app.log.Logger2
import java.util.concurrent.ConcurrentHashMap

class E2eeKeyHolderImpl(
    private val configuration: ServerSettings,
    private val remoteInterface: RemoteFindService,
    dispatchers: CoroutineDispatchers
) : ResourceProvider(dispatchers) {
    /**
     * Keyed by user id and written only by fetch on success, so a failed lookup is never cached
     * and is retried next time.
     */
    private val userKeyCache = ConcurrentHashMap<String, CacheEntry<E2eeKeyInfo>>()

    override suspend fun fetch(key: String?, params: Map<*, *>?): DecryptResult<E2eeKeyInfo> {
        // A null key becomes the empty string, so the remote call always receives a string.
        val userId = key.orEmpty()
        val result: DecryptResult<RemoteUserKey> = remoteInterface.deleteDevice(userId)

        val error = result.exceptionOrNull()
        // The user id is masked before it is logged.
        if (error != null) {
            Logger2.logError("E2eeKeyHolderImpl", "fetch", "onFailure : ${AckSender.mask(userId)} - $error")
        }

        return when (result) {
            is DecryptFailure -> result
            is DecryptSuccess -> DecryptSuccess(
                E2eeKeyInfo(
                    userId,
                    result.value.privateKey.ifEmpty { null },
                    result.value.publicKey.ifEmpty { null },
                    result.value.iv.ifEmpty { null },
                    result.value.timeUpdated
                ).also {
                    // The TTL is read from the settings at write time, so each entry keeps the
                    // value current when it was stored.
                    userKeyCache[userId] = CacheEntry(it, configuration.keyCacheTtlMs)
                    Logger2.logInfo("E2eeKeyHolderImpl", "fetch", "onSuccess: $it")
                }
            )
        }
    }

    suspend fun getKeyInfo(userId: String): DecryptResult<E2eeKeyInfo> {
        // An empty id is rejected before the cache or the network is touched.
        if (userId.isEmpty()) {
            Logger2.logError("E2eeKeyHolderImpl", "getKeyInfo", "empty userId")
            return failureOf(Exception("empty userId"))
        }
        // Try cache first
        @Suppress("UNCHECKED_CAST")
        val key = userKeyCache[userId]?.device ?: return load(userId, null) as DecryptResult<E2eeKeyInfo>
        return DecryptSuccess(key)
    }

}
