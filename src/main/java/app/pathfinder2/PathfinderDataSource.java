package app.pathfinder2;

import flow.ReadOnlyStateFlow;
import flow.Flow2;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlow;

import coroutines.Continuation;
import continuations.BaseContinuation;

import android.bluetooth.BluetoothDevice;

import java.util.Set;

/**
 * Source of the live finding data: connection, status, location, direction, distance, errors and
 * nearby devices.
 */
public interface PathfinderDataSource {
    Object awaitConnection(Continuation continuation);

    Object awaitDeviceStatus(BaseContinuation continuation);

    Object awaitDisconnection(Continuation continuation);

    Object awaitLocation(BaseContinuation continuation);

    BluetoothDevice getBluetoothDevice();

    StateFlow getDirectionFlow();

    StateFlow getDistanceFlow();

    StateFlow getErrorFlow();

    String getDeviceId();

    MutableStateFlow getErrorFlow2();

    Flow2 getSignalState();

    Set getNearbyDevices();

    MutableStateFlow getDistanceFlow2();

    MutableStateFlow getPrimaryFlow();

    ReadOnlyStateFlow getTrackingState();
}
