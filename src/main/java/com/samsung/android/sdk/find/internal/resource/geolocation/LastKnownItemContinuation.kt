package com.samsung.android.sdk.find.internal.resource.geolocation

import errors.toErrorModel
import logging.Logger2
import result.DecryptResult
import text.mask
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteGeolocationReport
import com.samsung.android.sdk.find.internal.entity.TagGeolocation

suspend fun lastKnownItem(
    item: RemoteGeolocationReport.Item,
    provider: GeolocationResourceProviderImpl,
    putCacheResult: Boolean,
): Pair<String, DecryptResult> {
    return item.run {
        // Successful items are always returned, and the tag geo is cached only when the result
        // unwraps to a TagGeolocation.
        if (this.isSuccess) {
            val result = provider.getTagGeoFromSuccessItem(this)
            (c2_2.m(result) as TagGeolocation?)?.let { tagGeo ->
                // save received tag geo
                provider.saveCache(deviceId, tagGeo)
            }
            // The caller decides whether successes go into the latLng cache.
            if (putCacheResult) {
                provider.putLatLngCache(mapOf(deviceId to result))
            }
            deviceId to result
        } else {
            Logger2.error(
                provider.tag, "onLastKnownLocationReceived",
                "resultCode = $resultCode for ${deviceId.mask()}"
            )
            // Failed items are always written to the latLng cache as errors, regardless of
            // putCacheResult, so readers see the failure.
            val result = Exception("resultCode=$resultCode").toErrorModel()
            provider.putLatLngCache(mapOf(deviceId to result))
            deviceId to result
        }
    }
}
