package device.state

import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The battery query that BatteryStateHandler.query runs on the IO scheduler. This device and a
 * device connected nearby (D2D) are read directly; any other device first gets its detail from the
 * server (at most one minute), whose batteries the use case then merges with the cached ones.
 * Only the batteries of the shown component are returned: a battery without units (one-part
 * devices) belongs to every component, a bud's battery ("L", "R", "C") to the components naming it.
 */
suspend fun queryBatteries(handler: BatteryStateHandler, state: DeviceComponentState): List<DetailDataBattery> {
    val useCase = handler.batteryRequest
    val device = state.deviceModel
    val batteries = if (state.isD2dConnected || state.isCurrent) {
        useCase.loadBatteryData(device, lowBatteryMode = state.isD2dConnected, isLocationUpdatable = state.isCurrent)
    } else {
        val detail = withTimeoutOrNull(60000L) {
            handler.detailHandler.query(DeviceUserKey(device.deviceId, device.userId))
        } as? DeviceDetailModel
        useCase.loadBatteryData(device, deviceBatteries = detail?.battery)
    }
    val component = state.currentComponent?.name ?: "Normal"
    return batteries.filter { battery -> component.contains(battery.units ?: "") }
}
