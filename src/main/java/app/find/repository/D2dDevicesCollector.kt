/*
 * Turns each list of stored local devices into the repository's published list of wearable D2D
 * models. For every emitted list it reads the current entity id from preferences, keeps only
 * wearable entities, reuses models already held in repository.d2dDevices by hashId, and fetches
 * and refreshes the rest. The result replaces d2dDevices, and the wearable service's monitored ids
 * are trimmed to match.
 */
package app.find.repository

import app.cache.AppPreferences
import app.entity.LocalDeviceEntity
import app.find.items.DelegatingFlow
import app.log.Logger2
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.flow.FlowCollector

class D2dDevicesCollector(private val dataFlow: AppPreferences, private val repository: D2dRepositoryImpl) :
    FlowCollector<List<LocalDeviceEntity>>{
    override suspend fun emit(value: List<LocalDeviceEntity>) {
        collectDevices(value)
    }

    suspend fun collectDevices(list: List<LocalDeviceEntity>){
        // Only the first preference value is read on each call. A null result becomes empty, so
        // the method returns without emitting or trimming monitored ids, and d2dDevices stays as
        // it was.
        val currentEntityId = FlowUtils.firstOrNull(DelegatingFlow(dataFlow.data, 16)) as String? ?: ""

        if (currentEntityId.isEmpty()) {
            Logger2.logError("D2dRepositoryImpl", "getDevicesCollect", "No currentDeviceId")
            return
        }

        val listToSCollect = ArrayList<D2dDeviceModel>()

        val filteredWearables = list.filter { localDeviceEntity ->
            DeviceType.valueOf(
                DeviceType.getDeviceType(
                    localDeviceEntity.deviceType,
                    localDeviceEntity.subType
                )
            ).isWearableDevice()
        }

        for (wearableLocalDevice in filteredWearables) {
            val ras =
                repository.d2dDevices.value.firstOrNull { d2dDeviceModel -> d2dDeviceModel.hashId == wearableLocalDevice.hashId }

            // Cached models are reused as they are, with no fetch or refresh.
            if (ras != null) {
                listToSCollect.add(
                    ras
                )
                continue

            } else {
                val deviceType = DeviceType.valueOf(
                    DeviceType.getDeviceType(
                        wearableLocalDevice.deviceType,
                        wearableLocalDevice.subType
                    )
                )
                val fetchD2dDevice =
                    repository.fetchD2dDevice(wearableLocalDevice.hashId, deviceType, true)

                // A failed fetch drops the device from the emitted list, so it also loses its
                // monitored id. Example: wearables A (cached) and B (fetch fails) emit [A], and
                // monitoredIds keeps only A's hashId.
                if (fetchD2dDevice.isFailure) {
                    continue
                } else {
                    val refreshedModel =
                        repository.refreshDevice(fetchD2dDevice.getOrThrow(), null)
                    listToSCollect.add(refreshedModel)
                }
            }
        }

        // Drop monitored ids that are no longer among the collected devices
        val validWearableIds = listToSCollect.map(D2dDeviceModel::getHashId).toMutableSet()
        repository.fmmWearableService.monitoredIds.removeIf({ id -> !validWearableIds.contains(id) })

        Logger2.logInfo(
            "D2dRepositoryImpl",
            "getDevicesCollect",
            "D2dList: $listToSCollect"
        )
        // The emitted list replaces the previous one, so any device no longer in the input
        // disappears.
        repository.d2dDevices.emit(listToSCollect)
    }
}
