package core

/**
 * Told when the tag that a search (SearchingOperations.startScanning) looks for is found and
 * connected: it gets the tag's device id.
 */
fun interface ScanRequestListener {
    fun onFound(deviceId: String)
}
