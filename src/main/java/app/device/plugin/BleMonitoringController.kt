package app.device.plugin

import kotlinx.coroutines.CoroutineDispatcher
import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import app.action.ActionHolder
import app.base.ConcurrentMapWrapper
import app.ble.CallbackStub
import app.ble.model.BleMonitoringInfo
import app.ble.model.DeviceType2
import app.ble.model.GattCommand
import app.ble.model.MonitoringStatus
import app.ble.model.SearchNearbyDevice
import app.bridge.PriorityConnectionStub
import app.callback.RingStateCallback
import app.connection.PackageUtils
import app.family.SuspendTaskCoroutine
import app.obtazo.ui.DeviceActionSuspendLambda
import app.locationhistory.SuspendWork
import app.log.Logger2
import app.permission.PermissionDialogController
import app.util.DeviceIdMasker
import app.util2.HelperUtils
import com.samsung.android.fme.plugin.FmeInterface
import com.samsung.android.fme.plugin.FmeSupportProxy
import com.samsung.android.fme.plugin.MonitoringDevice
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class BleMonitoringController(connector: FmmConnectorImpl) : ConcurrentMapWrapper(connector) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val deviceListFlow: MutableStateFlow<List<BleMonitoringInfo>> = MutableStateFlow(emptyList())
    private val searchState = ModifySafePlaceContinuation(this)

    suspend fun sendStartCommand(device: BluetoothDevice, scanId: String, fmeCallback: CallbackStub): Boolean? {
        // A null service makes this return null rather than false, so callers can tell "not bound"
        // apart from "refused".
        val fme = (connector as FmmConnectorImpl).fmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // Fields must be written in the exact order the remote side reads them; reordering
                // or adding a field breaks the call for transaction code 9.
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                PackageUtils.writeDevice(data, device)
                data.writeString(scanId)
                data.writeStrongInterface(fmeCallback)
                proxy.remote.transact(9, data, reply, 0)
                // Rethrows any exception the remote side wrote into the reply, before the result
                // int is read.
                reply.readException()
                // The reply carries an int; any nonzero value means success.
                return reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
        return null
    }

    public suspend fun sendDoCommand(device: BluetoothDevice, commandName: String, priorityCallback: PriorityConnectionStub): Boolean? {
        Log.d("FmmBleService", "doCommand - $commandName")
        val fme = (connector as FmmConnectorImpl).fmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                PackageUtils.writeDevice(data, device)
                data.writeString(commandName)
                // A fixed 0 is sent between the command name and the callback; the remote side
                // expects this int at this position.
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

    public suspend fun startMonitoringDevices(devices: ArrayList<MonitoringDevice>, param1: Int, param2: Int, scanId: String): Serializable {
        val it = devices.iterator()
        while (it.hasNext()) {
            val device = it.next()
            Logger2.logInfo("FmmSearchServiceImpl", "startNewMonitoringWithService", " did:${DeviceIdMasker.mask(device.deviceId)}, privateId:${DeviceIdMasker.mask(device.privateId)}")
            // An empty or null scanId selects the plain call (code 16); otherwise the scan-scoped
            // call (code 28) also carries the scanId.
            val started = if (TextUtils.isEmpty(scanId)) {
                setMonitoringParams(device, searchState, param1, param2)
            } else {
                startMonitoringWithScanId(device, searchState, param1, param2, scanId)
            }
            // A null result means the service was not bound, and it is handled as a failure just
            // like false.
            if (started == true) {
                Logger2.logInfo("FmmSearchServiceImpl", "startNewMonitoringWithService", "monitoring started ${DeviceIdMasker.mask(device.deviceId)}, scanid : ${DeviceIdMasker.mask(device.privateId)}")
            } else {
                // Only this failing device is stopped, with an empty privateId so all its entries
                // go; devices started earlier in the loop stay monitored when the failure is
                // returned.
                stopMonitoringByIds(device.deviceId, "")
                return Result.failure(Exception("startMonitoring failed"))
            }
        }

        val allDevices = getMonitoringDevices() as Iterable<*>
        val infos = ArrayList<BleMonitoringInfo>(if (allDevices is Collection<*>) allDevices.size else 10)
        for (d in allDevices) {
            val dd = d as MonitoringDevice
            infos.add(BleMonitoringInfo(MonitoringStatus.SCANNING, null, -1, "", DeviceType2.Undetermined, toDeviceInfo(dd)))
        }
        // Publish the refreshed list to observers
        var current: List<BleMonitoringInfo>
        // compareAndSet retries until no other writer replaced the value between the read and the
        // swap; the new list does not depend on the old one, so the loop only makes the
        // replacement atomic.
        do {
            current = deviceListFlow.value
        } while (!deviceListFlow.compareAndSet(current, infos))
        return infos
    }

    suspend fun registerDeviceAsync(device: BluetoothDevice, backgroundBluetoothConnectionWorkKey: String, devicePairingCompleteCallback: PermissionDialogController): Result<Any?> =
        withContext(
            ioDispatcher,
            DeviceActionSuspendLambda(this, device, backgroundBluetoothConnectionWorkKey, devicePairingCompleteCallback, null, 3)
        )

    suspend fun getMonitoringDevices(): Serializable {
        val fme = (connector as FmmConnectorImpl).fmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                proxy.remote.transact(3, data, reply, 0)
                reply.readException()
                // A null list in the reply is turned into an empty list, so callers iterate
                // without a null check.
                return reply.createTypedArrayList(MonitoringDevice.CREATOR) ?: ArrayList<MonitoringDevice>()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
        // When the service is not bound the result is an empty list, and stopMonitoringByIds then
        // finds nothing to stop.
        return ArrayList<MonitoringDevice>()
    }

    suspend fun updateDeviceState(device: BluetoothDevice, actionType: GattCommand): Result<Any?> =
        withContext(ioDispatcher, DeviceCommandHandler(this, device, actionType, null))

    public suspend fun setMonitoringParams(device: MonitoringDevice, callback: FmeInterface, param1: Int, param2: Int): Boolean? {
        val fme = (connector as FmmConnectorImpl).fmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                PackageUtils.writeDevice(data, device)
                // Unlike sendStartCommand, the callback here goes before the two ints; order must
                // follow the remote side of code 16.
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

    public suspend fun scheduleMonitoring(devices: ArrayList<MonitoringDevice>, param1: Int, param2: Int, scanId: String): Result<Any?> =
        withContext(ioDispatcher, RegisterDevicesHandler(devices, this, param1, param2, scanId, null))

    suspend fun requestDeviceAction(device: BluetoothDevice, deviceShareCallback: RingStateCallback): Result<Any?> =
        withContext(ioDispatcher, SuspendTaskCoroutine(this, device, deviceShareCallback, null, 3))

    suspend fun setMonitoringTimeout(device: BluetoothDevice, timeout: Long, callback: ActionHolder): Result<Any?> =
        withContext(ioDispatcher, SuspendWork(this, device, timeout, callback, null))

    suspend fun startMonitoringWithScanId(device: MonitoringDevice, callback: FmeInterface, param1: Int, param2: Int, scanId: String): Boolean? {
        val fme = (connector as FmmConnectorImpl).fmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                PackageUtils.writeDevice(data, device)
                data.writeStrongInterface(callback)
                data.writeInt(param1)
                data.writeInt(param2)
                // Same layout as setMonitoringParams plus a trailing scanId, for code 28.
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

    public suspend fun stopMonitoringDevice(device: MonitoringDevice): Boolean? {
        val fme = (connector as FmmConnectorImpl).fmeSupport().getOrNull()
        if (fme != null) {
            val proxy = fme as FmeSupportProxy
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                PackageUtils.writeDevice(data, device)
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

    suspend fun sendSearchRequest(targetDeviceName: String, scanId: String): Result<Any?> =
        withContext(ioDispatcher, SuspendTaskCoroutine(this, targetDeviceName, scanId, null, 4))

    /**
     * Always returns true: a failed stop is only logged, and the published list comes from a fresh
     * query, so it shows whatever the service still holds.
     */
    suspend fun stopMonitoringByIds(deviceId: String, privateId: String): Boolean {
        val allDevices = getMonitoringDevices()
        // An empty privateId matches every entry of the device
        val toRemove = ArrayList<MonitoringDevice>()
        for (d in allDevices as Iterable<*>) {
            val dd = d as MonitoringDevice
            // For example deviceId "A" with privateId "" removes both A/p1 and A/p2, while
            // privateId "p1" removes only A/p1.
            if (dd.deviceId == deviceId && (privateId.isEmpty() || dd.privateId == privateId)) {
                toRemove.add(dd)
            }
        }
        for (dd in toRemove) {
            val res = stopMonitoringDevice(dd)
            if (res != true) {
                Logger2.logDebug("FmmSearchServiceImpl", "stopMonitoringWithService", "failed to stop monitoring")
            }
        }

        // Queried again after stopping so the published list reflects what the service actually
        // kept.
        val allDevices2 = getMonitoringDevices() as Iterable<*>
        val infos = ArrayList<BleMonitoringInfo>(if (allDevices2 is Collection<*>) allDevices2.size else 10)
        for (d in allDevices2) {
            val dd = d as MonitoringDevice
            infos.add(BleMonitoringInfo(MonitoringStatus.SCANNING, null, -1, "", DeviceType2.Undetermined, toDeviceInfo(dd)))
        }
        // Publish the refreshed list to observers
        var current: List<BleMonitoringInfo>
        do {
            current = deviceListFlow.value
        } while (!deviceListFlow.compareAndSet(current, infos))
        return true
    }

    companion object {
        /**
         * A field-by-field copy; notiDisplayTime becomes firstNotified and isNotified becomes
         * notified.
         */
        fun toDeviceInfo(device: MonitoringDevice): SearchNearbyDevice {
            return SearchNearbyDevice(
                appId = device.appId,
                locationId = device.locationId,
                deviceId = device.deviceId,
                privateId = device.privateId,
                deviceName = device.deviceName,
                startMonitoringTime = device.startMonitoringTime,
                monitoringTime = device.monitoringTime,
                notified = device.isNotified,
                firstNotified = device.notiDisplayTime,
                extraTimeForConnecting = device.extraTimeForConnecting,
                privacyId = device.privacyId
            )
        }
    }
}
