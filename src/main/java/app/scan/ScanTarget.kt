package app.scan

import app.coroutines.DeviceFoundHandler
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel

/**
 * The device NearbyScanner is currently asked to find ([device]), whom to tell once it is found
 * ([listener]), and for earbuds the D2D model whose connection also counts as found.
 */
class ScanTarget(
    val listener: DeviceFoundHandler,
    val device: FindingDeviceModel,
    val d2dDeviceModel: D2dDeviceModel?,
) {
    /** Set once the device is already found when the target is made. */
    var isActive: Boolean = false
}
