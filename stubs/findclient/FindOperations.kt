package findclient

import app.find.uwb.UwbStateLogger
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/*
 * Stand-in for the maker's Find SDK operations (findclient, not served): FindClient.getOperations()
 * and its UWB operations on a tag, with only the members the app calls. UWB is a device; with none
 * attached the tag session keeps its state and sending data fails.
 */
class FindOperations {
    val uwbOperations = UwbOperations()
}

class UwbOperations {
    var currentDeviceId: String? = null
        private set
    val listeners = CopyOnWriteArrayList<UwbStateLogger>()
    var ranging = false
        private set

    fun setDeviceId(id: String) {
        currentDeviceId = id
    }

    fun uwbStop() {
        ranging = false
    }

    fun finalize() {
        ranging = false
        currentDeviceId = null
        listeners.clear()
    }

    suspend fun sendUwbData(deviceId: String, data: ByteArray): Result<Unit> =
        Result.failure(UnsupportedOperationException("no UWB device attached (tag $deviceId, ${data.size} bytes)"))
}

private val operations = WeakHashMap<FindClient, FindOperations>()

/** The operations of this client (one per client). */
fun FindClient.getOperations(): FindOperations =
    synchronized(operations) { operations.getOrPut(this) { FindOperations() } }
