/*
 * Refreshes a server's device list and schedules detail work only after a successful fetch.
 */
package app.devices2

import app.device.usecase.DeviceDetailWorkScheduler
import app.sharing3.DeviceRepository

class DeviceRefreshTask(
    private val deviceRepository: DeviceRepository,
    private val detailCacheCleaner: DeviceDetailWorkScheduler,
) {

    suspend fun refreshDevice(serverId: String) = deviceRepository.fetchMyDevices(serverId)
        .onSuccess {
            // Runs only when the fetch succeeds; nothing is enqueued on failure.
            detailCacheCleaner.enqueueWork()
        }
}
