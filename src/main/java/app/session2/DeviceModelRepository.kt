/*
 * Fetches product data for device models from the remote manager and stores each response locally,
 * either for one model or for all stored devices in batches. Every fetch gets a
 * PkiImageContinuation bound to this repository, which routes image requests to
 * downloadPkiImageIfNeeded. That method reads the same local store to skip images already on disk.
 */
package app.session2

import app.geofencing.ScanCoroutine
import app.pki2.PkiData
import app.pki2.PkiManager
import app.sharing3.PkiRepository
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceModelRepository (
    private val remoteSource: PkiManager,
    private val localStore: PkiRepository
) {

    /**
     * An empty modelCode skips the fetch even when modelId is set; otherwise one-element code and
     * id lists are sent and the response is stored.
     */
    suspend fun requestModelInfo(modelCode: String, modelId: String) {
        if (modelCode.isNotEmpty()) {
            val codeList: List<String?> = listOf(modelCode)
            val idList: List<String?> = listOf(modelId)

            val response = remoteSource.fetchProducts(
                codeList = codeList,
                idList = idList,
                downloadImage = PkiImageContinuation(this),
            )
            localStore.updatePki(response)
        }
    }

    suspend fun syncAllDeviceModels() {
        // Both valueOf calls throw IllegalArgumentException for a name that is not an enum
        // constant, and that aborts the whole sync.
        val devices = localStore.allDevices
            .map {
                DeviceModel(
                    DeviceOwnerType.valueOf(it.ownerType), it.userId, it.deviceId, it.saDeviceId,
                    it.hashId, it.modelId, it.modelCode, it.modelName, it.brandName, DeviceType.valueOf(
                        DeviceType.getDeviceType(it.deviceType, it.subType)
                    )
                )
            }
        val deviceLinkedList = devices.toMutableList()
        // With 250 devices the fetches carry 100, 100 and 50; the loop ends because each pass
        // removes at least the batch it took.
        while (deviceLinkedList.isNotEmpty()) {
            // Next batch of at most PACK devices, removed from the remaining list
            val devicesPacked: List<DeviceModel> =
                deviceLinkedList.subList(0, minOf(deviceLinkedList.size, PACK)).toList()
            deviceLinkedList.removeAll(devicesPacked)
            val codeList = mutableListOf<String>()
            val idList = mutableListOf<String>()
            for (device in devicesPacked) {
                // Code and id are added together so the two lists stay index-aligned; a batch with
                // no usable device still triggers a fetch with empty lists.
                if (device.modelCode.isNotEmpty() || device.modelId.isNotEmpty()) {
                    codeList.add(device.modelCode)
                    idList.add(device.modelId)
                }
            }
            val response = remoteSource.fetchProducts(
                codeList = codeList,
                idList = idList,
                downloadImage = PkiImageContinuation(this),
            )
            localStore.updatePki(response)
        }
    }

    companion object {

        private const val PACK = 100

        internal suspend fun DeviceModelRepository.downloadPkiImageIfNeeded(
            pkiData: PkiData,
        ): String {
            // The result is empty without downloading only when the stored row for this model code
            // matches image type, revision and size, and its path names a file that still exists.
            val existingRow = localStore.getPki(pkiData.modelCode)
            if (
                existingRow != null &&
                existingRow.imageType == pkiData.imageType &&
                existingRow.revision == pkiData.fileRevision &&
                existingRow.size == pkiData.fileSize) {
                val existingPath = existingRow.path
                if (existingPath.isNotEmpty() && File(existingPath).exists()) {
                    return ""
                }
            }
            if (
                pkiData.fileDownloadApi.isNotEmpty() &&
                pkiData.getFileName().isNotEmpty()
            ) {
                val fileName = pkiData.getFileName()
                // ScanCoroutine, built from the store and the file name, is the block run on
                // Dispatchers.IO; its string becomes the result.
                return withContext(
                    Dispatchers.IO,
                    ScanCoroutine(
                        localStore = localStore,
                        fileName = fileName,
                    ),
                )
            }
            return ""
        }
    }

}
