/*
 * Handles a share removal push by passing the message to handleShareOperation on the
 * ShareRepositoryImpl behind the handler's manageDeviceRepository. No result is returned and the
 * scope is ignored.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.find.repository.ShareRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

class ShareOperationRemoveJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpShareOperationMessage
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (messageHandler.manageDeviceRepository as ShareRepositoryImpl).handleShareOperation(securedMessage)
    }
}
