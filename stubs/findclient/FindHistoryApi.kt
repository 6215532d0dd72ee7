package findclient

import app.finddevice.model.FindHistory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import result.DecryptFailure
import result.DecryptResult
import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK history API (findclient, not served): FindClient.historyApi,
 * i.e. clearing a tag's location history on the server (with the dispatchers the SDK runs it on),
 * and the SDK's paged history read (the decompiled RemoteItemHistorySource calls it through the
 * R8 host H1_2.A(client, deviceId, start, end, offset, limit)). Only the members the app calls.
 * The server is the maker's: with none attached every call answers a failure.
 */
class HistoryDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)

class HistoryApi {
    val dispatchers = HistoryDispatchers()

    fun clearHistory(deviceId: String): DecryptResult<Unit> =
        DecryptFailure(IllegalStateException("no Find server attached: history of $deviceId not cleared"))

    suspend fun getLocations(
        deviceId: String,
        startTime: Long?,
        endTime: Long,
        offset: String?,
        limit: Int
    ): DecryptResult<FindHistory> =
        DecryptFailure(IllegalStateException("no Find server attached: no history for $deviceId"))
}

private val historyApis = WeakHashMap<FindClient, HistoryApi>()

val FindClient.historyApi: HistoryApi
    get() = synchronized(historyApis) { historyApis.getOrPut(this) { HistoryApi() } }
