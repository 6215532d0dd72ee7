package findclient

import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.DecryptFailure
import result.DecryptResult
import java.util.WeakHashMap

/*
 * Stand-in for the maker's Find SDK item location operations (findclient, not served): asking the
 * server to locate tags and uploading a tag's location that this phone measured, with only the
 * members the app calls (ItemLocationStore through ManagerHolder and SessionHolder). The server is
 * the maker's: with none attached a refresh fails and an upload answers a failure.
 */
class ItemLocationOperations {
    /** Emits once when the server has refreshed the locations of these tags. */
    fun refreshLocations(deviceIds: List<String>): Flow<Unit> = flow {
        throw UnsupportedOperationException("no Find server attached (tags $deviceIds)")
    }

    suspend fun updateGeoLocation(
        deviceId: String,
        latitude: String,
        longitude: String,
        accuracy: Float,
        provider: String,
        connectionState: ConnectionState,
        batteryLevel: BatteryLevel?
    ): DecryptResult<Unit> = DecryptFailure(UnsupportedOperationException("no Find server attached (tag $deviceId)"))
}

private val locationApis = WeakHashMap<FindClient, ItemLocationOperations>()

/** The item location operations of this client (one per client). */
fun FindClient.itemLocationApi(): ItemLocationOperations =
    synchronized(locationApis) { locationApis.getOrPut(this) { ItemLocationOperations() } }
