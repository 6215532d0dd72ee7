package app.e2ee2

import androidx.appcompat.app.s_2
import cache.CacheEntry
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteUserKey
import com.samsung.android.sdk.find.internal.entity.E2eeKeyInfo
import server.settings.ServerSettings
import app.find.sharing.CoroutineDispatchers
import errors.failureOf
import app.sync.util.AckSender
import app.remote.RemoteFindService
import results.DecryptFailure
import results.DecryptResult
import results.DecryptSuccess
import sdklog.Logger2
import java.util.concurrent.ConcurrentHashMap

class E2eeKeyHolderImpl(
    private val configuration: ServerSettings,
    private val remoteInterface: RemoteFindService,
    dispatchers: CoroutineDispatchers
) : s_2<String, E2eeKeyInfo>(dispatchers) {
    private val userKeyCache = ConcurrentHashMap<String, CacheEntry<String, E2eeKeyInfo>>()

    /**
     * Failures are returned unchanged and never cached. On success, empty key fields become null
     * before the entry is stored.
     */
    override suspend fun f(userId: String, params: Map<String, Any>?): DecryptResult<E2eeKeyInfo> {
        val result: DecryptResult<RemoteUserKey> = remoteInterface.deleteDevice(userId)

        // The error is only logged here; the result is returned below either way.
        val error = c2_2.f(result)
        if (error != null) {
            Logger2.logError("E2eeKeyHolderImpl", "fetch", "onFailure : ${AckSender.sanitizeForLog(userId)} - $error")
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
                    // Each successful fetch overwrites the entry, with configuration.keyCacheTtlMs
                    // passed along, so later getKeyInfo calls can skip the remote call.
                    userKeyCache[userId] = CacheEntry(it, configuration.keyCacheTtlMs)
                    Logger2.logInfo("E2eeKeyHolderImpl", "fetch", "onSuccess: $it")
                }
            )
        }
    }

    suspend fun getKeyInfo(userId: String): DecryptResult<E2eeKeyInfo> {
        // An empty userId fails before any lookup, so it is never cached or fetched.
        if (userId.isEmpty()) {
            Logger2.logError("E2eeKeyHolderImpl", "getKeyInfo", "empty userId")
            return failureOf(Exception("empty userId"))
        }
        // Try cache first
        val key = userKeyCache[userId]?.info ?: return l(userId, emptyMap())
        return DecryptSuccess(key)
    }

}
