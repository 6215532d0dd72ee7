/*
 * Collects lists of (hashId, device type label) pairs and rebuilds repository.d2dDevices from
 * them. Each pair is fetched, refreshed against any model already held under that hashId, and
 * added. Failed fetches are skipped.
 */
package app.find.repository

import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.flow.FlowCollector

class PairCollector(private val repository: D2dRepositoryImpl) : FlowCollector<List<Pair<String, String>>> {
    override suspend fun emit(value: List<Pair<String, String>>) {
        collectPairs(value)
    }

    suspend fun collectPairs(list: List<Pair<String, String>>) {
        val d2dDeviceModels = ArrayList<D2dDeviceModel>()

        for (pair2 in list) {
            //fetches the device by hash id and device type label
            val fetchD2dDevice = repository.fetchD2dDevice(
                pair2.first,
                DeviceType.findByLabel(pair2.second)!!,
                true
            )

            if (fetchD2dDevice.isFailure) {
                continue
            }
            // The existing model, or null when the hashId is new, is handed to refreshDevice as
            // the previous state.
            val found =
                repository.d2dDevices.value.firstOrNull { power -> power.hashId == pair2.first }

            d2dDeviceModels.add(
                repository.refreshDevice(
                    fetchD2dDevice.getOrThrow(),
                    found
                )
            )
        }

        // The whole list is replaced, so devices missing from the input are dropped, and an empty
        // input publishes an empty list.
        repository.d2dDevices.emit(d2dDeviceModels)
    }
}
