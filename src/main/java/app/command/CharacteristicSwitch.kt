package app.command

import app.log.Logger2
import app.util.DeviceIdMasker
import result.DecryptResult

/**
 * An on/off operation of the Find SDK on a tag (written, as its two kinds RingOperationsImpl and BlinkOperationsImpl):
 * the tag [deviceId] keeps it on while its [characteristic] holds 01 and stops at 00, written through the SDK's
 * command manager; [tag] is the log tag.
 */
open class CharacteristicSwitch(val commandManager: CommandManagerImpl, private val tag: String, private val characteristic: String) {
    var deviceId: String = ""

    suspend fun start(): DecryptResult<*> {
        Logger2.logDebug(tag, "start", "deviceId:" + DeviceIdMasker.mask(deviceId))
        return commandManager.request(deviceId, "01", characteristic)
    }

    suspend fun stop(): DecryptResult<*> {
        Logger2.logDebug(tag, "stop", "deviceId:" + DeviceIdMasker.mask(deviceId))
        return commandManager.request(deviceId, "00", characteristic)
    }

    /** Drops the hold on the tag. */
    fun release() {
        deviceId = ""
    }
}
