/*
 * Collects a ShareLocationFragment's view model state inside a suspend lambda. Mode 0 collects
 * directly, and any other mode wraps a mode-0 instance in repeatOnLifecycle.
 */
package app.consent

import app.locationhistory.SuspendBlock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Mode 0 collects the view model state; any other mode repeats mode 0 while the fragment is STARTED.
class LifecycleFlowCollector(
    val fragment: ShareLocationFragment,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val state = fragment.viewModel.state
                // collectLatest cancels a still-running SuspendBlock when a newer state arrives.
                state.collectLatest(
                    action = SuspendBlock(fragment, null, 16),
                )
            }
            else -> {
                // Collection starts each time the fragment reaches STARTED and is cancelled when
                // it falls below STARTED; this call stays suspended until the lifecycle is
                // destroyed.
                fragment.repeatOnLifecycle(
                    state = Lifecycle.State.STARTED,
                    block = LifecycleFlowCollector(
                        fragment = fragment,
                        mode = 0,
                    ),
                )
            }
        }
    }
}
