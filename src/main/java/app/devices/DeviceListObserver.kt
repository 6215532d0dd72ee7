/*
 * Runs one collection job chosen by caseIndex, and each job suspends until its flow ends or the
 * coroutine is cancelled. Case 2 ties case 1 to the view lifecycle, and case 1 hands every device
 * list to DeviceListFilter case 0. The other cases forward people updates and device events to
 * their own handlers.
 */
package app.devices

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.device.ui.DeviceListUiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import people.PeopleUpdateAction

class DeviceListObserver(private val caseIndex: Int, private val fragment: DeviceListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val viewModel = fragment.mapViewModel.value

                viewModel.peopleFlowReadOnly.collectLatest(PeopleUpdateAction(fragment, 2))
            }

            1 -> {
                val viewModel = fragment.getViewModel()
                // collectLatest cancels a handler that is still running when a newer list arrives,
                // so only the latest list finishes updating the UI.
                viewModel.devices.collectLatest(
                    DeviceListFilter(0, fragment) as suspend (List<DeviceListUiData>) -> Unit
                )
            }

            2 -> {
                val lifecycleOwner = fragment.viewLifecycleOwner
                val observer = DeviceListObserver(1, fragment)
                // repeatOnLifecycle cancels the device collection when the view drops below
                // RESUMED and starts it again each time the view is resumed.
                lifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    observer
                )
            }

            3 -> {
                val viewModel = fragment.getViewModel()
                val eventFlow = viewModel.flowWrapper.flow
                eventFlow.collect(
                    DeviceEventCollector(fragment, 0)
                )
            }

            else -> {
                val viewModel = fragment.getViewModel()
                val deviceFlow = viewModel.deviceFlow
                deviceFlow.collect(DeviceEventCollector(fragment, 1))
            }
        }
    }
}
