/*
 * Fetches a page of location history and maps it into a FindHistory. Every filter and the page
 * token go to the history provider unchanged. A failure is returned as is. On success, each tag is
 * converted to a location entity, and the next-page token is carried along.
 */
package app.geolocation

import android.content.Context
import com.samsung.android.sdk.find.internal.entity.TagGeolocation
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationProviderContract
import device.StDeviceResource
import dispatch.CoroutineDispatchers
import history.HistoryProviderContract
import mapping.toLocationEntity
import app.finddevice.model.FindHistory
import outcome.Result

/**
 * AddLocation reads context to resolve the device name and casts geolocationResource to the
 * concrete provider.
 */
class GeolocationRepository(
    val stDeviceResource: StDeviceResource,
    val geolocationResource: GeolocationProviderContract,
    val historyResource: HistoryProviderContract,
    val context: Context,
    val dispatchers: CoroutineDispatchers
) {

    suspend fun fetchLocations(
        byTagDevice: Boolean?,
        maxResults: Int?,
        minTimestampEpochSecond: Long?,
        maxTimestampEpochSecond: Long?,
        msgConnId: String?,
        namespace: String?,
        pageToken: String?
    ): Any {
        return when (val result = historyResource.fetchLocations(
            byTagDevice,
            maxResults,
            minTimestampEpochSecond,
            maxTimestampEpochSecond,
            msgConnId,
            namespace,
            pageToken
        )) {
            is Result.Failure -> result
            is Result.Success -> with(result.data) {
                Result.Success(
                    FindHistory(
                        tags.map(TagGeolocation::toLocationEntity),
                        nextToken ?: ""
                    )
                )
            }
        }
    }
}
