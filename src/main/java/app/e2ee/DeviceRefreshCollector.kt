/*
 * Runs one of the view model's background tasks, picked by an integer variant: a device refresh,
 * item-list loading, offline device loading, or collecting opt-in or key-pair flows.
 */
package app.e2ee

import app.devicedetail.DispatchingCollector
import kotlinx.coroutines.flow.collectLatest

// Each variant is one of the view model's launched jobs.
class DeviceRefreshCollector(private val owner: DeviceSettingsViewModel, private val variant: Int) {
    suspend fun run() {
        when (variant) {
            0 -> { owner.updateMyDevicesUseCase.refreshDevice(""); Unit }
            // collectLatest cancels an unfinished onOptInChanged when a newer value arrives.
            1 -> { owner.settingsRepository.getOptInFlow().collectLatest { owner.onOptInChanged(it) } }
            2 -> { owner.getItemListUseCase.load(false).collect(DispatchingCollector(owner, 16)) }
            // Only an explicit true loads the specific device; false or null collects offline
            // devices.
            3 -> { if (owner.fmmCurrentDeviceService.getAutoSyncOfflineSetting() == true) owner.loadSpecificDevice() else owner.collectOfflineDevices() }
            else -> { owner.settingsRepository.getKeyPairFlow().collectLatest { owner.onKeyPairChanged(it) } }
        }
    }
}
