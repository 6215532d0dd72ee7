/*
 * Marks a device's aging counter as "INVALID_ALLOW". Once the provider is active, it sends the
 * request remotely and logs any reported failure. On success it either updates the cached device's
 * counter with the current time or, if nothing is cached, fetches the device's metadata again. The
 * remote result is returned unchanged.
 */
package app.find.coroutine

import caching.CacheEntry
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.sdk.find.internal.entity.TagMetadata
import logging.LogUtil
import request.SessionListener
import response.DecryptResult
import util.AckSender

internal suspend fun StDeviceResourceProviderImpl.updateAgingCounterStatus(deviceId: String): DecryptResult<Unit> {
    LogUtil.info("StDeviceResourceProviderImpl", "updateAgingCounterStatus", "deviceId:" + AckSender.mask(deviceId) + ", status:" + "InvalidAllow")
    awaitActive()
    val result = remoteApi.uploadLocation(deviceId, SessionListener())
    // A non-null value here only adds an error log, and execution still reaches the success check
    // below.
    val requestStatus = c2_2.f(result)
    if (requestStatus != null) {
        LogUtil.error("StDeviceResourceProviderImpl", "updateAgingCounterStatus", "onFailure: " + AckSender.mask(deviceId) + " - " + requestStatus)
    }
    if (c2_2.m(result) != null) {
        // A missing cache entry and an entry with null data both lead to the server fetch in the
        // else branch.
        val localDevice = cache.value[deviceId]?.data
        if (localDevice != null) {
            val agingCounter = TagMetadata.AgingCounter("INVALID_ALLOW", System.currentTimeMillis())
            LogUtil.debug("StDeviceResourceProviderImpl", "updateCache", "did: " + AckSender.mask(deviceId) + ", agingCounter=" + agingCounter)
            val updatedDevice = localDevice.copy(
                metadata = localDevice.metadata.copy(agingCounter = agingCounter)
            )

            // Cached entries stay valid for one minute.
            saveCache(
                deviceId,
                CacheEntry(
                    updatedDevice,
                    60000L
                )
            )
        } else {
            LogUtil.info("StDeviceResourceProviderImpl", "updateAgingCounterStatus", "onSuccess : get metadata from server to update the local cache.")
            fetchDeviceMetadata(deviceId, emptyMap())
        }
    }
    // Updating or fetching the cache never changes the value returned here.
    return result
}
