/*
 * Runs lastKnownItem concurrently, one async job per report item in the receiver scope, and
 * gathers the results by device id. It then records one shared error in the lat/lng cache for
 * every requested id the report did not cover.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation

import errors.toErrorModel
import app.log.Logger2
import result.DecryptResult
import app.util.mask
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteGeolocationReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.lastKnownLocations(
    deviceIds: Set<String>,
    lastKnownReport: RemoteGeolocationReport?,
    provider: GeolocationResourceProviderImpl,
    putCacheResult: Boolean,
): Map<String, DecryptResult<*>> {
    // Ids still in this set after the items are mapped had no item in the report. With a null
    // report, every id stays pending.
    val pendingSet = deviceIds.toMutableSet()
    val resultMap = mutableMapOf<String, DecryptResult<*>>()

    lastKnownReport?.items
        ?.map { item ->
            pendingSet.remove(item.deviceId)
            // awaitAll suspends until all jobs finish, and it rethrows the first failure.
            async {
                lastKnownItem(item, provider, putCacheResult)
            }
        }?.awaitAll()
        ?.forEach { (deviceId, result) ->
            resultMap[deviceId] = result
        }
    Logger2.debug(
        provider.tag, "onLastKnownLocationReceived",
        "all async job is done. (items: ${lastKnownReport?.items?.size}, results: ${resultMap.size})"
    )
    if (pendingSet.isNotEmpty()) {
        Logger2.error(
            provider.tag, "onLastKnownLocationReceived",
            "No item in response for : ${pendingSet.map { it.mask() }}"
        )
        // The same error instance is shared by every pending id.
        val error: DecryptResult<*> = Exception("No item in response").toErrorModel<Any>()
        GeolocationResourceProviderImpl.putLatLngCache(provider, pendingSet.associateWith { error })
    }
    // Results for pending ids are cached but left out of this map. Items for ids outside deviceIds
    // are still included, and for duplicate ids the later item wins.
    return resultMap.toMap()
}
