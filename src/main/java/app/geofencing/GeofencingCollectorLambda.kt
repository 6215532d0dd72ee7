package app.geofencing

import app.find.ui.UiStateAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutines started for [GeofencingAddFragment]: mode 0 collects the place, mode 1 collects
 * the UI state and any other mode runs the collectors while the view is started.
 */
class GeofencingCollectorLambda(
    private val fragment: GeofencingAddFragment,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each instance runs one branch, picked by mode; the fragment starts it with mode 2, which
     * restarts the collectors each time the view reaches STARTED and cancels them when it stops.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // collectLatest cancels the handling of a place when a newer one arrives, so only the
            // latest place is applied.
            0 -> fragment.viewModel.place.collectLatest(FragmentCollector(fragment, null, 0))
            1 -> fragment.viewModel.uiState.collectLatest(
                UiStateAdapter(
                    2, fragment, GeofencingAddFragment::class.java, "handleUiState",
                    "handleUiState(Lcom/samsung/android/app/find/ui/main/detail/geofencing/GeofencingUiState;)V",
                    4, 10
                )
            )
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                FragmentCollector(fragment, null, 1)
            )
        }
    }
}
