/*
 * Handles a push that reports the result of a location operation and matches it to the requests
 * still pending under that operation id. While holding the pendingRequests lock, it records the
 * pushed result on the matching requests. It then splits them into those still waiting and those
 * finished, and writes the waiting ones back. D2D cleanup and dispatch of the finished requests
 * happen after the lock is released.
 */
package app.location2

import address.MapType
import app.log.Logger2
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult

suspend fun operationPushHandler(pushData: OperationPushData, handler: RequestLocationUseCase, response: MapType) {
    val operationId = pushData.operationId

    var result = pushData.result
    Logger2.logInfo(
        tag = "RequestLocationUseCase",
        method = "handleRequestLocationMsg",
        message = "[Result Request_LOCATION] - $result" +
                ", opId : $operationId" +
                ", deviceId : " + DeviceIdMasker.mask(pushData.deviceId, false) +
                ", requestType: ${pushData.requestType}" +
                ", requested: ${
                    (handler.pendingRequests[operationId]?.isNotEmpty() ?: false)
                }" +
                ", requested count: ${handler.pendingRequests[operationId]?.size ?: "0"}" +
                ", isMyDevice: ${pushData.deviceId == handler.resolveCurrentDeviceId()}"
    )


    val finishedRequests = synchronized(handler.pendingRequests) {
        // This return leaves the whole function, so an unknown or empty operation id skips D2D
        // cleanup and dispatch.
        if (handler.pendingRequests[operationId].isNullOrEmpty()) return

        handler.pendingRequests[operationId]?.forEach { data ->
            if (pushData.requestType == OperationPushData.RequestType.NORMAL)
                data.lastResult = pushData.result
            else if (pushData.shareType == data.requestFrom) {
                data.previousResult = pushData.result
            }
        }

        handler.pendingRequests[operationId]?.let {
            val requestNextTarget = mutableListOf<RequestData>()
            val requestFinished = mutableListOf<RequestData>()
            it.forEach { data ->
                if (!data.isWearableDevice && (data.lastResult == null || data.previousResult == null) &&
                    (data.lastResult != OperationResult.SUCCESS && data.previousResult != OperationResult.SUCCESS) &&
                    data.lastResult != OperationResult.OFFLINE
                ) {
                    requestNextTarget.add(data)
                } else {
                    requestFinished.add(data)
                }
            }

            // If no request is left waiting, the key is removed, so the next push for this id hits
            // the early return.
            if (requestNextTarget.isEmpty()) {
                handler.pendingRequests.remove(operationId)
            } else {
                handler.pendingRequests[operationId] = requestNextTarget
            }

            requestFinished
        }
    }

    handler.cancelD2dConnectionIfNeeded()
    if (finishedRequests != null) {
        handler.dispatchPushResults(finishedRequests, pushData, response)
    }
}
