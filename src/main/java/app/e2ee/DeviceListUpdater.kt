/*
 * Rebuilds the view model's device list from fresh DeviceUiModel input, ordered by the owner's
 * comparator. Devices already in the list keep their entry, refreshed with new offline-find and
 * E2EE state only when connected. Unknown devices get a new entry, and disconnected non-current
 * ones also start a background applyDeviceChange with false. The finished list then replaces the
 * state through a compare-and-set loop.
 */
package app.e2ee

import androidx.lifecycle.viewModelScope
import app.device.ui.OfflineFindUiData
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceListUpdater(private val owner: DeviceSettingsViewModel) {
    suspend fun update(input: List<DeviceUiModel>) {
        val comparator = owner.deviceComparator
        val sorted = input.sortedWith(comparator)
        val mapped = ArrayList<OfflineFindUiData>(sorted.size)
        val stateFlow = owner.deviceListState
        for (item in sorted) {
            val current = stateFlow.value
            // Matching by deviceId against the current state means entries for devices missing
            // from the input are dropped from the result.
            val match = current.firstOrNull { it.deviceModel.deviceId == item.deviceModel.deviceId }
            if (match != null) {
                val connected = item.d2dDeviceModel?.isConnected == true
                if (connected) {
                    mapped.add(
                        match.copy(
                            isConnected = true,
                            offlineFindState = owner.getOfflineFindEnabled(item) ?: false,
                            e2eeState = owner.getE2eeEnabled(item) ?: false,
                            isAvailable = true,
                        )
                    )
                } else {
                    // A disconnected known device keeps its earlier settings and availability;
                    // only the connection flag changes.
                    mapped.add(match.copy(isConnected = false))
                }
            } else {
                val connected = item.d2dDeviceModel?.isConnected == true
                if (!connected && !item.isCurrent) {
                    // Launched on the IO dispatcher without being awaited, so the list is built
                    // and stored before this change finishes.
                    owner.viewModelScope.launch(Dispatchers.IO) { owner.applyDeviceChange(item, false) }
                }
                mapped.add(
                    OfflineFindUiData(
                        deviceModel = item.deviceModel,
                        isCurrent = item.isCurrent,
                        pkiPath = item.pkiModel?.path ?: "",
                        isConnected = item.d2dDeviceModel?.isConnected ?: false,
                        offlineFindState = owner.getOfflineFindEnabled(item) ?: false,
                        e2eeState = owner.getE2eeEnabled(item) ?: false,
                        isAvailable = (item.d2dDeviceModel?.isConnected ?: false) || item.isCurrent,
                    )
                )
            }
        }
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, mapped)) break
        }
    }
}
