package app.location2

import com.samsung.android.app.find.core.model.push.SmpMessage.SmpLocationRequestMessage

class PostCurrentLocationLambda(
    private val owner: PostCurrentLocationUseCase,
    private val requestMessage: SmpLocationRequestMessage
) {
    /**
     * The device detail is loaded by the requester's id, and the result is posted only after all
     * location requests finish.
     */
    suspend operator fun invoke() {
        val deviceModel = owner.deviceRepository.loadDeviceDetail(requestMessage.requestDid)
        val postLocation = owner.createPostLocation(requestMessage, deviceModel)
        owner.listener.postCurrentLocation(postLocation)
    }
}
