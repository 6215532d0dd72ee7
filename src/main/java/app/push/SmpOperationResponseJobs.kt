package app.push

import app.find.repository.DetailRepositoryImpl
import app.find.repository.RequestRegistry
import app.find.repository.RingRepositoryImpl
import app.locale.WaitingUtil
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.geofence.GeofenceMessage
import com.samsung.android.app.find.core.model.geofence.PushType
import com.samsung.android.app.find.core.model.push.OperationPushData
import app.geofence.OnReceiveGeofencingMessageUseCase
import kotlinx.coroutines.CoroutineScope

/*
 * The jobs SmpMessageHandler launches for an operation result push (category OPERATION) and for a
 * geofencing push. The decompiled app ran them as cases of shared suspend-lambda classes
 * (SuspendTask kinds 25 and 28, RepositorySuspendTask kind 5, SuspendBlock kind 10); each case is
 * its own class here.
 */

/** The operation's answer came: its pending entry is removed (so its timeout no longer fires) and the answer is logged. */
private fun endWaiting(data: OperationPushData, tag: String, request: String) {
    WaitingUtil.endWaiting(data.operationId)
    Logger2.logInfo(
        tag, "onSmpResponse",
        "[Request_$request] - ${data.result}, opId : ${data.operationId}, deviceId : ${DeviceIdMasker.mask(data.deviceId, false)}"
    )
}

/** CHECK_CONNECTION answered: the operation stops waiting and the device detail is fetched again. */
class ConnectionCheckResponseJob(
    private val data: OperationPushData,
    private val repository: DetailRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The pending entry is removed before the detail is fetched, so the timeout no longer fires
        // even if the fetch fails.
        endWaiting(data, "DetailRepositoryImpl", "CHECK_CONNECTION")
        repository.fetchDeviceDetail(data.deviceId, data.userId, "DEVICES", data.operationId, data.result)
    }
}

/** RING answered: the operation stops waiting and the ring state is read from the server. */
class RingResponseJob(
    private val data: OperationPushData,
    private val repository: RingRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        endWaiting(data, "RingRepositoryImpl", "RING")
        repository.fetchRingStatus(data.deviceId, data.userId, data.result, null)
    }
}

/** LOCK answered: the request registered under its id stops waiting and gets the result. */
class LockResponseJob(
    private val data: OperationPushData,
    private val registry: RequestRegistry
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The callback is taken by operation id, so it runs at most once. An answer that comes between the
        // server's operation id and the request's registration (LockRequestBlock) leaves the operation waiting.
        val request = registry.removeRequest(data.operationId) ?: return
        endWaiting(data, "LockModeRepositoryImpl", "LOCK")
        request.invoke(data)
    }
}

/** A geofencing push, handed to the use case's handler for its push type. */
class GeofencingMessageJob(
    private val message: GeofenceMessage,
    private val useCase: OnReceiveGeofencingMessageUseCase
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (message.pushType) {
            PushType.REQUEST -> useCase.onReceivedRequestMessage(message, message.places)
            PushType.SEND -> useCase.onReceivedSendMessage(message, message.places)
            PushType.DELETE -> useCase.onReceivedDeleteMessage(message, message.places)
            PushType.PUSH -> useCase.onReceivedPushMessage(message, message.places)
            PushType.FAIL -> useCase.onReceivedFailMessage(message, message.places)
        }
    }
}
