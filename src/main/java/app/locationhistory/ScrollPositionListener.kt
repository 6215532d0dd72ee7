/*
 * Turns list scrolling into view-model updates. The last reported position lives in an IntRef
 * shared with the caller, so repeated callbacks at the same row send nothing.
 */
package app.locationhistory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// Scroll listener for LocationHistoryFragment; reports the new top position to the view model when it changes
class ScrollPositionListener(
    private val fragment: LocationHistoryFragment,
    private val currentPosition: Ref.IntRef,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        // In panel-overlay mode a partly visible top row counts; otherwise only a fully visible
        // one does, which gives -1 when no row is fully shown.
        val firstVisible = if (fragment.isPanelOverlay) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            layoutManager.findFirstCompletelyVisibleItemPosition()
        }

        if (currentPosition.element != firstVisible) {
            currentPosition.element = firstVisible
            val viewModel = fragment.viewModel
            viewModel.onItemClicked(firstVisible, null, false)
        }
    }
}
