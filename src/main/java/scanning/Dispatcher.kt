package scanning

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

    fun getDataSource(device: FindingDeviceModel): Result<PathfinderDataSource> = runCatching {
        val scanner: PathfinderRepository = if (device.isTracker) tagScanner else fmeScanner
        (scanner.isDeviceFound(device) as Result<*>).getOrThrow() as PathfinderDataSource
    }

    /** The same for Java callers (UwbFunction), under an unmangled name. */
    @JvmName("getSession")
    fun getSession(device: FindingDeviceModel): Result<PathfinderDataSource> = getDataSource(device)
}
