@file:JvmName("HistoryFetch")

package remote.dispatch

import app.remote.RemoteFindService
import history.GeolocationHistory
import outcome.Result
import result.DecryptFailure
import result.DecryptSuccess

/**
 * One page of a tag's location history from the Find server (the SDK's history resource,
 * RemoteDispatchHolder, as GeolocationRepository asks for it): [deviceId]'s locations between the
 * two times, at most [maxResults], from [pageToken] on.
 */
suspend fun fetchHistory(
    remoteInterface: RemoteFindService,
    deviceId: String,
    maxResults: Int?,
    minTimestampEpochSecond: Long?,
    maxTimestampEpochSecond: Long?,
    pageToken: String?,
): Result<GeolocationHistory> =
    when (val page = remoteInterface.fetchHistory(deviceId, maxResults, minTimestampEpochSecond, maxTimestampEpochSecond, pageToken)) {
        is DecryptSuccess -> Result.Success(page.value)
        is DecryptFailure -> Result.Failure(page.error)
    }
