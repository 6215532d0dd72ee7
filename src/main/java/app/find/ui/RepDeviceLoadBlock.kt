/*
 * Runs one of two view model steps: mode 0 tracks the stored value, and any other mode saves the
 * resolved id.
 */
package app.find.ui

import app.find.dialog.DialogState
import kotlinx.coroutines.flow.collectLatest

internal class RepDeviceLoadBlock(
    private val mode: Int,
    private val viewModel: RepDeviceViewModel,
) {
    suspend fun invoke() {
        if (mode == 0) {
            viewModel.getRepDeviceUseCase().collectLatest { viewModel.tempDeviceId = it }
        } else {
            if (viewModel.resolveDeviceId().isBlank()) return
            // Changed goes out before the save call, so the dialog closes while saving still runs.
            viewModel.eventFlow.emit(DialogState.Changed)
            viewModel.setRepDeviceUseCase(viewModel.deviceId)
        }
    }
}
