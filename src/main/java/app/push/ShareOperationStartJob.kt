package app.push

import app.find.repository.PkiRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.type.ShareOperationType

class ShareOperationStartJob(
    private val securedMessage: SmpMessage.SmpShareOperationMessage,
    private val messageHandler: SmpMessageHandler,
    private val operationIdValue: String,
    private val clientTokenValue: String
) {
    suspend operator fun invoke() {
        // Any type other than START deletes the PKI stored for this operation id.
        if (securedMessage.type == ShareOperationType.START.type) {
            messageHandler.notificationSource.handleShareStart(operationIdValue, clientTokenValue)
        } else {
            (messageHandler.pkiRepository as PkiRepositoryImpl).deletePki(operationIdValue)
        }
    }
}
