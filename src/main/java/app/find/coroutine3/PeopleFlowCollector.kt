/*
 * Picks one collection job by caseIndex and suspends in it until it ends. Cases 0, 1 and 4 collect
 * one view-model flow into a PeopleLoadAction. Case 2 runs a PeopleLoadAction under the view
 * lifecycle. Case 3 merges three flows for a PeopleCombinedAction. Any other index makes a single
 * pass that refreshes each listed person's location.
 */
package app.find.coroutine3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.device.ui.PeopleUiData
import app.find.people.PeopleCombinedAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class PeopleFlowCollector(
    private val fragment: PeopleFragment,
    private val caseIndex: Int
) {
    /**
     * Each branch returns once its collection ends, so only one case runs per instance.
     * collectLatest cancels an action that is still running when a newer value arrives.
     */
    suspend fun run() {
        val index = caseIndex
        if (index == 0) {
            val flow = fragment.getViewModel().sharingStateFlow
            val action = PeopleLoadAction(fragment, null, 0)
            flow.collectLatest(action)
            return
        }
        if (index == 1) {
            val flow = fragment.getViewModel().selectedFlow
            val action = PeopleLoadAction(fragment, null, 1)
            flow.collectLatest(action)
            return
        }
        if (index == 2) {
            val lifecycleOwner = fragment.getViewLifecycleOwner()
            val action = PeopleLoadAction(fragment, null, 2)
            // repeatOnLifecycle starts the action each time the view reaches STARTED and cancels
            // it when the view drops below STARTED. It returns only when the view lifecycle is
            // destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, action)
            return
        }
        if (index == 3) {
            val flow1 = fragment.getDataViewModel().listStateFlow
            val flow2 = fragment.getViewModel().refreshState
            val flow3 = fragment.getDataViewModel().displayStateFlow
            // combine waits until each of the three flows has emitted once. After that it emits
            // again whenever any one of them emits, passing the latest value of each.
            val combined = combine(
                flow1,
                flow2,
                flow3,
                CombineContinuation(4, null)
            )
            val action = PeopleCombinedAction(fragment, null, 3)
            combined.collectLatest(action)
            return
        }
        if (index == 4) {
            val flow = fragment.shareViewModel.getDevicesFlow()
            val action = PeopleLoadAction(fragment, null, 3)
            flow.collectLatest(action)
            return
        }

        // Refresh every item of the current list once
        val initialFlow = fragment.getViewModel().sharingStateFlow
        // first() suspends until sharingStateFlow emits, so this pass runs only once. A null value
        // skips the refresh, and an element that is not PeopleUiData throws at the cast below.
        val initialList = initialFlow.first() as List<*>?
        if (initialList != null) {
            for (item in initialList) {
                val peopleItem = item as PeopleUiData
                fragment.getViewModel().refreshItemLocation(peopleItem, true)
            }
        }
    }
}
