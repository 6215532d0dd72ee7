package app.find.uwb

import android.bluetooth.BluetoothDevice
import android.os.SystemClock
import app.find.ops.McfOps
import app.find.repository.LocationLogger
import app.log.Logger2
import com.samsung.android.mcf.messaging.McfMessage
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.json.JSONException
import org.json.JSONObject

class MessagingClient(private val transport: McfClientBase) {
    //<editor-fold defaultstate="collapsed" desc="Callbacks">
    @JvmField val receivers = CopyOnWriteArrayList<McfMessageReceiveListener>()
    @JvmField val observers = CopyOnWriteArrayList<(pfData: ByteArray) -> Unit>()
    //</editor-fold>

    @JvmField val callbacks = CopyOnWriteArrayList<() -> Unit>()
    @JvmField var activeRequest: String? = null
    /**
     * LinkedHashMap is not thread-safe, so every access in this class holds the map's monitor.
     */
    @JvmField val pendingRequests = LinkedHashMap<String, Continuation<Any?>>()

    /**
     * This one callback instance is passed to every SDK call and also identifies the session to
     * closeMessagingClient.
     */
    val callback = McfMessageCallbackImpl(this)

    /** A session owner (NearbyDeviceMcf) hears RSSI readings and the disconnect of the active device. */
    fun registerClientReceiver(receiver: McfMessageReceiveListener) {
        receivers.addIfAbsent(receiver)
    }

    fun unregisterClientReceiver(receiver: McfMessageReceiveListener) {
        receivers.remove(receiver)
    }

    /** A session owner (NearbyDeviceMcf) hears when the active device stops ringing. */
    fun registerMessagingCallback(onRingFinished: () -> Unit) {
        callbacks.addIfAbsent(onRingFinished)
    }

    fun unregisterMessagingCallback(onRingFinished: () -> Unit) {
        callbacks.remove(onRingFinished)
    }

    /** A path finder (ProximityPathFinder) gets the PfMessage bytes of every message received. */
    fun registerMessageObserver(observer: (pfData: ByteArray) -> Unit) {
        observers.addIfAbsent(observer)
    }

    fun unregisterMessageObserver(observer: (pfData: ByteArray) -> Unit) {
        observers.remove(observer)
    }

    /**
     * Opens the messaging session with a found device (NearbyDeviceMcf's GATT) by asking for its
     * operation list: the reply goes to the registered receivers, and the device's RSSI is then
     * watched every 200 ms. A failed open is only logged.
     */
    suspend fun connectGatt(device: BluetoothDevice) {
        val request = JSONObject()
            .put("ID", SystemClock.uptimeMillis().toString())
            .put("O", McfOps.GetOperationList.code)
        open(device, request)
            .onSuccess { reply ->
                receivers.forEach { it.onConnected(reply as JSONObject) }
                startWatchingRssi(200L)
            }
            .onFailure { Logger2.logWarning("McfMessagingClientImpl", "connectGatt", "open failed: $it") }
    }

    /**
     * Sends [message] over the device's session (NearbyDeviceMcf): the reply goes to [onResponse];
     * a failed send is tried again up to [retry] more times, then [onFailure] is called.
     */
    suspend fun sendGattMessage(
        device: BluetoothDevice,
        message: JSONObject,
        retry: Int,
        onResponse: (JSONObject) -> Unit,
        onFailure: () -> Unit,
    ) {
        val result = sendMessage(device, message)
        when {
            result.isSuccess -> onResponse(result.getOrNull() as JSONObject)
            retry > 0 -> sendGattMessage(device, message, retry - 1, onResponse, onFailure)
            else -> onFailure()
        }
    }

    /**
     * Ask SDK to stop acting on the session and fail all pending requests
     */
    suspend fun close() {
        Logger2.logDebug("McfMessagingClientImpl", "close", ">> HIT <<")
        val subscriber = transport.awaitSubscriber()
        // A failed subscriber lookup skips closeMessagingClient, but pending requests are still
        // failed and the state is still reset.
        if (subscriber.isSuccess && subscriber.getOrThrow().closeMessagingClient(callback) != true) {
            Logger2.logWarning("McfMessagingClientImpl", "close", "closeMessagingClient() failed!")
        }
        // Every waiter is failed before the map is cleared, so suspended open and sendMessage
        // calls resume with an error instead of waiting until their timeout.
        synchronized(pendingRequests) {
            pendingRequests.forEach { (_, pr) ->
                pr.resumeWith(Result.failure(Exception("Messaging client closed!")))
            }

            pendingRequests.clear()
        }
        activeRequest = null
    }

