/*
 * Reads a device's battery level through the command manager and maps the returned two-character
 * code onto BatteryLevel. getBatteryLevel asks commandManager.getState for one fixed state
 * identifier and logs with a masked device id. It returns a DecryptSuccess holding the enum, a
 * DecryptFailure carrying the original error, or the error model built for an unknown code. On
 * construction the class also registers a listener with the environment manager and exposes a
 * Boolean state flow that starts false.
 */
package settings

import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import app.log.Logger2
import errors.toErrorModel
import app.command.CommandManagerImpl
import app.find.environment.EnvironmentManager
import app.find.nearby.IndexedValue
import app.find.sync.SyncMarker
import app.finddevice.model.BatteryLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.util.DeviceIdMasker

class BatteryLevelFetcher(
    val commandManager: CommandManagerImpl,
    val environmentManager: EnvironmentManager,
    @JvmField val lbaManager: SyncMarker
) {
    /**
     * Public mutable backing state; enabledFlow is a read-only view of it, so readers of
     * enabledFlow see every value written here.
     */
    val _enabledState = MutableStateFlow(false)
    val enabledFlow: StateFlow<Boolean> = _enabledState.asStateFlow()

    init {
        // Registration runs during construction, so the listener holds a reference to this
        // instance before the constructor has finished.
        environmentManager.addListener(IndexedValue(this, 1))
    }

    /**
     * Returns Any because the branches produce different types: DecryptSuccess of BatteryLevel,
     * DecryptFailure, or whatever toErrorModel returns.
     */
    suspend fun getBatteryLevel(deviceId: String): Any {
        Logger2.logDebug(
            "SettingsOperationsImpl",
            "getBatteryLevel",
            "deviceId:" + DeviceIdMasker.mask(deviceId)
        )

        return when (val result: DecryptResult<*> =
            commandManager.getState(deviceId, "DEE30004-182D-5496-B1AD-14F216324184")) {
            is DecryptFailure -> {
                val throwable = result.error

                Logger2.logError(
                    "SettingsOperationsImpl",
                    "getBatteryLevel.onFailure",
                    "deviceId:" + DeviceIdMasker.mask(deviceId) + ", " + throwable
                )
                // Wraps the same throwable in a new DecryptFailure instead of returning the
                // original result.
                DecryptFailure(throwable)
            }

            is DecryptSuccess -> {
                // The cast requires the success value to be a String; any other type throws
                // ClassCastException.
                val rawValue = result.value as String
                // Codes reported by the device, anything else is rejected
                val batteryEnum = when (rawValue) {
                    "00" -> BatteryLevel.VeryLow
                    "01" -> BatteryLevel.Low
                    "02" -> BatteryLevel.Medium
                    "03" -> BatteryLevel.Full
                    else -> null
                }
                // The raw code is logged before it is checked, so rejected codes still appear in
                // the log.
                Logger2.logInfo(
                    "SettingsOperationsImpl",
                    "getBatteryLevel.onSuccess",
                    "deviceId:" + DeviceIdMasker.mask(deviceId) + ", level: " + rawValue
                )
                // For example, rawValue "02" yields DecryptSuccess(BatteryLevel.Medium), while
                // "04" or "2" takes the error path with the message Wrong battery level(04) or
                // Wrong battery level(2).
                if (batteryEnum != null) {
                    DecryptSuccess(batteryEnum)
                } else {
                    Exception("Wrong battery level(" + rawValue + ")").toErrorModel<BatteryLevel>()
                }
            }
        }
    }
}
