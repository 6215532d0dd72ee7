/*
 * Holds one nearby device's connection and, while monitoring, turns its callbacks into StateFlows
 * for ringing, LED, motion, UWB token, RSSI and legacy monitoring time. connect reads the
 * connection state and asks for a GATT connection if needed. It starts monitoring when the device
 * is already connected, or becomes connected after a busy-slot wait. startMonitoringRssi registers
 * command-manager and scan listeners according to the device kind and its features. resetToDefault
 * unregisters them if monitoring is on, restores default flow values and disconnects.
 * connectionState, isMonitoringRssi and the timer are shared by these methods and by callbacks
 * from the timer and main-looper threads.
 */
package app.find.nearby

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.asFlow
import app.command.CommandManagerImpl
import app.commandtype.CommandType
import app.connection2.ConnectionManager
import app.dispatcher.AppDispatchers
import app.error.CommandError
import app.error.ErrorCode
import app.error.connectionStateName
import app.errorinfo.ErrorInfo
import app.log.Logger2
import app.finddevice.model.BleScanResult
import app.finddevice.model.DeviceFeature
import app.model.MonitoringState
import app.model.MonitoringTime
import app.model.RssiLevel
import app.model.StopReason
import app.model.UwbTokenState
import app.result.OperationFailure
import app.result.OperationResult
import app.result.OperationSuccess
import app.result.errorOrNull
import app.result.getOrNull
import app.scan.BleScanResultCollector
import app.util.DeviceIdUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Timer
import kotlin.concurrent.schedule

private const val TAG = "NearbyDeviceImpl"

