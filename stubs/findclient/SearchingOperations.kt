package findclient

import app.pathfinder2.PathfinderDataSource
import java.util.concurrent.ConcurrentHashMap

/*
 * Stand-in for the maker's Find SDK tag searching operations (findclient, not served), with only
 * the members the app calls. Scanning for a tag needs the BLE radio and the tag itself: with no
 * device attached a scan is recorded until it is stopped or its time runs out, and nothing is found
 * unless a run or test hands the scan a found tag ([deliverFound]).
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
        foundCallbacks[deviceId] = onFound
        return Result.success(Unit)
    }

    suspend fun stopScanning(deviceId: String): Result<Unit> {
        scanning.remove(deviceId)
        foundCallbacks.remove(deviceId)
        return Result.success(Unit)
    }

    private val foundCallbacks = ConcurrentHashMap<String, (PathfinderDataSource) -> Unit>()

    /**
     * Hands the running scan for [deviceId] the tag a run or test found ([source], its data
     * source); false when no scan for it runs.
     */
    fun deliverFound(deviceId: String, source: PathfinderDataSource): Boolean {
        val onFound = foundCallbacks[deviceId] ?: return false
        onFound(source)
        return true
    }
}
