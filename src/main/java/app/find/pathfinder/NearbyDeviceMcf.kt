/*
 * Keeps one nearby Bluetooth device's session over a messaging client and reports its state
 * through flows for signal, connection, ringing and proximity. onEvent registers the receiver and
 * callback, then sendCommand records the device and token and opens GATT once. The suspend
 * requests build a JSON object with an "ID" and an "O" operation code and pass it to
 * gattSendMessage. gattSendMessage forwards only operations present in gattOperationSet, which
 * holds just GetOperationList until updateMessagingOperations fills it from the device's "OL"
 * list. startPathFinding unregisters both listeners and calls resetToDefault, which empties the
 * session so a later onEvent starts over.
 */
package app.find.pathfinder

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.channels.BufferOverflow
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import app.finddevice.model.DisconnectionCause
import app.finddevice.model.NearbyConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log.Logger2 as Logger
import app.find.uwb.MessagingClient
import app.find.ops.McfOps as Operation
import app.ble.model.BleMonitoringInfo
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * BLE와 MCF를 사용하는 Nearby 기기 PathFinder.
 */
class NearbyDeviceMcf(
    private val deviceModel: FindingDeviceModel,
    private val mcfClient: MessagingClient,
) : FindingDeviceState(deviceModel) {

    /**
     * Set by the first sendCommand so connectGatt is launched once per session; resetToDefault
     * clears it so the next sendCommand opens GATT again.
     */
    var gattInitialized = false
    /**
     * Within this class only resetToDefault reads it: when true, a stop request with operation
     * "FU" is sent before the fields are cleared.
     */
    var rangingStarted = false
    var proximityStarted = false

    /**
     * The RSSI readings (NearbyClientReceiver); a new collector gets the latest one.
     */
    val signalStateHolder = MutableSharedFlow<Int>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * With a replay of 1 and DROP_OLDEST, emitting never suspends, and a new collector first
     * receives the latest reading.
     */
    val signalFlow: kotlinx.coroutines.flow.Flow<Int> = signalStateHolder

    val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected.asStateFlow()

    // Whether the device rings: set by the ring replies, cleared when it reports the ring finished
    val isRinging = MutableStateFlow(false)

    /**
     * Ranging 관련 정보.
     */
    val _proximityFlow = MutableStateFlow(NearbyConnection(false, DisconnectionCause.NothingSpecial))
    /**
     * Starts as not connected with NothingSpecial; resetToDefault returns it to that value only
     * when both rangingStarted and proximityStarted were true.
     */
    val proximityFlow: StateFlow<NearbyConnection> = _proximityFlow.asStateFlow()
    /**
     * Turned true by updateMessagingOperations when HasProximity is listed; no code here sets it
     * back to false, even in resetToDefault.
     */
    val _proximitySupported = MutableStateFlow(false)
    val proximitySupportedFlow: StateFlow<Boolean> = _proximitySupported.asStateFlow()

    // Operations the device accepts over GATT; GetOperationList is always allowed
    val gattOperationSet = arrayListOf(Operation.GetOperationList)

    /**
     * Both are built with this instance; onEvent registers them and startPathFinding unregisters
     * the same objects.
     */
    val clientReceiver = NearbyClientReceiver(this)
    val rangingCallback = NearbyRangingCallback(this)

    // Starts ringing the device
    override suspend fun awaitDeviceStatus(): Result<Nothing?> = suspendCoroutine { continuation ->
        Logger.logInfo("NearbyDeviceMcf", "startRing", "")

        val json = JSONObject()
        // The ID is the uptime in milliseconds as text; the "O" value is what gattSendMessage
        // checks against gattOperationSet.
        json.put("ID", SystemClock.uptimeMillis().toString())
        json.put("O", "SR")
        json.put("S", "SF")

        // The client is given 3 retries, and exactly one of the two callbacks resumes the
        // continuation. When the operation is not allowed or there is no device, onFailure runs at
        // once inside suspendCoroutine, so the call returns a failure without sending.
        gattSendMessage(
            json,
            3,
            { _ -> isRinging.value = true; continuation.resume(Result.success(null)) },
            { continuation.resume(Result.failure(IllegalStateException("Message not sent"))) },
        )
    }

    // Stops ringing the device
    override suspend fun awaitConnection(): Result<Nothing?> = suspendCoroutine { continuation ->
        Logger.logInfo("NearbyDeviceMcf", "stopRing", "")

        val json = JSONObject()
        json.put("ID", SystemClock.uptimeMillis().toString())
        json.put("O", "FR")

        // A reply clears isRinging whatever its content, because the response object is ignored.
        gattSendMessage(
            json,
            3,
            { _ -> isRinging.value = false; continuation.resume(Result.success(null)) },
            { continuation.resume(Result.failure(IllegalStateException("Message not sent"))) },
        )
    }

    /**
     * Both return a failure at once and send nothing.
     */
    override suspend fun awaitLocation(): Result<Nothing?> = Result.failure(Exception("Not supported"))

    override suspend fun awaitDisconnection(): Result<Nothing?> = Result.failure(Exception("Not supported"))

    /**
     * These overrides hand out the proximity, connection and ringing flows without copying them.
     */
    override fun getTrackingState(): StateFlow<NearbyConnection> = proximityFlow

    override fun getSecondaryFlow(): StateFlow<Boolean> = connected

    override fun getStatusFlow(): StateFlow<Boolean> = isRinging

    override fun getSignalState() = signalFlow

    fun proximitySupported(): StateFlow<Boolean> = proximitySupportedFlow

    /* Scanning */
    override fun onEvent(uwbInfo: BleMonitoringInfo) {
        Logger.logInfo("NearbyDeviceMcf", "connect", "")
        // The listeners are registered before sendCommand so they are in place when the GATT
        // connection it launches starts producing messages.
        mcfClient.registerClientReceiver(clientReceiver)
        mcfClient.registerMessagingCallback(rangingCallback)
        sendCommand(uwbInfo)
    }

    override fun startPathFinding() {
        Logger.logInfo("NearbyDeviceMcf", "disconnect", "")
        mcfClient.unregisterClientReceiver(clientReceiver)
        mcfClient.unregisterMessagingCallback(rangingCallback)

        // Runs after unregistering, so messages that arrive during the reset no longer reach this
        // object's receiver or callback.
        resetToDefault()
    }

    override fun getDeviceModel() = deviceModel

    /* Attributes */
    override fun sendCommand(uwbInfo: BleMonitoringInfo) {
        val newAddress = uwbInfo.uwbToken

        // Single Device Model aims to handle single BLE instance
        if (bluetoothDevice == null) {
            val newDevice = uwbInfo.btDevice
            bluetoothDevice = newDevice
            deviceModel.bluetoothDevice = newDevice
        }

        if (newAddress != deviceAddress) {
            // Only the last 8 characters are logged and a null token stays null; for example,
            // "ABCDEF0123456789" is logged as "23456789".
            val old = deviceAddress?.let { it.takeLast(8) }
            val new = newAddress?.let { it.takeLast(8) }
            Logger.logInfo("NearbyDeviceMcf", "updateAttributes", "uwbToken old:($old) -> new:($new)")

            deviceAddress = newAddress
        }

        if (!gattInitialized) {
            gattInitialized = true
            Logger.logInfo("NearbyDeviceMcf", "openGatt", "")

            // connectGatt is not awaited. bluetoothDevice is read inside the coroutine, so if
            // resetToDefault has already cleared it, nothing connects.
            CoroutineScope(Dispatchers.IO).launch {
                bluetoothDevice?.let { mcfClient.connectGatt(it) }
            }
        }
    }

    fun gattSendMessage(message: JSONObject, retry: Int, onResponse: (JSONObject) -> Unit, onFailure: () -> Unit) {
        Logger.logInfo("NearbyDeviceMcf", "gattSendMessage", "message : $message, retry : $retry")

        val operation = try {
            // A message without "O" throws JSONException and becomes Unknown, which falls through
            // to onFailure.
            Operation.from(message.get("O").toString())
        } catch (e: JSONException) {
            Operation.Unknown
        }
        if (operation != Operation.Unknown) {
            val requested = try {
                Operation.from(message.get("O").toString())
            } catch (e: JSONException) {
                Operation.Unknown
            }
            // For example, before any operation list has arrived the set holds only
            // GetOperationList, so an "SR" request ends in onFailure.
            if (gattOperationSet.contains(requested)) {
                val device = bluetoothDevice
                if (device != null) {
                    // The send runs on Dispatchers.IO and this method returns at once; onResponse
                    // or onFailure is called later from the client.
                    CoroutineScope(Dispatchers.IO).launch {
                        mcfClient.sendGattMessage(device, message, retry, onResponse, onFailure)
                    }
                    return
                }
                onFailure()
                return
            }
        }
        onFailure()
    }

    fun resetToDefault() {
        Logger.logInfo("NearbyDeviceMcf", "resetToDefault", "")

        // stopRanging starts undispatched, so it hands its request to gattSendMessage before the
        // fields below are cleared, and the send still finds the Bluetooth device and the allowed
        // operations.
        if (rangingStarted) {
            CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
                stopRanging()
            }
            if (proximityStarted) {
                proximityStarted = false
                _proximityFlow.value = NearbyConnection(false, DisconnectionCause.NothingSpecial)
            }
        }
        bluetoothDevice = null
        deviceAddress = null

        gattInitialized = false
        // Only GetOperationList stays allowed until updateMessagingOperations refills the set.
        gattOperationSet.clear()
        gattOperationSet.add(Operation.GetOperationList)
    }

    @Throws(JSONException::class)
    suspend fun startRanging(): Result<Nothing?> = suspendCoroutine { continuation ->
        Logger.logInfo("NearbyDeviceMcf", "startRanging", "")

        val json = JSONObject()
        json.put("ID", SystemClock.uptimeMillis().toString())
        json.put("O", "SU")

        gattSendMessage(
            json,
            3,
            { _ -> continuation.resume(Result.success(null)) },
            { continuation.resume(Result.failure(IllegalStateException("Message not sent"))) },
        )
    }

    suspend fun stopRanging(): Result<Nothing?> = suspendCoroutine { continuation ->
        Logger.logInfo("NearbyDeviceMcf", "stopRanging", "")

        val json = JSONObject()
        json.put("ID", SystemClock.uptimeMillis().toString())
        json.put("O", "FU")

        gattSendMessage(
            json,
            3,
            { _ -> continuation.resume(Result.success(null)) },
            { continuation.resume(Result.failure(IllegalStateException("Message not sent"))) },
        )
    }

    fun updateMessagingOperations(message: JSONObject) {
        // operations is the same list as gattOperationSet, so from this clear until addAll only
        // GetOperationList is allowed.
        val operations = gattOperationSet
        operations.clear()
        operations.add(Operation.GetOperationList)

        val received = ArrayList<Operation>()
        try {
            val jsonArray = message.getJSONArray("OL")
            val length = jsonArray.length()
            for (i in 0 until length) {
                // Unknown codes and repeats are skipped, so an operation listed twice is added
                // once, in first-seen order.
                val operation = Operation.from(jsonArray.getString(i))
                    .takeIf { it != Operation.Unknown && !received.contains(it) }
                if (operation != null) {
                    received.add(operation)
                }
            }
        } catch (e: JSONException) {
            Log.w("MessagingSpec", "getOperationList message format is wrong!")
        }

        // The filter drops GetOperationList if the device lists it, so it stays once, at the
        // front.
        operations.addAll(received.filter { !operations.contains(it) })

        // A later list without HasProximity leaves the flag true, because only this branch writes
        // it.
        if (operations.contains(Operation.HasProximity)) {
            Logger.logInfo("NearbyDeviceMcf", "updateMessagingOperations", "proximity supported!")
            _proximitySupported.value = true
        }
        Logger.logInfo("NearbyDeviceMcf", "updateMessagingOperations - size : ${operations.size} - $operations", ">> HIT <<")
    }
}
