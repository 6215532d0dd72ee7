package app.push

import app.find.repository.DeviceShareRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

class ShareOperationCancelJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpShareOperationMessage
) {
    /**
     * The message is passed unchanged to the device share repository's response handling.
     */
    suspend operator fun invoke() {
        (messageHandler.deviceShareRepository as DeviceShareRepositoryImpl)
            .handleShareResponseData(securedMessage)
    }
}
