package app.linkshare

import account.MultiStateContinuation
import app.cache.CacheEntry
import app.common.CoroutineDispatchers
import app.coroutines.CoroutineLauncher
import app.errors.IllegalEnumValue
import app.logging.Logger2
import app.device.mapping.RemoteEntityMapper
import app.remote.RemoteFindService
import app.result.DecryptFailure
import app.result.DecryptResult
import app.result.DecryptSuccess
import app.sync.ResourceProvider
import server.settings.ServerSettings
import app.util.AckSender
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLinkShare
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import android.content.Context
import androidx.appcompat.app.s_2
import com.google.android.gms.internal.measurement.c2_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LinkShareResourceProvider(
    val context: Context,
    val remoteInterface: RemoteFindService,
    val configuration: ServerSettings,
    val dispatchers: CoroutineDispatchers
) : s_2(dispatchers) {

    /**
     * Lazy so the sync worker is built on first use, after construction has finished.
     */
    val syncWorker: Lazy<ResourceProvider.Sync<String, CacheEntry<TagLinkShare>>> =
        lazy(BleScanListener(this, 0))

    val cacheFlow: MutableStateFlow<Map<String, CacheEntry<TagLinkShare>>> =
        MutableStateFlow(emptyMap())

    /**
     * Construction starts a background job on the io dispatcher.
     */
    init {
        CoroutineLauncher.launch(
            CoroutineLauncher.scopeOf(dispatchers.io), null, null,
            MultiStateContinuation(this, null, 6), 3
        )
    }

    /**
     * Same flow as the create path: log the failure, return it unchanged, or map, cache and return
     * the entity.
     */
    override suspend fun f(str: String, map: Map<String, CacheEntry<TagLinkShare>>): DecryptResult {
        val result = remoteInterface.fetchAlerts(str)
        val error = c2_2.f(result)
        if (error != null) {
            Logger2.error("LinkShareResourceProviderImpl", "fetch", "onFailure: ${AckSender.mask(str)} - ${error}")
        }
        return if (result is DecryptFailure) {
            result
        } else if (result is DecryptSuccess) {
            val entity = RemoteEntityMapper.toEntity(result.value as RemoteLinkShare)
            saveCache(str, entity)
            DecryptSuccess(entity)}  
        else {
            throw IllegalEnumValue(0);
        }
    }

    fun saveCache(deviceId: String, linkShare: TagLinkShare) {
        Logger2.d("LinkShareResourceProviderImpl", "saveCache", "did: ${AckSender.mask(deviceId)}, linkShare=${linkShare}")

        // The cache entry timeout is always 60000 ms, one minute, whatever the configuration
        // holds.
        val timeout = configuration.javaClass.let { 60000L } // 기본 1분

        // update replaces the map atomically; an existing entry for the same device id is
        // overwritten.
        cacheFlow.update { currentMap ->
            currentMap + (deviceId to CacheEntry(linkShare, timeout))
        }
        // A sync is scheduled after every cache write.
        syncWorker.value.schedule(BleScanListener(this, 2))
    }
}
