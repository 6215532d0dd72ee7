/*
 * Completes each waiting request's continuation with the result of one location push. Every
 * request checks, on the IO dispatcher, whether the pushed device's location is shared, and then
 * takes one of several paths. If a D2D link is up, a fresh refresh result is passed through. If
 * the push says the device may not be found, presence is cleared and the request fails. Otherwise
 * locations are built from the push, presence is updated, and the request gets them, or fails if
 * there are none.
 */
package app.location2

import address.MapType
import app.log.Logger2
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "RequestLocationUseCase"

class RequestLocationContinuation(
    private val requests: List<RequestData>,
    private val useCase: RequestLocationUseCase,
    private val pushData: OperationPushData,
    private val decryptMode: MapType
) {
    suspend fun run() {
        requests.forEach { request ->
            try {
                val deviceId = pushData.deviceId
                // The sharing check runs again for every request, each time with a new
                // IsSharedLocationUseCase over the same repository.
                val shared = withContext(Dispatchers.IO) {
                    val useCase = IsSharedLocationUseCase(useCase.locationRepository)
                    return@withContext useCase(deviceId)
                }

                if (!shared) {
                    // The failure goes to this request's caller only, and the loop moves on to the
                    // next request.
                    request.continuation.resumeWithException(UseCaseResult.OperationFailure("not shared"))
                } else {
                    if (useCase.isD2dDeviceConnected(deviceId)) {
                        // the refresh already yields a Result, pass it through as is
                        val locations = useCase.updateCurrentLocationUseCase.refreshLocation(deviceId, decryptMode)
                        request.continuation.resumeWith(locations)
                    } else if (pushData.result == OperationResult.NOT_ALLOWED_TO_BE_FOUND) {
                        // Presence is still updated, with an empty list, before the request fails.
                        useCase.updatePresence(pushData, emptyList())
                        request.continuation.resumeWithException(UseCaseResult.OperationFailure("target device is not allowed to be found"))
                    } else {
                        val locations = useCase.buildPushLocations(
                            pushData,
                            request,
                            decryptMode)

                        // Presence is updated before the empty check, so an empty result is
                        // recorded too.
                        useCase.updatePresence(pushData, locations)

                        if (locations.isEmpty()) {
                            request.continuation.resumeWithException(UseCaseResult.OperationFailure("no result"))
                        } else {
                            request.continuation.resume(locations)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Errors are logged and passed to that request's caller, so one failing request
                // does not stop the rest of the loop; cancellation still propagates.
                Logger2.logError(TAG, "resumeRequestContinuation", "${request.deviceId}: ${e.message}")
                // runCatching keeps a second resume from throwing out of the handler, for example
                // when the error came after the continuation was already resumed.
                runCatching { request.continuation.resumeWithException(e) }
                // Rethrowing cancellation ends the loop, so later requests are not resumed.
                if (e is CancellationException) throw e
            }
        }
    }
}
