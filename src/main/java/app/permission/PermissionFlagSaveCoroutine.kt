package app.permission

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Records in the permission store that the nearby finder has asked for a permission once: kind 0
 * Bluetooth (nearby_permission), kind 1 the camera (nearby_camera). Launched by the Bluetooth and
 * camera results of PermissionResultCallback.
 */
class PermissionFlagSaveCoroutine(
    private val controller: PermissionController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceViewModelOwner(controller, kind).invokeSuspend(Unit)
    }
}
