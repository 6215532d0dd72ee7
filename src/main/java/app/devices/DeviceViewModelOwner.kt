package app.devices

import kotlinx.coroutines.CoroutineScope

/**
 * The Devices tab's search-nearby result with code 10 (DeviceListResultHandler): the finder ended
 * for a device another user shares, and hands back that user's id (SetResultAction kind 1). The
 * user's device in the list is focused, as code 1 focuses the device found.
 */
class DeviceViewModelOwner(private val fragment: DeviceListFragment, private val userId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val device = fragment.deviceListViewModel.deviceList.value.find { it.basicData.userId == userId } ?: return
        fragment.selectDevice(device.basicData.deviceId)
    }
}
