/*
 * Runs as a suspend block on the device detail view model, with index choosing the task. Index 0
 * collects the mapped settings, and index 1 collects device data for the current device id. Any
 * other index records that the found popup was displayed for the selected device's type.
 */
package app.detail

import app.allowdevice.CoroutineLambda
import app.device.ui.DeviceUiData
import app.find.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DeviceStateCollector(val viewModel: DeviceDetailViewModel, val index: Int) : suspend (CoroutineScope) -> Unit {

    // The index selects which of the view model's collectors runs.
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val flow = (viewModel.settingsRepository as SettingsRepository).mappedSettingsFlow
                val lambda = CoroutineLambda(viewModel, 21)
                flow.collectLatest(lambda)
            }
            1 -> {
                // The device id is read once when the branch starts, so a later id change does not
                // restart this flow.
                val deviceId = viewModel.getDeviceId()
                val flow = viewModel.getSpecificDeviceUseCase.runSync(deviceId)
                val lambda = SetDeviceInfoContinuation(viewModel)
                flow.collectLatest(lambda)
            }
            else -> {
                // If no device is selected or it has no model, nothing is recorded.
                val sharingDeviceValue = viewModel.selectedDeviceFlow.value as DeviceUiData?
                (sharingDeviceValue?.deviceModel)?.let { deviceModel ->
                    viewModel.appPreferences.setNotifyMeFoundPopupDisplayed(deviceModel.getDeviceType())
                }
            }
        }
    }
}
