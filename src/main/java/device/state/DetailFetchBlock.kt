package device.state

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

/**
 * The detail fetch that DeviceDetailHandler.query launches on the IO scheduler: it asks the
 * repository for the device's detail (the user id is the space the request goes to) and resumes
 * the waiting query with the model the reply carries, null when the request failed.
 */
class DetailFetchBlock(
    private val handler: DeviceDetailHandler,
    private val key: DeviceUserKey,
    private val pending: Continuation<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.detailRepository.requestDeviceDetail(key.deviceId, key.userId) { model, _ ->
            pending.resume(model)
        }
    }
}
