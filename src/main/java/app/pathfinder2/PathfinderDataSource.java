/*
 * Exposes what can be read from one tracked Bluetooth device: suspend-style waits for connection,
 * device status, disconnection and location; read-only StateFlows for direction, distance, errors,
 * tracking, ringing and a secondary state; mutable flows for primary state, errors and distance;
 * plus the device, its id and its nearby devices.
 */
package app.pathfinder2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.bluetooth.BluetoothDevice;

import java.util.Set;

public interface PathfinderDataSource {
    /**
     * Takes the caller's continuation and returns Object, the shape of a Kotlin suspend function
     * as seen from Java.
     */
    Object awaitConnection(kotlin.coroutines.Continuation continuation);

    Object awaitDeviceStatus(kotlin.coroutines.Continuation continuation);

    Object awaitDisconnection(kotlin.coroutines.Continuation continuation);

    Object awaitLocation(kotlin.coroutines.Continuation continuation);

    BluetoothDevice getBluetoothDevice();

    /**
     * Read-only view; callers collect it but cannot set it.
     */
    kotlinx.coroutines.flow.StateFlow getDirectionFlow();

    kotlinx.coroutines.flow.StateFlow getDistanceFlow();

    kotlinx.coroutines.flow.StateFlow getErrorFlow();

    String getDeviceId();

    /**
     * A MutableStateFlow, unlike getErrorFlow, so callers holding it can also write errors.
     */
    MutableStateFlow getErrorFlow2();

    Flow getSignalState();

    /**
     * A raw Set, so callers must cast its elements.
     */
    Set getNearbyDevices();

    /**
     * Writable by callers, unlike getDistanceFlow.
     */
    MutableStateFlow getDistanceFlow2();

    MutableStateFlow getPrimaryFlow();

    kotlinx.coroutines.flow.StateFlow getTrackingState();

    /** Whether the device rings (true while it rings). */
    kotlinx.coroutines.flow.StateFlow getStatusFlow();

    /** The device's secondary state (for NearbyDeviceFmeGatt: ring once connected). */
    kotlinx.coroutines.flow.StateFlow getSecondaryFlow();
}
