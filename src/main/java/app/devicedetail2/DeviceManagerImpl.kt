/*
 * Merges five resource flows (devices, geolocations, supported features, lost-mode status and link
 * shares) into one map of FindDevice values held in a StateFlow, and offers suspend lookups for
 * single items. Each lookup returns a DecryptResult: a failure from a resource is passed back
 * unchanged, and a success value is mapped to an app model. getLatestGeolocations serves cached
 * locations first and fetches from the geolocation resource only the missing ones for devices
 * onboarded by the current account. getLostMode reads the feature flow's first value before
 * loading lost mode, and devicesFlow is a list view of the merged map.
 */
package app.devicedetail2

import kotlinx.coroutines.flow.SharingStarted
import dispatch.CoroutineDispatchers
import errors.toFailure
import app.feature.FeatureResourceProviderImpl
import app.linkshare.LinkShareResourceProvider
import app.log.Logger2 as Logger
import app.find.lostmode.LostModeProvider
import mapper.toLinkShare
import mapper.toLostMode
import app.finddevice.model.DeviceFeature
import app.finddevice.model.LinkShare
import app.finddevice.model.LinkValidity
import app.finddevice.model.LostMode
import result.DecryptResult
import server.settings.ServerSettings
import app.find.coroutine.StDeviceResourceProvider
import com.samsung.android.sdk.find.internal.entity.StDevice
import com.samsung.android.sdk.find.internal.entity.TagGeolocation
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import result.DecryptFailure
import result.DecryptSuccess
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import com.samsung.android.sdk.find.internal.entity.TagLostMode
import app.finddevice.model.FindDevice
import kotlinx.coroutines.flow.map

