package app.command

import dispatch.CoroutineDispatchers
import logging.logDebug
import logging.logError
import logging.logFuncEnd
import logging.logWarning
import event.EventType
import app.bridge.GattConnectionManager
import app.error.AppError
import app.error.NearbyError
import app.error.NearbyErrorCode
import app.error.OtherError
import exceptions.ErrorCodeException
import exceptions.NearbyCoreException
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import result.getResultOrFailure
import result.onFailure
import result.onSuccess
import app.util.mask as formatId
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private const val TAG = "CommandManagerImpl"

/**
 * Default limit in milliseconds for withTimeout in sendCommandWithTimeout, sendUwbCommand,
 * sendRequest and requestUwb. sendQuickCommand uses its own 3000 ms limit instead.
 */
private const val DEFAULT_TIMEOUT: Long = 7_000

/**
 * Turns the callback-based operations of coreAdapter into suspend calls. Each request is handed to
 * coreAdapter and the caller suspends until a response callback resumes it or withTimeout cancels
 * it. It also tracks which event types have listeners on each device, so the device's
 * characteristic changed callback is unset once the last one is deregistered.
 */
class CommandManagerImpl(
    private val coreAdapter: GattConnectionManager,
        @JvmField internal val dispatchers: CoroutineDispatchers) {

    /**
     * sendQuickCommand posts to this main-looper handler, so its retry job is launched and its
     * cancellation hook is attached from the main thread.
     */
    @JvmField internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Maps each device id to the event types registered for it. deregisterEventChangedListener
     * removes a key when its set becomes empty, so present keys always hold at least one event.
     */
    @JvmField internal val eventListeners: MutableMap<String, MutableSet<EventType>> = mutableMapOf()

    /**
     * Removing an event that is not in the set changes nothing. The characteristic changed
     * callback is unset only when the device's set becomes empty, so other events on the same
     * device keep receiving changes.
     */
    fun deregisterEventChangedListener(
        deviceId: String,
        event: EventType,
        characteristicId: String?
    ) {
        logDebug(TAG, "deregisterEventChangeListener",
            "id: ${deviceId.formatId()}, event: $event")

        eventListeners[deviceId]?.remove(event)
        // The comparison with true makes a missing entry count as not empty, so an unknown device
        // id never unsets the callback.
        if (eventListeners[deviceId]?.isEmpty() == true) {
            logDebug(TAG, "deregisterEventChangeListener",
                "no $event event type for did: ${deviceId.formatId()}")
            coreAdapter.unsetCharacteristicChangedCallback(deviceId)
            eventListeners.remove(deviceId)
        }

        // Unsubscribing does not depend on the listener set: it runs whenever a non-empty
        // characteristic id is given, even if other events remain registered for the device.
        characteristicId?.let { cid ->
            if (cid.isNotEmpty()) {
                coreAdapter.unsubscribe(deviceId, cid)
            }
        }
    }

    /**
     * sendCommand's response job resumes the continuation. If nothing resumes it within 7 s,
     * withTimeout cancels it, and exceptions from either path are thrown inside the
     * getResultOrFailure block.
     */
    private suspend fun sendCommandWithTimeout(data: ExecuteDataFactory): DecryptResult<*> {
        return getResultOrFailure {
            withTimeout(DEFAULT_TIMEOUT) {
                suspendCancellableCoroutine { cont ->
                    sendCommand(cont, data)
                }
            }
        }
    }

    /**
     * Same shape as sendCommandWithTimeout, but it goes through the UWB send path, which does not
     * use the duplicate tracking in coreAdapter.sent.
     */
    private suspend fun sendUwbCommand(data: ExecuteDataFactory): DecryptResult<*> {
        return getResultOrFailure {
            withTimeout(DEFAULT_TIMEOUT) {
                suspendCancellableCoroutine { cont ->
                    sendUwbCommand(cont, data)
                }
            }
        }
    }


    /**
     * Suspends until coreAdapter.getAttribute delivers a value through request(). That value, of
     * any type, becomes the success; if nothing is delivered within 7 s, the call ends with the
     * timeout.
     */
    suspend fun sendRequest(data: Any): DecryptResult<*> {
        return getResultOrFailure {
            withTimeout(DEFAULT_TIMEOUT) {
                suspendCancellableCoroutine { cont ->
                    request(cont, data)
                }
            }
        }
    }

    /**
     * The connection check comes first, so a disconnected device gets a Disconnected failure and
     * no fetch is sent.
     */
    suspend fun getState(did: String, targetDid: String): DecryptResult<*> {
        // 1 is the connected state
        if (coreAdapter.getNearbyState(did).value != 1) {
            val err = NearbyError(NearbyCoreException(NearbyErrorCode.Disconnected))
            logWarning(TAG, ::getState.name, "Disconnected")
            return DecryptFailure(err)
        }

        val result = sendRequest(FetchData(did, targetDid))

        result.onSuccess {
            // The value is taken as a String only for logging; the result is returned unchanged.
            val state = it as String
            logDebug(TAG, ::getState.name, "fetchAttribute returns: $state")
        }

        return result
    }

    // registerEventChangedListener is a non-blocking function and always returns Success.
    fun registerEventChangedListener(
        did: String,
        event: EventType,
        characteristicId: String?,
        callback: ((Boolean) -> Unit)?,
        listener: Function2<Any?, Any?, Any?>
    ): DecryptSuccess<Unit> {
        logDebug(TAG, ::registerEventChangedListener.name,
            "id: ${did.formatId()}, event: $event")

        // The first registration for a device creates its set; later ones add to it, and the set
        // absorbs a repeated event.
        if (!eventListeners.containsKey(did)) {
            eventListeners[did] = mutableSetOf(event)
        } else {
            eventListeners[did]?.add(event)
        }

        // Wraps the caller's listener together with the event, the device id and this manager.
        val characteristicChangedListener =
            CharacteristicChangedListener(event, this, did, listener)

        // Register the change listener; the first listener for a device also sets the
        // characteristic changed callback.
        val listeners = coreAdapter.callbacks[did]
        logDebug("CoreAdapterImpl", "setCharacteristicChangedCallback", "listener size: ${listeners?.size}")
        // Checking and inserting under the callbacks map's lock means that, among callers locking
        // the same map, only one sees the device as new and calls setCallback with
        // coreAdapter.handler.
        synchronized(coreAdapter.callbacks) {
            if (!coreAdapter.callbacks.containsKey(did)) {
                coreAdapter.tagManager.setCallback(did, coreAdapter.handler)
                coreAdapter.callbacks[did] = mutableSetOf(characteristicChangedListener)
            } else {
                coreAdapter.callbacks[did]?.add(characteristicChangedListener)
            }
        }

        // Enable notification only if a characteristic id is passed.
        characteristicId?.let {
            if (it.isNotEmpty()) {
                coreAdapter.subscribe(did, it, callback)
            }
        }
        return DecryptSuccess(Unit)
    }

    /**
     * Sends the command up to five times, 500 ms apart, and each attempt is bounded by the 7 s
     * timeout. The first success returns Unit. Worst case: 5 × 7 s plus 5 × 0.5 s = 37.5 s,
     * because the delay also follows the fifth attempt.
     */
    suspend fun request(
        did: String,
        command: String,
        characteristicId: String
    ): DecryptResult<*> {
        logDebug(TAG, "request",
            "deviceId: ${did.formatId()}, " +
                    "command: $command, characteristicId: $characteristicId")

        // 1 is the connected state
        if (coreAdapter.getNearbyState(did).value != 1) {
            val err = NearbyError(NearbyCoreException(NearbyErrorCode.Disconnected))
            logWarning(TAG, "request", "Disconnected")
            return DecryptFailure(err)
        }
        val poorConnectionMsg = "characteristicId(" + characteristicId + ")"
        // This starting value is returned only if no attempt records a failure. Each failed
        // attempt overwrites it, so the caller sees the last error.
        var finalResult: AppError = NearbyError(NearbyCoreException(
            NearbyErrorCode.GattCommandFailed, poorConnectionMsg))
        for (retry in 1..5) {
            val result = sendCommandWithTimeout(
                ExecuteDataFactory(did, characteristicId, command, 0))
            // The return inside this lambda is a non-local return from request, which ends the
            // retry loop at the first success.
            result.onSuccess {
                return DecryptSuccess(Unit)
            }
            result.onFailure {
                finalResult = it as AppError
            }
            delay(500)
        }
        return DecryptFailure(finalResult)
    }

    /**
     * Runs request up to twice, 100 ms apart, inside an overall 3 s limit. Because one request
     * alone can take far longer, the 3 s limit can end the wait first, and that cancellation
     * reaches the launched job.
     */
    suspend fun sendQuickCommand(
        did: String,
        command: String,
        characteristicId: String
    ): DecryptResult<*> {
        return getResultOrFailure {
            // Use 3 sec instead of 7 sec timeout
            withTimeout(3_000L) {
                suspendCancellableCoroutine<DecryptResult<*>> { cont ->
                    mainHandler.post {
                        val job = dispatchers.computationIO.launch {
                            var err: AppError? = null
                            for (retry in 1..2) {
                                val result = request(did, command, characteristicId)
                                val retriable: Boolean
                                when (result) {
                                    is DecryptFailure -> {
                                        err = result.error as AppError
                                        // An OtherError stops the retries at once; any other
                                        // AppError gets the second attempt after 100 ms.
                                        retriable = err !is OtherError
                                    }
                                    else -> {
                                        // A success is resumed wrapped in a new DecryptSuccess.
                                        // return@launch then skips the failure resume below, so
                                        // the continuation is resumed once.
                                        result.onSuccess { cont.resume(DecryptSuccess(it)) }
                                        return@launch
                                    }
                                }
                                if (!retriable) break
                                delay(100)
                            }
                            // Resumes with the last recorded error; the generic GattCommandFailed
                            // covers the case where err is null.
                            err?.let { cont.resume(DecryptFailure(it)) }
                                ?: cont.resume(DecryptFailure(NearbyError(
                                NearbyCoreException(NearbyErrorCode.GattCommandFailed))))
                        }
                        // If the 3 s timeout cancels the continuation, the retry job is cancelled
                        // as well, so requests stop for a caller that has already given up.
                        cont.invokeOnCancellation { job.cancel() }
                    }
                }
            }
        }
    }

    /**
     * Makes a single attempt with no retry. A failure whose cause is an ErrorCodeException with
     * code 1 or 2 passes through unchanged; every other failure becomes an OtherError with code 3.
     */
    suspend fun requestUwbActivation(
        did: String,
        command: String,
        characteristicId: String
    ): DecryptResult<*> {
        logDebug(TAG, ::requestUwbActivation.name,
            "deviceId: ${did.formatId()}, " +
                    "command: $command, characteristicId: $characteristicId")
        // 1 is the connected state
        if (coreAdapter.getNearbyState(did).value != 1) {
            val err = NearbyError(NearbyCoreException(NearbyErrorCode.Disconnected))
            logWarning(TAG, ::requestUwbActivation.name, "Disconnected")
            return DecryptFailure(err)
        }
        val result = sendUwbCommand(ExecuteDataFactory(did, characteristicId, command, 1))
        result.onSuccess {
            return DecryptSuccess(Unit)
        }
        result.onFailure {
            // Only the cause of the failure is inspected, so timeouts and Disconnected errors with
            // other causes end up in the code 3 branch.
            val ex = it.cause
            if (ex is ErrorCodeException &&
                (ex.code == 1 ||
                        ex.code == 2)) {
                return DecryptFailure(it)  // bubble it up
            }
            return DecryptFailure(OtherError(
                ErrorCodeException(3)))
        }
        // Should not hit here
        return DecryptFailure(OtherError(
            ErrorCodeException(3)))
    }

    /**
     * Incremented each time a command is added to coreAdapter.sent; here it is read only for
     * logging.
     */
    @JvmField internal var requestCount = 0

    /**
     * Records the data in coreAdapter.sent and hands it to sendMessage. It then launches a job
     * that waits, via setRequestResponse, for the response for this command id and resumes the
     * continuation with it.
     */
    private fun sendCommand(continuation: CancellableContinuation<Any>,
                            data: ExecuteDataFactory) {

        var sent: Boolean
        synchronized (coreAdapter.sent) {
            // If equal data is already pending, the whole sent collection is cleared instead of
            // adding, and the command is still sent below.
            sent = coreAdapter.sent.contains(data)
            if (!sent) {
                coreAdapter.sent.add(data)
                logDebug(TAG, "sendCommand", "requestCount $requestCount")
                requestCount += 1
            } else {
                logError(TAG, "sent request instead of adding, deviceId: " +
                        "${data.deviceId.formatId()}, " + "commandType: ${data.kind}")
                coreAdapter.sent.clear()
            }
        }
        // A false return from sendMessage counts as disconnection: the caller fails at once and no
        // response is awaited.
        val isDisconnected = !coreAdapter.sendMessage(data)

        if (isDisconnected) {
            continuation.resumeWithException(NearbyCoreException(NearbyErrorCode.Disconnected))
            return
        }

        dispatchers.computationIO.launch {
            // The command id is registered with false here, while the UWB path passes true. The
            // response resumes cont with a DecryptResult.
            suspendCancellableCoroutine<DecryptResult<*>> { cont ->
                coreAdapter.setRequestResponse(data.id(), false, cont)
            }.onSuccess {

                logFuncEnd(TAG, ::sendCommand.name,
                    "commandId: $it")

                // A response that does not match the pending request is only logged.
                if (data.id() == it) {
                    logDebug(TAG, ::sendCommand.name,
                        "commandId: $it matches data id")
                    coreAdapter.removeFromSent(data)
                    continuation.resume(it)
                } else {
                    logDebug(TAG, ::sendCommand.name,
                        "commandId: $it does not matche data id ${data.id()}")
                }

            }.onFailure {
                logError(TAG, ::sendCommand.name, "sendCommand", it)
                // The data leaves sent before the caller is failed with GattCommandFailed wrapping
                // the original cause.
                coreAdapter.removeFromSent(data)
                continuation.resumeWithException(NearbyCoreException(
                    NearbyErrorCode.GattCommandFailed, cause = it as Exception))

            }
        }
    }

    /**
     * Unlike sendCommand, this neither tracks the data in coreAdapter.sent nor compares the
     * response id, so any success resumes the caller.
     */
    private fun sendUwbCommand(continuation: CancellableContinuation<Any?>,
                               data: ExecuteDataFactory) {

        val isDisconnected = !coreAdapter.sendMessage(data)

        if (isDisconnected) {
            continuation.resumeWithException(NearbyCoreException(NearbyErrorCode.Disconnected))
            return
        }

        dispatchers.computationIO.launch {
            suspendCancellableCoroutine<DecryptResult<*>> { cont ->
                coreAdapter.setRequestResponse(data.id(), true, cont)
            }.onSuccess {
                logFuncEnd(TAG, "sendUwbCommand",
                    "commandId: $it")
                continuation.resume(it)

            }.onFailure {
                logError(TAG, "sendUwbCommand", "sendCommand", it)
                continuation.resumeWithException(NearbyCoreException(
                    NearbyErrorCode.GattCommandFailed, cause = it as Exception))
            }
        }
    }

    private fun request(
        continuation: CancellableContinuation<Any>,
        data: Any
    ) {
        // The value read resumes sendRequest; anything else (a read the tag service does not take,
        // data that is no FetchData) ends when the 7 s timeout expires.
        coreAdapter.getAttribute(data) { value -> continuation.resume(value) }
    }

    /**
     * Writes a UWB parameter ([value]) to the tag's characteristic and waits for the tag to take
     * it; UwbRequestCallback retries a refused write up to ten times.
     */
    suspend fun requestUwb(did: String, characteristicId: String, value: String): DecryptResult<*> =
        getResultOrFailure {
            // Every status the write reports creates a new UwbRequestCallback, which is given this
            // manager and cont.
            withTimeout(DEFAULT_TIMEOUT) {
                suspendCancellableCoroutine<Unit> { cont ->
                    val sent = coreAdapter.writeCharacteristic(did, characteristicId, value) { status ->
                        UwbRequestCallback(this@CommandManagerImpl, cont, did, characteristicId, value).invoke(status)
                    }
                    // A write that is not sent fails at once as Disconnected. Otherwise cont waits
                    // for the status callback or the 7 s timeout.
                    if (!sent) {
                        cont.resumeWithException(NearbyCoreException(NearbyErrorCode.Disconnected))
                    }
                }
            }
        }
}
