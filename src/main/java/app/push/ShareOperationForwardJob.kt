package app.push

import app.find.items.ActionHandler
import app.find.repository.DeviceRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

class ShareOperationForwardJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpShareOperationMessage
) {
    suspend operator fun invoke() {
        // The handler is built with 1 together with the message and handler and passed as the
        // callback.
        val callback = ActionHandler(1, securedMessage, messageHandler)
        (messageHandler.deviceRepository as DeviceRepositoryImpl)
            .handleShareOperation(securedMessage, callback)
    }
}
