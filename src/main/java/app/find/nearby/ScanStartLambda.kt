package app.find.nearby

import com.samsung.android.sdk.find.internal.nearbyservice.operations.searching.ScanningDevice
import kotlinx.coroutines.launch

/**
 * Both branches of invoke run the same connect call, so variant does not change behaviour;
 * connection takes the target ids the device's own startScanning call gave.
 */
class ScanStartLambda(
    private val variant: Int,
    private val operations: SearchingOperations,
    private val device: ScanningDevice,
) {

    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                val deviceId = device.deviceId
                val targetIds = operations.targetIds.getValue(deviceId)
                val listener = device.listener
                operations.connectDevice(deviceId, targetIds, listener)
            }

            else -> {
                val deviceId = device.deviceId
                val targetIds = operations.targetIds.getValue(deviceId)
                val listener = device.listener
                operations.connectDevice(deviceId, targetIds, listener)
            }
        }
    }

    companion object {
        /** Connects [device] in the background on the searching operations' IO dispatcher. */
        fun launch(operations: SearchingOperations, device: ScanningDevice) {
            kotlinx.coroutines.CoroutineScope(operations.dispatchers.io).launch { ScanStartLambda(0, operations, device)() }
        }
    }
}
