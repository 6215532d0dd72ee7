/*
 * Runs one of four coroutine bodies picked by kind. Kinds 0 and 2 collect the detail state and the
 * event stream into a DetailStateAction, while kind 1 and any other value relaunch kind 0 or kind
 * 2 on each view start.
 */
package app.devicedetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.find.items.DelegatingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ObserverCoroutine(
    private val fragment: DetailFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            // collectLatest cancels a still-running action when a newer state arrives, so only the
            // latest state is fully handled.
            0 -> DelegatingFlow(fragment.detailViewModel.state, 5)
                .collectLatest(DetailStateAction(fragment, 0))
            // Restarts the state collection each time the view is started.
            1 -> fragment.viewLifecycleOwner
                .repeatOnLifecycle(Lifecycle.State.STARTED, ObserverCoroutine(fragment, 0))
            2 -> fragment.eventViewModel.events
                .collectLatest(DetailStateAction(fragment, 1))
            else -> fragment.viewLifecycleOwner
                .repeatOnLifecycle(Lifecycle.State.STARTED, ObserverCoroutine(fragment, 2))
        }
    }
}
