/*
 * Finds the stored device whose ID equals the current device ID, reading only the first device
 * list the repository emits.
 */
package app.devices2

import app.sharing3.DeviceRepository
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class CurrentDeviceUseCase @Inject constructor(
    private val repository: DeviceRepository,
    private val currentDeviceIdUseCase: DeviceIdUseCase
) {
    /**
     * Returns null if the flow ends without emitting or no device matches. getDeviceId() runs
     * inside the lambda, so it is called once for each device compared.
     */
    suspend operator fun invoke(): DeviceModel? = repository.observeDevices().firstOrNull()
        ?.find { it.deviceId == currentDeviceIdUseCase.getDeviceId() }
}
