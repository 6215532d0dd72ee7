/*
 * Fetches and sets a tag's lost mode through RemoteFindService and keeps the latest value per
 * device id in cacheState. Both fetch and update send a successful result through saveToCache.
 * saveToCache swaps in a new map holding a CacheEntry stamped with CANCEL_LOSTMODE_CACHE_TIME, so
 * collectors of cacheState and flowOfLostModeStatus see each change. Failures are logged with the
 * device id masked and handed back without touching the cache.
 */
package app.find.lostmode

import android.content.Context
import app.sync.ResourceProvider
import app.cache.CacheEntry
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLostMode
import com.samsung.android.sdk.find.internal.entity.TagLostMode
import server.settings.ServerSettings
import dispatch.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.remote.RemoteFindService
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import app.log.Logger2 as SdkLogger
import app.util.DeviceIdMasker as AckSender
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class LostModeProvider(
    val context: Context,
    val remoteInterface: RemoteFindService,
    val configuration: ServerSettings,
    val dispatchers: CoroutineDispatchers
) : ResourceProvider(dispatchers) {
    /**
     * Keys and entries are nullable; each write replaces the whole map instead of changing it in
     * place.
     */
    val cacheState = MutableStateFlow(emptyMap<String?, CacheEntry<TagLostMode?>?>())

    public override suspend fun fetch(
        key: String?,
        params: Map<*, *>?
    ): DecryptResult<TagLostMode?> {
        val deviceId = key
        // fetch reads the lost mode from the RemoteLostMode that cancelLostMode returns.
        val lostModeResult: DecryptResult<RemoteLostMode> =
            remoteInterface.cancelLostMode(deviceId)
        // Logged before the type checks, so a failure is both logged and returned.
        val failure = lostModeResult.exceptionOrNull()
        if (failure != null) {
            SdkLogger.logWarning(
                LOSTMODE_PROVIDER_TAG, "fetch", "onFailure: " + AckSender.mask(
                    deviceId
                ) + " - " + failure
            )
        }
        if (lostModeResult is DecryptFailure) {
            // Handed back as the same object, recast to the caller's result type.
            return lostModeResult as DecryptResult<TagLostMode?>
        }
        if (lostModeResult is DecryptSuccess) {
            val modeResponse = lostModeResult.value
            SdkLogger.logDebug(LOSTMODE_PROVIDER_TAG, "fetch", "onSuccess: " + modeResponse)
            // Copies the five fields in the same order that update uses to build a RemoteLostMode
            // in the other direction.
            val mode: TagLostMode = TagLostMode(
                modeResponse.enabled, modeResponse.message, modeResponse.messageType,
                modeResponse.phoneNumber, modeResponse
                    .email
            )

            // Only a success writes the cache; a failure leaves any earlier entry for this id in
            // place.
            saveToCache(deviceId, mode)
            return DecryptSuccess<TagLostMode?>(mode)
        }
        // Reached only by a result that is neither subtype.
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
            "did: " + AckSender.mask(
                deviceId
            ) + ", lostMode=" + lostMode
        )

        // update retries the lambda when another writer changed the state meanwhile. Saves for
        // different ids are all kept, and a later save for the same id overwrites the earlier one.
        cacheState.update { current ->
            val map = current.toMutableMap()
            map.put(deviceId, CacheEntry(lostMode, configuration.CANCEL_LOSTMODE_CACHE_TIME))
            map.toMap()
        }
    }

    /**
     * Sets the tag's lost mode on the Find server and, once the server took it, keeps it (the
     * update the SDK's tag operations ran, the R8 host SuspendingTask kind 4, absent from the tree).
     */
    suspend fun update(deviceId: String, lostMode: TagLostMode): DecryptResult<Unit> = withContext(dispatchers.io) {
        // Runs on dispatchers.io; the remote result is returned unchanged, and also adds the
        // caching and logging.
        SdkLogger.logInfo(LOSTMODE_PROVIDER_TAG, "update", "did: " + AckSender.mask(deviceId) + ", lostMode=" + lostMode)
        val remote = RemoteLostMode(lostMode.enabled, lostMode.message, lostMode.messageType, lostMode.phoneNumber, lostMode.email)
        remoteInterface.setLostMode(deviceId, remote).also { result ->
            if (result is DecryptSuccess) saveToCache(deviceId, lostMode)
            result.exceptionOrNull()?.let { SdkLogger.logWarning(LOSTMODE_PROVIDER_TAG, "update", "onFailure: " + AckSender.mask(deviceId) + " - " + it) }
        }
    }

    companion object {
        private const val LOSTMODE_PROVIDER_TAG = "LostModeResourceProviderImpl"
    }

    /** The lost modes kept now and after each change, by device id. */
    fun flowOfLostModeStatus(): kotlinx.coroutines.flow.Flow<Map<String, TagLostMode>> =
        cacheState.map { entries ->
            entries.mapNotNull { (id, entry) -> entry?.device?.let { id?.to(it) } }.toMap()
        }
}
