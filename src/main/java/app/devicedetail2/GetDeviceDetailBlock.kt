/*
 * Builds a detailed record for one device id by fetching the device entry, then its features,
 * lost-mode and link-share data and its last known location, and merging them through
 * toFindDevice. The other lookups run only after a successful device fetch. A failed fetch is
 * returned as is.
 */
package app.devicedetail2

import app.finddevice.model.DeviceFeature
import app.log.Logger2
import mapper.toFindDevice
import mapper.toLocation
import result.DecryptFailure
import result.DecryptSuccess
import result.getOrDefault
import app.util.DeviceIdMasker
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import com.samsung.android.sdk.find.internal.entity.TagLostMode
import kotlinx.coroutines.flow.firstOrNull
import com.samsung.android.sdk.find.internal.entity.StDevice

class GetDeviceDetailBlock(private val deviceId: String, private val ignoreCache: Boolean, private val manager2: DeviceManagerImpl) {
    suspend fun run(): Any {
        Logger2.logInfo("DeviceManagerImpl", "getDeviceDetail", "did: " + DeviceIdMasker.mask(deviceId) + ", ignoreCache: $ignoreCache")
        val stDeviceCacheRequestResult = manager2.stDeviceResource.fetchAsync(deviceId, ignoreCache)
        return when (stDeviceCacheRequestResult) {
            is DecryptSuccess -> {
                val stDevice = stDeviceCacheRequestResult.value as StDevice
                // Missing vendor or firmware fields are passed as empty strings. A failed feature
                // lookup becomes an empty set, so the record carries no features and the lost-mode
                // load is skipped.
                val featureSet = manager2.featureResource.getDeviceFeature(
                        deviceId, stDevice.metadata.vendor?.mnId ?: "",
                    stDevice.metadata.vendor?.setupId.orEmpty(), stDevice.metadata.firmware?.version ?: ""
                ).getOrDefault(setOf())
                val lostMode =
                    if (!featureSet.contains(DeviceFeature.LostMode))
                        null
                    else manager2.lostModeResource.load(deviceId, null).getOrNull()
                as TagLostMode?
                val linkShare = manager2.linkShareResource.fetch(deviceId, null).getOrNull()
                as TagLinkShare?
                val geolocationMap = manager2.geolocationResource.getMany().firstOrNull()
                // Only the first emission of the location map is used. With no emission, or no
                // entry for this id, the location is null.
                val findLocation = geolocationMap?.get(deviceId)?.let { toLocation(it) }
                val combine = toFindDevice(stDevice, findLocation, featureSet, lostMode, linkShare)
                DecryptSuccess(combine)
            }
            is DecryptFailure -> stDeviceCacheRequestResult
        }
    }
}
