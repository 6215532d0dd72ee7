package app.find.nearby

import app.find.prefs.NearbyRepository
import app.log.Logger2
import app.util.DeviceIdMasker
import app.pathfinder2.PathfinderDataSource
import core.ScanRequestListener
import nearbytag.NearbyTags
import result.DecryptResult
import result.DecryptSuccess
import wrappers.StateWrapper

/*
 * The Find SDK's nearby-device manager (log tag NearbyDeviceManager; app.find.prefs.NearbyRepository
 * as app.di2.NearbyDeviceProviderFactory kind 1 builds it, its source the nearby-device factory):
 * the calls SearchingOperations makes on it, written from that caller.
 */

private val NearbyRepository.connected: MutableMap<String, PathfinderDataSource>
    @Suppress("UNCHECKED_CAST")
    get() = cache as MutableMap<String, PathfinderDataSource>

/**
 * Whether the search for [deviceId] needs no scan because the tag is connected already; the
 * listener is told so then.
 */
fun NearbyRepository.checkScanAvailable(deviceId: String, listener: ScanRequestListener): Boolean {
    val device = connected[deviceId] ?: return false
    Logger2.d("NearbyDeviceManager", "checkScanAvailable", "already connected: ${DeviceIdMasker.mask(deviceId)}")
    listener.onFound(device)
    return true
}

/** Connects the found tag [deviceId]; once connected the listener gets its live data (the tag near the phone). */
suspend fun NearbyRepository.connectDevice(deviceId: String, targetIds: Set<String>, listener: ScanRequestListener): DecryptResult<Unit> {
    Logger2.d("NearbyDeviceManager", "connectDevice", "deviceId: ${DeviceIdMasker.mask(deviceId)}, targets: ${targetIds.size}")
    val result = (source as StateWrapper).module.connectionManager().connect(deviceId)
    val device = NearbyTags.present[deviceId]
    if (result is DecryptSuccess && device != null) {
        connected[deviceId] = device
        listener.onFound(device)
    }
    return result
}