class NearbyDeviceImpl(
    val deviceId: String,
    private val deviceFeatures: Set<DeviceFeature>?,
    private val connectionManager: ConnectionManager,
    private val commandManager: CommandManagerImpl,
    private val bleScanResultCollector: BleScanResultCollector,
    private val rssiPostProcessor: RssiPostProcessor,
    private val dispatchers: AppDispatchers
) {
    /**
     * Set by startMonitoringRssi. connect checks it so an already connected device does not
     * register its callbacks twice.
     */
    private var isMonitoringRssi = false
    /**
     * Used by legacy devices only: it holds the pending reset of monitoringTime, is replaced on
     * each start and is cancelled on reset.
     */
    private var timer: Timer? = null

    private val _monitoringState = MutableStateFlow(MonitoringState(false, StopReason.NothingSpecial))
    val monitoringState: StateFlow<MonitoringState> = _monitoringState
    /**
     * Values arrive through the RSSI callback registered in startMonitoringRssi, which feeds
     * rssiPostProcessor.
     */
    val rssi = rssiPostProcessor.processedRssi.asFlow()
    private val _isRinging = MutableStateFlow(false)
    val isRinging: StateFlow<Boolean> = _isRinging
    private val _rssiLevel = MutableStateFlow(RssiLevel.Low)
    val rssiLevel: StateFlow<RssiLevel> = _rssiLevel
    private val _isMotionDetected = MutableStateFlow(false)
    val isMotionDetected: StateFlow<Boolean> = _isMotionDetected
    private val _isLedOn = MutableStateFlow(false)
    val isLedOn: StateFlow<Boolean> = _isLedOn
    /**
     * Written by setUwbToken from BLE scan results and set back to UwbTokenState(1, "") by
     * resetToDefault.
     */
    val uwbTokenState = MutableStateFlow(UwbTokenState(1, ""))
    /**
     * Legacy devices start at the same value that the timer and resetToDefault write. Other
     * devices keep NONE, since nothing here changes it for them.
     */
    private val _monitoringTime = MutableStateFlow(
        if (DeviceIdUtils.isLegacyDevice(deviceId)) MonitoringTime(2, -1L) else MonitoringTime.NONE
    )
    val monitoringTime: StateFlow<MonitoringTime> = _monitoringTime

    // 1 means connected
    private var connectionState = 3

    /**
     * Keeps connectionState current from the connection manager. It is added on each connect and
     * removed in resetToDefault.
     */
    private val connectionStateListener: (Int) -> Unit = { state -> connectionState = state }

    init {
        Logger2.debug(TAG, "init", "deviceId: ".plus(DeviceIdUtils.mask(deviceId)))
    }

    /**
     * Kept in a field so that the same function instance that was registered can be unregistered.
     */
    private val bleScanCallbackListener: (BleScanResult) -> Unit = { setUwbToken(it) }

    /**
     * Returns success without a GATT request when the state is already 1. Otherwise it returns the
     * connectGatt result unchanged. The exception is ConnectionNotAvailable or
     * ConnectionReservedPriority: after 5 seconds, one more state check can turn the result into
     * success.
     */
    suspend fun connect(): OperationResult<Unit> {
        val state = connectionManager.getConnectionState(deviceId)
        connectionState = state
        Logger2.debug(TAG, "connect", "state:".plus(connectionStateName(state)))
        // Added before the connect attempt so that state changes reported during it reach
        // connectionState.
        connectionManager.addConnectionStateListener(connectionStateListener)
        try {
            if (connectionState == 1) {
                if (!isMonitoringRssi) {
                    startMonitoringRssi()
                }
                return OperationSuccess(Unit)
            }
            Logger2.debug(TAG, "connectGatt", ">> HIT <<")
            val result = connectionManager.connectGatt(deviceId)
            val error = result.errorOrNull()
            if (error != null) {
                Logger2.warn(TAG, "connect", "connectGatt onFailure error: $error")
                // the connection slot may be busy: wait and look at the state again
                if (error is CommandError &&
                    (error.code == ErrorCode.ConnectionNotAvailable || error.code == ErrorCode.ConnectionReservedPriority)
                ) {
                    // A single wait of 5000 ms followed by one re-check; no further retries are
                    // made here.
                    delay(5000L)
                    // If the state is now connected, monitoring starts and success is returned.
                    if (connectionManager.getConnectionState(deviceId) == 1) {
                        Logger2.info(TAG, "connect", "state changed to Connected. stop retrying!")
                        if (!isMonitoringRssi) {
                            startMonitoringRssi()
                        }
                        return OperationSuccess(Unit)
                    }
                }
            }
            if (result.getOrNull() != null) {
                Logger2.info(TAG, "connect", "connectGatt onSuccess")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.error(TAG, "connect", "try catch: $e")
            val message = "connect fail($e)"
            return OperationFailure(CommandError(ErrorInfo(ErrorCode.OperationFailed, message)))
        }
    }

    fun startMonitoringRssi() {
        // Set to 1 here and corrected from the connection manager 500 ms later by the postDelayed
        // below.
        connectionState = 1
        isMonitoringRssi = true
        Logger2.debug(TAG, "startMonitoringRssi", ">> HIT <<")
        commandManager.registerRssiCallback(deviceId) { rssi: Int -> rssiPostProcessor.process(rssi) }
        commandManager.registerListener(deviceId, CommandType.Alarm, null, null) { isOn: Boolean ->
            _isRinging.value = isOn
        }
        // For legacy devices, monitoringTime holds the start time for 300000 ms (five minutes),
        // then the timer writes -1. A restart cancels the old timer first, so a restart at minute
        // 3 runs a fresh five minutes.
        if (DeviceIdUtils.isLegacyDevice(deviceId)) {
            timer?.cancel()
            val newTimer = Timer()
            timer = newTimer
            newTimer.schedule(300000L) {
                _monitoringTime.value = MonitoringTime(2, -1L)
            }
            _monitoringTime.value = MonitoringTime(2, System.currentTimeMillis())
        } else {
            Logger2.debug(TAG, "deviceFeature: ", deviceFeatures.toString())
            // With null features, only the Alarm, RSSI and scan listeners are registered.
            if (deviceFeatures != null) {
                if (deviceFeatures.contains(DeviceFeature.Ring)) {
                    commandManager.registerListener(deviceId, CommandType.Volume, null, null) { isOn: Boolean ->
                        _isRinging.value = isOn
                    }
                }
                if (deviceFeatures.contains(DeviceFeature.Accelerometer)) {
                    registerMotionDetectionListener()
                }
                if (deviceFeatures.contains(DeviceFeature.Led)) {
                    registerLedListener()
                }
            }
        }
        Logger2.info(TAG, "registerBleScanCallbackListener", ">> HIT <<")
        // Registered for both legacy and non-legacy devices; resetToDefault unregisters it for
        // both.
        bleScanResultCollector.registerListener(bleScanCallbackListener)
        // The main-looper post re-reads the real state after 500 ms, overwriting the 1 set at the
        // top.
        Handler(Looper.getMainLooper()).postDelayed({
            connectionState = connectionManager.getConnectionState(deviceId)
        }, 500L)
        _monitoringState.value = MonitoringState(true, null)
    }

    fun registerLedListener() {
        Logger2.debug(TAG, "registerLedListener", ">> HIT <<")
        // The UUID passed to registerListener differs between legacy and other devices; motion
        // detection uses the same split.
        val uuid = if (DeviceIdUtils.isLegacyDevice(deviceId)) {
            "DEE30024-182D-5496-B1AD-14F216324184"
        } else {
            "DEE3001E-182D-5496-B1AD-14F216324184"
        }
        commandManager.registerListener(deviceId, CommandType.Blink, uuid, null) { isOn: Boolean ->
            _isLedOn.value = isOn
        }
    }

    fun registerMotionDetectionListener() {
        Logger2.debug(TAG, "registerMotionDetectionListener", ">> HIT <<")
        val uuid = if (DeviceIdUtils.isLegacyDevice(deviceId)) {
            "DEE30023-182D-5496-B1AD-14F216324184"
        } else {
            "DEE3001C-182D-5496-B1AD-14F216324184"
        }
        commandManager.registerListener(deviceId, CommandType.MotionDetection, uuid, null) { isDetected: Boolean ->
            _isMotionDetected.value = isDetected
        }
    }

    fun resetToDefault(stopReason: StopReason?) {
        Logger2.info(TAG, "resetToDefault", "did: ".plus(DeviceIdUtils.mask(deviceId)))
        // Listeners are unregistered only while monitoring is on. The disconnect and listener
        // removal at the end run in every case.
        if (monitoringState.value.isMonitoring) {
            _monitoringState.value = MonitoringState(false, stopReason)
            Logger2.debug(TAG, "stopMonitoringRssi", ">> HIT <<")
            commandManager.unregisterRssiCallback(deviceId)
            commandManager.unregisterListener(deviceId, CommandType.Alarm, null)
            if (DeviceIdUtils.isLegacyDevice(deviceId)) {
                // Copied to a local so that the null check and the cancel act on one instance.
                val currentTimer = timer
                if (currentTimer != null) {
                    timer = null
                    currentTimer.cancel()
                }
                _monitoringTime.value = MonitoringTime(2, -1L)
            } else {
                commandManager.unregisterListener(deviceId, CommandType.Volume, null)
            }
            Logger2.info(TAG, "deregisterBleScanCallbackListener", ">> HIT <<")
            bleScanResultCollector.unregisterListener(bleScanCallbackListener)
            if (deviceFeatures != null) {
                if (deviceFeatures.contains(DeviceFeature.Accelerometer)) {
                    Logger2.debug(TAG, "deregisterMotionDetectionListener", ">> HIT <<")
                    commandManager.unregisterListener(deviceId, CommandType.MotionDetection, null)
                }
                if (deviceFeatures.contains(DeviceFeature.Led)) {
                    Logger2.debug(TAG, "deregisterLedListener", ">> HIT <<")
                    commandManager.unregisterListener(deviceId, CommandType.Blink, null)
                }
            }
            // Returns to the token state the field starts with.
            uwbTokenState.value = UwbTokenState(1, "")
        }
        connectionManager.disconnect(deviceId)
        connectionManager.removeConnectionStateListener(connectionStateListener)
    }

    private fun setUwbToken(bleScanResult: BleScanResult) {
        Logger2.info(TAG, "setUwbToken", "bleScanResult: $bleScanResult")
        // A result with UWB available stores its token with state 2. Any other result clears the
        // token with state 3.
        if (bleScanResult.isUwbAvailable) {
            uwbTokenState.value = UwbTokenState(2, bleScanResult.uwbToken)
            return
        }
        uwbTokenState.value = UwbTokenState(3, "")
    }
}
