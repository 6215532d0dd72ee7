/*
 * Forwards a share operation message to the device repository together with a callback. The
 * callback launches a ShareOperationStartJob on Dispatchers.IO, using its first argument as the
 * operation id and its second as the client token.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.find.repository.DeviceRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

class ShareOperationForwardJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpShareOperationMessage
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The job runs in its own new scope, so cancelling the caller's scope does not stop it.
        val callback: (String, String) -> Any? = { inviteId, fid ->
            CoroutineScope(Dispatchers.IO).launch(block = ShareOperationStartJob(securedMessage, messageHandler, inviteId, fid))
        }
        (messageHandler.deviceRepository as DeviceRepositoryImpl)
            .handleShareOperation(securedMessage, callback)
    }
}
