package app.devicedetail2

import Rd.c0_2
import coroutines.CoroutineDispatchers
import errors.toFailure
import feature.FeatureResourceProviderContract
import linkshare.LinkShareResourceProviderContract
import logging.Logger
import lostmode.LostModeProviderContract
import mapper.toLinkShare
import mapper.toLostMode
import app.finddevice.model.DeviceFeature
import app.finddevice.model.LinkShare
import app.finddevice.model.LinkValidity
import app.finddevice.model.LostMode
import result.FetchResult
import server.settings.ServerSettings
import app.find.coroutine.StDeviceResourceProvider
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.sdk.find.internal.entity.StDevice
import com.samsung.android.sdk.find.internal.entity.TagGeolocation
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationProviderContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn

class DeviceManagerImpl(
    private val stDeviceResource: StDeviceResourceProvider,
    private val geolocationResource: GeolocationProviderContract,
    private val featureResource: FeatureResourceProviderContract,
    private val lostModeResource: LostModeProviderContract,
    private val linkShareResource: LinkShareResourceProviderContract,
    private val dispatchers: CoroutineDispatchers,
    private val configuration: ServerSettings,
) {
    /**
     * Merges the five resource flows into one cache map; nothing is emitted until every source has
     * emitted at least once, and the initial value is an empty map.
     */
    val stateFlow: StateFlow<Map<String, Any>> = combine(
        stDeviceResource.flowOfDevices(),
        geolocationResource.flowOfGeolocations(),
        featureResource.flowOfSupportedFeatures(),
        lostModeResource.flowOfLostModeStatus(),
        linkShareResource.flowOfLinkShares(),
    ) { devices, geolocations, features, lostModes, linkShares ->
        cacheMapOf(devices, geolocations, features, lostModes, linkShares)
    }.stateIn(
        CoroutineScope(dispatchers.io),
        c0_2.a,
        emptyMap()
    )

    companion object {
        @JvmStatic
        suspend fun getLatestGeolocations(
            manager: DeviceManagerImpl,
            devices: List<StDevice>
        ): Map<String, TagGeolocation> {
            // Takes one snapshot of the cached geolocations; a flow that completes without
            // emitting yields null, and then every device goes to the owner check.
            val cache = manager.geolocationResource.flowOfGeolocations().firstOrNull()
            val result = mutableMapOf<String, TagGeolocation>()
            val noCache = mutableListOf<String>()
            // Only devices onboarded by the current user are fetched when no cached geolocation exists.
            devices.forEach {
                // A device with a cached entry is served from the cache even if another user
                // onboarded it.
                cache?.get(it.deviceId).let { lastKnown ->
                    if (cache != null && lastKnown != null) {
                        result[it.deviceId] = lastKnown
                    } else if (it.metadata.onboardedBy == manager.configuration.config.accountProvider.get().currentUser().id) {
                        noCache.add(it.deviceId)
                    }
                }
            }
            Logger.d(
                "DeviceManagerImpl",
                "getLatestGeolocations",
                "total: ${devices.size}, hasCache: ${result.size}, noCache: ${noCache.size}"
            )
            // Skips the network call when every device was served from the cache or none
            // qualifies, e.g. 3 devices all cached returns the 3 cached entries.
            if (noCache.isEmpty()) {
                return result
            }
            val fetched = manager.geolocationResource.fetchGeolocations(noCache)
            // Fetched entries overwrite nothing already present, since only uncached ids were
            // requested; a failed fetch leaves just the cached entries.
            c2_2.m(fetched)?.forEach { (deviceId, geolocation) ->
                c2_2.m(geolocation)?.let { result[deviceId] = it }
            }
            return result
        }
    }
    /**
     * Maps the device's aging counter status to a LinkValidity; any status other than "VALID",
     * "INVALID" or "INVALID_ALLOW", or a missing counter, becomes a failure.
     */
    suspend fun getAgingStatus(deviceId: String): FetchResult<LinkValidity?> {
        // Reads through the cache (nukeCache = false), so the counter may be the last cached value
        // rather than a fresh one.
        val result = stDeviceResource.fetchAsync(id = deviceId, nukeCache = false)
        return when (result) {
            is FetchResult.Failure -> result
            is FetchResult.Success -> {
                val metadata = result.value.metadata
                val counter = metadata.agingCounter
                val status =
                    if (counter?.status == "VALID") LinkValidity.Valid else if (counter?.status == "INVALID") LinkValidity.Invalid else if (counter?.status == "INVALID_ALLOW") LinkValidity.InvalidAllow else null

                return if (status != null) {
                    H1_2.F(status)
                } else {
                    Exception("No againCounter").toFailure()
                }
            }
        }
    }

    suspend fun getLinkShare(
        linkShareInfoKey: String,
        epochTime: Long
    ): FetchResult<LinkShare> {
        // Failures pass through unchanged; only a successful result is mapped to the LinkShare
        // model.
        return when (val linkShare =
            linkShareResource.getTag(linkShareInfoKey, epochTime)) {
            is FetchResult.Failure -> linkShare
            is FetchResult.Success -> FetchResult.Success(linkShare.value.toLinkShare())
        }
    }

    suspend fun fetchLinkShare(
        linkShareInfoKey: String,
        nukeCache: Boolean = false
    ): FetchResult<LinkShare> {
        return when (val linkShare =
            linkShareResource.fetchTag(linkShareInfoKey, nukeCache)) {
            is FetchResult.Failure -> linkShare
            is FetchResult.Success -> FetchResult.Success(linkShare.value.toLinkShare())
        }
    }

    suspend fun getLostMode(deviceId: String): FetchResult<LostMode?> {
        val supportedFeatures = featureResource.flowOfSupportedFeatures().firstOrNull()
        // Fails unless the device is known to support LostMode; a missing feature snapshot or an
        // unknown device id is treated as unsupported, so no fetch is made.
        if (supportedFeatures?.get(deviceId)?.contains(DeviceFeature.LostMode) != true) {
            val failure = Exception("This device does not support LostMode").toFailure()
            Logger.e("DeviceManagerImpl", "getLostMode", c2_2.f(failure).toString())
            return failure
        }
        // Uses the cached lost mode status when one exists rather than forcing a refresh.
        val lostModeStatus = lostModeResource.fetchTag(deviceId, false)
        return when (lostModeStatus) {
            is FetchResult.Failure -> lostModeStatus
            is FetchResult.Success -> FetchResult.Success(lostModeStatus.value.toLostMode())
        }
    }
}
