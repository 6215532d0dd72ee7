/*
 * Drives a device-monitoring plugin through raw Binder transactions and publishes the plugin's
 * list of monitored devices as a state flow. Each low-level method gets the plugin proxy from the
 * connector and writes its arguments into a Parcel in a fixed order. It then sends one transaction
 * and turns the reply int into a Boolean, or returns null when no proxy is available.
 * startMonitoringDevices and stopMonitoringByIds build on these: they start or stop entries, then
 * re-read the plugin's list and replace deviceListFlow's value with it. Command outcomes arrive
 * later through CommandResultCallback, which resumes the suspended caller.
 */
package app.device.plugin

import kotlinx.coroutines.CoroutineDispatcher
import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import kotlinx.coroutines.CancellableContinuation
import base.BaseFmmService
import app.ble.model.BleMonitoringInfo
import app.ble.model.GattType
import app.ble.model.GattCommand
import app.ble.model.MonitoringStatus
import app.ble.model.SearchNearbyDevice
import app.locationhistory.SuspendWork
import app.log.Logger2
import app.util.DeviceIdMasker
import app.util2.HelperUtils
import com.samsung.android.fme.plugin.FmeInterface
import com.samsung.android.fme.plugin.FmeSupportProxy
import com.samsung.android.fme.plugin.MonitoringDevice
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * connector is cast to FmmConnectorImpl in every transaction method, so any other connector type
 * throws ClassCastException on first use.
 */
class BleMonitoringController(connector: FmmConnectorImpl) : BaseFmmService(connector) {
    /**
     * Only the withContext wrappers switch to this dispatcher; the transaction methods run on
     * whatever thread calls them.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Holds a freshly built list after each start or stop; entries are never updated in place, so
     * observers always see a whole replacement.
     */
    val deviceListFlow: MutableStateFlow<List<BleMonitoringInfo>> = MutableStateFlow(emptyList())
    /**
     * One callback instance is shared by every device started here, so the plugin cannot tell
     * devices apart by callback.
     */
    private val searchState = MonitoringCallback()

