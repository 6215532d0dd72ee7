package app.find.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog

/**
 * Repeatedly collects [AcceptLocationAllowDialog] UI state while the fragment is at least [Lifecycle.State.STARTED],
 * cancelling collection when the fragment falls below that state.
 */
internal suspend fun AcceptLocationAllowDialog.observeUiState() {
    // Suspends until the lifecycle is destroyed. The block restarts on each return to STARTED, and
    // the StateFlow then redelivers its current value.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect { uiState ->
            handleUiState(uiState)
        }
    }
}
