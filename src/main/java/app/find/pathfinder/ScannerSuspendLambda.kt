package app.find.pathfinder

import app.finddevice.model.DisconnectionCause

/**
 * Runs one of the coroutine blocks started by [NearbyDeviceFmeGatt], chosen by [i].
 */
internal suspend fun NearbyDeviceFmeGatt.runScannerCase(i: Int) {
    // Values 0 and 1 both reset with NothingSpecial; any value above 2, or below 0, connects.
    when (i) {
        0, 1 -> this.stopGattConnection(DisconnectionCause.NothingSpecial)
        2 -> {
            // RSSI monitoring starts before ring status monitoring.
            this.startRssiMonitoring()
            this.startRingStatusMonitoring()
        }
        else -> this.connectGatt()
    }
}
