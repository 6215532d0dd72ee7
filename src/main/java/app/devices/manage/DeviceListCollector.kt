/*
 * Turns one snapshot of devices, manage rows, PKI models and the list owner into UI rows for the
 * chosen owner. invoke filters the devices by owner, pairs each with its manage row or a default
 * one, finds its PKI model by model code, marks the current device, then emits one list.
 */
package app.devices.manage

import kotlinx.coroutines.flow.firstOrNull
import app.data.prefs.AppPreferencesDataSource
import app.device.ui.ManageDeviceUiData
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.pki.PkiModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import kotlinx.coroutines.flow.FlowCollector

class DeviceListCollector(private val viewModel: ManageDataViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<ManageDeviceUiData>>,
        args: Array<Any?>
    ) {
        // The positions follow the caller's combine: 0 devices, 1 manage rows, 2 PKI models, 3
        // owner type.
        val listOwnerType = args[3] as ListOwnerType
        val allDevices = args[0] as List<DeviceModel>

        // Filter by owner type (가족 keeps both KIDS and FAMILY)
        val ownerFiltered = allDevices.filter { device ->
            when (listOwnerType) {
                // The FAMILY list keeps devices owned by KIDS or FAMILY.
                ListOwnerType.FAMILY -> device.ownerType == DeviceOwnerType.KIDS || device.ownerType == DeviceOwnerType.FAMILY
                ListOwnerType.OTHER -> device.ownerType == DeviceOwnerType.OTHER
                ListOwnerType.MY -> device.ownerType == DeviceOwnerType.ME
            }
        }

        // Emits exactly once per call, so an empty filtered list still emits an empty list.
        collector.emit(ownerFiltered.map { device ->
            val manage = (args[1] as List<ManageDeviceModel>).find { it.deviceId == device.deviceId } ?: ManageDeviceModel(
                deviceId = device.deviceId,
                userId = device.userId
            )
            // An empty modelCode falls back to modelId for the PKI lookup.
            val modelCode = device.modelCode.ifEmpty { device.modelId }
            val pki = (args[2] as List<PkiModel>).find { it.modelCode == modelCode }
            // Read once per device; if the flow ends without a value, no row is marked current.
            val currentDeviceId =
                (viewModel.appPreferencesDataSource as AppPreferencesDataSource).getCurrentDeviceId()
                    .firstOrNull()
            ManageDeviceUiData(
                device,
                manage,
                pki,
                null, currentDeviceId == device.deviceId, 0
            )
        })
    }
}
