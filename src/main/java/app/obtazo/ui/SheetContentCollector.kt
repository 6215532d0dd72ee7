/*
 * Runs one collection of the sheet fragment's view-model or fragment flows, chosen by an integer
 * variant, and hands each emission to a TabStateCollector, SheetPopupCoroutine or
 * RedDotVisibilityCoroutine run with its own variant number. Variants 4, 6, 8, 12 and the else
 * branch call repeatOnLifecycle, so their inner work starts when the view lifecycle reaches the
 * given state and is cancelled when it drops below that state.
 */
package app.obtazo.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.find.coroutine3.locationState
import com.samsung.android.app.find.ui.main.SheetContentFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

// Runs one of the sheet fragment's flow collections, picked by variant.
// Some variants only repeat another variant while the view lifecycle is in the given state.
class SheetContentCollector(
    private val fragment: SheetContentFragment,
    private val variant: Int
) {
    /**
     * Suspends as long as the chosen collection runs. collectLatest cancels an unfinished handler
     * when a new value arrives, so only the newest value's handler runs to completion.
     */
    suspend fun invokeSuspend() {
        when (variant) {
            // The list the view model shows (its first value included) picks the tab shown.
            0 -> fragment.listViewModel.deviceListFlow.filterNotNull().collectLatest { TabStateCollector(fragment, it, 0).invokeSuspend() }
            // The emitted value is dropped and each emission only triggers popup variant 0.
            // Variant 1 does the same with ownerTypeState.
            1 -> fragment.listViewModel.ownerTypeFlow.collectLatest { SheetPopupCoroutine(fragment, null, 0).invokeSuspend(Unit) }
            2 -> fragment.listViewModel.ownerTypeState.collectLatest { SheetPopupCoroutine(fragment, null, 1).invokeSuspend(Unit) }
            3 -> fragment.listViewModel.hasNewNotice.collectLatest { RedDotVisibilityCoroutine(fragment, it, 0).invokeSuspend() }
            4 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SheetContentCollector(fragment, 3).invokeSuspend()
            }
            5 -> fragment.itemAddFlow.collectLatest { RedDotVisibilityCoroutine(fragment, it, 1).invokeSuspend() }
            6 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SheetContentCollector(fragment, 5).invokeSuspend()
            }
            7 -> fragment.dialogViewModel.locationState.collectLatest { SheetPopupCoroutine(fragment, null, 2).invokeSuspend(Unit) }
            // RESUMED, not STARTED, so location updates are collected only while the fragment is
            // resumed.
            8 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SheetContentCollector(fragment, 7).invokeSuspend()
            }
            9 -> fragment.menuViewModel.myTab.collectLatest { SheetPopupCoroutine(fragment, null, 3).invokeSuspend(Unit) }
            // Each changed people list refreshes People.
            10 -> fragment.dialogViewModel.searchPeopleListState.distinctUntilChanged().collectLatest { SheetPopupCoroutine(fragment, null, 4).invokeSuspend(Unit) }
            11 -> fragment.dialogViewModel.isRefreshing.collectLatest { TabStateCollector(fragment, it, 1).invokeSuspend() }
            12 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Passes the repeatOnLifecycle scope itself, not a flow value.
                TabStateCollector(fragment, this, 2).invokeSuspend()
            }
            13 -> fragment.itemRefreshFlow.collectLatest { SheetPopupCoroutine(fragment, null, 5).invokeSuspend(Unit) }
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SheetContentCollector(fragment, 13).invokeSuspend()
            }
        }
    }
}
