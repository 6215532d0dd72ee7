/*
 * Wraps the find client's searching operations to scan for tags, keeping at most one scan record
 * per device id and the last tag found. updateTracking records the scan, starts it and returns its
 * end time. The scan callback stores each result in nearbyDevice, which isDeviceFound reads, and
 * forwards it to the handler. stopFinding drops the record and stops that scan. Each new instance
 * also registers a new TagFinderSessionEntry with the session registry.
 */
package app.find.pathfinder

import app.error.NearbyErrorCode
import app.exception.NearbyException
import app.find.nearby.SearchingOperations
import findclient.repositories
import app.coroutines.DeviceFoundHandler
import app.history2.FindClientProvider
import app.log.Logger2
import app.pathfinder2.PathfinderDataSource
import app.pathfinder2.PathfinderRepository
import app.session.FmeSessionRegistry
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel

/**
 * Scanner for nearby tag devices.
 */
class NearbyScannerTag(findClientProvider: FindClientProvider) : PathfinderRepository {

    init {
        androidx.lifecycle.MutableLiveData<Any>()
    }

    private val searchingOperations: SearchingOperations = findClientProvider.findClient
        .repositories.searchingOperations
    /**
     * Holds at most one entry per device id, because updateTracking and stopFinding both remove
     * the matching id before anything is added.
     */
    private val scanningDevices = mutableListOf<ScanningDevice>()

    /**
     * Stays null until the first scan result arrives, and stopFinding does not clear it, so a
     * later isDeviceFound still returns the last tag found.
     */
    var nearbyDevice: PathfinderDataSource? = null
    private lateinit var findingDevice: FindingDeviceModel

    init {
        val sessionManager: FmeSessionRegistry = findClientProvider.findClient
            .repositories.sessionRegistry
        Logger2.logInfo(TAG, "init", ">> HIT <<")
        // Registers a fresh TagFinderSessionEntry with the session registry each time a scanner is built.
        sessionManager.register(TagFinderSessionEntry())
    }

    override suspend fun startFinding(
            findingDevice: FindingDeviceModel,
            action: Boolean
    ) {
        Logger2.logInfo(TAG, "changeScanningPower", ">> HIT <<")
    }

    override fun isDeviceFound(device: FindingDeviceModel): Result<PathfinderDataSource> {
        Logger2.logInfo(TAG, "monitoring", ">> HIT <<")
        // Answers from the latest result of any scan started in updateTracking; if no result has
        // arrived yet, it fails with OperationFailed.
        return nearbyDevice?.let { Result.success(it) } ?: Result.failure(
                NearbyException(
                        NearbyErrorCode.OperationFailed, "no nearbyDevice"
                )
        )
    }

    override suspend fun stopFinding(
            findingDevice: FindingDeviceModel,
            action: Boolean
    ) {
        Logger2.logInfo(TAG, "stopScanning", ">> HIT <<")

        scanningDevices.removeIf { it.deviceId == findingDevice.deviceId }
        searchingOperations.stopScanning(findingDevice.deviceId)
    }

    override suspend fun updateTracking(
            findingDevice: FindingDeviceModel, timeoutSeconds: Long,
            devices: Set<String>, handler: DeviceFoundHandler
    ): Long {
        Logger2.logInfo(TAG, "startScanning", ">> HIT <<")

        this.findingDevice = findingDevice
        // Example: a timeout of 30 seconds becomes 30000 ms, used both as the stored duration and
        // as the scan length.
        val durationMs = timeoutSeconds * 1000
        scanningDevices.removeIf { it.deviceId == findingDevice.deviceId }
        scanningDevices.add(
                ScanningDevice(
                        findingDevice.deviceId, System
                    .currentTimeMillis(), durationMs
                )
        )
        searchingOperations.startScanning(
                this.findingDevice.deviceId, durationMs,
                devices, { scanResult ->
                    // The found tag is the data source the finding functions ask for (isDeviceFound).
                    nearbyDevice = scanResult
                    handler.onDeviceFound(scanResult) })
        // The entry added just above is found here, so the result is its start time plus its
        // duration: an epoch time in milliseconds, e.g. start 1000 plus 30000 gives 31000.
        return scanningDevices.firstOrNull { it.deviceId == this.findingDevice.deviceId }
            ?.let {
                it.startTime + it.duration
            } ?: (timeoutSeconds * 1000 + System.currentTimeMillis())
    }

    private companion object {
        private const val TAG: String = "NearbyScannerTagImpl"
    }
}
