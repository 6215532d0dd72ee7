package app.pathfinder

import callback.UwbStatusHandler
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.log.Logger2
import app.find.uwb.McfRangingClient
import ranging.RangingClient

class UwbConnector(
    private val uwbService: RangingClient
) {

    private var continuation: CancellableContinuation<String>? = null

    var status: UwbStatusType = UwbStatusType.None
    var pendingJob: Function1<*, *>? = null
    var connectJob: Function1<*, *>? = null
    var connected: Boolean = false

    private val listener = object : ConnectListener {
        /**
         * Called when UWB is connected to the remote target.
         */
        override fun onConnectionRequest(
            request: ConnectRequest,
            onConnectCompleteListener: OnConnectCompleteListener
        ) {
            Logger2.logDebug(
                "ConnectUwb", "onConnectionRequest",
                "onConnectionRequest: request = $request, onConnectCompleteListener = $onConnectCompleteListener"
            )
            Logger2.logDebug("ConnectUwb", "onConnectionRequest", ">> HIT <<")

            // Status and connected are set before resuming the caller, so connect's finally block
            // sees connected = true and skips deactivate.
            status = UwbStatusType.Connected

            onConnectCompleteListener.onConnectComplete(request)

            connected = true

            val remoteId = request.remoteMacId()
            // With no waiting caller, or one already timed out or cancelled, the link is torn down
            // so no session stays open with nobody using it.
            continuation.apply {
                if (this == null) {
                    Logger2.logDebug("ConnectUwb", "onConnectionRequest", "continuation is null.")
                    CoroutineScope(Dispatchers.IO).launch {
                        (uwbService as McfRangingClient).deactivate()
                    }
                } else if (isActive) {
                    Logger2.logDebug(
                        "ConnectUwb",
                        "onConnectionRequest",
                        "continuation is not null."
                    )
                    // A null remote id leaves the caller waiting until the 10 s timeout in
                    // connect.
                    if (remoteId != null) {
                        Logger2.logDebug(
                            "ConnectUwb",
                            "onConnectionRequest",
                            "remoteId = $remoteId"
                        )
                        resumeWith(
                            Result.success(remoteId)
                        )
                    }
                } else {
                    Logger2.logDebug(
                        "ConnectUwb",
                        "onConnectionRequest",
                        "continuation is not Active."
                    )
                    CoroutineScope(Dispatchers.IO).launch {
                        (uwbService as McfRangingClient).deactivate()
                    }
                }
            }
        }

        /**
         * Called when the UWB session with the remote target is disconnected.
         */
        override fun onDisconnect(reason: Int) {
            Logger2.logDebug("ConnectUwb", "onDisconnect", "onDisconnect reason: $reason")

            Logger2.logDebug("ConnectUwb", "onDisconnect", ">> HIT <<")

            status = UwbStatusType.Disconnected

            connected = false
            // The isActive check avoids resuming a continuation twice, which would throw.
            if (continuation != null && continuation!!.isActive) {
                continuation?.resumeWith(
                    Result.failure(Exception("UWB Disconnected"))
                )
            }
            // pendingJob is only checked for presence and never invoked; its presence alone
            // triggers deactivate.
            pendingJob?.apply {
                Logger2.logDebug("ConnectUwb", "onDisconnect", "pendingJob is completing")
                CoroutineScope(Dispatchers.IO).launch {
                    (uwbService as McfRangingClient).deactivate()
                }
            }
            // Cleared so a second disconnect event does not deactivate again.
            pendingJob = null
        }

        /**
         * Called when the framework connects as UWB controlee.
         */
        override fun onControleeRequest(): UwbAddress {
            Logger2.logDebug("ConnectUwb", "onControleeRequest", "onControleeRequest called")
            return UwbAddress.getDefaultUwbAddress()
        }

        /**
         * Called when the framework connects as UWB controller.
         */
        override fun onControllerRequest(): UwbAddress {
            Logger2.logDebug("ConnectUwb", "onControllerRequest", "onControllerRequest called")
            return UwbAddress.getDefaultUwbAddress()
        }
    }

    /**
     * Initiate UWB connection with peer device and return the result of connection
     */
    suspend fun connect(
        model: FindingDeviceModel,
        onConnected: UwbStatusHandler,
        onDisconnected: UwbStatusHandler
    ): Result<String> {
        try {
            // Any failure, including the timeout, a disconnect before connecting, or cancellation,
            // ends up in the catch and is returned as a failed Result rather than thrown.
            val remoteId = withTimeout(10000L) {
                suspendCancellableCoroutine<String> { continuation ->
                    this@UwbConnector.continuation = continuation
                    connectJob = onConnected
                    pendingJob = onDisconnected
                    (uwbService as McfRangingClient).activate(model, listener)
                }
            }
            return Result.success(remoteId)
        } catch (e: Throwable) {
            // This message is logged for every failure, not only timeouts.
            Logger2.logError("ConnectUwb", "connect", "mcfRangingClient.activation failed by timeout.")
            return Result.failure(e)
        } finally {
            // Deactivation runs on a separate scope so it still happens when this coroutine was
            // cancelled.
            if (connected == false) {
                CoroutineScope(Dispatchers.IO).launch {
                    Logger2.logDebug("ConnectUwb", "connect", "isSucceeded is false. call deactivate")
                    (uwbService as McfRangingClient).deactivate()
                }
            }
            // Cleared so later listener callbacks see null and deactivate instead of resuming a
            // finished call.
            continuation = null
        }
    }

    /**
     * Close the UWB connection with peer device
     */
    suspend fun disconnect() {
        Logger2.logDebug("ConnectUwb", "disconnect", ">> HIT <<")
        connected = false
        pendingJob = null
        connectJob = null
        // A pending connect is failed instead of being left to reach its timeout.
        if (continuation != null && continuation!!.isActive) {
            continuation?.resumeWith(
                Result.failure(Exception("canceled by disconnect"))
            )
        }
        (uwbService as McfRangingClient).release()
    }
}
