package app.pathfinder2

import app.coroutines.DeviceFoundHandler
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel

/**
 * A nearby scanner the path finder searches a device with (NearbyScanner for FME devices,
 * NearbyScannerTag for tags). Written in Kotlin so that the scanners' suspend funs override it;
 * the decompiled Java form (PathfinderRepository.java, continuation-passing) stays out.
 *
 * Start and stop take a flag; updateTracking reports to the handler while tracking the given set
 * for the given duration. isDeviceFound answers a Result of the device's data source.
 */
interface PathfinderRepository {
    fun isDeviceFound(device: FindingDeviceModel): Any

    suspend fun startFinding(device: FindingDeviceModel, flag: Boolean)

    suspend fun stopFinding(device: FindingDeviceModel, flag: Boolean)

    suspend fun updateTracking(
        device: FindingDeviceModel,
        period: Long,
        tokens: Set<String>,
        handler: DeviceFoundHandler
    ): Any
}
