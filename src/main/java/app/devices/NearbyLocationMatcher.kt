/*
 * Compares a device's component locations before and after loadLocations. When the locations
 * differ, or the device was absent from the current list, it sends the whole list to the map view
 * model with the device id and a component type to focus.
 */
package app.devices

import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.type.DeviceType
import app.device.ui.BasicData
import app.device.ui.ComponentData
import kotlinx.coroutines.CoroutineScope

// Reloads a device's locations and refreshes the map when any of them changed
class NearbyLocationMatcher(private val fragment: DeviceListFragment, private val device: BasicData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val matchedDevice = fragment.getViewModel().devices.value.firstOrNull { it.basicData.deviceId == device.deviceId }
        val oldLocations = matchedDevice?.componentsData?.map(ComponentData::latLng)
        val viewModel = fragment.getViewModel()
        val result = viewModel.loadLocations(device)
        // A failed load leaves the map unchanged.
        if (result.isFailure) return
        val newLocations = result.getOrThrow()

        val deviceIndex = oldLocations?.let {
            val zipped = it.zip(newLocations)
            // Index of the first changed location, or -1 if none changed
            val start = zipped.takeWhile { pair -> pair.first == pair.second }.size
            if (start == zipped.size) -1 else start
        }
        // null means the device had no previous entry, so the map is refreshed.
        if (deviceIndex == null || deviceIndex != -1) {
            val mapViewModel = fragment.mapViewModel.value
            mapViewModel.updateDevices(fragment.getViewModel().devices.value, Pair(
                device.deviceId,
                if (device.deviceType != DeviceType.BUDS) {
                    ComponentType.Normal
                } else {
                    // For buds, the first changed index picks the component type; this index is
                    // null when the device was not listed before.
                    ComponentType.Companion.fromIndexForBuds(deviceIndex)
                }
            ))
        }
    }
}
