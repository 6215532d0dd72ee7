/*
 * Tracks a nearby device reached over a GATT connection through a BleMonitoringController, and
 * exposes its ring, blink, ring-on-connect, signal and connection status as flows. onEvent and
 * sendCommand(info) record the Bluetooth device and launch connectGatt, which registers the device
 * with the controller under a connection callback. stopGattConnection reverses this by removing
 * the device, publishing a disconnected state with its cause and clearing the device. Ring and
 * blink operations send text commands through sendCommand(String) and change their flags only when
 * the command succeeds. bluetoothDevice and isGattConnecting are shared by all these paths, but
 * only connectGatt reads and sets them under the instance lock.
 */
package app.find.pathfinder

import app.ble.model.BleMonitoringInfo
import app.ble.model.GattCommand
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import app.finddevice.model.DisconnectionCause
import app.finddevice.model.NearbyConnection
import app.device.plugin.BleMonitoringController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log.Logger2
import app.util.DeviceIdMasker
import app.util2.HelperUtils

/**
 * FindingState for devices supporting GATT connection.
 */
class NearbyDeviceFmeGatt(
    private val findingDeviceModel: FindingDeviceModel,
    private val fmmSearchService: BleMonitoringController,
    private val ringOnConnect: Boolean
) : FindingDeviceState(findingDeviceModel) {
    /**
     * connectGatt sets this under the instance lock before registering. A failed registration or
     * stopGattConnection clears it, and while it is true sendCommand(info) launches no further
     * connect.
     */
    internal var isGattConnecting = false
    var isRinging = false
    /**
     * Every device type other than PC counts as phone-like, a null type included. Only for these
     * does stopGattConnection stop an active ring.
     */
    private val isPhoneLike = findingDeviceModel.deviceType != DeviceType.PC
    // The RSSI readings of the plugin's RSSI callback (FmeGattRssiCallback); a new collector gets
    // the latest one.
    internal val statusHolder = MutableSharedFlow<Int>(1, 0, BufferOverflow.DROP_OLDEST)
    private val statusFlow2: Flow<Int> = statusHolder
    internal val ringingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val ringingFlow = ringingState.asStateFlow()
    private val blinkState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val blinkFlow = blinkState.asStateFlow()
    /**
     * Starts disconnected with no particular cause. stopGattConnection writes only when the
     * current value is connected, so a second stop keeps the first cause.
     */
    internal val gattStatusState: MutableStateFlow<NearbyConnection> =
        MutableStateFlow(
            NearbyConnection(
                false,
                DisconnectionCause.NothingSpecial,
            )
        )
    private val gattStatusFlow = gattStatusState.asStateFlow()
    private val ringOnConnectState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    private val ringOnConnectFlow = ringOnConnectState.asStateFlow()

    /**
     * Each callback is built with this instance, so callback results can reach this object's
     * internal flows and flags.
     */
    private val fmmDataCallback = FmeGattConnectionCallback(this)
    private val rssiCallback = FmeGattRssiCallback(this)
    private val ringStatusCallback = FmeGattRingStateCallback(this)

    override fun getDeviceModel(): FindingDeviceModel = findingDeviceModel

    override fun getPrimaryFlow(): MutableStateFlow<Boolean> = blinkState

    override fun getSecondaryFlow(): StateFlow<Boolean> = ringOnConnectFlow

    override fun getStatusFlow(): StateFlow<Boolean> = ringingFlow

    override fun getSignalState(): Flow<Int> = statusFlow2

    override fun getTrackingState(): StateFlow<NearbyConnection> = gattStatusFlow

    override fun startPathFinding() {
        Logger2.logInfo(TAG, "disconnect", "")
        // The stop runs on a newly created IO-scoped coroutine, so startPathFinding returns before
        // the device is removed.
        CoroutineScope(Dispatchers.IO).launch {
            stopGattConnection(DisconnectionCause.NothingSpecial)
        }
    }

    // Starts ringing the device
    override suspend fun awaitDeviceStatus(): Result<Unit> {
        Logger2.logInfo(TAG, "startRing", "")
        // On failure the controller's exception is replaced by one with a fixed message.
        // ringingState changes only on success.
        return sendCommand("start_ring").fold(
            onSuccess = {
                ringingState.value = true
                Result.success(Unit)
            },
            onFailure = { Result.failure(Exception("startRing failed")) }
        )
    }

    // Stops ringing the device
    override suspend fun awaitConnection(): Result<Unit> {
        Logger2.logInfo(TAG, "stopRing", "")
        // stopGattConnection calls this while isRinging is set on phone-like devices, before it
        // clears bluetoothDevice.
        return sendCommand("stop_ring").fold(
            onSuccess = {
                ringingState.value = false
                Result.success(Unit)
            },
            onFailure = { Result.failure(Exception("startRing failed")) }
        )
    }

    // Stops the LED blinking
    override suspend fun awaitDisconnection(): Result<Unit> =
        sendCommand("stop_ring").fold(
            onSuccess = {
                blinkState.value = false
                Result.success(Unit)
            },
            onFailure = { Result.failure(Exception("stopBlinkLed failed")) }
        )

    // Starts the LED blinking
    override suspend fun awaitLocation(): Result<Unit> {
        Logger2.logInfo(TAG, "startBlinkLed", "")
        return sendCommand("start_ring").fold(
            onSuccess = {
                blinkState.value = true
                Result.success(Unit)
            },
            onFailure = { Result.failure(Exception("startBlinkLed failed")) }
        )
    }

    suspend fun sendCommand(command: String): Result<Any?> {
        HelperUtils.logPair("command : ", command, TAG, "sendCommand")
        // With no recorded device, no command reaches the controller and the call returns a
        // failure. Otherwise the controller's result is passed through unchanged.
        return bluetoothDevice?.let {
            fmmSearchService.updateDeviceState(it, GattCommand(command))
        } ?: Result.failure(Exception("FME GATT has not been connected"))
    }

    override fun onEvent(info: BleMonitoringInfo) {
        Logger2.logInfo(TAG, "connect", DeviceIdMasker.mask(info.btDevice?.address))
        sendCommand(info)
    }

    override fun sendCommand(info: BleMonitoringInfo) {
        // The first device seen is kept, and a later info with another device does not replace it.
        // Only stopGattConnection or a failed connect clears it.
        if (bluetoothDevice == null) bluetoothDevice = info.btDevice
        if (!isGattConnecting) {
            CoroutineScope(Dispatchers.IO).launch { connectGatt() }
        }
        if (ringOnConnectState.value != ringOnConnect) {
            ringOnConnectState.value = ringOnConnect
        }
    }

    internal suspend fun connectGatt() {
        Logger2.logInfo(TAG, "connectGatt", "")
        // The check and the flag update share one lock, so two launched connects cannot both
        // register. If a connect is in progress or no device is recorded, the method returns
        // without registering.
        val device = synchronized(this) {
            if (isGattConnecting) return
            bluetoothDevice?.also { isGattConnecting = true }
        } ?: return
        val deviceType = with(deviceModel) {
            val findingUnit = fmmFindDevice?.findingUnit
            // Bit value 4 of findingUnit selects "buds_cradle": findingUnit 6 (binary 110) has it
            // set, while 3 (binary 011) does not. Otherwise the model's type string is used, and
            // the phone type replaces a null one.
            if (findingUnit != null && (findingUnit and 4) == 4) {
                "buds_cradle"
            } else {
                this.deviceType?.type
            }
        } ?: DeviceType.PHONE.type

        run {
            fmmSearchService.registerDeviceAsync(device, deviceType, fmmDataCallback)
                .onFailure { e ->
                    Logger2.logWarning(TAG, "connectGatt", "Gatt connection failed $e")
                    // Clearing both lets the next sendCommand(info) record a device again and
                    // start a new connect.
                    isGattConnecting = false
                    bluetoothDevice = null
                }.onSuccess {
                    Logger2.logInfo(TAG, "connectGatt", "Gatt connection started")
                }
        }
    }

    internal suspend fun stopGattConnection(cause: DisconnectionCause) {
        Logger2.logInfo(TAG, "resetToDefault", cause.toString())
        // The ring stop has to run before bluetoothDevice is cleared at the end of this method,
        // because sendCommand(String) fails without a device.
        if (isRinging && isPhoneLike) {
            awaitConnection()
        }
        if (isGattConnecting) {
            Logger2.logInfo(TAG, "disconnectGatt", "")
            isRinging = false
            isGattConnecting = false
            // The device is captured before launching because bluetoothDevice is set to null
            // below, so the removal may run after this method has returned.
            bluetoothDevice?.let { device ->
                CoroutineScope(Dispatchers.IO).launch {
                    fmmSearchService.removeDevice(device, this@NearbyDeviceFmeGatt)
                }
            }
        }
        if (gattStatusFlow.value.connected) {
            gattStatusState.value = NearbyConnection(
                false,
                cause,
            )
        }
        bluetoothDevice = null
    }

    suspend fun startRingStatusMonitoring() {
        Logger2.logInfo(TAG, "startMonitoringRingStatus", "")
        bluetoothDevice?.let {
            // Nothing is requested when no device is recorded. The ring status callback receives
            // the controller's responses.
            fmmSearchService.requestDeviceAction(it, ringStatusCallback)
        }
    }

    suspend fun startRssiMonitoring() {
        Logger2.logInfo(TAG, "startMonitoringRssi", "")
        bluetoothDevice?.let {
            // The RSSI callback is registered with a value of 200L, and nothing is registered when
            // no device is recorded.
            fmmSearchService.setMonitoringTimeout(it, 200L, rssiCallback)
        }
    }

    companion object {
        private const val TAG = "NearbyDeviceFmeGatt"
    }
}
