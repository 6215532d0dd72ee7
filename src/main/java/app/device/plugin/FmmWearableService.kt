/*
 * Connects the app to the FMM plugin's support binder for wearable devices. getD2dDevice picks the
 * extended or basic wearable API according to the installed FMM version, then turns the plugin's
 * records into a D2dDevice through the companion builders, which reject anything
 * isValidWearableInfo refuses. startStatusChangeMonitoring registers a WearableCallbackBinder for
 * each hashId and records the pair in monitoredIds, and onConnected replays that list after a
 * reconnect. Device changes are pushed out on eventChannel. Key registration and bundle requests
 * are sent as hand-written binder transactions, and their results come back through callback
 * binders.
 */
package app.device.plugin

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import base.BaseFmmService
import app.ble.model.ComponentState
import app.ble.model.ConnectionStatus
import app.ble.model.ConnectionType
import app.ble.model.D2dDevice
import app.ble.model.EncryptionKeys
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.fme.plugin.FmeSupportProxy
import com.samsung.android.fme.plugin.WearableDevice
import com.samsung.android.fme.plugin.WearableDeviceExtra
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class FmmWearableService(fmmConnector: FmmConnectorImpl, val context: Context) : BaseFmmService(fmmConnector) {
    /**
     * This is a hot shared flow with no replay and no buffer. An emit with no subscribers is
     * dropped, and with subscribers it suspends until every one of them has received the value.
     */
    val eventChannel = MutableSharedFlow<Any?>()
    /**
     * Holds the (hashId, type) pairs whose callback registration succeeded.
     * startStatusChangeMonitoring compares only the hashId when it decides whether a device is
     * already monitored.
     */
    val monitoredIds = ArrayList<Pair<String, String>>()
    val requestChannel = MutableSharedFlow<Any?>()

    companion object {
        // Builds one ComponentState per array entry, kept in array order. It returns null for a
        // null or empty array, and for any array whose ids fail isValidWearableInfo, so an array
        // holding a null entry is rejected before the second loop.
        fun buildD2dDevice(wearable: Array<WearableDevice?>?, hashId: String, type: String): D2dDevice? {
            Logger2.logDebug("FmmWearableServiceImpl", "getD2dDevice", "wearable: " + wearable?.size)
            if (wearable == null || wearable.isEmpty()) {
                return null
            }
            val arrayList = ArrayList<String?>(wearable.size)
            for (wd in wearable) {
                arrayList.add(wd?.getDeviceId())
            }
            if (!isValidWearableInfo(type, arrayList)) {
                return null
            }
            val arrayList2 = ArrayList<ComponentState>(wearable.size)
            for (wd in wearable) {
                val connected = wd?.isConnected() == true
                // Example: status 4 gives Start, 5 gives Mute, and any other value, including 0,
                // gives Stop.
                val connectionStatus = when (if (wd != null) wd.getStatus() else -1) {
                    -1 -> ConnectionStatus.NotInitialized
                    4 -> ConnectionStatus.Start
                    5 -> ConnectionStatus.Mute
                    else -> ConnectionStatus.Stop
                }
                val battery = wd?.getBattery() ?: -1
                val findingType = wd?.getFindingType() ?: ""
                // Only the exact string TRANSPORT_SCS maps to SCS. Every other non-null transport
                // string is treated as BT.
                val connectionType = when (wd?.getConnectionType()) {
                    null -> ConnectionType.NotInitialized
                    "TRANSPORT_SCS" -> ConnectionType.SCS
                    else -> ConnectionType.BT
                }
                arrayList2.add(ComponentState(connected, connectionStatus, battery, findingType, connectionType, null))
            }
            return D2dDevice(hashId, type, arrayList2)
        }

        // Does the same conversion as buildD2dDevice, but for the extended records. It also passes
        // each entry's in-cradle part into ComponentState, where buildD2dDevice passes null.
        fun buildD2dDeviceExtra(wearable: Array<WearableDeviceExtra?>?, hashId: String, type: String): D2dDevice? {
            Logger2.logDebug("FmmWearableServiceImpl", "getD2dDevice", "wearable: " + wearable?.size)
            if (wearable == null || wearable.isEmpty()) {
                return null
            }
            val arrayList = ArrayList<String?>(wearable.size)
            for (wde in wearable) {
                arrayList.add(wde?.getDeviceId())
            }
            if (!isValidWearableInfo(type, arrayList)) {
                return null
            }
            val arrayList2 = ArrayList<ComponentState>(wearable.size)
            for (wde in wearable) {
                val connected = wde?.isConnected() == true
                val connectionStatus = when (if (wde != null) wde.getStatus() else -1) {
                    -1 -> ConnectionStatus.NotInitialized
                    4 -> ConnectionStatus.Start
                    5 -> ConnectionStatus.Mute
                    else -> ConnectionStatus.Stop
                }
                val battery = wde?.getBattery() ?: -1
                val findingType = wde?.getFindingType() ?: ""
                val connectionType = when (wde?.getConnectionType()) {
                    null -> ConnectionType.NotInitialized
                    "TRANSPORT_SCS" -> ConnectionType.SCS
                    else -> ConnectionType.BT
                }
                val inCradlePart = wde?.getInCradlePart()
                arrayList2.add(ComponentState(connected, connectionStatus, battery, findingType, connectionType, inCradlePart))
            }
            return D2dDevice(hashId, type, arrayList2)
        }

        // Accepts a device only when every id is non-null and the id count fits the type: exactly
        // one id for watch, spen, fit, wearable or wearable_glasses, and more than one for buds.
        // Example: two ids with type watch give false, one id with type buds gives false, and an
        // empty list gives false for every type.
        fun isValidWearableInfo(type: String, ids: ArrayList<String?>): Boolean {
            val modelSupportBud = type == "buds"
            for (id in ids) {
                if (id == null) {
                    Logger2.logError("FmmWearableServiceImpl", "isValidWearableInfo", "deviceId is null")
                    return false
                }
            }
            return (ids.size == 1 && (type == "watch" || type == "spen" || type == "fit" || type == "wearable" || type == "wearable_glasses")) || (ids.size > 1 && modelSupportBud)
        }
    }

    override fun onConnected() {
        val pending = this.monitoredIds
        Logger2.logDebug("FmmWearableServiceImpl", "onConnected", "recover monitoring list: $pending")
        // The list is copied and cleared before the replay because startStatusChangeMonitoring
        // returns early for any hashId already present, which would skip every re-registration.
        // Each pair is added back only if its registration succeeds again.
        val copy = pending.toList()
        pending.clear()
        // The replay runs in a new Default-dispatcher scope, so onConnected returns before any
        // registration has finished.
        CoroutineScope(Dispatchers.Default).launch { copy.forEach { (hashId, type) -> startStatusChangeMonitoring(hashId, type) } }
    }

    /**
     * Returns success only when a device was built. It returns a failure when the plugin binder is
     * unavailable or the builder gives null, and otherwise carries the thrown exception, including
     * a missing FMM package reported by isFmmVersionSupported.
     */
    suspend fun getD2dDevice(hashId: String, type: String): Result<D2dDevice> {
        try {
            val it = (this.connector as FmmConnectorImpl).getFmeSupport().getOrNull()
            if (it != null) {
                val payload: D2dDevice? = if (isFmmVersionSupported()) {
                    buildD2dDeviceExtra((it as FmeSupportProxy).getWearableDeviceExtras(hashId, type), hashId, type)
                } else {
                    buildD2dDevice((it as FmeSupportProxy).getWearableDevices(hashId, type), hashId, type)
                }
                Logger2.logInfo("FmmWearableServiceImpl", "getD2dDevice", "d2dDevice: $payload")
                if (payload != null) {
                    return Result.success(payload)
                }
                // The hashId is masked before it goes into the log or the failure message.
                val maskedHashId = DeviceIdMasker.mask(hashId)
                val message = "hashId:$maskedHashId, type:$type - Invalid wearable device"
                Logger2.logWarning("FmmWearableServiceImpl", "getD2dDevice", message)
                return Result.failure(Exception(message))
            }
            Logger2.logDebug("FmmWearableServiceImpl", "getD2dDevice", "FMM is not connected")
            return Result.failure(Exception("Fmm is not connected"))
        } catch (exc: Exception) {
            val exHashId = DeviceIdMasker.mask(hashId)
            Logger2.logError("FmmWearableServiceImpl", "getD2dDevice", "hashId: " + exHashId + ", exception : " + exc)
            return Result.failure(exc)
        }
    }

    // FMM builds newer than 732100020 provide the extended wearable device API
    @Throws(PackageManager.NameNotFoundException::class)
    fun isFmmVersionSupported(): Boolean {
        val packageManager = this.context.getPackageManager()
        // From TIRAMISU (API 33) the PackageInfoFlags overload replaces the int-flags form. A
        // missing package throws NameNotFoundException, which both callers in this class catch as
        // a generic Exception.
        return (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) packageManager.getPackageInfo("com.samsung.android.fmm", 0) else packageManager.getPackageInfo("com.samsung.android.fmm", PackageManager.PackageInfoFlags.of(0))).longVersionCode > 732100020L
    }

    /**
     * Returns silently when the plugin binder is unavailable. taskList is handed only to the
     * WearableCommandResultBinder sent to the plugin, and the int in the reply is read and
     * discarded.
     */
    suspend fun sendBundleRequest(hashId: String, type: String, extras: Bundle?, taskList: (Any?) -> Any?) {
        val it = (this.connector as FmmConnectorImpl).getFmeSupport().getOrNull() ?: return
        val multiTaskCallbackBinder = WearableCommandResultBinder(taskList)
        val iFmeSupport = it as FmeSupportProxy
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            // The write order must match what the remote side reads: interface token, hashId,
            // type, the optional bundle (a null marker when extras is null), and then the callback
            // binder.
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
            data.writeString(hashId)
            data.writeString(type)
            data.writeTypedObject(extras, 0)
            data.writeStrongInterface(multiTaskCallbackBinder)
            iFmeSupport.remote.transact(19, data, reply, 0)
            // Rethrows any exception the remote side reported. It propagates out of this suspend
            // function to the caller.
            reply.readException()
            reply.readInt()
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle()
            data.recycle()
        }
    }

    /**
     * A wearable change reported by the plugin (WearableCallbackBinder): a device that passes
     * isValidWearableInfo goes out on [eventChannel] from a background coroutine, so the binder
     * thread returns at once.
     */
    fun onWearableChanged(device: D2dDevice?) {
        Logger2.logDebug("FmmWearableServiceImpl", "onChanged", "d2dDevice: $device")
        // Each change is emitted in its own coroutine, so two changes that arrive close together
        // can reach collectors in either order.
        if (device != null) {
            CoroutineScope(Dispatchers.IO).launch { eventChannel.emit(device) }
        }
    }

    /**
     * Keeps the caller suspended until RegisterKeyPairCoroutine, or the KeyPairResultBinder it
     * creates, resumes the continuation. The binder work runs on a new IO-dispatcher coroutine,
     * not on the caller's dispatcher.
     */
    suspend fun registerKeyPair(hashId: String, type: String, validity: Int, isSelected: Boolean, enc2Key: EncryptionKeys?): Result<Any?> {
        return suspendCoroutine<Result<Any?>> { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                RegisterKeyPairCoroutine(this@FmmWearableService, hashId, type, validity, isSelected, enc2Key, continuation).invokeSuspend()
            }
        }
    }

    /**
     * Returns true at once when the hashId is already in monitoredIds, whatever its type.
     * Otherwise it hands a new WearableCallbackBinder to the plugin and records the pair only when
     * that call returns true. It returns false when the binder is unavailable or anything throws.
     */
    suspend fun startStatusChangeMonitoring(hashId: String, type: String): Boolean {
        if (this.monitoredIds.any { pair -> pair.first == hashId }) {
            return true
        }
        try {
            val it = (this.connector as FmmConnectorImpl).getFmeSupport().getOrNull()
            if (it != null) {
                val registered = if (isFmmVersionSupported()) {
                    (it as FmeSupportProxy).unregisterCallback(hashId, type, WearableCallbackBinder(this, hashId, type, 0))
                } else {
                    (it as FmeSupportProxy).registerCallback(hashId, type, WearableCallbackBinder(this, hashId, type, 1))
                }
                if (registered) {
                    this.monitoredIds.add(Pair(hashId, type))
                }
                Logger2.logDebug("FmmWearableServiceImpl", "startStatusChangeMonitoring", (if (registered) "Success" else "Fail") + " to monitor D2d - hashId : " + DeviceIdMasker.mask(hashId) + ", type : " + type)
                return registered
            }
            return false
        } catch (exc: Exception) {
            Logger2.logError("FmmWearableServiceImpl", "startStatusChangeMonitoring", "hashId: " + DeviceIdMasker.mask(hashId) + ", exception : " + exc)
            return false
        }
    }
}
