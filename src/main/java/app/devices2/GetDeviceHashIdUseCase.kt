/*
 * Returns the hash ID of the device with the given ID, taken from the first emitted device list.
 * It returns null when the flow is empty or no device matches.
 */
package app.devices2

import app.sharing3.DeviceRepository
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class GetDeviceHashIdUseCase @Inject constructor(
    private val repository: DeviceRepository
) {
    suspend operator fun invoke(taDeviceId: String): String? {
        return repository.observeDevices().firstOrNull()?.find { it.deviceId == taDeviceId }?.hashId
    }
}
