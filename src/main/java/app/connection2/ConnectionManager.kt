/*
 * Connects devices through a GattConnectionManager and lets any number of coroutines wait on the
 * same device's connection. Each connect call stores its continuation in the shared
 * ConnectionStore. The first caller for a device marks it Connecting and starts a background loop
 * that polls the adapter's state code. Depending on that code, the loop sends a connection
 * request, waits after a reset, or reports success through setConnectionResult. A 120-second
 * timeout, a disconnect, or repeated refusals record a failure instead, and adapter state changes
 * are passed on to registered listeners.
 */
package app.connection2

import app.bridge.GattConnectionManager
import dispatch.CoroutineDispatchers
import app.error.NearbyErrorCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import listener.ConnectionListener
import app.log.Logger2
import model.ConnectionState
import result.DecryptResult
import result.DecryptSuccess
import store.ConnectionStore
import app.util.mask as toLogString
import result.failureOf

class ConnectionManager(
    private val coreAdapter: GattConnectionManager,
    private val dispatchers: CoroutineDispatchers
) {
    /**
     * Holds per-device waiters, states, tries, failures and flags, shared by connect callers and
     * the background loop; waiters and states are checked under store.lock.
     */
    private val store = ConnectionStore(4)
    /**
     * addListener never adds the same listener twice.
     */
    private val listeners = arrayListOf<ConnectionListener>()

    init {
        Logger2.d("ConnectionManagerImpl", "init", ">> HIT <<")
        // The tag service's state changes reach the listeners added here.
        coreAdapter.scope = { deviceId, state -> listeners.forEach { it.onStateChanged(deviceId, state) } }
        CoroutineScope(dispatchers.background).launch {
            while (true) {
                try {
                    delay(5000L)
                } catch (e: CancellationException) {
                    break
                } catch (e: Throwable) {
                    break
                }
            }
        }
    }

    /**
     * Suspends until the stored continuation is resumed or 120 seconds pass. Any thrown error,
     * including the timeout, comes back as failureOf(e) rather than being rethrown.
     */
    suspend fun connect(deviceId: String): DecryptResult<Unit> {
        return try {
            val value = withTimeout(120_000L) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    Logger2.d("ConnectionManagerImpl", "connect", "deviceId: ${deviceId.toLogString()}")

                    // Adding the waiter and claiming the Connecting state under one lock means
                    // that only one of several concurrent calls for a device sees isFirstCaller
                    // and starts the loop; the others only join the waiter list.
                    store.lock.lock()
                    if (store.waiters.containsKey(deviceId)) {
                        store.waiters[deviceId]?.add(continuation)
                    } else {
                        store.waiters[deviceId] = ArrayList()
                        store.waiters[deviceId]?.add(continuation)
                    }
                    val isFirstCaller = !store.states.containsKey(deviceId)
                    if (isFirstCaller) store.states[deviceId] = ConnectionState.Connecting
                    store.lock.unlock()

                    if (isFirstCaller) {
                        // The counters are reset only by the first caller, so the failure count
                        // restarts each time a device gets a new state entry.
                        store.tries[deviceId] = 0
                        store.failures[deviceId] = 0
                        CoroutineScope(dispatchers.background).launch {
                            Logger2.d("ConnectionManagerImpl", "connect", "start connecting")

                            //연결의 중간에 out of Range 나타난 경우 기다림
                            ignoreTransientOutOfRangeState(this@ConnectionManager, deviceId)

                            // The loop ends when the device's state is removed or set to
                            // Connected, or through one of the breaks below.
                            while (store.states.containsKey(deviceId) &&
                                store.states[deviceId] != ConnectionState.Connected
                            ) {
                                // While a request is flagged as pending, the adapter is not
                                // polled.
                                if (store.flags[deviceId] == true) continue

                                // State code 2 sends a request, and 3 clears the request and waits
                                // 2 s. Code 1 reports success and stops the loop, and any other
                                // code simply polls again.
                                when (coreAdapter.getConnectionState(deviceId)) {
                                    2 -> {
                                        val succ = requestConnection(this@ConnectionManager, deviceId)
                                        // requestConnection returns false only after it has
                                        // already recorded a failure in the store.
                                        if (!succ) break
                                    }

                                    3 -> {
                                        store.resetRequest(deviceId)
                                        delay(2_000L)
                                    }

                                    1 -> {
                                        store.setConnectionResult(deviceId, true, null)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            DecryptSuccess(value)
        } catch (e: Throwable) {
            Logger2.e("ConnectionManagerImpl", "connect", "Failed to connect - $e")
            // Only a timeout is written to the store; other errors are just returned to this
            // caller.
            if (e is TimeoutCancellationException) store.setConnectionResult(deviceId, false, e)

            failureOf(e)
        }
    }

    /**
     * Tells the adapter to disconnect, then records a failed result with a "User disconnected"
     * exception for the device.
     */
    fun disconnect(deviceId: String) {
        Logger2.d("ConnectionManagerImpl", "disconnect", "did: ${deviceId.toLogString()}")

        coreAdapter.disconnect(deviceId)
        val e = Exception("User disconnected")
        store.setConnectionResult(deviceId, false, e)
    }

    /**
     * Returns the adapter's raw integer code, the same values the connect loop interprets.
     */
    fun getConnectionState(deviceId: String): Int {
        return coreAdapter.getConnectionState(deviceId)
    }

    fun addListener(listener: ConnectionListener) {
        if(!listeners.contains(listener)) listeners.add(listener)
    }

    companion object {
        /**
         * Sends one connect request and sets the pending flag. A success sets it to true so the
         * loop waits for the adapter callback. A failure sets it to true only for
         * ConnectionInProgress. For example, with failures at 0, a first ConnectionNotAvailable
         * raises the count to 1 and returns true. A second raises it to 2, which records a failure
         * and returns false.
         */
        private suspend fun requestConnection(
            manager: ConnectionManager,
            deviceId: String
        ): Boolean {
            val store = manager.store

            val result = manager.coreAdapter.connect(deviceId)

            val connectionFlag = store.flags
            val failCounter = store.failures
            val tries = store.tries[deviceId]
            Logger2.d("ConnectionManagerImpl", "requestConnection", "TryCount: ${(tries ?: 0) + 1}")

            when (result) {
                is DecryptSuccess<*> -> {
                    connectionFlag[deviceId] = true
                    Logger2.d("ConnectionManagerImpl", "requestConnection", "succeeded - waiting connection callback")
                }
                else -> {
                    val error = result.exceptionOrNull() as app.error.NearbyError?
                    if (error != null) {
                        val code = error.code
                        Logger2.e("ConnectionManagerImpl", "requestConnection", "requestConnection.onFailure: $code")
                        when (code) {
                            NearbyErrorCode.ConnectionNotAvailable,
                            NearbyErrorCode.ConnectionReservedPriority -> {
                                if (failCounter.containsKey(deviceId)) failCounter[deviceId] = failCounter[deviceId]!! + 1
                                else failCounter[deviceId] = 1

                                val count = failCounter[deviceId] ?: 0
                                if (count >= 2) {
                                    Logger2.e("ConnectionManagerImpl", "requestConnection", "Connection failed with fatal error")
                                    store.setConnectionResult(deviceId, isConnect = false, error)
                                    return false
                                }
                            }
                            else -> {}
                        }

                        connectionFlag[deviceId] = code == NearbyErrorCode.ConnectionInProgress
                    }
                }
            }

            // After a success or a non-fatal failure, the method pauses 2 s and clears the request
            // before the loop polls again.
            delay(2000)
            manager.store.resetRequest(deviceId)

            return true
        }

        /**
         * Polls at most 3 times, 2 s apart, while the state code is 3, so it adds about 6 s at
         * most. It returns as soon as the code changes.
         */
        private suspend fun ignoreTransientOutOfRangeState(manager: ConnectionManager, deviceId: String) {
            var i = 0
            while (i < 3 && manager.coreAdapter.getConnectionState(deviceId) == 3 /* -> out of range */) {
                Logger2.d("ConnectionManagerImpl", "ignoreTransientOutOfRangeState", "Out of range. check again: $i")
                delay(2_000L)
                i++
            }
        }
    }
}
