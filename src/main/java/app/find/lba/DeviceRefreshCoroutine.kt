/*
 * Toggles a safe place through the fragment's view model and, only on failure, builds a
 * SuspendTask on the main thread with the enabled value.
 */
package app.find.lba

import app.detail.SuspendTask
import app.device.ui.SafePlaceUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LeftBehindAlertFragment.refreshDevice(d: SafePlaceUiData, fromUser: Boolean, enabled: Int) {
    viewModel.toggleSafePlace(d, fromUser).onFailure { error ->
        withContext(Dispatchers.Main) {
            app.detail.SuspendTask(requireContext(), enabled)
        }
    }
}
