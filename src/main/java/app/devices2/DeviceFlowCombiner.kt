package app.devices2

import app.data.prefs.AppPreferencesDataSource2
import app.devices.FlowOperator
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.PkiRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Combines the device, detail, PKI and D2D flows into one flow of device UI models.
 */
class DeviceFlowCombiner(
    val devicesSource: DeviceRepository ,
    val locationSource: DeviceDetailRepository ,
    val resultSource: PkiRepository ,
    val statusSource: D2dRepository ,
    val configSource: AppPreferencesDataSource2 ,
) {
    
    /**
     * Collects the four source flows and combines them with [DeviceUiListBuilder].
     */
suspend fun combineDeviceFlows(): FlowOperator {
    // The array order here is the index order the builder reads; reordering the flows would hand
    // each slot the wrong source.
    val devicesFlow: Flow<*> = devicesSource.getDevicesFlow2()

    val deviceDetailsFlow: StateFlow<*>  =
        locationSource.getAllDetails()

    val pkiModelsFlow: Flow<*> =
        resultSource.getAllPkis()

    val d2dDevicesFlow: StateFlow<*>  =
        statusSource.getDevices()

    // configSource is not collected here; the builder gets it through this combiner passed as
    // custom.
    return FlowOperator(
        custom = DeviceUiListBuilder(this),
        flows = arrayOf(
            devicesFlow,
            deviceDetailsFlow,
            pkiModelsFlow,
            d2dDevicesFlow,
        )
    )
}

}
