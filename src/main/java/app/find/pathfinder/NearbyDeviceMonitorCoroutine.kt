/*
 * Starts the collection that feeds NearbyDeviceListCollector, and picks the source by scannerMode:
 * 0 uses the device repository, 1 uses the search service's model flow, and any other value uses
 * the D2D scan results. invoke suspends for as long as the chosen flow is being collected.
 */
package app.find.pathfinder

import app.find.repository.D2dRepositoryImpl

internal class NearbyDeviceMonitorCoroutine(
    private val scanner: NearbyScanner,
    private val scannerMode: Int
) {

    suspend operator fun invoke() {
        when (scannerMode) {
            0 -> {
                scanner.deviceRepository.getDevices().collect(NearbyDeviceListCollector(scanner, 0))
            }
            1 -> {
                scanner.fmmSearchService.deviceModelFlow.collect(NearbyDeviceListCollector(scanner, 1))
            }
            else -> {
                // Requires d2dRepository to be a D2dRepositoryImpl, because the cast throws
                // otherwise.
                val d2dRepository = scanner.d2dRepository as D2dRepositoryImpl
                d2dRepository.scanResults.collect(NearbyDeviceListCollector(scanner, 2))
            }
        }
    }
}
