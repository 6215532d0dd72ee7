/*
 * Watches LocationHistoryFragment's view-model flows and applies each value to the fragment. The
 * bodies chain: kinds 1, 3 and 9 run kinds 0, 2 and 8 under repeatOnLifecycle, and kind 7 passes
 * every events value to kind 6.
 */
package app.locationhistory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dialog.ProgressDialogHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import logging.LogUtils

// Coroutine bodies that observe LocationHistoryFragment's view model; kind selects the body.
// Kind 6 is the collector of the progress popup event and receives the string resource id to show.
class ObserveStateCoroutine(
    private val fragment: LocationHistoryFragment,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(arg: Any?) {
        when (kind) {
            // collectLatest cancels a running collector call when a newer value arrives, so only
            // the latest value is fully applied.
            0 -> { fragment.viewModel.stateFlow.collectLatest(LocationHistoryCollector(fragment, 0)) }
            // Collection restarts each time the view lifecycle reaches STARTED and is cancelled
            // when it drops below, so the UI is not touched while the view is stopped.
            1 -> { fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ObserveStateCoroutine(fragment, 0)) }
            2 -> { fragment.viewModel.itemEvent.collectLatest(LocationHistoryCollector(fragment, 1)) }
            3 -> { fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ObserveStateCoroutine(fragment, 2)) }
            // After a 500 ms pause, the fragment is marked loaded and the loading progress view is
            // hidden.
            4 -> { delay(500L); fragment.loaded = true; fragment.binding.loadingLayout.progressView.setVisibility(8) }
            5 -> { fragment.viewModel.loadingState.collectLatest(FlowLoggerCollector(fragment, 0)) }
            6 -> {
                val value = arg as Int
                LogUtils.logValue("value: ", "LocationHistoryFragment", "progressingPopupEvent.collect", value)
                // One helper is created on the first event and reused, so a later dismiss closes
                // the same dialog. A positive value shows that string resource; zero or less
                // dismisses.
                if (fragment.fragmentCallbacks == null) { fragment.fragmentCallbacks = ProgressDialogHelper(1, false) }
                if (value > 0) { fragment.fragmentCallbacks?.show(fragment.requireActivity(), fragment.getString(value)) } else { fragment.fragmentCallbacks?.dismiss() }
            }
            7 -> { fragment.viewModel.events.collectLatest(ObserveStateCoroutine(fragment, 6)) }
            8 -> { fragment.viewModel.syncState.collectLatest(LocationHistoryCollector(fragment, 2)) }
            9 -> { fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ObserveStateCoroutine(fragment, 8)) }
            10 -> { fragment.viewModel.isDecrypting.collectLatest(FlowLoggerCollector(fragment, 1)) }
            else -> { fragment.viewModel.hasError.collectLatest(FlowLoggerCollector(fragment, 2)) }
        }
    }
}
