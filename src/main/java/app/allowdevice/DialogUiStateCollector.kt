package app.allowdevice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Case 0 forwards the dialog's ui state to handleUiState; any other case repeats case 0 while the dialog is started.
class DialogUiStateCollector(
    val dialog: TurnOffWearableDialog,
    val caseIndex: Int
) {
    /**
     * Collection suspends for as long as the flow is collected, so this never returns on its own.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val uiState = dialog.getViewModel().uiState
                // collectLatest cancels a handleUiState call still running when a newer state
                // arrives.
                uiState.collectLatest(dialog::handleUiState)
            }
            else -> {
                // Collection is stopped below STARTED and restarted on return, so states are not
                // handled while the dialog is hidden.
                dialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    DialogUiStateCollector(dialog, 0).invoke(this)
                }
            }
        }
    }
}
