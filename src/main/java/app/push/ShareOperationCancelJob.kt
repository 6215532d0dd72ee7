/*
 * Handles a share operation cancel push by passing the whole message to handleShareResponseData on
 * the DeviceShareRepositoryImpl behind the handler. The scope argument is ignored and nothing is
 * returned.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.find.repository.DeviceShareRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

class ShareOperationCancelJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpShareOperationMessage
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (messageHandler.deviceShareRepository as DeviceShareRepositoryImpl)
            .handleShareResponseData(securedMessage)
    }
}
