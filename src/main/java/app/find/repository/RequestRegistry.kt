/*
 * Keeps callbacks for pending requests keyed by request id; putRequest stores one, and
 * removeRequest takes it out once, returning null for an unknown or already removed id.
 */
package app.find.repository

import app.find.network.NetworkDataSource
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

class RequestRegistry @Inject constructor(
    val networkDataSource: NetworkDataSource
){

    private val mutex = Mutex()
    private val pendingRequests = ConcurrentHashMap<String, (Any?) -> Any?>()
    suspend fun putRequest(requestId: String, endRequest: (Any?) -> Any?) {
        return mutex.withLock {
            // A second put with the same id replaces the earlier callback.
            pendingRequests[requestId] = endRequest
        }
    }
    suspend fun removeRequest(requestId: String): ((Any?) -> Any?)?{
        return mutex.withLock {
            pendingRequests.remove(requestId)
        }
    }
}
