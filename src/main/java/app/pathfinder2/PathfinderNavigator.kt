package app.pathfinder2

import android.bluetooth.BluetoothDevice
import com.google.ar.sceneform.ArSceneView
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel

/**
 * A path finder: connects to the device and moves the UI between the AR overlay, the target view,
 * reset and finish. debugListener is the finding screen's debug metrics line (optional).
 */
interface PathfinderNavigator {
    suspend fun connectDevice(bluetoothDevice: BluetoothDevice, connectionType: ConnectionType)

    fun finish()

    fun reset()

    fun showArOverlay(view: ArSceneView, findingDeviceModel: FindingDeviceModel, listener: PathfinderListener, debugListener: PathfinderDebugListener?)

    fun showTarget(findingDeviceModel: FindingDeviceModel, listener: PathfinderListener, debugListener: PathfinderDebugListener?)
}
