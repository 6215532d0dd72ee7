/*
 * Collects the view model's children list while the fragment's view is at least STARTED and hands
 * each list to the adapter, revealing the list and title and hiding progress once a non-empty list
 * is applied.
 */
package app.obtazo.child

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * 群組 (Screen 3)
 */
class ParentFragmentSuspendLambda(val fragment: ObtaZoParentFragment) {
    // Screen 3: 訂閱共享列表
    suspend fun invokeSuspend() {
        subscribeChildrenFlow()
    }

    private suspend fun subscribeChildrenFlow() {
        // Collection restarts on each return to STARTED and is cancelled below it, until the view
        // lifecycle ends.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
            fragment.viewModel.childrenFlow
                .collectLatest {
                    listChildren ->
                    // The list shows (and the progress goes) once rows have been applied.
                    fragment.obtaZoParentAdapter.submitList(listChildren) {
                        // An empty list leaves the progress bar showing; nothing here hides the
                        // list again.
                        if (listChildren.isNotEmpty()) {
                            fragment.binding18.progressBar.visibility = View.GONE
                            fragment.binding18.list.visibility = View.VISIBLE
                            fragment.binding18.title.visibility = View.VISIBLE
                        }
                    }
                }
        }
    }
}
