/*
 * Runs one of three suspending steps on a finding option dialog fragment, picked by caseIndex.
 * Case 0 sends the fragment's device id and the current account id through the view model's server
 * helper. Case 1 collects the ui state into a DeviceDialogCollector. Any other index runs
 * collectUpdates.
 */
package app.allowdevice

import app.account.AccountDataSourceImpl
import app.callbacks.DeviceDialogCollector
import kotlinx.coroutines.CoroutineScope

// Runs one of the finding option dialog's coroutine steps, chosen by caseIndex.
class DeviceSettingsCollector(
    val fragment: TurnOnFindingOptionDialogFragment,
    val caseIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val viewModel = fragment.getViewModel()
                val deviceId: String = fragment.deviceId
                // The account source is cast to AccountDataSourceImpl, so this throws
                // ClassCastException with any other implementation.
                viewModel.serverHelper.send(
                    deviceId,
                    (viewModel.accountSource as AccountDataSourceImpl).currentAccount().id
                )
            }
            1 -> {
                val uiState = fragment.getViewModel().uiState
                uiState.collect(DeviceDialogCollector(fragment, 12))
            }
            else -> {
                val viewModel = fragment.getViewModel()
                viewModel.collectUpdates()
            }
        }
    }
}
