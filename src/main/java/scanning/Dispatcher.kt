package scanning

import app.coroutines.DeviceFoundHandler
import app.find.pathfinder.NearbyScanner
import app.find.pathfinder.NearbyScannerTag
import app.pathfinder2.PathfinderDataSource
import app.pathfinder2.PathfinderRepository
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel

/**
 * Hands the finding functions (connection, ring, UWB, finder, LED) the live data source of the
 * device being searched: a tracker (SmartTag) from the tag scanner, any other device from the FME
 * scanner (AppComponent.functionDispatcher() sets both).
 */
class Dispatcher {
    lateinit var tagScanner: NearbyScannerTag
    lateinit var fmeScanner: NearbyScanner

    private fun scannerFor(device: FindingDeviceModel): PathfinderRepository =
        if (device.isTracker) tagScanner else fmeScanner

    fun getDataSource(device: FindingDeviceModel): Result<PathfinderDataSource> = runCatching {
        (scannerFor(device).isDeviceFound(device) as Result<*>).getOrThrow() as PathfinderDataSource
    }

    /**
     * Starts scanning for [device] with its scanner for [period] seconds; [handler] gets the
     * device's data source once it is found. Answers the scanner's result (the scan's end time).
     */
    suspend fun updateTracking(
        device: FindingDeviceModel,
        period: Long,
        tokens: Set<String>,
        handler: DeviceFoundHandler
    ): Any = scannerFor(device).updateTracking(device, period, tokens, handler)

    /** Switches the scan for [device] between foreground and background power. */
    suspend fun startFinding(device: FindingDeviceModel, foreground: Boolean) =
        scannerFor(device).startFinding(device, foreground)

    /** Stops the scan for [device] (by its timeout or not). */
    suspend fun stopFinding(device: FindingDeviceModel, byTimeout: Boolean) =
        scannerFor(device).stopFinding(device, byTimeout)

    /** The same for Java callers (UwbFunction), under an unmangled name. */
    @JvmName("getSession")
    fun getSession(device: FindingDeviceModel): Result<PathfinderDataSource> = getDataSource(device)
}
