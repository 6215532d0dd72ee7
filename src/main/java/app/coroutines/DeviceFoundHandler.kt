package app.coroutines

import app.pathfinder2.PathfinderDataSource

/**
 * Told by a path finder scanner (PathfinderRepository.updateTracking) when the device it tracks is
 * found nearby; gets the device's live data source.
 */
fun interface DeviceFoundHandler {
    fun onDeviceFound(device: PathfinderDataSource)
}
