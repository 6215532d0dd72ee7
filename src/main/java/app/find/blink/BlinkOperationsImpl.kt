package app.find.blink

import app.command.CommandManagerImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import result.DecryptResult

/**
 * The Find SDK's LED operations on a tag (log tag BlinkOperationsImpl; written from its callers,
 * ItemRingDialogViewModel and the decompiled RingItemInfoUpdate): the tag [deviceId] blinks while
 * its LED characteristic holds 01 and stops at 00, written through the SDK's command manager.
 */
class BlinkOperationsImpl(val commandManager: CommandManagerImpl) {
    var deviceId: String = ""

    suspend fun start(): DecryptResult<*> {
        Logger2.logDebug("BlinkOperationsImpl", "start", "deviceId:" + DeviceIdMasker.mask(deviceId))
        return commandManager.request(deviceId, "01", LED_CHARACTERISTIC)
    }

    suspend fun stop(): DecryptResult<*> {
        Logger2.logDebug("BlinkOperationsImpl", "stop", "deviceId:" + DeviceIdMasker.mask(deviceId))
        return commandManager.request(deviceId, "00", LED_CHARACTERISTIC)
    }

    /** Drops the hold on the tag. */
    fun release() {
        deviceId = ""
    }

    private companion object {
        /** The tag's LED characteristic (as the SDK's nearby device writes it, app/find/pathfinder/NearbyDeviceImpl). */
        const val LED_CHARACTERISTIC = "DEE3001E-182D-5496-B1AD-14F216324184"
    }
}
