/*
 * Runs one of four collection jobs against the host's BuddyListViewModel or lifecycle owner,
 * chosen by caseId. The call stays suspended for as long as that collection runs.
 */
package app.device.detail

import androidx.fragment.app.i0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.detail.BuddyListViewModel
import app.host.ScreenHost
import kotlinx.coroutines.flow.collectLatest

class FlowObserverCoroutine(
    private val caseId: Int,
    private val host: ScreenHost
) {
    suspend fun invokeSuspend() {
        when (caseId) {
            0 -> (host.viewModel as BuddyListViewModel).eventFlow.collect(ViewModelEventCollector(host, 0))
            // collectLatest cancels the handling of an older state as soon as a newer one arrives,
            // so only the latest state is processed to the end.
            1 -> (host.viewModel as BuddyListViewModel).stateFlow.collectLatest(
                ConnectionRequest(host, null, 0)
            )
            2 -> {
                val fragment = host.lifecycleOwner as i0_2
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ConnectionRequest(host, null, 1))
            }
            else -> (host.viewModel as BuddyListViewModel).updateFlow.collect(ViewModelEventCollector(host, 1))
        }
    }
}
