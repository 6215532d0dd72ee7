package findclient

import app.pathfinder2.PathfinderDataSource
import java.util.concurrent.ConcurrentHashMap

/*
 * Stand-in for the maker's Find SDK tag searching operations (findclient, not served), with only
 * the members the app calls. Scanning for a tag needs the BLE radio and the tag itself: with no
 * device attached a scan is recorded until it is stopped or its time runs out, and nothing is found.
 */
class SearchingOperations {
    /** Deadline (ms since epoch) of each tag being scanned, by device id. */
    val scanning = ConcurrentHashMap<String, Long>()

    /** Starts scanning for [deviceId]'s [targetIds] for [timeoutMs]; [onFound] would get the tag. */
    suspend fun startScanning(
        deviceId: String,
        timeoutMs: Long,
        targetIds: Set<String>,
        onFound: (PathfinderDataSource) -> Unit,
    ): Result<Unit> {
        scanning[deviceId] = System.currentTimeMillis() + timeoutMs
        return Result.success(Unit)
    }

    suspend fun stopScanning(deviceId: String): Result<Unit> {
        scanning.remove(deviceId)
        return Result.success(Unit)
    }
}
