/*
 * Turns one report item into a device id and result pair. Successful items are parsed into a tag
 * geolocation, which is saved to the cache, and the result goes to the lat/lng cache only when
 * putCacheResult is set. Failed items become error results that are written to the lat/lng cache
 * whatever putCacheResult says.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation

import errors.toErrorModel
import app.log.Logger2
import result.DecryptResult
import app.util.mask
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteGeolocationReport
import com.samsung.android.sdk.find.internal.entity.TagGeolocation

suspend fun lastKnownItem(
    item: RemoteGeolocationReport.Item,
    provider: GeolocationResourceProviderImpl,
    putCacheResult: Boolean,
): Pair<String, DecryptResult<*>> {
    return item.run {
        if (this.isSuccess) {
            // The result may still be an error. Only a non-null TagGeolocation value is saved.
            val result = GeolocationResourceProviderImpl.getTagGeoFromSuccessItem(provider, this)
            (result.getOrNull() as TagGeolocation?)?.let { tagGeo ->
                // save received tag geo
                GeolocationResourceProviderImpl.saveCache(provider, deviceId, tagGeo)
            }
            // When the flag is off, a successful item reaches only the tag cache, through
            // saveCache.
            if (putCacheResult) {
                GeolocationResourceProviderImpl.putLatLngCache(provider, mapOf(deviceId to result))
            }
            deviceId to result
        } else {
            Logger2.error(
                provider.tag, "onLastKnownLocationReceived",
                "resultCode = $resultCode for ${deviceId.mask()}"
            )
            // The error message carries the item's result code.
            val result = Exception("resultCode=$resultCode").toErrorModel<TagGeolocation>()
            GeolocationResourceProviderImpl.putLatLngCache(provider, mapOf(deviceId to result))
            deviceId to result
        }
    }
}
