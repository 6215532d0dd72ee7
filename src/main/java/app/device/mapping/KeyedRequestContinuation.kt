package app.device.mapping

import Od.w_2
import androidx.appcompat.app.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import listener.ListenerEntry

/**
 * Coalesces concurrent requests for the same key using a synchronized waiting list.
 * The first caller initiates the actual request; subsequent callers suspend
 * until the first request completes.
 */
suspend fun s_2.keyedRequest(key: String, params: Map<String, String>): String? =
    suspendCancellableCoroutine { continuation ->
        val waitingMap = b as LinkedHashMap<String, MutableList<Any?>>
        // Registration and the size check share one lock, so exactly one caller per key sees a
        // list of size 1.
        synchronized(waitingMap) {
            val waitingList = waitingMap.getOrPut(key) { ArrayList() }
            waitingList.add(continuation)
            // Later callers return without launching and stay suspended; nothing in this function
            // resumes them.
            if (waitingList.size > 1) return@suspendCancellableCoroutine
        }
        // First caller always initiates the actual request
        CoroutineScope((a_2 as ListenerEntry).dispatcher as w_2).launch {
            // The single launched request is shared by every caller waiting on this key.
            val decrypted = f(key, params)
            j(key, decrypted)
        }
    }
