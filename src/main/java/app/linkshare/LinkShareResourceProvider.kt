/*
 * Keeps the latest TagLinkShare per device id in a state flow and fills it from the remote
 * service. fetch here and CreateLinkShareCoroutine both map a DecryptSuccess through
 * RemoteEntityMapper and then call saveCache, so collectors of flowOfLinkShares see each new
 * share. delete removes an entry only after the server call succeeds. Each change replaces the
 * whole map instead of mutating it.
 */
package app.linkshare

import app.cache.CacheEntry
import dispatch.CoroutineDispatchers
import app.log.Logger2
import app.device.mapping.RemoteEntityMapper
import app.remote.RemoteFindService
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import server.settings.ServerSettings
import app.util.DeviceIdMasker as AckSender
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLinkShare
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import android.content.Context
import app.sync.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.map

class LinkShareResourceProvider(
    val context: Context,
    val remoteInterface: RemoteFindService,
    val configuration: ServerSettings,
    val dispatchers: CoroutineDispatchers
) : ResourceProvider(dispatchers) {


    /**
     * Keyed by device id. Each change swaps in a new map, so collectors see the new map as a
     * whole.
     */
    val cacheFlow: MutableStateFlow<Map<String, CacheEntry<TagLinkShare>>> =
        MutableStateFlow(emptyMap())


    override suspend fun fetch(key: String?, params: Map<*, *>?): DecryptResult<TagLinkShare> {
        // A null key throws NullPointerException before any remote call is made.
        val str = key!!
        val result = remoteInterface.fetchAlerts(str)
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger2.error("LinkShareResourceProviderImpl", "fetch", "onFailure: ${AckSender.mask(str)} - ${error}")
        }
        // Same handling as the create path: a failure is returned unchanged, while a success is
        // mapped, cached and returned wrapped.
        return if (result is DecryptFailure) {
            result
        } else if (result is DecryptSuccess) {
            val entity = RemoteEntityMapper.toLinkShare(result.value)
            saveCache(str, entity)
            DecryptSuccess(entity)}  
        else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun saveCache(deviceId: String, linkShare: TagLinkShare) {
        Logger2.d("LinkShareResourceProviderImpl", "saveCache", "did: ${AckSender.mask(deviceId)}, linkShare=${linkShare}")

        // The lambda ignores its receiver, so every entry gets 60000 whatever configuration holds.
        val timeout = configuration.javaClass.let { 60000L } // 기본 1분

        // update applies the lambda again if another writer changed the map in the meantime, so
        // concurrent saves for different ids are not lost. A second save for the same id replaces
        // the first.
        cacheFlow.update { currentMap ->
            currentMap + (deviceId to CacheEntry(linkShare, timeout))
        }
    }

    /** The share links kept now and after each change, by device id. */
    fun flowOfLinkShares(): kotlinx.coroutines.flow.Flow<Map<String, TagLinkShare>> =
        cacheFlow.map { entries -> entries.mapValues { it.value.device } }

    /** Deletes the tag's share link on the Find server, and then drops it from the cache. */
    suspend fun delete(deviceId: String): DecryptResult<Unit> {
        Logger2.d("LinkShareResourceProviderImpl", "delete", "did: ${AckSender.mask(deviceId)}")
        return remoteInterface.deleteLinkShare(deviceId).also { result ->
            if (result is DecryptSuccess) cacheFlow.update { it - deviceId }
            result.exceptionOrNull()?.let { Logger2.error("LinkShareResourceProviderImpl", "delete", "onFailure: ${AckSender.mask(deviceId)} - $it") }
        }
    }
}
