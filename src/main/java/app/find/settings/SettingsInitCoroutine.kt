/*
 * Starts one of the settings list screen's source flows for each caseIndex, passing the
 * viewModel's flow and a matching collector to Z_2.i. Cases 0–2 and 5 use SettingsFlowCollector, 4
 * and 6 use SettingsToggleCollector, 3 uses ViewModelFlowCollector, and any other index uses
 * ViewModelSuspendBlock. The collector indexes differ from caseIndex here, so renumbering either
 * class means updating both together.
 */
package app.find.settings

import Od.A_2
import Rd.Z_2
import collectors.ViewModelFlowCollector
import coroutines.ViewModelSuspendBlock

// Each caseIndex starts collecting one of the settings list screen's source flows.
class SettingsInitCoroutine(
    private val viewModel: SettingsListViewModel,
    private val caseIndex: Int,
) : suspend (A_2) -> Unit {
    override suspend fun invoke(scope: A_2) {
        when (caseIndex) {
            0 -> {
                Z_2.i(viewModel.settingsRepository.mappedSettingsFlow(), SettingsFlowCollector(viewModel, 0))
            }
            1 -> {
                Z_2.i(viewModel.accountManager.accountWrapper, SettingsFlowCollector(viewModel, 1))
            }
            2 -> {
                Z_2.i(viewModel.repDeviceUseCase.repository.loadRepDevice(), SettingsFlowCollector(viewModel, 2))
            }
            3 -> {
                Z_2.i(viewModel.deviceRepository.observeDevices(), ViewModelFlowCollector(viewModel, null, 16))
            }
            4 -> {
                Z_2.i(viewModel.settingsRepository.isGuardianSettingOnFlow(), SettingsToggleCollector(viewModel, 0))
            }
            5 -> {
                // Index 3 falls to SettingsFlowCollector's else branch, which casts each value to
                // NotifyTime.
                Z_2.i(viewModel.appPreferencesDataSource.getNotifyTime(), SettingsFlowCollector(viewModel, 3))
            }
            6 -> {
                Z_2.i(viewModel.appPreferencesDataSource.getLocationAllow(), SettingsToggleCollector(viewModel, 1))
            }
            else -> {
                Z_2.i(viewModel.childShareAccountUseCase.combineStatuses(), ViewModelSuspendBlock(viewModel, null, 21))
            }
        }
    }
}
