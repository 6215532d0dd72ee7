package app.command

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

/**
 * A retry of the UWB parameter request after the tag answered [error] (UwbRequestCallback kind 0
 * posts it): kind 0 of the R8 host DeferredLogTask and, as the coroutine it launches, mode 0 of
 * LoggingCoroutine (retryRequestUwb), both out (README). A caller no longer waiting is not retried.
 */
class UwbRequestRetry(
    private val continuation: CancellableContinuation<Unit>,
    private val commandManager: CommandManagerImpl,
    private val error: Int,
    private val deviceId: String,
    private val characteristicId: String,
    private val value: String,
) : Runnable {
    override fun run() {
        if (!continuation.isActive) {
            return
        }
        CoroutineScope(commandManager.dispatchers.background).launch {
            app.log.Logger2.log("CommandManagerImpl", "requestUwb", "retry: ${commandManager.requestCount}, error: $error")
            commandManager.requestUwb(deviceId, characteristicId, value)
            continuation.resume(Unit)
        }
    }
}
