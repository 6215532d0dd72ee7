/*
 * Gathers the devices of children guarded by the current account, then refreshes their data.
 * Family shares come from the fetcher's first emission. Each qualifying child's devices are
 * fetched as KIDS devices, and a failed fetch adds none. The share-data sync and the per-device
 * detail requests then run concurrently, and the call returns only once both finish.
 */
package app.family

import account2.GetAccountId
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class KidDeviceIdsLoader(
    private val deviceRepository: DeviceRepository,
    private val getFamilyShares: ObtaZoFetcher,
    private val getAccountId: GetAccountId,
    private val deviceShareRepository: DeviceShareRepository,
    private val detailRepository: DeviceDetailRepository,
) {

    suspend operator fun invoke() = loadKidDeviceIds()

    suspend fun loadKidDeviceIds() {
        val kidDevices = ArrayList<DeviceModel>()
        // If the flow completes without emitting, firstOrNull gives null and no devices are
        // gathered, yet the sync below still runs.
        val familyShares = getFamilyShares.fetch().firstOrNull()
        if (familyShares != null) {
            for (obtaZo in familyShares) {
                // Only children this account guards, with sharing enabled on both sides
                if (obtaZo.guardianId == getAccountId.getAccountId() && obtaZo.guardianSetting && obtaZo.childSetting) {
                    val childId = obtaZo.childId
                    kidDevices.addAll(deviceRepository.fetchDevices(childId, DeviceOwnerType.KIDS).getOrDefault(emptyList()))
                }
            }
        }
        val deviceIds = kidDevices.map { it.deviceId }
        coroutineScope {
            // Refreshes sharing and detail data of the collected kid devices
            launch { deviceShareRepository.syncDeviceShareData() }
            // The detail requests run one after another inside this coroutine, alongside the sync.
            launch { kidDevices.forEach { detailRepository.requestDeviceDetail(it.deviceId, it.userId, null) } }
        }
    }
}
