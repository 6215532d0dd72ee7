package findclient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.find.network.ApiServiceHolder
import request.FindDataRequest
import result.DecryptFailure
import result.DecryptSuccess
import result.DecryptResult
import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK history API (findclient, not served): FindClient.historyApi,
 * i.e. clearing a tag's location history on the server (with the dispatchers the SDK runs it on).
 * Only the members the app calls. Clearing goes to the Find server through the SDK's data request
 * (request.FindDataRequest, made from the app's API holder at start), and fails with no data
 * request made. The history read is not here: RemoteItemHistorySource reads its pages through the
 * SDK's geolocation repository (app.geolocation.GeolocationRepository).
 */
class HistoryDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)

class HistoryApi {
    val dispatchers = HistoryDispatchers()

    /** Clears the tag's history on the Find server (DELETE tag/devices/{id}/geolocations). */
    suspend fun clearHistory(deviceId: String): DecryptResult<Unit> {
        val api = (FindDataRequest.current?.apiHolder as? ApiServiceHolder)?.api
            ?: return DecryptFailure(IllegalStateException("no Find server attached: history of $deviceId not cleared"))
        return api.deleteTagGeolocations(deviceId).fold({ DecryptSuccess(Unit) }, { DecryptFailure(it) })
    }
}

private val historyApis = WeakHashMap<FindClient, HistoryApi>()

val FindClient.historyApi: HistoryApi
    get() = synchronized(historyApis) { historyApis.getOrPut(this) { HistoryApi() } }
