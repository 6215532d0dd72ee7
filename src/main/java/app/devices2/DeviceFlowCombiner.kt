package app.devices2

import app.data.prefs.AppPreferencesDataSource2
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.PkiRepository
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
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
suspend fun combineDeviceFlows(): Flow<List<DeviceUiModel>> {
    // The array order here is the index order the builder reads; reordering the flows would hand
    // each slot the wrong source.
    val devicesFlow = devicesSource.observeDevices()

    val deviceDetailsFlow =
        locationSource.getAllDetails()

    val pkiModelsFlow =
        resultSource.getAllPkis()

    val d2dDevicesFlow =
        statusSource.d2dDevices

    // configSource is not collected here; the builder reads it through this combiner.
    return combine(devicesFlow, deviceDetailsFlow, pkiModelsFlow, d2dDevicesFlow) { devices, details, pkis, d2ds ->
        DeviceUiListBuilder(this, devices, details, pkis, d2ds).build()
    }
}

}
