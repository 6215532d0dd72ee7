package app.device4

import app.data.prefs.AppPreferencesDataSource
import app.find.repository.RepDeviceRepository
import kotlinx.coroutines.flow.first

class DeviceSyncChecker(
    private val repDeviceRepository: RepDeviceRepository,
    private val appPreferences: AppPreferencesDataSource
) {

    suspend fun syncCurrentDevice() {
        // A missing flag counts as not marked, so nothing is sent until the preference has been
        // set to true.
        val isRepDeviceMarked = appPreferences.getRepIsCurrentDevice().first() ?: false
        val currentDeviceId = appPreferences.getCurrentDeviceId().first() ?: ""
        if (isRepDeviceMarked && currentDeviceId.isNotEmpty()) {
            val isUpdated = repDeviceRepository.setRepDevice(currentDeviceId)
            // The flag stays set when the update fails, so the next call tries again.
            if (isUpdated) {
                // Reset the flag
                appPreferences.setRepIsCurrentDevice(false)
            }
        }
    }

    /** Sets [deviceId] as the account's rep device (the rep-device dialog's choice). */
    suspend operator fun invoke(deviceId: String): Boolean = repDeviceRepository.setRepDevice(deviceId)

    /** The rep device id stored for the account before (SyncMyRepDeviceWorker sets it again). */
    suspend fun getPrevRepDeviceId(): String? = repDeviceRepository.loadRepDevice()?.deviceId
}
