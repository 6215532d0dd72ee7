/*
 * Carries out the follow-up step of a forwarded share operation. A START message requests model
 * info with the operation id and client token. Any other type deletes the PKI stored under the
 * operation id.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.find.repository.PkiRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.type.ShareOperationType

class ShareOperationStartJob(
    private val securedMessage: SmpMessage.SmpShareOperationMessage,
    private val messageHandler: SmpMessageHandler,
    private val operationIdValue: String,
    private val clientTokenValue: String
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Only an exact match with START.type takes the first branch.
        if (securedMessage.type == ShareOperationType.START.type) {
            messageHandler.deviceModelRepository.requestModelInfo(operationIdValue, clientTokenValue)
        } else {
            (messageHandler.pkiRepository as PkiRepositoryImpl).deletePki(operationIdValue)
        }
    }
}
