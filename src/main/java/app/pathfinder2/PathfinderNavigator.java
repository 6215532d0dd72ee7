/*
 * Declares the navigation a device search needs: connect to a Bluetooth device as a suspend-style
 * call, show the target alone or over an AR scene view, and reset or finish.
 */
package app.pathfinder2;

import target.DeviceHolder;

import android.bluetooth.BluetoothDevice;

import app.find.compat.MultiTypeDelegate;

import com.google.ar.sceneform.ArSceneView;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

import coroutines.Continuation;

public interface PathfinderNavigator {
    /**
     * Returns Object and takes a Continuation, so Kotlin callers can suspend on it until the
     * connection result is ready.
     */
    Object connectDevice(BluetoothDevice bluetoothDevice, DeviceConnection deviceConnection, Continuation continuation);

    void finish();

    void reset();

    /**
     * Takes the same model, holder and delegate as showTarget, plus the ArSceneView to draw on.
     */
    void showArOverlay(ArSceneView arSceneView, FindingDeviceModel findingDeviceModel, DeviceHolder deviceHolder, MultiTypeDelegate multiTypeDelegate);

    void showTarget(FindingDeviceModel findingDeviceModel, DeviceHolder deviceHolder, MultiTypeDelegate multiTypeDelegate);
}
