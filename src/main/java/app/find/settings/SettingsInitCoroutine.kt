package app.find.settings

import kotlinx.coroutines.CoroutineScope
import collectors.ViewModelFlowCollector
import coroutines.ViewModelSuspendBlock
import kotlinx.coroutines.flow.collectLatest

// Each caseIndex starts collecting one of the settings list screen's source flows.
class SettingsInitCoroutine(
    private val viewModel: SettingsListViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // The case numbers here differ from the collector case numbers. For example, case
                // 5 uses SettingsFlowCollector case 3 for notify time.
                viewModel.settingsRepository.mappedSettingsFlow().collectLatest(SettingsFlowCollector(viewModel, 0))
            }
            1 -> {
                viewModel.accountManager.accountWrapper.collectLatest(SettingsFlowCollector(viewModel, 1))
            }
            2 -> {
                viewModel.repDeviceUseCase.repository.loadRepDevice().collectLatest(SettingsFlowCollector(viewModel, 2))
            }
            3 -> {
                // The trailing number selects the branch inside the shared collector, so it has to
                // match that class's own case list.
                viewModel.deviceRepository.observeDevices().collectLatest(ViewModelFlowCollector(viewModel, null, 16))
            }
            4 -> {
                viewModel.settingsRepository.isGuardianSettingOnFlow().collectLatest(SettingsToggleCollector(viewModel, 0))
            }
            5 -> {
                // Notify time falls into the else branch of SettingsFlowCollector, so any index
                // from 3 up would reach it.
                viewModel.appPreferencesDataSource.getNotifyTime().collectLatest(SettingsFlowCollector(viewModel, 3))
            }
            6 -> {
                viewModel.appPreferencesDataSource.getLocationAllow().collectLatest(SettingsToggleCollector(viewModel, 1))
            }
            else -> {
                viewModel.childShareAccountUseCase.combineStatuses().collectLatest(ViewModelSuspendBlock(viewModel, null, 21))
            }
        }
    }
}
