/*
 * Resolves the current device id through the handler's use case and returns it; the scope argument
 * is ignored.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SettingsFetchJob(
    private val messageHandler: SmpMessageHandler
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(p1: CoroutineScope) = messageHandler.getCurrentDeviceIdUseCase.getDeviceId()
}
