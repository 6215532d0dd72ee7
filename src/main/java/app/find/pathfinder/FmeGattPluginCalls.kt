package app.find.pathfinder

import android.bluetooth.BluetoothDevice
import android.os.IInterface
import android.os.Parcel
import app.device.plugin.BleMonitoringController
import app.device.plugin.FmmConnectorImpl
import app.log.Logger2
import com.samsung.android.fme.plugin.FmeSupportProxy
import kotlinx.coroutines.withContext

/**
 * The FME plugin calls of [NearbyDeviceFmeGatt] that [BleMonitoringController] does not name.
 * removeDevice is the plugin's disconnectGatt (IFmeSupport code 10, the body the merged
 * app/detail/SuspendTask case 6 holds for FmmSearchServiceImpl); without a bound plugin nothing is
 * sent and it fails.
 */
suspend fun BleMonitoringController.removeDevice(device: BluetoothDevice, host: NearbyDeviceFmeGatt): Result<Unit> =
    withContext(ioDispatcher) {
        Logger2.logDebug("FmmSearchServiceImpl", "disconnectGatt", "")
        val fme = (connector as FmmConnectorImpl).getFmeSupport().getOrNull()
            ?: return@withContext Result.failure(Exception("Fmm binding Fail"))
        val proxy = fme as FmeSupportProxy
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
            data.writeTypedObject(device, 0)
            proxy.remote.transact(10, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
        Result.success(Unit)
    }

/**
 * Ring-status monitoring of a connected device: the plugin reports to [callback]
 * (FmeGattRingStateCallback). The transaction of this request is not in the sources, so it is
 * not sent: without a bound plugin it fails as the other calls do, and with one it fails as not
 * known, leaving the ringing state to the ring commands' results.
 */
suspend fun BleMonitoringController.requestDeviceAction(device: BluetoothDevice, callback: IInterface): Result<Unit> =
    withContext(ioDispatcher) {
        (connector as FmmConnectorImpl).getFmeSupport().getOrNull()
            ?: return@withContext Result.failure(Exception("Fmm binding Fail"))
        Logger2.logWarning("FmmSearchServiceImpl", "startMonitoringRingStatus", "not sent: the plugin call is not known")
        Result.failure(Exception("startMonitoringRingStatus is not known"))
    }
