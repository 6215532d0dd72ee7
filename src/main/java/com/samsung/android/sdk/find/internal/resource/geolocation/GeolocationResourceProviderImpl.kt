/*
 * Keeps an in-memory map from device id to the latest tag location and fills it from the server's
 * last-known-location reports. getLastKnownLocations asks RemoteFindService for the ids, hands
 * each report to lastKnownLocations, and then prefers any cached entry over a successfully read
 * server value. The companion functions do the per-item work. getTagGeoFromSuccessItem maps a
 * report item, tries end-to-end decryption and reverse geocoding, and saveCache decides whether
 * the result may replace the cached entry. Each change to the cache is republished through the
 * PushSupplier, and callers can observe the same cache as a Flow.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation

import android.content.Context

import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteGeolocationReport
import com.samsung.android.sdk.find.internal.entity.E2eeKeyInfo
import com.samsung.android.sdk.find.internal.entity.TagGeolocation

import server.settings.ServerSettings
import crypto.E2eeCipher
import dispatch.CoroutineDispatchers
import errors.toErrorModel
import com.samsung.android.app.find.core.model.location.LatLng
import app.e2ee2.E2eeKeyHolderImpl
import app.log.Logger2 as Logger
import app.device.mapping.RemoteEntityMapper
import app.util.DeviceIdMasker as AckSender
import push.PushSupplier
import app.remote.RemoteFindService
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import result.map
import kotlinx.coroutines.flow.onCompletion
import app.finddevice.model.BatteryLevel

class GeolocationResourceProviderImpl(
    private val context: Context,
    val remoteInterface: RemoteFindService,
    val configuration: ServerSettings,
    val keyHolder: E2eeKeyHolderImpl,
    locationMaxAge: Long,
    private val dispatchers: CoroutineDispatchers,
) : GeolocationProviderContract {
    /** Stands for the tags whose locations were asked for (log tag of the SDK's helpers). */
    val tag: String get() = TAG

    /**
     * Created lazily on first use, which happens in init, so the supplier exists as soon as the
     * provider is built. Its publish lambda reads cache.value each time.
     */
    private val pushSupplier = lazy {
        PushSupplier<Map<String, TagGeolocation>>(context)
    }

    /**
     * This is the single source of truth for locations, keyed by device id. It is only replaced
     * through update or assignment so that flow collectors see each new map.
     */
    val cache = MutableStateFlow(emptyMap<String, TagGeolocation>())
    /**
     * This is a concurrent set, because markAsDone can run from several coroutines at once.
     */
    private val pendingDeviceIds = ConcurrentHashMap.newKeySet<String>()
    /**
     * Holds decrypt results keyed by pin id. putLatLngCache merges into it, and a later entry for
     * the same key replaces the earlier one.
     */
    private val latLngCache = MutableStateFlow(emptyMap<String, DecryptResult<*>?>())


    /**
     * Starts an io coroutine in a scope that no caller owns, which publishes the current cache
     * right after construction.
     */
    init {
        CoroutineScope(dispatchers.io).launch {
            pushSupplier.value.publish { cache.value }
        }
    }

    /**
     * The outer result fails only when the whole request fails. A success holds one result per
     * device, so a single device can fail while the others succeed.
     */
    suspend fun getLastKnownLocations(
        deviceIds: ArrayList<String>,
    ): DecryptResult<Map<String, DecryptResult<TagGeolocation>>> {
        val max = deviceIds.size
        val maskedIds = deviceIds.map(AckSender::mask)
        Logger.info(TAG, "getLastKnownLocations", "deviceIds($max) = $maskedIds")

        // Duplicate ids collapse here. For ["a","a","b"] the log shows 3 ids, but only {a,b} is
        // sent to the server.
        val deviceIdSet = deviceIds.toSet()
        val locations = withContext(dispatchers.io) {
            // The mapping runs inside coroutineScope, so any children started by
            // lastKnownLocations finish before the map is returned.
            remoteInterface.getLastKnownLocations(deviceIdSet, false).map { report ->
                @Suppress("UNCHECKED_CAST")
                coroutineScope { lastKnownLocations(deviceIdSet, report, this@GeolocationResourceProviderImpl, false) } as Map<String, DecryptResult<TagGeolocation>>
            }
        }
        // A failure is passed on unchanged. Within a success, only per-device successes can be
        // swapped for cached data.
        return when (locations) {
            is DecryptFailure -> locations
            is DecryptSuccess -> DecryptSuccess(
                locations.value
                    .map { (deviceId, value) ->
                        if (value is DecryptSuccess) {
                            // When the cache already holds this device, that entry wins over the
                            // value just read. For example, cached {a: X} and server success Y
                            // give a → DecryptSuccess(X).
                            deviceId to (cache.value[deviceId]?.let { DecryptSuccess(it) } ?: value)
                        } else {
                            deviceId to value
                        }
                    }
                    .toMap()
            )
        }
    }


    /**
     * Removes the observer only when the pending set goes from non-empty to empty in this call. If
     * it was already empty before the call, nothing is removed, so the observer is removed at most
     * once per batch.
     */
    private fun markAsDone(pinIds: Set<String>) {
        pendingDeviceIds.apply {
            // This check has to happen before removeAll. Afterwards, emptiness cannot tell a
            // finished batch from one that never started.
            val isFirstRemove = isEmpty()
            removeAll(pinIds)
            // A failure in removeObserver is logged and swallowed, so it never propagates to
            // putLatLngCache.
            if (!isFirstRemove && isEmpty()) {
                Logger.info(TAG, "markAsDone", "remove push event observer.")
                runWithLogging("markAsDone", "pushSupplier.removeObserver") {
                    pushSupplier.value.removeObserver()
                }
            }
        }
    }

    /**
     * Returns null when LatLng.toAddress yields no address. The call runs on the io dispatcher,
     * not on the caller's dispatcher.
     */
    suspend fun reverseGeocode(
        latLng: LatLng,
    ): String? = withContext(dispatchers.io) {
        latLng.toAddress(context)
    }

    /** The tag locations kept now and after each change, by device id. */
    fun flowOfGeolocations(): Flow<Map<String, TagGeolocation>> = cache

    /**
     * Returns the same cache flow as flowOfGeolocations.
     */
    fun getMany(): Flow<Map<String, TagGeolocation>> = cache

    /** The last known locations of the tags [deviceIds] from the server. */
    suspend fun fetchGeolocations(deviceIds: List<String>): DecryptResult<Map<String, DecryptResult<TagGeolocation>>> =
        getLastKnownLocations(ArrayList(deviceIds))

    /**
     * Asks the server for the tags' locations again; emits once they are in the cache (the flow
     * logs how it ended, as RefreshCompletionHandler does).
     */
    fun refresh(deviceIds: List<String>): Flow<Unit> = kotlinx.coroutines.flow.flow {
        // A failed fetch is rethrown here, so the flow ends with that cause in onCompletion and
        // Unit is never emitted.
        fetchGeolocations(deviceIds).exceptionOrNull()?.let { throw it }
        emit(Unit)
    }.onCompletion { cause -> Logger.info(TAG, "refresh", "flow onCompletion: cause ($cause)") }

    /** Adds a location this phone measured for a tag ([addLocation] in AddLocationContinuation.kt). */
    suspend fun addLocation(
        deviceId: String,
        location: LatLng,
        accuracy: Float,
        method: String,
        connected: Boolean,
        batteryLevel: BatteryLevel?,
        connectedDeviceName: String,
        userId: String,
        userName: String,
    ): DecryptResult<Unit> = coroutineScope {
        // The call runs in a fresh coroutineScope, so this suspend function returns only after all
        // work launched by addLocation has finished.
        addLocation(this, deviceId, location, accuracy, method, connected, batteryLevel, connectedDeviceName, userId, userName, this@GeolocationResourceProviderImpl)
    }

    companion object {
        private const val TAG = "GeolocationResourceProviderImpl"

        /**
         * The cache is published even when the update is refused, so observers get the current map
         * after every call.
         */
        fun saveCache(provider: GeolocationResourceProviderImpl, deviceId: String, newData: TagGeolocation) {
            val oldData = provider.cache.value[deviceId]
            // A newer report always wins; an equal one only if it does not lose decrypted data or the address.
            val updatable = when {
                // A newer report always replaces the entry, and so does any report for a device
                // with no cached entry.
                oldData == null || newData.lastUpdateTime > oldData.lastUpdateTime -> true
                // With equal times, an encrypted report cannot overwrite a valid lat/lng. A report
                // without an address cannot overwrite one with an address. For example, at time
                // 100, an old entry with an address and a new one without it gives false. When the
                // new report is older, it wins only if the old entry is still encrypted.
                newData.lastUpdateTime == oldData.lastUpdateTime ->
                    if (newData.isEncrypted && oldData.isLatLngValid) {
                        false
                    } else {
                        !(newData.address.isNullOrEmpty() && !oldData.address.isNullOrEmpty())
                    }
                else -> oldData.isEncrypted
            }
            if (updatable) {
                provider.cache.update { old ->
                    old + (deviceId to newData)
                }
                Logger.info(TAG, "saveCache", "${AckSender.mask(deviceId)} = $newData")
            } else {
                Logger.error(TAG, "saveCache", "not updatable! geo($newData), old($oldData)")
            }

            // This publish runs regardless of updatable.
            provider.pushSupplier.value.publish { provider.cache.value }
        }

        /**
         * Pending ids are cleared before the results are merged in.
         */
        fun putLatLngCache(provider: GeolocationResourceProviderImpl, pinIdLatLngMap: Map<String, DecryptResult<*>?>) {
            provider.markAsDone(pinIdLatLngMap.keys)
            provider.latLngCache.update {
                it + pinIdLatLngMap
            }
        }

        /**
         * The four precondition failures are turned into an error result rather than thrown. The
         * `!!` operators below rely on those checks having passed.
         */
        private fun decryptLatLng(latLng: LatLng, ephemeralPin: String?, keyInfo: E2eeKeyInfo?): DecryptResult<LatLng> {
            try {
                // A value that is already decrypted is reported as an error, so the caller keeps
                // its own copy.
                if (latLng.isDecrypted) throw IllegalArgumentException("lat/lng is not encrypted")
                if (ephemeralPin.isNullOrEmpty()) throw IllegalArgumentException("No pin")
                if (keyInfo == null) throw IllegalArgumentException("No keyInfo")
                if (keyInfo.isValid().not()) throw IllegalArgumentException("No valid key")
            } catch (e: IllegalArgumentException) {
                return e.toErrorModel()
            }

            val cipher = E2eeCipher(15)
            // Latitude is decrypted first. If it fails, the function returns at once and longitude
            // is never tried.
            val lat = when (val decryptedLat = cipher.decrypt(ephemeralPin!!, keyInfo!!.userId, keyInfo.privateKey ?: "", keyInfo.iv ?: "", latLng.lat)) {
                is DecryptFailure -> return decryptedLat
                is DecryptSuccess -> decryptedLat.value
            }
            // Uses the same pin, user id, key and iv as the latitude, and only the ciphertext
            // changes.
            val lng = when (val decryptedLng = cipher.decrypt(ephemeralPin, keyInfo.userId, keyInfo.privateKey ?: "", keyInfo.iv ?: "", latLng.lng)) {
                is DecryptFailure -> return decryptedLng
                is DecryptSuccess -> decryptedLng.value
            }
            return DecryptSuccess(LatLng(lat = lat, lng = lng))
        }

        /**
         * A report that is still encrypted is returned as a success. Only an empty report gives an
         * error result.
         */
        suspend fun getTagGeoFromSuccessItem(provider: GeolocationResourceProviderImpl, item: RemoteGeolocationReport.Item): DecryptResult<*> {
            Logger.log(TAG, "getTagGeoFromSuccessItem", "$item")

            // Only the first geolocation in the item is used, and any others are ignored.
            val newData = (RemoteEntityMapper.toGeolocations(item.geolocations) as List<TagGeolocation>?)?.firstOrNull()
            if (newData == null) {
                val deviceId = item.deviceId
                val oldData = provider.cache.value[deviceId]
                // An empty report removes a cached entry only while that entry is still encrypted.
                // Decrypted entries survive.
                if (oldData?.isEncrypted == true) {
                    Logger.info(TAG, "removeEncryptedCache", "did: ${AckSender.mask(deviceId)}, remove the encrypted old cache.")
                    provider.cache.update { cache ->
                        cache - deviceId
                    }
                    provider.pushSupplier.value.publish { provider.cache.value }
                }
                return Exception("Empty Geolocation").toErrorModel<TagGeolocation>()
            }

            // A plain report needs no key, so it only gets an address added.
            if (newData.isEncrypted.not()) {
                val address = provider.reverseGeocode(newData.latLng)
                return DecryptSuccess(newData.copy(address = address))
            }

            val oldData = provider.cache.value[item.deviceId]

            // This skips decryption when the cache already holds a decrypted entry with an address
            // for the same update time.
            if (oldData != null && oldData.lastUpdateTime == newData.lastUpdateTime && !oldData.isEncrypted && !oldData.address.isNullOrEmpty()) {
                return DecryptSuccess(newData)
            }

            val saGuid = item.saGuid.orEmpty()
            val latLng = newData.latLng
            // The pin lookup gets at most 1000 ms. A timeout yields null, just as a thrown
            // exception does.
            val pin = withTimeoutOrNull(1000L) {
                try {
                    Logger.log(TAG, "getCachedPin", "pinResolver.getPin - start")
                    // The app hands the SDK no E2EE pin resolver, so encrypted locations stay encrypted.
                    (null as String?).also {
                        Logger.log(TAG, "getCachedPin", "pinResolver.getPin - end")
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "getCachedPin", "pinResolver.getPin fails ($e)")
                    null
                }
            }
            // Returns null when the key holder has no usable key for this saGuid, and
            // decryptLatLng then reports "No keyInfo".
            val keyInfo = provider.keyHolder.getKeyInfo(saGuid).getOrNull()

            val decrypted = decryptLatLng(latLng, pin, keyInfo)
            val failure = decrypted.exceptionOrNull()
            if (failure != null) {
                Logger.error(TAG, "getTagGeoFromSuccessItem", "decryptGeo.onFailure : (${AckSender.mask(item.deviceId)}) - $failure")
            }
            // A decrypt failure still returns the encrypted report as a success, so the caller
            // keeps the latest time even without coordinates.
            return when (decrypted) {
                is DecryptFailure -> DecryptSuccess(newData)
                is DecryptSuccess -> {
                    val decryptedLatLng = decrypted.value
                    Logger.info(TAG, "getTagGeoFromSuccessItem", "decryptGeo.onSuccess : (${AckSender.mask(item.deviceId)})")
                    val address = provider.reverseGeocode(decryptedLatLng)
                    val updated = newData.copy(latitude = decryptedLatLng.lat, longitude = decryptedLatLng.lng, address = address)
                    DecryptSuccess(updated)
                }
            }
        }

        /**
         * Logs start and end markers around the block. Any Exception is logged with the given name
         * and then dropped, never rethrown.
         */
        private fun runWithLogging(methodName: String, name: String, block: () -> Unit) {
            fun Exception.toErrorMessage() = "$name fails ($this)"

            try {
                Logger.log(TAG, methodName, "$name - start")

                block()
                Logger.log(TAG, methodName, "$name - end")
            } catch (e: Exception) {
                val errorMessage = e.toErrorMessage()
                Logger.error(TAG, methodName, errorMessage)
            }
        }
    }
}
