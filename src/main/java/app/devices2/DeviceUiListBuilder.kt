/*
 * Builds the UI model list by joining each device with its detail, PKI and D2D models. These are
 * looked up through maps keyed by device ID, model code and hash ID. The current device ID is read
 * once from the owner's configSource, and the joins are done in memory.
 */
package app.devices2

import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.pki.PkiModel
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel
import kotlinx.coroutines.flow.firstOrNull

internal class DeviceUiListBuilder(
    private val owner: DeviceFlowCombiner,
    private val devices: List<DeviceModel>,
    private val detailModels: List<DeviceDetailModel>,
    private val pkiModels: List<PkiModel>,
    private val d2dModels: List<D2dDeviceModel>
) {

    suspend fun build(): List<DeviceUiModel> {

        val currentDeviceId = owner.configSource.getCurrentDeviceId().firstOrNull().orEmpty()
        val detailData = detailModels.associateBy { it.deviceId }
        val pkiData = pkiModels.associateBy { it.modelCode }
        val d2dData = d2dModels.associateBy { it.hashId }

        // Keeps devices with a D2D match plus the current device. For example, X with a hash match
        // and Y that is current are kept, while an unmatched non-current Z is dropped.
        return devices.filter {
            d2dData[it.hashId] != null
                    || it.deviceId == currentDeviceId
        }.map { device ->
            DeviceUiModel(device.deviceId, device.userId, device).apply {
                isCurrent = deviceId == currentDeviceId
                // associateBy keeps the last entry for a duplicate key. Detail and PKI are
                // assigned only when found. d2dDeviceModel can be null only for the current
                // device.
                val code = deviceModel.modelCode.ifEmpty { deviceModel.modelId }
                detailData[deviceId]?.let { detailModel = it }
                pkiData[code]?.let { pkiModel = it }
                d2dDeviceModel = d2dData[deviceModel.hashId]
            }
        }
    }

}
