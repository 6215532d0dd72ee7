package app.coroutines

import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.type.OperationType

class SearchNearbyCoroutine(private val viewModel: SearchNearbyViewModel) {

    suspend fun noticeSearching() {
        val m = viewModel.findingDeviceModel

        // Location is reported only for devices with an fmmFindDevice; other devices are skipped
        // without a log.
        val fmmFindDevice = m.fmmFindDevice
        if (fmmFindDevice != null) {
            // Both IDs are masked before logging; the unmasked IDs go to reportGeolocation.
            Logger2.logInfo(TAG, "noticeSearching", "deviceId = ${DeviceIdMasker.mask(fmmFindDevice.deviceId, false)}, " +
                    "userId = ${DeviceIdMasker.mask(fmmFindDevice.userId, false)}")

            viewModel.locationRepository.reportGeolocation(
                fmmFindDevice.deviceId,
                fmmFindDevice.userId,
                "PEOPLE",
                OperationType.SEARCH
            )
        }
    }

    /**
     * Starts the scan for the searched device through the function dispatcher (the tag scanner for
     * a tracker, the FME scanner otherwise). Answers the time the scan ends (ms), or null when it
     * could not start.
     */
    suspend fun startSearching(): Long? {

        // Called once the scanner finds the device; the finder screen turns to its found view.
        val callback = DeviceFoundHandler { viewModel.deviceFoundEvent.postValue(viewModel.findingDeviceModel.deviceId) }
        val nbRepository = viewModel.functionDispatcher
        val findingDeviceModel = viewModel.findingDeviceModel
        @Suppress("UNCHECKED_CAST")
        val features: Set<String>? = findingDeviceModel.tagFindDevice?.features as Set<String>?

        // 300 is passed through to startScanning as is; features are null when the device has no
        // tagFindDevice.
        return runCatching { nbRepository.updateTracking(findingDeviceModel, 300L, features ?: emptySet(), callback) as? Long }
            .onSuccess { rssi ->
                Logger2.logWarning(TAG, "startSearching", "nearbyScanner.startScanning(${DeviceIdMasker.mask(viewModel.findingDeviceModel.deviceId, false)}) ")
            }.onFailure {
                Logger2.logWarning(TAG, "startSearching", "start failed!(${it.message})")
            }.getOrNull()
    }

    private companion object {
        const val TAG = "SearchNearbyViewModel2Impl"
    }
}
