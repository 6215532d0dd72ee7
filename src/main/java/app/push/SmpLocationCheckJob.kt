/*
 * Handles a location check push by passing the message to handleLocationCheck on the
 * HistoryRepositoryImpl behind the handler's history repository; the scope argument is ignored.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.find.repository.HistoryRepositoryImpl
import com.samsung.android.app.find.core.model.push.SmpMessage

class SmpLocationCheckJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpLocationCheck
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (messageHandler.historyRepository as HistoryRepositoryImpl).handleLocationCheck(securedMessage)
    }
}
