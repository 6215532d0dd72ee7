/*
 * Deletes the devices fetched for a given user that are not in the share list received from that
 * user, along with their managed data, and then removes PKI entries whose model no longer has a
 * stored device. The shared-to-me flow is read once to collect that user's shared device IDs. The
 * same filtered list feeds the device deletion, the managed-data deletion and the PKI cleanup, in
 * that order.
 */
package app.devices2

import app.log.Logger2
import app.util.DeviceIdMasker
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import app.sharing3.ManageDataRepository
import app.sharing3.PkiRepository
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class DeleteObtaZoDevicesUseCase @Inject constructor(
    private val shareRepository: DeviceRepository,
    private val userRepository: DeviceShareRepository,
    private val deviceRepository: ManageDataRepository,
    private val manageDataRepository: PkiRepository
) {

    suspend operator fun invoke(familyUserId: String) {
        val acceptUserIds = userRepository.observeDeviceShareDataToMe().firstOrNull()?.filter { it.fromUserId == familyUserId }
            ?.map { it.deviceId }

        // A device survives the filter only when its ID is in acceptUserIds. For example, shared
        // [A] and fetched [A, B] leaves [B] to delete. A null list empties the result, so only the
        // user order is deleted.
        val filterDevice = shareRepository.fetchDevicesByUserId(familyUserId).toMutableList().apply {
            // Remove all if ShareUserDevice was not exist.
            removeIf { acceptUserIds?.contains(it.deviceId) != false }
        }

        filterDevice.map {
            Logger2.logDebug(TAG, "invoke", "delete device id : ${DeviceIdMasker.mask(it.deviceId, false)}")
        }

        shareRepository.deleteDevices(filterDevice.map { it.deviceId })
        deviceRepository.deleteManageDataList(filterDevice.map { it.deviceId })

        if (acceptUserIds == null) {
            deviceRepository.deleteUserOrder(familyUserId)
        }

        filterDevice.map {
            
            val model = shareRepository.getDevice2(it.deviceId)
            // Uses modelCode, or modelId when modelCode is empty. An empty result skips the PKI
            // check.
            val modelCode = model?.modelCode.orEmpty().ifEmpty { model?.modelId.orEmpty() }
            if (modelCode.isNotEmpty()) {
                val devices = shareRepository.fetchDevicesByModelId(modelCode)
                // The model's PKI is dropped only when no stored device still uses that model.
                if (devices.isEmpty()) {
                    manageDataRepository.deletePki(modelCode)
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeleteObtaZoDevicesUseCase"
    }
}
