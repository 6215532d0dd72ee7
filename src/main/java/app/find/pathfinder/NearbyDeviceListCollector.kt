/*
 * Receives device lists from a flow and handles them according to scannerMode. In modes 0 and 1 it
 * republishes the list on one of the scanner's result flows, then posts an UpdatePositionTask to
 * the scanner's handler. In any other mode each item is a D2dDeviceModel. A registered,
 * D2D-possible device may be set as primary on the IO dispatcher, and the device being searched
 * for is checked for a new connection, which raises the view model's found and search events. Both
 * scanner.registeredD2dDevices and scanner.findingDevice are read again on each emission.
 */
package app.find.pathfinder

import app.log.Logger2
import app.util.LoadingState
import app.util2.HelperUtils

import com.samsung.android.app.find.core.model.device.D2dDeviceModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class NearbyDeviceListCollector(private val scanner: NearbyScanner, private val scannerMode: Int) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        when (scannerMode) {
            0, 1 -> {
                publishDevices(value)
            }
            else -> {
                // Modes other than 0 and 1 assume every element is a D2dDeviceModel.
                publishD2dDevices(value as List<D2dDeviceModel>)
            }
        }

    }

    private suspend fun publishDevices(devices: List<*>) {
        when (scannerMode) {
            0 -> {
                Logger2.logInfo("NearbyScannerFmeGatt", "deviceList", "device List updated")
                // Mode 0 goes to _techResultsFlow and mode 1 to _resultsFlow. In both modes the
                // list is emitted before the UpdatePositionTask with the same list and mode is
                // posted.
                scanner._techResultsFlow.emit(devices)
                scanner.handler.post(UpdatePositionTask(scanner, devices, 0))
            }
            else -> {
                HelperUtils.logFormattedInt("monitor info  updated - ", "NearbyScannerFmeGatt", "monitoringDevices", devices.size)
                scanner._resultsFlow.emit(devices)
                scanner.handler.post(UpdatePositionTask(scanner, devices, 1))
            }

        }


    }

    private suspend fun publishD2dDevices(devices: List<D2dDeviceModel>) {

        for (device in devices) {
            val connections = device.components
            // A device with no components, or with every component connected, counts as
            // D2D-possible. For example, [connected, not connected] does not.
            val hasD2dPossible = connections.isEmpty() || connections.all { it.connected }
            if (hasD2dPossible) {
                val registered = scanner.registeredD2dDevices.value
                val deviceRecord = registered?.firstOrNull { it.hashId == device.hashId }
                if (deviceRecord != null) {
                    // The launch is not awaited, so the loop moves on before setPrimaryDevice
                    // finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        scanner.pathfinderClient.setPrimaryDevice(device)
                    }
                }
            }
            // With no device being searched for, the rest of the loop body is skipped for this
            // device.
            val finding = scanner.findingDevice ?: continue

            if (device.hashId == finding.findingModel.scanDid) {
                val target = finding.lastD2dDevice

                if (target != null) {
                    // Compares the first two components of the last snapshot with the current
                    // device. For example, last [connected, not connected] and now [connected,
                    // connected]: the first test passes, the second fails, so it is a hit.
                    val target2 = target.components.getOrNull(0)
                    val target3 = target.components.getOrNull(1)
                    val device2 = device.components.getOrNull(0)
                    val device3 = device.components.getOrNull(1)

                    // Only a component that has just become connected counts as a hit.
                    if ((target2 != null && target2.connected) ||
                        device2 == null || !device2.connected
                    ) {
                        if ((target3 != null && target3.connected) ||
                            device3 == null || !device3.connected
                        ) {
                            continue
                        }
                    }
                } else {

                    val connectionList2 = device.components
                    // With no earlier snapshot, any connected component counts as a hit.
                    if (connectionList2.none { it.connected }) {
                        continue
                    }
                }

                val vm = finding.callback.viewModel

                Logger2.logInfo("SearchNearbyViewModel2Impl", "onDeviceBtConnected", ">> HIT <<")
                // The found event is set before the search event.
                vm.deviceFoundEvent.value = Long.MAX_VALUE
                vm.startSearchEvent.value = LoadingState(Unit)
            }
        }
    }
}
