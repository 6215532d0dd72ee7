package app.find.pathfinder

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import app.finddevice.model.DisconnectionCause
import app.finddevice.model.NearbyConnection
import app.log.Logger2
import app.util2.HelperUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A callback binder that the FME plugin calls: it answers the interface's descriptor, checks it on
 * each call, and [onCall] reads the call (false for a code it does not know).
 */
abstract class FmeGattCallback(private val descriptor: String) : Binder(), IInterface {
    init {
        attachInterface(this, descriptor)
    }

    override fun asBinder(): IBinder = this

    protected abstract fun onCall(code: Int, data: Parcel): Boolean

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == INTERFACE_TRANSACTION) {
            reply?.writeString(descriptor)
            return true
        }
        if (code in FIRST_CALL_TRANSACTION..LAST_CALL_TRANSACTION) data.enforceInterface(descriptor)
        if (!onCall(code, data)) return super.onTransact(code, data, reply, flags)
        reply?.writeNoException()
        return true
    }
}

/**
 * The FME plugin's BLE connection callback of a [NearbyDeviceFmeGatt] (given with its GATT
 * connect, code 9), as the merged binder app/ble/CallbackStub (kind 1) decodes it: 1 connected,
 * 2 ready (RSSI and ring-status monitoring start, the tracking state turns connected),
 * 3 disconnected (a fresh connect may start; a device that was ringing is reset), 4 a status text
 * kept for the next disconnect's log.
 */
class FmeGattConnectionCallback(private val host: NearbyDeviceFmeGatt) : FmeGattCallback(DESCRIPTOR) {
    private var lastStatus: String? = null

    override fun onCall(code: Int, data: Parcel): Boolean {
        when (code) {
            1 -> {
                Logger2.logInfo("FmmSearchServiceImpl", "connectGatt", "onConnected")
                Logger2.logInfo("NearbyDeviceFmeGatt", "onConnected", "FME GATT connected")
            }
            2 -> {
                Logger2.logInfo("FmmSearchServiceImpl", "connectGatt", "onReady")
                Logger2.logInfo("NearbyDeviceFmeGatt", "onReady", "FME GATT ready")
                host.isRinging = true
                CoroutineScope(Dispatchers.Default).launch { host.runScannerCase(2) }
                host.gattStatusState.value = NearbyConnection(true, DisconnectionCause.NothingSpecial)
            }
            3 -> {
                Logger2.logInfo("FmmSearchServiceImpl", "connectGatt", "onDisconnected")
                Logger2.logInfo("NearbyDeviceFmeGatt", "onDisconnected", "FME GATT disconnected - " + (lastStatus ?: ""))
                host.isGattConnecting = false
                host.bluetoothDevice = null
                if (host.isRinging) {
                    host.isRinging = false
                    CoroutineScope(Dispatchers.Default).launch { host.runScannerCase(1) }
                }
            }
            4 -> {
                val status = data.readString()
                HelperUtils.logConcat("setStatus(", status, ")", "FmmSearchServiceImpl", "connectGatt")
                lastStatus = status
            }
            else -> return false
        }
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.samsung.android.fme.plugin.ble.BleConnectionCallback"
    }
}

/**
 * The FME plugin's RSSI callback of a [NearbyDeviceFmeGatt] (given with its RSSI monitoring,
 * code 12), as account/SaCallbackStub (kind 6) decodes it: 1 carries one RSSI reading.
 */
class FmeGattRssiCallback(private val host: NearbyDeviceFmeGatt) : FmeGattCallback(DESCRIPTOR) {
    override fun onCall(code: Int, data: Parcel): Boolean {
        when (code) {
            1 -> {
                host.statusHolder.tryEmit(data.readInt())
            }
            else -> return false
        }
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.samsung.android.fme.plugin.ble.BleRssiCallback"
    }
}

/**
 * The FME plugin's ring-state callback of a [NearbyDeviceFmeGatt], as account/SaCallbackStub
 * (kind 5) decodes it: 1 ringing on/off (the device's ringing state), 2 and 3 the right and left
 * mute states, which are only logged.
 */
class FmeGattRingStateCallback(private val host: NearbyDeviceFmeGatt) : FmeGattCallback(DESCRIPTOR) {
    override fun onCall(code: Int, data: Parcel): Boolean {
        when (code) {
            1 -> {
                val ringing = data.readInt() != 0
                Logger2.logDebug("FmmSearchServiceImpl", "onRingStateChanged", " - $ringing")
                Logger2.logInfo("NearbyDeviceFmeGatt", "onRingStatusChanged", "ringing : $ringing")
                host.ringingState.value = ringing
            }
            2 -> {
                Logger2.logDebug("FmmSearchServiceImpl", "onMuteRStateChanged", " - " + (data.readInt() != 0))
            }
            3 -> {
                Logger2.logDebug("FmmSearchServiceImpl", "onMuteLStateChanged", " - " + (data.readInt() != 0))
            }
            else -> return false
        }
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.samsung.android.fme.plugin.ble.RingStateMonitoringCallback"
    }
}
