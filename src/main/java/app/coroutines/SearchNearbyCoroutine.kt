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

    suspend fun startSearching() {

        // Called for each detection with the RSSI, separate from the result delivered in
        // onSuccess.
        val callback: Function1<Long, Unit> = { rssi: Long -> viewModel.onDeviceFound(rssi) }
        val nbRepository = viewModel.nbRepository
        val findingDeviceModel = viewModel.findingDeviceModel
        val features: Set<String>? = findingDeviceModel.tagFindDevice?.features

        // 300 is passed through to startScanning as is; features are null when the device has no
        // tagFindDevice.
        nbRepository.startScanning(findingDeviceModel, 300L, features, callback)
            .onSuccess { rssi ->
                Logger2.logWarning(TAG, "startSearching", "nearbyScanner.startScanning(${DeviceIdMasker.mask(viewModel.findingDeviceModel.deviceId, false)}) ")
                viewModel.deviceFoundEvent.postValue(rssi)
            }.onFailure {
                Logger2.logWarning(TAG, "startSearching", "start failed!(${it.message})")
                // Failure handling is left to the shared provider; no retry happens here.
                viewModel.commonFunctionProvider.handleStartFailure()
            }
    }

    private companion object {
        const val TAG = "SearchNearbyViewModel2Impl"
    }
}