class DeviceManagerImpl(
    val stDeviceResource: StDeviceResourceProvider,
    val geolocationResource: GeolocationResourceProviderImpl,
    val featureResource: FeatureResourceProviderImpl,
    val lostModeResource: LostModeProvider,
    val linkShareResource: LinkShareResourceProvider,
    private val dispatchers: CoroutineDispatchers,
    private val configuration: ServerSettings,
) {
    /**
     * combine emits only once every source has emitted at least once, so until then readers see
     * the empty map; each later emission of any source re-runs CacheCombiner with the latest value
     * of all five and casts its result to the map.
     */
    val stateFlow: StateFlow<Map<String, FindDevice>> = combine(
        stDeviceResource.flowOfDevices(),
        geolocationResource.flowOfGeolocations(),
        featureResource.flowOfSupportedFeatures(),
        lostModeResource.flowOfLostModeStatus(),
        linkShareResource.flowOfLinkShares(),
    ) { devices, geolocations, features, lostModes, linkShares ->
        CacheCombiner(null).invoke(devices, geolocations, features, lostModes, linkShares, null) as Map<String, FindDevice>
    }.stateIn(
        CoroutineScope(dispatchers.io),
        SharingStarted.Eagerly,
        emptyMap()
    )

    companion object {
        @JvmStatic
        suspend fun getLatestGeolocations(
            manager: DeviceManagerImpl,
            devices: List<StDevice>
        ): Map<String, TagGeolocation> {
            // Takes the first value the geolocation flow emits, or null if it ends without
            // emitting; the cache is not watched afterwards.
            val cache = manager.geolocationResource.flowOfGeolocations().firstOrNull()
            val result = mutableMapOf<String, TagGeolocation>()
            val noCache = mutableListOf<String>()
            // Only devices onboarded by the current user are fetched when no cached geolocation exists.
            devices.forEach {
                // let also runs when cache is null, so lastKnown is null either when there is no
                // cache or when the device has no cached entry.
                cache?.get(it.deviceId).let { lastKnown ->
                    if (cache != null && lastKnown != null) {
                        result[it.deviceId] = lastKnown
                    } else if (it.metadata.onboardedBy == (manager.configuration.config.accountProvider.get() as account.AccountManager2).buildAccountInfo().userId) {
                        noCache.add(it.deviceId)
                    }
                }
            }
            Logger.d(
                "DeviceManagerImpl",
                "getLatestGeolocations",
                "total: ${devices.size}, hasCache: ${result.size}, noCache: ${noCache.size}"
            )
            // Skips the fetch call entirely when every wanted location came from the cache.
            if (noCache.isEmpty()) {
                return result
            }
            val fetched = manager.geolocationResource.fetchGeolocations(noCache)
            // If the whole fetch fails, getOrNull gives null and only the cached entries are
            // returned; a per-device failure likewise leaves just that device out.
            fetched.getOrNull()?.forEach { (deviceId, geolocation) ->
                geolocation.getOrNull()?.let { result[deviceId] = it }
            }
            return result
        }
    }
    suspend fun getAgingStatus(deviceId: String): DecryptResult<LinkValidity?> {
        val result = stDeviceResource.fetchAsync(deviceId, false)
        return when (result) {
            is DecryptFailure -> result
            is DecryptSuccess -> {
                val metadata = (result.value as StDevice).metadata
                val counter = metadata.agingCounter
                // Maps exactly the three status strings to LinkValidity; any other string, a null
                // status or a missing counter yields null.
                val status =
                    if (counter?.status == "VALID") LinkValidity.Valid else if (counter?.status == "INVALID") LinkValidity.Invalid else if (counter?.status == "INVALID_ALLOW") LinkValidity.InvalidAllow else null

                return if (status != null) {
                    DecryptSuccess(status)
                } else {
                    // A null status becomes a failure, so a success from this method never carries
                    // null even though the type allows it.
                    Exception("No againCounter").toFailure()
                }
            }
        }
    }

    suspend fun getLinkShare(
        linkShareInfoKey: String,
        epochTime: Long
    ): DecryptResult<LinkShare> {
        // A failed load is returned as-is; a success value is cast to TagLinkShare before
        // conversion.
        return when (val linkShare =
            linkShareResource.load(linkShareInfoKey, null)) {
            is DecryptFailure -> linkShare
            is DecryptSuccess -> DecryptSuccess((linkShare.value as TagLinkShare).toLinkShare())
        }
    }

    suspend fun fetchLinkShare(
        linkShareInfoKey: String,
        nukeCache: Boolean = false
    ): DecryptResult<LinkShare> {
        // Uses the resource's fetch rather than load, with the same failure pass-through and
        // conversion as getLinkShare.
        return when (val linkShare =
            linkShareResource.fetch(linkShareInfoKey, null)) {
            is DecryptFailure -> linkShare
            is DecryptSuccess -> DecryptSuccess(linkShare.value.toLinkShare())
        }
    }

    suspend fun getLostMode(deviceId: String): DecryptResult<LostMode?> {
        val supportedFeatures = featureResource.flowOfSupportedFeatures().firstOrNull()
        // The != true check also rejects a null feature map and a device with no feature entry,
        // not only a device whose feature set lacks LostMode.
        if (supportedFeatures?.get(deviceId)?.contains(DeviceFeature.LostMode) != true) {
            val failure = Exception("This device does not support LostMode").toFailure()
            // Logs the failure's exception text before returning it to the caller.
            Logger.e("DeviceManagerImpl", "getLostMode", failure.exceptionOrNull().toString())
            return failure
        }
        val lostModeStatus = lostModeResource.load(deviceId, null)
        // A successful load with a null value becomes a success carrying null, not a failure.
        return when (lostModeStatus) {
            is DecryptFailure -> lostModeStatus
            is DecryptSuccess -> DecryptSuccess((lostModeStatus.value as TagLostMode?)?.toLostMode())
        }
    }

    // The members below are the item API's device manager as its callers use it (written from
    // them: ItemRepositoryImpl, GetItemDetailUseCase, and the R8 host FindSuspendLambda's cases 10
    // and 11, observeDevices and syncDevices, which stay out).

    /** The tags of the account as the app lists them, after each change of the caches. */
    val devicesFlow: StateFlow<List<FindDevice>> = stateFlow
        .map { it.values.toList() }
        .stateIn(CoroutineScope(dispatchers.io), SharingStarted.Eagerly, emptyList())

    /** The tags' own record (the SDK's device resource). */
    val resourceProvider: StDeviceResourceProvider
        get() = stDeviceResource

    /** Reads the account's tags from the Find server again; [devicesFlow] follows. */
    suspend fun syncDevices(): DecryptResult<*> = stDeviceResource.refreshDevices(emptyList())

    /** A tag's detail: its record, features, lost mode, share link and location ([includeExtra] reads it from the server). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDeviceDetail(deviceId: String, includeExtra: Boolean): DecryptResult<FindDevice> =
        GetDeviceDetailBlock(deviceId, includeExtra, this).run() as DecryptResult<FindDevice>
}
