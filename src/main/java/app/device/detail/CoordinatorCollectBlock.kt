package app.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import lock.LockSwitchController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** Follows the loading state together with the lock operation result while the owner is started. */
suspend fun LockSwitchController.observeLoadingState() {
    // Collection runs only while the owner is at least STARTED and restarts on each return to that
    // state.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished onLockStateChanged when a newer pair arrives, so
        // only the latest pair is handled to the end.
        combine(loadingState, lockOperationResult) { loading, result -> loading to result }
            .collectLatest { (loading, result) -> onLockStateChanged(loading, result) }
    }
}

/** Follows the wallet pay lock feature flag while the owner is started. */
suspend fun LockSwitchController.observeWalletPayLockFeature() {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Plain collect handles every flag value in order; none are skipped.
        checkWalletPayLockFeature.collect { enabled -> onWalletPayLockFeatureChanged(enabled) }
    }
}
