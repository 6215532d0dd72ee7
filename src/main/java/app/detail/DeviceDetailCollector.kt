/*
 * Runs as a suspend block whose index picks one of nine branches, each tying a view model flow or
 * a lifecycle-repeated block to the device detail fragment. Each branch suspends until its flow
 * completes or the coroutine is cancelled, so one instance serves exactly one collector. Most flow
 * branches use collectLatest, which cancels an unfinished handler when a newer value arrives.
 */
package app.detail

import Rd.d_2
import Rd.t_2
import Rd.w
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.devicedetail.FlowSwitchCollector
import app.coroutines.SwitchSuspendLambda
import app.find.items.DelegatingFlow
import app.devices.ListStateCollector
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DeviceDetailCollector(val fragment: DeviceDetailFragment, val index: Int) : suspend (CoroutineScope) -> Unit {

    // The index selects which of the fragment's collectors runs.
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is unused; every branch reads its flows from the fragment.
        when (index) {
            0 -> {
                val flow = fragment.getDetailViewModel().popupDisplayedFlow
                flow.collectLatest(SwitchSuspendLambda(fragment, 21))
            }
            1 -> {
                val flow = fragment.getShareViewModel().shareListFlow
                flow.collectLatest(ShareListInitializer(fragment, 0))
            }
            2 -> {
                // The observer block restarts each time the fragment's lifecycle reaches STARTED
                // and is cancelled when it drops below it; branches 6 and the default use
                // fragment.u() instead.
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED, DetailStateObserver(fragment, 0))
            }
            3 -> {
                val flow = fragment.getDetailViewModel().selectedDeviceFlow
                flow.collectLatest(DeviceInfoSetter(fragment))
            }
            4 -> {
                val errorFlow = fragment.getShareViewModel().errorFlow
                val delegatingFlow = DelegatingFlow(errorFlow, 11)
                val currentFlow = ShareListInitializer(fragment, 1)
                val errorDialogFlow = t_2(delegatingFlow, currentFlow, 2)
                // Unlike the other flow branches this one uses collect, so a slow handler for one
                // error delays the next one instead of being cancelled.
                errorDialogFlow.w(ListStateCollector(fragment, 4)).collect(
                    FlowSwitchCollector(
                        DeviceDetailEventCollector(
                            fragment,
                            0
                        ), 21
                    )
                )
            }
            5 -> {
                // The cast throws ClassCastException if eventBus.flow is not a d_2.
                val eventFlow = fragment.getDetailViewModel().eventBus.flow as d_2
                eventFlow.collect(DeviceDetailEventCollector(fragment, 1))
            }
            6 -> {
                val owner = fragment.u()
                owner.repeatOnLifecycle(Lifecycle.State.STARTED, DetailStateObserver(fragment, 1))
            }
            7 -> {
                val flow = fragment.getDetailViewModel().batteryFlow
                flow.collectLatest(DetailStateObserver(fragment, 2))
            }
            else -> {
                val owner = fragment.u()
                // Index 8 or any other unmatched value lands here, re-entering branch 7 so that
                // battery collection runs only while STARTED. For example, index -1 ends up here
                // too.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED, DeviceDetailCollector(fragment, 7))
            }
        }
    }
}
