package app.device.ui

import com.samsung.android.app.find.core.model.device.DeviceModel

/**
 * The Kotlin data-class forms its Kotlin callers use on the Java OfflineFindUiData: construction by
 * name with defaults, and copy(). A null isRequestCompleted stores false.
 */
fun OfflineFindUiData(
    deviceModel: DeviceModel,
    pkiPath: String,
    isCurrent: Boolean = false,
    isConnected: Boolean = false,
    offlineFindingState: Boolean = false,
    e2eeState: Boolean = false,
    isRequestCompleted: Boolean? = false,
): OfflineFindUiData =
    OfflineFindUiData(deviceModel, isCurrent, pkiPath, isConnected, offlineFindingState, e2eeState, isRequestCompleted == true)

fun OfflineFindUiData.copy(
    deviceModel: DeviceModel = this.deviceModel,
    isCurrent: Boolean = this.isCurrent,
    pkiPath: String = this.pkiPath,
    isConnected: Boolean = this.isConnected,
    offlineFindingState: Boolean = this.offlineFindingState,
    e2eeState: Boolean = this.e2eeState,
    isRequestCompleted: Boolean? = this.isRequestCompleted,
): OfflineFindUiData =
    OfflineFindUiData(deviceModel, isCurrent, pkiPath, isConnected, offlineFindingState, e2eeState, isRequestCompleted == true)
