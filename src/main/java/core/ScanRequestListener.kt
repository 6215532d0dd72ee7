package core

import app.pathfinder2.PathfinderDataSource

/**
 * Told when the tag that a search (SearchingOperations.startScanning) looks for is found and
 * connected: it gets the tag's live data source.
 */
fun interface ScanRequestListener {
    fun onFound(device: PathfinderDataSource)
}
