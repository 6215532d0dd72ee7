/*
 * Reads and toggles the left-behind alert for a device. It reports whether the alert is on and
 * which state holds after a toggle.
 */
package device.state

import feature.BaseFeatureHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.find.repository.LeftBehindAlertRepositoryImpl
import app.safeplace.LbaRepository
import app.safeplace.ToggleLbaUseCase

class NotifyLeftBehindHandler(
    private val toggleLbaUseCase: ToggleLbaUseCase,
    private val getLbaStateUseCase: LbaRepository,
    appScope: CoroutineScope
) : BaseFeatureHandler<String, DeviceHashToggle>("NotifyLeftBehindHandler", appScope) {

    /**
     * Only the first emission is taken; a non-null device entry counts as alert on.
     */
    override suspend fun getState(deviceId: String): Boolean {
        return (getLbaStateUseCase.repository as LeftBehindAlertRepositoryImpl).observeLbaDevices(deviceId)
            .map { it != null }
            .first()
    }

    override suspend fun setState(value: DeviceHashToggle): Any? {
        val result = toggleLbaUseCase.toggleLba(hid = value.deviceHashId, value.isEnable)
        // The requested state on success, the previous one on failure
        val isOnStateUpdatedOnServer = !(result.isSuccess xor value.isEnable)
        // Two traces: a disable that succeeds gives !(true xor false) = false, and an enable that
        // fails gives !(false xor true) = false.
        return isOnStateUpdatedOnServer
    }

}
