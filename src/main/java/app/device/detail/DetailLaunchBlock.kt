package app.device.detail

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.device.ui.DeviceUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Collects the detail state while the owner is started and hands each value to the holder. */
suspend fun collectDetailState(
    lifecycleOwner: LifecycleOwner,
    detailStateFlow: Flow<*>,
    holder: DetailSwitchHolder,
    deviceUiData: DeviceUiData,
    context: Context,
    fragmentManager: FragmentManager,
) {
    // Collection stops when the owner drops below STARTED and restarts from the flow on the next
    // start.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer state cancels an unfinished switchDetail, so only the latest state is applied
        // fully.
        detailStateFlow.collectLatest { state ->
            holder.switchDetail(state, deviceUiData, context, lifecycleOwner, fragmentManager)
        }
    }
}
