package app.find.ring

import app.command.CommandManagerImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import result.DecryptResult

/**
 * The Find SDK's ring operations on a tag (log tag RingOperationsImpl; written from its callers,
 * ItemRingDialogViewModel and the decompiled RingItemInfoUpdate): the tag [deviceId] rings while
 * its ring characteristic holds 01 and stops at 00, written through the SDK's command manager.
 */
class RingOperationsImpl(val commandManager: CommandManagerImpl) {
    var deviceId: String = ""

    suspend fun start(): DecryptResult<*> {
        Logger2.logDebug("RingOperationsImpl", "start", "deviceId:" + DeviceIdMasker.mask(deviceId))
        return commandManager.request(deviceId, "01", RING_CHARACTERISTIC)
    }

    suspend fun stop(): DecryptResult<*> {
        Logger2.logDebug("RingOperationsImpl", "stop", "deviceId:" + DeviceIdMasker.mask(deviceId))
        return commandManager.request(deviceId, "00", RING_CHARACTERISTIC)
    }

    /** Drops the hold on the tag. */
    fun release() {
        deviceId = ""
    }

    private companion object {
        /** The tag's ring characteristic (as the SDK's nearby device writes it, app/find/pathfinder/NearbyDeviceImpl). */
        const val RING_CHARACTERISTIC = "DEE30001-182D-5496-B1AD-14F216324184"
    }
}
