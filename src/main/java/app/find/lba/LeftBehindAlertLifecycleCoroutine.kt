/*
 * Runs one of three suspend bodies for the delete-safe-place screen, chosen by caseIndex. Case 0
 * renders each UI state. Case 1 runs case 0 only while the view is started. Any other index passes
 * delete state changes to the fragment.
 */
package app.find.lba

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine bodies run for [DeleteSafePlaceFragment], chosen by [caseIndex].
 */
class LeftBehindAlertLifecycleCoroutine(
    private val fragment: DeleteSafePlaceFragment,
    private val caseIndex: Int
) {
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                // collectLatest cancels a render that is still running when a newer state arrives.
                fragment.getViewModel().uiState.collectLatest {
                    fragment.render(it)
                }
            }
            1 -> {
                fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // This builds a new instance with index 0, so the render loop is restarted
                    // whenever the view returns to STARTED.
                    LeftBehindAlertLifecycleCoroutine(fragment, 0).invokeSuspend()
                }
            }
            else -> {
                fragment.getViewModel().deleteState.collectLatest {
                    fragment.onDeleteStateChanged(it)
                }
            }
        }
    }
}
