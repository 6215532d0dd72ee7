/*
 * Resolves a device id for a launch action, either by its address through the view model or by
 * matching the account device id in the first device list emitted, with an empty string when
 * nothing matches.
 */
package app.devices

import app.find.repository.DeviceRepositoryImpl
import kotlinx.coroutines.flow.firstOrNull
import launch.action.LaunchActionState

class DeviceIdLookupCoroutine(private val repository: DeviceListViewModel, val query: LaunchActionState) {
    suspend fun lookupByAddress(): String = repository.findDeviceId(query.address)

    suspend fun lookupByAccountDeviceId(): String {
        return (repository.deviceRepository as DeviceRepositoryImpl).observeDevices().firstOrNull()?.firstOrNull {
            it.saDeviceId == query.accountDeviceId
        }?.deviceId ?: ""
    }
}
