/*
 * Builds a single-entry device list from a successful DeviceUiModel result and swaps it into the
 * view model's list state. The entry is marked current and available; a failed result leaves the
 * list untouched.
 */
package app.e2ee

import app.device.ui.OfflineFindUiData
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel

class DeviceItemMapper(private val owner: DeviceSettingsViewModel) {
    suspend fun map(result: Result<DeviceUiModel>) {
        if (result.isFailure) return
        val ui = result.getOrThrow()
        val list = owner.deviceListState
        val deviceModel = ui.deviceModel
        val pkiPath = ui.pkiModel?.path ?: ""
        while (true) {
            val current = list.value
            val updated = mutableListOf(
                OfflineFindUiData(
                    deviceModel = deviceModel,
                    isCurrent = true,
                    pkiPath = pkiPath,
                    offlineFindState = owner.getOfflineFindEnabled(ui) ?: false,
                    e2eeState = owner.getE2eeEnabled(ui) ?: false,
                    isAvailable = true,
                )
            )
            // The new list ignores the read value, so any previous entries are replaced; the loop
            // only repeats if another writer changed the state between read and set.
            if (list.compareAndSet(current, updated)) break
        }
    }
}
