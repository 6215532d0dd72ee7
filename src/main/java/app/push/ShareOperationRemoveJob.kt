package app.push

import app.find.repository.ShareRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

class ShareOperationRemoveJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpShareOperationMessage
) {
    /**
     * Needs manageDeviceRepository to be a ShareRepositoryImpl, or the cast throws.
     */
    suspend operator fun invoke() {
        (messageHandler.manageDeviceRepository as ShareRepositoryImpl).handleShareOperation(securedMessage)
    }
}
