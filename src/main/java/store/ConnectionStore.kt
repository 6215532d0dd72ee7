package store

import kotlinx.coroutines.CancellableContinuation
import model.ConnectionState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The SDK connection manager's bookkeeping per tag (written from its caller,
 * app.connection2.ConnectionManager): who waits for a connect, where the connect loop is, how
 * often it tried and failed, and whether a request is out ([flags]).
 */
class ConnectionStore(val kind: Int) {
    val lock = ReentrantLock()
    val waiters = HashMap<String, MutableList<CancellableContinuation<Unit>>>()
    val states = ConcurrentHashMap<String, ConnectionState>()
    val tries = ConcurrentHashMap<String, Int>()
    val failures = ConcurrentHashMap<String, Int>()
    val flags = ConcurrentHashMap<String, Boolean>()

    /** The request for [deviceId] is done with: the loop may send a new one (one more try). */
    fun resetRequest(deviceId: String) {
        flags.remove(deviceId)
        tries[deviceId] = (tries[deviceId] ?: 0) + 1
    }

    /** Ends the connect loop of [deviceId] and tells everyone waiting how it went. */
    fun setConnectionResult(deviceId: String, isConnect: Boolean, error: Throwable?) {
        lock.lock()
        val waiting = waiters.remove(deviceId).orEmpty()
        lock.unlock()
        if (isConnect) states[deviceId] = ConnectionState.Connected else states.remove(deviceId)
        tries.remove(deviceId)
        failures.remove(deviceId)
        flags.remove(deviceId)
        waiting.forEach {
            if (isConnect) it.resume(Unit) else it.resumeWithException(error ?: Exception("Failed to connect"))
        }
    }
}
