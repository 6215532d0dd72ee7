/*
 * Adapts a NearbyDevice to the PathfinderDataSource interface. Each property reads straight from
 * the wrapped device on every access, and the four command methods are calls on its
 * nearbyConnectionCommand. Apart from isTracking, the adapter keeps no state of its own. Each
 * command catches any Throwable from sendCommand and returns it as Result.failure, so callers get
 * a Result instead of an exception.
 */
package app.find.pathfinder

import Rd.j0

import android.bluetooth.BluetoothDevice

import app.find.nearby.NearbyDevice
import app.pathfinder2.PathfinderDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NearbyDeviceImpl(
    private val nearbyDevice: NearbyDevice,
) : PathfinderDataSource{

    /**
     * Built once from a MutableStateFlow that no other code keeps, so this flow stays false for
     * the life of the object.
     */
    override val isTracking: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    override val deviceId: String
        get() = nearbyDevice.deviceId

    /**
     * secondaryFlow carries the device's connection status, while primaryFlow below carries its
     * ringing status.
     */
    override val secondaryFlow: j0<NearbyDevice.DeviceConnectionStatus>
        get() = nearbyDevice.connectionStatus

    override val primaryFlow: j0<NearbyDevice.LedStatus>
        get() = nearbyDevice.ringingStatus

    override val statusFlow: j0<NearbyDevice.DeviceRangingState>
        get() = nearbyDevice.rangingState

    /**
     * Always null, because this source exposes no BluetoothDevice.
     */
    override val bluetoothDevice: BluetoothDevice?
        get() = null

    override val rssi: Flow<NearbyDevice.Rssi>
        get() = nearbyDevice.rssi

    /**
     * A null feature set from the device is reported as an empty set, so callers never get null
     * here.
     */
    override val featureIds: Set<FeatureId>
        get() = nearbyDevice.featureIds ?: emptySet()

    override val distanceFlow: MutableStateFlow<NearbyDevice.Distance>
        get() = nearbyDevice.distance

    override val directionFlow: MutableStateFlow<NearbyDevice.Direction>
        get() = nearbyDevice.direction

    override val errorFlow: MutableStateFlow<String>
        get() = nearbyDevice.error

    override suspend fun connect(): Result<Unit> {
        return try {
            // connect sends "01" with the first characteristic string, and disconnect sends "00"
            // with the same string.
            nearbyDevice.nearbyConnectionCommand.sendCommand(nearbyDevice.deviceId, "01", "DEE30001-182D-5496-B1AD-14F216324184")
            // Success only means that sendCommand returned without throwing.
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun disconnect(): Result<Unit> {
        return try {
            nearbyDevice.nearbyConnectionCommand.sendCommand(nearbyDevice.deviceId, "00", "DEE30001-182D-5496-B1AD-14F216324184")
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun ringDevice(): Result<Unit> {
        return try {
            // Ringing uses a second characteristic string: "01" here, and "00" in ringDeviceStop.
            nearbyDevice.nearbyConnectionCommand.sendCommand(nearbyDevice.deviceId, "01", "DEE3001E-182D-5496-B1AD-14F216324184")
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun ringDeviceStop(): Result<Unit> {
        return try {
            nearbyDevice.nearbyConnectionCommand.sendCommand(nearbyDevice.deviceId, "00", "DEE3001E-182D-5496-B1AD-14F216324184")
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

}
