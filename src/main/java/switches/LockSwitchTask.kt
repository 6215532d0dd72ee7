package switches

import app.device.detail.observeLoadingState
import app.device.detail.observeWalletPayLockFeature
import kotlinx.coroutines.CoroutineScope
import lock.LockSwitchController
import kotlin.coroutines.Continuation

/**
 * The lock switch's tasks, launched by the device detail on its view's scope: kind 1 follows the
 * check and the lock answer, kind 3 the pass and pay check's result (CoordinatorCollectBlock).
 */
class LockSwitchTask(
    private val controller: LockSwitchController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> controller.observeLoadingState()
            else -> controller.observeWalletPayLockFeature()
        }
    }
}