    suspend fun sendStartCommand(device: BluetoothDevice, scanId: String, fmeCallback: IInterface): Boolean? {
        // When getFmeSupport yields no value, nothing is sent and the method returns null, which
        // callers read as a binding failure rather than a refusal.
        val fme = (connector as FmmConnectorImpl).getFmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // The remote side reads fields in the order they are written, so the token and the
                // device, string and callback must keep this order.
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                data.writeTypedObject(device, 0)
                data.writeString(scanId)
                data.writeStrongInterface(fmeCallback)
                // Flags 0 makes this a two-way call that blocks the thread until the reply
                // arrives. readException then rethrows any exception the remote reported, before
                // the result int is read.
                proxy.remote.transact(9, data, reply, 0)
                reply.readException()
                return reply.readInt() != 0
            } finally {
                // The finally block recycles both parcels even when transact or readException
                // throws, so pooled parcels are not leaked.
                reply.recycle()
                data.recycle()
            }
        }
        return null
    }

    public suspend fun sendDoCommand(device: BluetoothDevice, commandName: String, priorityCallback: IInterface): Boolean? {
        Log.d("FmmBleService", "doCommand - $commandName")
        val fme = (connector as FmmConnectorImpl).getFmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                data.writeTypedObject(device, 0)
                data.writeString(commandName)
                // A fixed 0 sits between the command name and the callback; because fields are
                // read positionally, removing it would shift the callback out of place.
                data.writeInt(0)
                data.writeStrongInterface(priorityCallback)
                proxy.remote.transact(11, data, reply, 0)
                reply.readException()
                return reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
        return null
    }

    /**
     * Stops at the first device that fails. Devices already started stay monitored, and the
     * failing device is stopped. For three devices where the second fails, the first keeps
     * running, every entry of the second is stopped and the third is never tried.
     */
    public suspend fun startMonitoringDevices(devices: ArrayList<MonitoringDevice>, param1: Int, param2: Int, scanId: String?): Result<List<BleMonitoringInfo>> {
        val it = devices.iterator()
        while (it.hasNext()) {
            val device = it.next()
            Logger2.logInfo("FmmSearchServiceImpl", "startNewMonitoringWithService", " did:${DeviceIdMasker.mask(device.deviceId)}, privateId:${DeviceIdMasker.mask(device.privateId)}")
            // A null or empty scanId selects the code-16 call; any other value selects the code-28
            // call, which also sends the scanId.
            val started = if (scanId.isNullOrEmpty()) {
                setMonitoringParams(device, searchState, param1, param2)
            } else {
                startMonitoringWithScanId(device, searchState, param1, param2, scanId)
            }
            // Both null (no proxy) and false (plugin refused) take the failure path.
            if (started == true) {
                Logger2.logInfo("FmmSearchServiceImpl", "startNewMonitoringWithService", "monitoring started ${DeviceIdMasker.mask(device.deviceId)}, scanid : ${DeviceIdMasker.mask(device.privateId)}")
            } else {
                // An empty privateId makes stopMonitoringByIds stop every entry with this
                // deviceId, not only the one just attempted.
                stopMonitoringByIds(device.deviceId, "")
                return Result.failure(Exception("startMonitoring failed"))
            }
        }

        val allDevices = getMonitoringDevices() as Iterable<*>
        // The capacity is the exact size when the plugin list is a Collection, otherwise 10.
        val infos = ArrayList<BleMonitoringInfo>(if (allDevices is Collection<*>) allDevices.size else 10)
        for (d in allDevices) {
            val dd = d as MonitoringDevice
            // Every entry is rebuilt as SCANNING with an undetermined GATT type, whatever state it
            // had before.
            infos.add(BleMonitoringInfo(MonitoringStatus.SCANNING, null, -1, "", GattType.Undetermined, toDeviceInfo(dd)))
        }
        // Publish the refreshed list to observers
        var current: List<BleMonitoringInfo>
        // The loop retries until infos is installed, so it behaves like a plain assignment: the
        // last writer wins if a start and a stop run at the same time.
        do {
            current = deviceListFlow.value
        } while (!deviceListFlow.compareAndSet(current, infos))
        return Result.success(infos)
    }

    suspend fun registerDeviceAsync(device: BluetoothDevice, backgroundBluetoothConnectionWorkKey: String, devicePairingCompleteCallback: IInterface): Result<Any?> =
        withContext(ioDispatcher) {
            // Connects the device's GATT through the plugin (code 9); the callback hears the result.
            sendStartCommand(device, backgroundBluetoothConnectionWorkKey, devicePairingCompleteCallback)
                ?.let { Result.success(it) } ?: Result.failure(Exception("Fmm binding Fail"))
        }

    /**
     * Returns an ArrayList typed as Serializable, which callers cast to Iterable. It is empty both
     * when no proxy is available and when the plugin returns an empty list.
     */
    suspend fun getMonitoringDevices(): Serializable {
        val fme = (connector as FmmConnectorImpl).getFmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                proxy.remote.transact(3, data, reply, 0)
                reply.readException()
                // createTypedArrayList returns null when the reply carries a negative length; an
                // empty list is used instead so callers can iterate safely.
                return reply.createTypedArrayList(MonitoringDevice.CREATOR) ?: ArrayList<MonitoringDevice>()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
        return ArrayList<MonitoringDevice>()
    }

    /**
     * Runs DeviceCommandHandler on ioDispatcher and returns whatever its sendCommand produces.
     */
    suspend fun updateDeviceState(device: BluetoothDevice, actionType: GattCommand): Result<Any?> =
        withContext(ioDispatcher) { DeviceCommandHandler(this@BleMonitoringController, device, actionType).sendCommand() }

    /** Sends [request] (code 11); the plugin's ResultCallback resumes [continuation] with the outcome. */
    suspend fun onDeviceAction(device: BluetoothDevice, request: GattCommand, continuation: CancellableContinuation<Any?>) {
        // When sent is true, nothing is resumed here; the continuation waits for
        // CommandResultCallback's event 1 or 2.
        val sent = sendDoCommand(device, request.command, CommandResultCallback(continuation))
        if (sent == null) {
            continuation.resumeWith(Result.failure(Exception("Fmm binding Fail")))
        } else if (!sent) {
            continuation.resumeWith(Result.failure(Exception("sendCommand - ${request.command} - failed")))
        }
    }

    /**
     * Uses transaction 16. The device, callback and both ints are written in that order and read
     * back positionally by the plugin.
     */
    public suspend fun setMonitoringParams(device: MonitoringDevice, callback: FmeInterface, param1: Int, param2: Int): Boolean? {
        val fme = (connector as FmmConnectorImpl).getFmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                data.writeTypedObject(device, 0)
                data.writeStrongInterface(callback)
                data.writeInt(param1)
                data.writeInt(param2)
                proxy.remote.transact(16, data, reply, 0)
                reply.readException()
                return reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
        return null
    }

    /**
     * Runs RegisterDevicesHandler on ioDispatcher with these arguments and this controller.
     */
    public suspend fun scheduleMonitoring(searchNearbyDevices: List<SearchNearbyDevice>, scanFlags: Int, scanMode: Int, mdpPublicAddress: String?): Result<List<BleMonitoringInfo>> =
        withContext(ioDispatcher) { RegisterDevicesHandler(searchNearbyDevices, this@BleMonitoringController, scanFlags, scanMode, mdpPublicAddress).handle() }

    /** Starts RSSI monitoring of [device] every [timeout] ms (code 12); [callback] hears the values. */
    @Suppress("UNCHECKED_CAST")
    suspend fun setMonitoringTimeout(device: BluetoothDevice, timeout: Long, callback: IInterface): Result<Any?> =
        withContext(ioDispatcher) { SuspendWork(1, this@BleMonitoringController, device, callback, timeout).run() } as Result<Any?>

    /**
     * Same layout as setMonitoringParams, with scanId appended last and transaction 28.
     */
    suspend fun startMonitoringWithScanId(device: MonitoringDevice, callback: FmeInterface, param1: Int, param2: Int, scanId: String): Boolean? {
        val fme = (connector as FmmConnectorImpl).getFmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                data.writeTypedObject(device, 0)
                data.writeStrongInterface(callback)
                data.writeInt(param1)
                data.writeInt(param2)
                data.writeString(scanId)
                proxy.remote.transact(28, data, reply, 0)
                reply.readException()
                return reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
        return null
    }

    /**
     * Sends only the device; the Boolean is the plugin's answer for that single entry.
     */
    public suspend fun stopMonitoringDevice(device: MonitoringDevice): Boolean? {
        val fme = (connector as FmmConnectorImpl).getFmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                data.writeTypedObject(device, 0)
                proxy.remote.transact(4, data, reply, 0)
                reply.readException()
                return reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
        return null
    }

    /** Stops monitoring the device's entries ([scanId] "" for all of them). */
    suspend fun sendSearchRequest(targetDeviceName: String, scanId: String): Result<Any?> =
        withContext(ioDispatcher) { runCatching { stopMonitoringByIds(targetDeviceName, scanId) } }

    /**
     * Always returns true once the lists are read; failed stops are only logged.
     * sendSearchRequest's runCatching therefore fails only when something throws.
     */
    suspend fun stopMonitoringByIds(deviceId: String, privateId: String): Boolean {
        val allDevices = getMonitoringDevices()
        // An empty privateId matches every entry of the device
        val toRemove = ArrayList<MonitoringDevice>()
        for (d in allDevices as Iterable<*>) {
            val dd = d as MonitoringDevice
            // With deviceId "A", privateId "" matches both (A, p1) and (A, p2), while privateId
            // "p1" matches only (A, p1).
            if (dd.deviceId == deviceId && (privateId.isEmpty() || dd.privateId == privateId)) {
                toRemove.add(dd)
            }
        }
        // Matches are collected first and stopped afterwards, so the list being iterated is never
        // changed during the loop.
        for (dd in toRemove) {
            val res = stopMonitoringDevice(dd)
            if (res != true) {
                Logger2.logDebug("FmmSearchServiceImpl", "stopMonitoringWithService", "failed to stop monitoring")
            }
        }

        // The list is read again after the stops so that the published value reflects what the
        // plugin still holds.
        val allDevices2 = getMonitoringDevices() as Iterable<*>
        val infos = ArrayList<BleMonitoringInfo>(if (allDevices2 is Collection<*>) allDevices2.size else 10)
        for (d in allDevices2) {
            val dd = d as MonitoringDevice
            infos.add(BleMonitoringInfo(MonitoringStatus.SCANNING, null, -1, "", GattType.Undetermined, toDeviceInfo(dd)))
        }
        // Publish the refreshed list to observers
        var current: List<BleMonitoringInfo>
        do {
            current = deviceListFlow.value
        } while (!deviceListFlow.compareAndSet(current, infos))
        return true
    }

    /**
     * The monitoring callback given to the plugin with each device (codes 16 and 28). Its event
     * layout is not in the tree, so it decodes none; the published list is refreshed from the
     * plugin's own list after each start and stop.
     */
    private class MonitoringCallback : Binder(), FmeInterface {
        /**
         * Returning itself lets writeStrongInterface send this Binder object to the plugin.
         */
        override fun asBinder(): IBinder = this
    }

    /** The plugin's ble ResultCallback for one command: 1 = success, 2 = failure. */
    private class CommandResultCallback(private val continuation: CancellableContinuation<Any?>) : Binder(), IInterface {
        init {
            // Registers the descriptor so that INTERFACE_TRANSACTION and enforceInterface both
            // check against the same string.
            attachInterface(this, "com.samsung.android.fme.plugin.ble.ResultCallback")
        }

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Codes 1 through 16777215 are user transactions and must carry the matching interface
            // token; system codes skip the check.
            if (code in 1..16777215) data.enforceInterface("com.samsung.android.fme.plugin.ble.ResultCallback")
            when (code) {
                IBinder.INTERFACE_TRANSACTION -> reply?.writeString("com.samsung.android.fme.plugin.ble.ResultCallback")
                1 -> {
                    val command = data.readString() ?: ""
                    // The optional Bundle is read and discarded so the parcel position moves past
                    // it; for event 2 this is what lets the following int be read correctly.
                    if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data)
                    Logger2.logInfo("FmmSearchServiceImpl", "sendCommand", "  $command - success")
                    // Resumes with true; onDeviceAction's caller receives this as the command
                    // result.
                    continuation.resumeWith(Result.success(true))
                    reply?.writeNoException()
                }
                2 -> {
                    val command = data.readString() ?: ""
                    if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data)
                    // Event 2 carries one extra int after the Bundle, which is read and ignored.
                    data.readInt()
                    Logger2.logInfo("FmmSearchServiceImpl", "sendCommand", "  $command - failed")
                    continuation.resumeWith(Result.failure(Exception("sendCommand - $command - failed")))
                    reply?.writeNoException()
                }
                else -> return super.onTransact(code, data, reply, flags)
            }
            return true
        }
    }

    companion object {
        /**
         * Copies eleven fields positionally, so their order must match SearchNearbyDevice's
         * constructor parameters.
         */
        fun toDeviceInfo(device: MonitoringDevice): SearchNearbyDevice {
            return SearchNearbyDevice(
                device.appId,
                device.locationId,
                device.deviceId,
                device.privateId,
                device.deviceName,
                device.startMonitoringTime,
                device.monitoringTime,
                device.isNotified,
                device.notiDisplayTime,
                device.extraTimeForConnecting,
                device.privacyId
            )
        }
    }
}
