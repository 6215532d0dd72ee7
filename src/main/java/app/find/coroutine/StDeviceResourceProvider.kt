/*
 * Keeps a state-flow map from device id to cached device entry, with each entry loaded from the
 * remote service and marked hidden or shown. On construction it loads the full list once,
 * completes a Job that awaitActive waits on, reloads the list on each push-observer callback and
 * registers a function on the shared SyncHolder that recomputes hidden flags when the visible-tag
 * set changes. Single-device fetches and list loads both derive hidden through isVisible, write
 * the map and post a change notice through notifyCacheChanged. flowOfDevices exposes the map's
 * devices to collectors.
 */
package app.find.coroutine

import account.SAManager
import android.content.Context
import app.sync.ResourceProvider
import app.device.mapping.toStDevice
import app.error.HttpError
import app.remote.RemoteFindService
import app.cache.CacheEntry
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteDevice
import com.samsung.android.sdk.find.internal.entity.StDevice
import dispatch.CoroutineDispatchers
import errors.InvalidResponseError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger2 as SLogcat
import observers.NotifyOnceTask
import app.util.mask as logSafe
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import server.settings.ServerSettings
import tags.SyncHolder
import kotlinx.coroutines.flow.map

class StDeviceResourceProvider(
    private val context: Context,
    private val remoteInterface: RemoteFindService,
    private val configuration: ServerSettings,
    private val visibleTagProvider: SyncHolder,
    private val dispatchers: CoroutineDispatchers
) : ResourceProvider(dispatchers), device.StDeviceResource {
    companion object {
        /**
         * Devices onboarded by another account are always visible. For the current account's
         * devices, visibility is membership in visibleTags. When that set is null, the cached
         * hidden flag decides, and an uncached device counts as visible.
         */
        private fun isVisible(
            instance: StDeviceResourceProvider,
            deviceId: String,
            onboardedBy: String?,
            visibleTags: Set<String>?
        ): Boolean {
            if (onboardedBy != (instance.configuration.config.accountProvider.get() as SAManager).buildAccountInfo().userId) {
                return true
            }

            if (visibleTags != null) {
                return visibleTags.contains(deviceId)
            }

            /**
             * The visible tags are not known yet: use the hidden state stored in the cache,
             * or show the tag when it is not cached.
             */
            SLogcat.d("StDeviceResourceProviderImpl", "isValid", "no visibleTags, use cache or default value")
            // Reads the current map without suspending, so a device never cached falls through to
            // true.
            val cache = instance.cache.value[deviceId]
            if (cache != null) {
                val isHidden = cache.device.hidden
                return !isHidden
            }

            return true
        }
    }

    /**
     * The notifier is created lazily, on the first notifyCacheChanged call.
     */
    private val notifierLazy = lazy {
        NotifyOnceTask { obs -> obs.onResourceChanged() }
    }

    // Completed once the initial device list has been loaded.
    private val scope = Job()

    /**
     * Replaced as a whole on each update, so collectors of flowOfDevices see whole-map snapshots.
     */
    private val cache = MutableStateFlow<Map<String, CacheEntry<StDevice>>>(emptyMap())

    init {
        // Every push callback starts a full list reload on the IO dispatcher; the empty list is
        // passed straight to updateDeviceList.
        val cacheChangedListener = DevicePushObserver { _, _ ->
            CoroutineScope(dispatchers.ioDispatcher).launch {
                refreshDevices(emptyList())
            }
        }

        // The initial load completes the Job only after refreshDevices returns, so awaitActive
        // callers wait for the first list.
        CoroutineScope(dispatchers.ioDispatcher).launch {
            refreshDevices(emptyList())
            scope.complete()
        }

        configuration.networkClient?.add(cacheChangedListener)

        // Called from DeviceIdCallbackStub with each changed visible-tag set. It rewrites only the
        // entries whose hidden flag flips and notifies once, and only when at least one entry
        // changed.
        visibleTagProvider.target = { ids: Set<String> ->
            SLogcat.d("StDeviceResourceProviderImpl", "VisibleTagProvider.onChanged", "ids size = ${ids.size}")
            var changed = false
            cache.update { prevMap ->
                prevMap.mapValues { (_, entry) ->
                    val device = entry.device
                    // Example: a device onboarded by this account whose id is missing from ids
                    // gets hidden = true, while a device onboarded by another account always gets
                    // hidden = false.
                    val hidden = !isVisible(this, device.deviceId, device.metadata.onboardedBy, ids)
                    if (hidden != device.hidden) {
                        val updated = device.copy(hidden = hidden)
                        SLogcat.d("StDeviceResourceProviderImpl", "updateHiddenInCache", updated.toString())
                        changed = true
                        entry.copy(device = updated)
                    } else {
                        entry
                    }
                }
            }
            if (changed) {
                notifyCacheChanged()
            }
        }
    }

    /**
     * A null key throws NullPointerException here, before any remote call.
     */
    override suspend fun fetch(key: String?, params: Map<*, *>?): DecryptResult<*> = fetchDevice(key!!, params)

    /**
     * Fetches one device, derives its hidden flag from the synced visible tags and stores it in
     * the map, which posts a change notice.
     */
    suspend fun fetchDevice(deviceId: String, argumentPayload: Map<*, *>?): DecryptResult<*> {
        SLogcat.d("StDeviceResourceProviderImpl", "fetch", "deviceId=" + deviceId.logSafe())

        val response = remoteInterface.fetchStatus(deviceId)

        val failure = response.exceptionOrNull()
        if (failure != null) {
            SLogcat.w("StDeviceResourceProviderImpl", "fetch", "onFailure: ${deviceId.logSafe()} - $failure")
            /**
             * Clear the cache entry when the device can no longer be resolved.
             */
            if (failure.cause is InvalidResponseError || failure is HttpError && failure.code == 404) {
                // Only an InvalidResponseError cause or an HTTP 404 drops the cached entry; other
                // failures leave it in place, and the failure is still returned below.
                removeCache(deviceId)
            }
        }
        val device = when (response) {
            is DecryptFailure -> return response
            is DecryptSuccess -> response.value
        }

        SLogcat.i("StDeviceResourceProviderImpl", "fetch", "onSuccess: $device")

        /**
         * Check if the device is associated with a Virtual Tag.
         */
        @Suppress("UNCHECKED_CAST")
        val visibleTags = visibleTagProvider.awaitSync().getOrNull()
        // A failed sync yields null, so isVisible falls back to the cached hidden flag for this
        // device.
        val hidden = !device.isValid(visibleTags)

        val cacheable = device.toStDevice(hidden)
        saveCache(deviceId, CacheEntry(cacheable, 60_000L))

        return DecryptSuccess(cacheable)
    }

    /**
     * When argumentPayload is false, a cached entry is returned without a network call; true
     * always goes to the remote service.
     */
    suspend fun fetchAsync(deviceId: String, argumentPayload: Boolean): DecryptResult<*> {
        return withContext(dispatchers.ioDispatcher) {
            if (!argumentPayload) {
                val cached = cache.value[deviceId]
                if (cached != null) {
                    return@withContext DecryptSuccess(cached.device)
                }
            }
            fetchDevice(deviceId, null)
        }
    }

    /**
     * The onboarding account comes from bleD2D metadata; a missing chain gives null, which differs
     * from the user id, so the device counts as visible.
     */
    private fun RemoteDevice.isValid(visibleTags: Set<String>?): Boolean {
        val onboardedBy = bleD2D?.metadata?.onboardedBy?.saGuid

        return StDeviceResourceProvider.isVisible(this@StDeviceResourceProvider, deviceId, onboardedBy, visibleTags)
    }

    /**
     * Returns at once after the initial load has completed; before that, it suspends until the
     * load finishes.
     */
    suspend fun awaitActive() {
        if (scope.isActive) {
            scope.join()
        }
    }

    /**
     * Loads the device list for the current account and derives each hidden flag. It then replaces
     * the whole map, so ids absent from the response drop out, and it notifies.
     */
    suspend fun refreshDevices(list: List<RemoteDevice>): DecryptResult<*> {
        val onboardedBy = (configuration.config.accountProvider.get() as SAManager).buildAccountInfo().userId

        val response = remoteInterface.updateDeviceList(onboardedBy, list)

        val failure = response.exceptionOrNull()
        if (failure != null) {
            SLogcat.w("StDeviceResourceProviderImpl", "fetchDevices", "onFailure: $failure")
        }
        @Suppress("UNCHECKED_CAST")
        val devices = when (response) {
            is DecryptFailure -> return response
            is DecryptSuccess -> response.value
        }
        // A refresh of the visible tags is requested before the awaitSync call below when any
        // device belongs to the current account.
        if (devices.isNotEmpty()) {
            // Refresh the visible tags when a device was onboarded by the current account.
            val hasVirtualTag = devices.any { v ->
                v.bleD2D?.metadata?.onboardedBy?.saGuid ==
                    (configuration.config.accountProvider.get() as SAManager).buildAccountInfo().userId
            }

            if (hasVirtualTag) {
                visibleTagProvider.refresh()
            }
        }
        /**
         * Check if the device is associated with a Virtual Tag.
         */
        @Suppress("UNCHECKED_CAST")
        val visibleTags = visibleTagProvider.awaitSync().getOrNull()

        /**
         * Creates a list of [StDevice]s and sets the `hidden` property based on
         * the value of [RemoteDevice.isValid].
         */
        val cacheable = devices.map { v ->
            val isVisible = v.isValid(visibleTags)

            // isValid returns visibility, so it is negated to get the hidden flag.
            v.toStDevice(!isVisible)
        }

        val count = cacheable.size
        val hidden = cacheable.count { v ->
            v.hidden
        }
        SLogcat.d("StDeviceResourceProviderImpl", "fetchDevices", "onSuccess: total = $count (hidden = $hidden)")
        // The returned list keeps the unnamed devices as received; only the map gets the
        // name-filled copies.
        cache.update { prevMap ->
            cacheable.associate { entry ->
                var parsedDevice = entry

                if (entry.name.isEmpty()) {
                    /**
                     * A device without a name takes the name and icon of its cached entry.
                     */
                    val cachedDevice = prevMap[entry.deviceId]?.device

                    // For the current account's devices, only the name and icon are taken from the
                    // cache, and the name falls back to "" when nothing is cached.
                    if (entry.metadata.onboardedBy ==
                        (configuration.config.accountProvider.get() as SAManager).buildAccountInfo().userId
                    ) {
                        parsedDevice = entry.copy(
                            name = cachedDevice?.name ?: "",
                            icon = cachedDevice?.icon
                        )
                    } else if (cachedDevice != null) {
                        // For another account's device, the whole cached device replaces the new
                        // one, including its cached hidden flag.
                        parsedDevice = cachedDevice
                    }
                }

                SLogcat.d("StDeviceResourceProviderImpl", "saveCache{list}", parsedDevice.toString())

                entry.deviceId to CacheEntry(parsedDevice, 60_000L)
            }
        }

        // Posted even when the map content is unchanged.
        notifyCacheChanged()

        val first = cacheable.firstOrNull()

        // The per-device fetches run only when the first device has an empty name. Every nameless
        // device is then fetched concurrently, and coroutineScope waits for all of them before
        // returning.
        if (first != null && first.name.isEmpty()) {
            coroutineScope {
                cacheable.filter { it.name.isEmpty() }.forEach { device ->
                    launch {
                        fetchDevice(device.deviceId, null)
                    }
                }
            }
        }

        return DecryptSuccess(cacheable)
    }

    private fun removeCache(deviceId: String) {
        SLogcat.d("StDeviceResourceProviderImpl", "removeCache", "did: " + deviceId.logSafe())

        // An empty id is logged but leaves the map untouched and sends no notice.
        if (deviceId.isEmpty()) return

        cache.update { old ->
            old - deviceId
        }

        notifyCacheChanged()
    }

    private fun saveCache(deviceId: String, entry: CacheEntry<StDevice>) {
        SLogcat.d("StDeviceResourceProviderImpl", "saveCache", entry.device.toString())

        // As in removeCache, an empty id is ignored after logging.
        if (deviceId.isEmpty()) return

        cache.update { old ->
            old + (deviceId to entry)
        }

        notifyCacheChanged()
    }

    private fun notifyCacheChanged() {
        // Each map write posts here, so one list refresh can post several times when per-device
        // fetches follow.
        notifierLazy.value.post { obs ->
            obs.onResourceChanged()
        }
    }

    /** The tags kept now and after each change, by device id. */
    fun flowOfDevices(): kotlinx.coroutines.flow.Flow<Map<String, StDevice>> =
        cache.map { entries -> entries.mapValues { it.value.device } }

    /** Keeps a tag's E2EE setting that the tag took (ItemRepositoryImpl.updateE2eEncryption). */
    fun updateE2eEncryption(deviceId: String, state: Boolean) = updateMetadata(deviceId) { it.copy(e2eEncryption = state) }

    /** Keeps a tag's active mode (ItemRepositoryImpl.updateItemState: 3 on, 1 off). */
    fun updateState(deviceId: String, state: Int) = updateMetadata(deviceId) { it.copy(activeMode = state) }

    private fun updateMetadata(deviceId: String, change: (com.samsung.android.sdk.find.internal.entity.TagMetadata) -> com.samsung.android.sdk.find.internal.entity.TagMetadata) {
        // Does nothing for an id that is not cached. Otherwise it keeps the entry's other fields,
        // swaps in the changed metadata and notifies through saveCache.
        val entry = cache.value[deviceId] ?: return
        saveCache(deviceId, entry.copy(device = entry.device.copy(metadata = change(entry.device.metadata))))
    }
}
