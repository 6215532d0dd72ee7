package app.obtazo.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.find.ui.main.SheetContentFragment
import kotlinx.coroutines.flow.collectLatest

// Runs one of the sheet fragment's flow collections, picked by variant.
// Some variants only repeat another variant while the view lifecycle is in the given state.
class SheetContentCollector(
    private val fragment: SheetContentFragment,
    private val variant: Int
) {
    /**
     * Each call suspends until its collection ends or the calling coroutine is cancelled, so one
     * instance runs exactly one collection.
     */
    suspend fun invokeSuspend() {
        when (variant) {
            0 -> fragment.listViewModel.pendingResultView.collectLatest(TabStateCollector(fragment, 0))
            1 -> fragment.listViewModel.listLiveData.collectLatest(SheetPopupCoroutine(fragment, 0))
            2 -> fragment.listViewModel.listOwner.collectLatest(SheetPopupCoroutine(fragment, 1))
            3 -> fragment.listViewModel.itemTagAgingStatus.collectLatest(RedDotVisibilityCoroutine(fragment, 0))
            // repeatOnLifecycle starts a fresh variant 3 collection each time the view reaches
            // STARTED and cancels it when it drops below, so nothing is delivered while stopped.
            4 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SheetContentCollector(fragment, 3).invokeSuspend()
            }
            5 -> fragment.itemViewModel.value.appDelegator.appPreferences.collectLatest(RedDotVisibilityCoroutine(fragment, 1))
            6 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SheetContentCollector(fragment, 5).invokeSuspend()
            }
            7 -> fragment.dialogViewModel.itemsFlow.collectLatest(SheetPopupCoroutine(fragment, 2))
            // RESUMED rather than STARTED stops this collection whenever the fragment is paused,
            // not only when stopped.
            8 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SheetContentCollector(fragment, 7).invokeSuspend()
            }
            9 -> fragment.menuViewModel.value.deviceFlow.collectLatest(SheetPopupCoroutine(fragment, 3))
            // Rd.Z_2.l wraps dialogState before collecting, and collectLatest applies to the flow
            // it returns.
            10 -> Rd.Z_2.l(fragment.dialogViewModel.dialogState).collectLatest(SheetPopupCoroutine(fragment, 4))
            11 -> fragment.dialogViewModel.tabStateFlow.collectLatest(TabStateCollector(fragment, 1))
            12 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                TabStateCollector(fragment, 2).invokeSuspend()
            }
            13 -> fragment.itemViewModel.value.appDelegator.flow.collectLatest(SheetPopupCoroutine(fragment, 5))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SheetContentCollector(fragment, 13).invokeSuspend()
            }
        }
    }
}
