package app.location2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.samsung.android.app.find.core.model.push.SmpMessage.SmpLocationRequestMessage

class PostCurrentLocationLambda(
    private val owner: PostCurrentLocationUseCase,
    private val requestMessage: SmpLocationRequestMessage
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The device detail is loaded by the reporter's id, and the result is posted only after all
     * location requests finish.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val deviceModel = owner.deviceRepository.loadDeviceDetail(requestMessage.reportDid)
        val postLocation = owner.createPostLocation(requestMessage, deviceModel)
        owner.listener.postCurrentLocation(postLocation)
    }
}
