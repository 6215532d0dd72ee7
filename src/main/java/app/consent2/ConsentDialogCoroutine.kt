package app.consent2

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs one of three coroutine bodies chosen by kind: 0 collects the view model state, 1 shows the
 * waiting dialog, any other value reruns kind 1 each time the dialog reaches RESUMED while no
 * waiting dialog is shown.
 */
class ConsentDialogCoroutine(
    private val dialog: GuardianConsentDialog,
    private val kind: Int,
) {
    suspend fun run() {
        when (this.kind) {
            0 -> {
                dialog.viewModel.state.collectLatest { }
            }

            1 -> {
                val guardianName = dialog.viewModel.fetchGuardianName()

                // Only show the waiting dialog while attached and the state can still change
                if (dialog.isAdded && !dialog.parentFragmentManager.isStateSaved) {
                    val consentType = dialog.consentType
                    val targetId = dialog.targetId
                    WaitingForResponseDialog().apply {
                        arguments = bundleOf(
                            "guardianNameKey" to guardianName,
                            "consentActionKey" to consentType,
                            "targetId" to targetId,
                        )
                    }.show(dialog.childFragmentManager, "WaitingForResponseDialog")
                }
            }

            else -> dialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Restarts on every resume, but only fetches the guardian name and shows the waiting
                // dialog when it is not already shown.
                if (dialog.childFragmentManager.findFragmentByTag("WaitingForResponseDialog") == null) {
                    ConsentDialogCoroutine(dialog, 1).run()
                }
            }
        }
    }
}