    /**
     * open a ble messaging session with the desired device
     * @param {BluetoothDevice} device - The Bluetooth Device
     */
    suspend fun open(device: BluetoothDevice, message: JSONObject): Result<Any?> =
        runCatching {
            // If nothing resumes the continuation within 15 seconds, withTimeout cancels it and
            // runCatching returns the timeout as a failure.
            withTimeout(15000L) {
                suspendCancellableCoroutine { cont ->
                    val opName: McfOps = try {
                        // A missing "O" falls back to Unknown, which is used only in the log line.
                        val o = message["O"].toString()
                        McfOps.fromString(o)
                    } catch (e: JSONException) {
                        McfOps.Unknown
                    }
                    // A missing "ID" yields the empty string, so such requests collide on one key
                    // in pendingRequests.
                    val requestId: String = try {
                        message["ID"].toString()
                    } catch (e: JSONException) {
                        ""
                    }

                    Logger2.logDebug(
                        "McfMessagingClientImpl",
                        "open",
                        "op:($opName), requestId:($requestId)"
                    )
                    synchronized(pendingRequests) { pendingRequests[requestId] = cont }
                    // The SDK call runs on a separate IO scope, so cancelling the waiting
                    // coroutine through the timeout does not cancel this launch.
                    CoroutineScope(Dispatchers.IO).launch {
                        transport.awaitSubscriber()
                            .onSuccess { subscriber ->
                                if (subscriber.openMessagingClient(
                                        McfMessage.Builder()
                                            .setMessageId(17)
                                            .setTargetBleDevice(device.address)
                                            .setJsonContent(message)
                                            .build(), callback
                                    ) == true
                                ) {
                                    // The continuation was stored before the SDK call; the
                                    // callback resumes it by request id, and a reused id
                                    // overwrites the earlier waiter.
                                } else {
                                    Logger2.logWarning(
                                        "McfMessagingClientImpl",
                                        "open",
                                        "openMessagingClient() failed!"
                                    )
                                    cont.resumeWithException(Exception("openMessagingClient() failed!"))
                                }
                            }.onFailure {
                                cont.resumeWithException(it)
                            }
                    }
                }
            }
        }.also {
            val requestId: String = try {
                message["ID"].toString()
            } catch (e: JSONException) {
                ""
            }

            // Runs on success, failure and timeout alike, so a timed-out request no longer sits in
            // the map; requests without an "ID" share the empty key.
            synchronized(pendingRequests) { pendingRequests.remove(requestId) }
        }

    /**
     * send and wait a json message with a ble session
     * @param {BluetoothDevice} device - The Bluetooth Device
     */
    suspend fun sendMessage(device: BluetoothDevice, message: JSONObject): Result<Any?> =
        runCatching {
            // Sending waits at most 10 seconds, against 15 for open.
            withTimeout(10000L) {
                suspendCancellableCoroutine { cont ->
                    Logger2.logDebug("McfMessagingClientImpl", "sendMessage", ">> HIT <<")
                    val requestId: String = try {
                        message["ID"].toString()
                    } catch (e: JSONException) {
                        ""
                    }
                    // The continuation is stored before the SDK call, so a reply that comes at once
                    // finds it; the response is matched by the "ID" string.
                    synchronized(pendingRequests) { pendingRequests[requestId] = cont }
                    CoroutineScope(Dispatchers.IO).launch {
                        transport.awaitSubscriber()
                            .onSuccess { subscriber ->
                                if (
                                    subscriber.sendMessage(
                                        McfMessage.Builder()
                                            .setMessageId(17)
                                            .setTargetBleDevice(device.address)
                                            .setJsonContent(message).build(),
                                        callback
                                    ) == true
                                ) {
                                    // JSON content carries
                                    //   "ID" - the request id used to match the response
                                    //   "O" - the op code

                                    val opName: McfOps = try {
                                        McfOps.fromString(message["O"].toString())
                                    } catch (e: JSONException) {
                                        McfOps.Unknown
                                    }

                                    Logger2.logDebug(
                                        "McfMessagingClientImpl",
                                        "sendMessage",
                                        "op:($opName), requestId:($requestId)"
                                    )
                                } else {
                                    Logger2.logWarning(
                                        "McfMessagingClientImpl",
                                        "sendMessage",
                                        "open failed!"
                                    )
                                    cont.resumeWithException(Exception("sendMessage() failed!"))
                                }
                            }.onFailure {
                                cont.resumeWithException(it)
                            }
                    }
                }
            }
        }.also {
            val requestId: String = try {
                message["ID"].toString()
            } catch (e: JSONException) {
                ""
            }

            synchronized(pendingRequests) { pendingRequests.remove(requestId) }
        }

    /**
     * Change interval by which client receives device RSSI
     */
    suspend fun startWatchingRssi(interval: Long): Result<Unit> {
        Logger2.logDebug("McfMessagingClientImpl", "startWatchingRssi", "interval: $interval")
        val subscriber = transport.awaitSubscriber()
        if (subscriber.isFailure)
            // Keeps the subscriber failure but swaps its value for Unit.
            return subscriber.map { }
        // A null result from the SDK also counts as failure, because only true passes.
        if (subscriber.getOrThrow().getMessagingDeviceRssi(interval, callback) != true) {
            Logger2.logWarning(
                "McfMessagingClientImpl",
                "startWatchingRssi",
                "getMessagingDeviceRssi() failed!"
            )
            return Result.failure(Exception("getMessagingDeviceRssi() failed!"))
        }
        return Result.success(Unit)
    }

    suspend fun isNetworkEnabled2(): Boolean {
        // Without framework UWB support this returns false without waiting for a subscriber.
        if (!transport.uwbSupported) {
            // if the framework doesn't support uwb, then don't even attempt to use it
            return false
        }
        var qorvoUwbSupported = false
        // A failed subscriber lookup leaves the flag false.
        transport.awaitSubscriber().onSuccess {
            qorvoUwbSupported = it.isNetworkEnabled(1) == true
        }
        LocationLogger.logFlag(
            "ble enabled:", "McfMessagingClientImpl", "supported", qorvoUwbSupported
        )
        return qorvoUwbSupported
    }
}
