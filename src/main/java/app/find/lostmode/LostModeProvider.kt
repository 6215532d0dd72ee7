package app.find.lostmode

import android.content.Context
import androidx.appcompat.app.s_2
import caching.CacheEntry
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLostMode
import com.samsung.android.sdk.find.internal.entity.TagLostMode
import server.settings.ServerSettings
import app.find.sharing.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.ResourceProvider
import app.remote.RemoteFindService
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import sdklog.SdkLogger
import account.MultiStateContinuation
import app.sync.util.AckSender

class LostModeProvider(
    val context: Context,
    val remoteInterface: RemoteFindService,
    val configuration: ServerSettings,
    val dispatchers: CoroutineDispatchers
) : s_2(dispatchers) {
    /**
     * Entries are keyed by device ID, which may be null, and each entry holds the lost mode with
     * its cache time.
     */
    val cacheState = MutableStateFlow(emptyMap<String?, CacheEntry?>())
    val cache: Lazy<ResourceProvider<String?, TagLostMode?>> =
        lazy<ResourceProvider<String?, TagLostMode?>>(
            ValueSupplier<ResourceProvider<String?, TagLostMode?>>(
                this,
                0
            )
        )

    init {
        // Starts background work as soon as the provider is built.
        CoroutineScope(dispatchers.background).launch(
            block = MultiStateContinuation(
                this,
                null,
                9
            )
        )
    }

    public override suspend fun f(
        deviceId: String?,
        forceUpdate: Map<*, *>?
    ): DecryptResult<TagLostMode?> {
        val lostModeResult: DecryptResult<RemoteLostMode> =
            remoteInterface.cancelLostMode(deviceId)
        val failure = c2_2.f(lostModeResult)
        if (failure != null) {
            SdkLogger.logWarning(
                LOSTMODE_PROVIDER_TAG, "fetch", "onFailure: " + AckSender.sanitizeForLog(
                    deviceId
                ) + " - " + failure
            )
        }
        // A failure is returned unchanged and the cache is left as it was.
        if (lostModeResult is DecryptFailure<*>) {
            return lostModeResult as DecryptResult<TagLostMode?>
        }
        if (lostModeResult is DecryptSuccess) {
            val modeResponse = lostModeResult.value
            SdkLogger.logDebug(LOSTMODE_PROVIDER_TAG, "fetch", "onSuccess: " + modeResponse)
            val mode: TagLostMode = TagLostMode(
                modeResponse.getEnabled(), modeResponse.getMessage(), modeResponse.getMessageType(),
                modeResponse.getPhoneNumber(), modeResponse
                    .getEmail()
            )

            // The cache is written before success is returned, so readers see the new value once
            // the call ends.
            saveToCache(deviceId, mode)
            return DecryptSuccess<TagLostMode?>(mode)
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Save cache, sync to cacheState and notify the resource provider
     * @param deviceId Device ID
     * @param lostMode Lost mode response
     */
    fun saveToCache(deviceId: String?, lostMode: TagLostMode?) {
        SdkLogger.logInfo(
            LOSTMODE_PROVIDER_TAG,
            "saveCache",
            "did: " + AckSender.sanitizeForLog(
                deviceId
            ) + ", lostMode=" + lostMode
        )

        // update may rerun this lambda under contention. It builds a new map from current each
        // time, and the same device ID replaces the older entry.
        cacheState.update { current ->
            val map = current.toMutableMap()
            map.put(deviceId, CacheEntry(lostMode, configuration.CANCEL_LOSTMODE_CACHE_TIME))
            map.toMap()
        }
        // Invalidation runs after cacheState holds the new entry, so a reload reads the updated
        // state.
        cache.value.invalidate(ValueSupplier(this, 1))
    }

    companion object {
        private const val LOSTMODE_PROVIDER_TAG = "LostModeResourceProviderImpl"
    }
}
