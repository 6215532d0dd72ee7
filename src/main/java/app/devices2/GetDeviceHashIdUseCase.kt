package app.devices2

import app.sharing3.DeviceRepository
import Rd.r
import javax.inject.Inject

class GetDeviceHashIdUseCase @Inject constructor(
    private val repository: DeviceRepository
) {
    suspend operator fun invoke(taDeviceId: String): String? {
        // Null when the device list is unavailable or no device has this id.
        return repository.observeDevices().r()?.find { it.deviceId == taDeviceId }?.hashId
    }
}
