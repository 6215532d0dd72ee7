/*
 * Runs as a suspend callback whose work is chosen by caseIndex. Case 0 sends a new device list to
 * the map view model, shows the empty view only when the list is empty, and passes the list on to
 * the list view model. Any other case takes an action tag and asks the view model to change the
 * device selected for the current owner type, returning that result.
 */
package app.devices

import android.view.View
import app.device.ui.DeviceListUiData

class DeviceListFilter(private val caseIndex: Int, private val fragment: DeviceListFragment) : suspend (Any?) -> Any {
    override suspend fun invoke(first: Any?): Any {
        when (caseIndex) {
            0 -> {
                val deviceList = first as List<DeviceListUiData>
                val viewModel = fragment.mapViewModel.value
                viewModel.updateDevices(deviceList, null)
                fragment.requireBinding().emptyView.visibility = if (deviceList.isEmpty()) View.VISIBLE else View.GONE
                val viewModelRef = fragment.getViewModel()
                viewModelRef.onDevicesUpdated(deviceList)
            }
            else -> {
                val actionTag = first as String?
                if (actionTag.isNullOrEmpty()) return false
                val viewModel = fragment.getViewModel()
                val currentOwnerType = viewModel.selectedOwnerType.value
                val ownerPair = viewModel.ownerFor(currentOwnerType).selection
                // The selection's first element is used as a device id. A blank tag, a null
                // selection or an id missing from the current list all return false.
                val matchedDevice = ownerPair?.let { pair ->
                    val targetId = pair.first as String
                    viewModel.devices.value.firstOrNull { it.basicData.deviceId == targetId }
                } ?: return false
                val changeResult = fragment.getViewModel().changeDevice(matchedDevice.basicData, actionTag)
                return changeResult
            }
        }
        return Unit
    }
}
