package app.pathfinder

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.log.Logger2
import ranging.RangingClient

class UwbConnector(
    @JvmField val rangingClient: RangingClient
) {

    // Read and written by UwbStatusHandler (kind 0) and RangingClientImpl, which are Java.
    @JvmField
    var continuation: CancellableContinuation<@JvmSuppressWildcards Unit>? = null

    @JvmField
    var status: UwbStatusType = UwbStatusType.None
    @JvmField
    var pendingJob: Function1<RangingDataModel, Unit>? = null
    @JvmField
    var connectJob: Function1<UwbStatusType, Unit>? = null
    @JvmField
    var connected: Boolean = false

    /**
     * Registered with the ranging client on activate: status changes come back through it and end
     * the connect wait (connected on Ranging, a failure on the error statuses).
     */
    @JvmField
    val rangingListener = UwbStatusHandler(this, 0)

    /**
     * Initiate UWB connection with peer device and return the result of connection
     */
    suspend fun connect(
        model: FindingDeviceModel,
        onStatus: Function1<UwbStatusType, Unit>,
        onRangingData: Function1<RangingDataModel, Unit>
    ): Result<Unit> {
        Logger2.logInfo("ConnectUwb", "connect", ">> HIT <<")
        // Only the call whose wait is stored tears it down again; a refused second call leaves the
        // pending one alone.
        var waiting = false
        try {
            // Any failure, including the timeout, a ranging error status, or cancellation,
            // ends up in the catch and is returned as a failed Result rather than thrown.
            withTimeout(10000L) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    // A second connect while one is pending fails at once instead of replacing
                    // the pending continuation.
                    if (this@UwbConnector.continuation != null) {
                        continuation.resumeWith(Result.failure(Exception("waitingConsequence is not completed, ignore activate.")))
                        return@suspendCancellableCoroutine
                    }
                    this@UwbConnector.continuation = continuation
                    waiting = true
                    connected = false
                    connectJob = onStatus
                    pendingJob = onRangingData
                    CoroutineScope(Dispatchers.IO).launch {
                        rangingClient.activate(model, rangingListener)
                            .onSuccess { Logger2.logDebug("ConnectUwb", "connect", "mcfRangingClient.activate success") }
                            .onFailure { Logger2.logWarning("ConnectUwb", "connect", "mcfRangingClient.activate fail($it)") }
                    }
                }
            }
            return Result.success(Unit)
        } catch (e: Throwable) {
            // This message is logged for every failure, not only timeouts.
            Logger2.logError("ConnectUwb", "connect", "mcfRangingClient.activation failed by timeout.")
            return Result.failure(e)
        } finally {
            // Deactivation runs on a separate scope so it still happens when this coroutine was
            // cancelled.
            if (waiting && connected == false) {
                CoroutineScope(Dispatchers.IO).launch {
                    Logger2.logDebug("ConnectUwb", "connect", "isSucceeded is false. call deactivate")
                    rangingClient.deactivate()
                }
            }
            // Cleared so later status callbacks find no wait to resume.
            if (waiting) {
                continuation = null
            }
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
        rangingClient.deactivate()
    }
}
