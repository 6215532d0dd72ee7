/*
 * Reads and changes a device's lost mode through a repository. Reads use the repository cache
 * unless a refresh is asked for or nothing is cached. Writes report the state that actually holds
 * after the update.
 */
package device.state

import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import feature.BaseFeatureHandler
import kotlinx.coroutines.CoroutineScope
import app.find.repository.LostModeRepository

class LostModeHandler(
    private val lostModeRepository: LostModeRepository,
    appScope: CoroutineScope
) : BaseFeatureHandler<DeviceRefreshRequest, LostModeModel>("LostModeHandler", appScope) {

    override suspend fun getState(deviceId: DeviceRefreshRequest): LostModeModel? {
        return fetchLostModeModel(deviceId)
    }

    override suspend fun setState(value: LostModeModel): LostModeModel? {
        return toggleLostMode(value)
    }

    suspend fun fetchLostModeModel(deviceRequest: DeviceRefreshRequest): LostModeModel {
        // Refresh or cache miss goes to the repository fetch; otherwise the cached model is used.
        val model = if (deviceRequest.isRefresh || lostModeRepository.lostModeCache[deviceRequest.deviceId] == null) {
            lostModeRepository.fetchLostMode(deviceRequest.deviceId)
        } else {
            lostModeRepository.lostModeCache[deviceRequest.deviceId]
        }
        // Nothing known for the device: report lost mode as disabled
        return model ?: LostModeModel(deviceRequest.deviceId, false)
    }

    /**
     * If the update fails, enabled is flipped back. A request with enabled=true that fails returns
     * enabled=false, the state before the request.
     */
    suspend fun toggleLostMode(value: LostModeModel): LostModeModel {
        if (lostModeRepository.updateLostMode(value)) {
            return value
        } else {
            return value.copy(enabled = !value.enabled)
        }
    }

}
