/*
 * Requests a device's location on the IO dispatcher. If the request fails because the device owner
 * does not match, it retries once against the representative device for the same device type.
 */
package app.location2

import address.MapType
import app.location3.LocationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Logger2
import app.sharing3.DeviceOwnerRepository

/**
 * 請求裝置位置，裝置擁有者不符時改向代表裝置請求
 */
class GetRepLocationUseCase(
    private val requestRepository: RequestLocationUseCase,
    private val deviceOwnerRepository: DeviceOwnerRepository
) {

    suspend fun requestLocation(deviceId: String,
                                deviceType: String,
                                serviceType: String,
                                mapType: MapType
    ): Result<LocationInfo>? {
        // Holds the first result and is replaced only by the retry, so a failed retry replaces the
        // original failure.
        var resultHolder: Result<LocationInfo>? = null

        withContext(Dispatchers.IO) {
            // 嘗試對 deviceId 發出 request
            val result = requestRepository.requestLocationForDevice(deviceId, deviceType, serviceType, mapType)
            resultHolder = result as Result<LocationInfo>

            // 錯誤處理
            val exception = result.exceptionOrNull() ?: return@withContext null
            Logger2.logError("GetRepLocationUseCase", "requestLocationUseCase", "exception - ${exception.message}")

            // 如果對方不是 rep device，則重新呼叫
            if (exception.message == "device owner not match") {
                val repDevice = deviceOwnerRepository.fetchRepDevice(deviceType)
                // An empty representative id means no retry, and the original failure is returned.
                if (repDevice.isNotEmpty()) {
                    resultHolder = requestRepository.requestLocationForDevice(repDevice, deviceType, serviceType, mapType) as Result<LocationInfo>
                }
            }
        }

        return resultHolder
    }
}
