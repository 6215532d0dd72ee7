/*
 * Passes each ring state to onRingStateEvent. Type 0 collects directly until cancelled; other
 * types collect only while the view is STARTED.
 */
package app.obtazo.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectRingState(type: Int, fragment: RingDialogFragment) {
    when (type) {
        0 -> fragment.getViewModel().ringStateFlow.collect { fragment.onRingStateEvent(it) }

        else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectRingState(0, fragment)
        }
    }
}
