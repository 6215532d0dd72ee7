/*
 * Talks to the Find server about a tag's history: clearing it, and fetching location pages until
 * the server stops returning an offset. Each page request goes through fetchPage, which turns the
 * SDK's outcome result into a DecryptResult.
 */
package app.history2

import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import app.finddevice.model.FindHistory
import app.log.Logger2
import findclient.historyApi
import kotlinx.coroutines.withContext

class RemoteItemHistorySource(private val provider: FindClientProvider) {
    suspend fun clearRemoteHistory(deviceId: String): Result<Unit> {
        val historyApi = provider.getFindClient().historyApi
        // Maps the DecryptResult to a Kotlin Result, carrying the failure's error.
        return when (val statusCode =
            withContext(historyApi.dispatchers.io) { historyApi.clearHistory(deviceId) }) {
            is DecryptFailure -> Result.failure(statusCode.error)
            is DecryptSuccess -> Result.success(
                Unit
            )
        }
    }

    suspend fun getLocationsWithLimit(
        deviceId: String,
        startTime: Long,
        endTime: Long,
        limit: Int,
        forFolder: Boolean
    ): DecryptResult<FindHistory> {
        // Replaced by the first page on success; on failure the method returns before this value
        // is read.
        var locations = FindHistory(emptyList<Any>(), "")

        Logger2.logDebug(
            "RemoteItemHistorySourceImpl", "getLocationsWithLimit",
            "start($startTime), end($endTime), limit($limit)"
        )
        var findHistory = fetchPage(
            deviceId,
            startTime,
            endTime,
            null,
            limit
        )
        findHistory.getOrNull()?.let { locations = it }
        findHistory.exceptionOrNull()?.let { return DecryptFailure(it) }
        // Folder requests stop after the first page, even when it carries an offset.
        if (forFolder) {
            return DecryptSuccess(locations)
        }
        // Keep requesting pages while the server hands back a non-empty offset
        var offset = locations.offset
        while (offset.length > 0) {
            Logger2.logDebug(
                "RemoteItemHistorySourceImpl",
                "getLocationsWithLimit",
                "offset($offset), end($endTime), limit($limit)"
            )
            // Later pages pass a null start time and rely on the offset, with the same end time
            // and limit.
            findHistory =
                fetchPage(deviceId, null, endTime, offset, limit)
            findHistory.getOrNull()?.let {
                // Pages are appended in order and the offset advances only on success; a failure
                // returns at the next check. For example 50 locations with offset "x" then 30 with
                // an empty offset give 80 and end the loop.
                locations = FindHistory(
                    (locations.locations as List<Any?>) + (it.locations as List<Any?>),
                    it.offset
                )
                offset = it.offset
            }
            findHistory.exceptionOrNull()?.let { return DecryptFailure(it) }
        }
        return DecryptSuccess(locations)
    }

    /** One page of the tag's history from the Find server, through the Find SDK's geolocation repository. */
    private suspend fun fetchPage(deviceId: String, startTime: Long?, endTime: Long, offset: String?, limit: Int): DecryptResult<FindHistory> =
        when (val page = provider.getSettings().fetchLocations(null, limit, startTime, endTime, deviceId, null, offset)) {
            is outcome.Result.Success<*> -> DecryptSuccess(page.data as FindHistory)
            else -> DecryptFailure((page as outcome.Result.Failure).error)
        }
}
