/*
 * Looks up each kids device's details, checks whether any stored device already shares its model,
 * and asks the model repository only for unmatched models; shares are refreshed after the loop.
 */
package app.devices2

import com.samsung.android.app.find.core.model.type.DeviceOwnerType

import app.sharing3.DeviceRepository
import app.sharing3.ManageDataRepository
import app.session2.DeviceModelRepository

class KidsDeviceModelSync(
    private val deviceRepository: DeviceRepository,
    private val shareRepository: ManageDataRepository,
    private val modelRepository: DeviceModelRepository,
) {

    // Requests model info for kids' devices whose model is not known yet, then refreshes the shares.
    suspend fun syncKidsDevices(ownerTag: String) {
        // A failed fetch becomes an empty list, so no model requests are made, but shares are
        // still refreshed.
        deviceRepository.fetchDevices(ownerTag, DeviceOwnerType.KIDS).getOrDefault(emptyList()).forEach { summary ->
            val detail = deviceRepository.getDevice2(summary.deviceId)
            if (detail != null) {
                // Model code wins, and an empty code falls back to the model ID.
                val modelId = detail.modelCode.ifEmpty { detail.modelId }
                if (modelId.isNotEmpty()) {
                    val existing = deviceRepository.fetchDevicesByModelId(modelId)
                    if (existing.isEmpty()) {
                        // Both raw values are passed, not only the key chosen for the lookup.
                        modelRepository.requestModelInfo(detail.modelCode, detail.modelId)
                    }
                }
            }
        }
        shareRepository.refreshDeviceShares(ownerTag)
    }
}
