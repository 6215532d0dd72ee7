package app.sync

import kotlinx.coroutines.async
import result.DecryptResult

/**
 * The Find SDK's server resources (written from its subclasses: the tags, link shares, lost modes
 * and user keys the SDK keeps): [fetch] asks the server for one entry, which the subclass keeps
 * in its cache; [load] makes concurrent loads of one key wait for a single fetch.
 */
abstract class ResourceProvider(dispatchers: Any?) {
    private val pending = HashMap<String?, kotlinx.coroutines.Deferred<DecryptResult<*>>>()

    abstract suspend fun fetch(key: String?, params: Map<*, *>?): DecryptResult<*>

    suspend fun load(key: String?, params: Map<*, *>?): DecryptResult<*> {
        val deferred = synchronized(pending) {
            pending.getOrPut(key) {
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).async(start = kotlinx.coroutines.CoroutineStart.LAZY) {
                    try {
                        fetch(key, params)
                    } finally {
                        synchronized(pending) { pending.remove(key) }
                    }
                }
            }
        }
        return deferred.await()
    }
}
