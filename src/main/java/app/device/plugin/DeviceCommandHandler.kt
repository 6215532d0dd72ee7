/*
 * Runs one GATT command on a Bluetooth device through the controller. It turns the controller's
 * callback-style completion into a suspend call, limits it to 30 seconds and wraps any failure,
 * including the timeout, in a Result.
 */
package app.device.plugin

import android.bluetooth.BluetoothDevice
import app.ble.model.GattCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class DeviceCommandHandler(
    private val service: BleMonitoringController,
    private val device: BluetoothDevice,
    private val request: GattCommand,
) {

    private suspend fun runDeviceAction(): Any? {
        // Resumes only once onDeviceAction completes the continuation it is handed.
        return suspendCancellableCoroutine<Any?> { continuation ->
            CoroutineScope(service.ioDispatcher).launch {
                service.onDeviceAction(device, request, continuation)
            }
        }
    }

    suspend fun sendCommand(): Result<Any?> {
        return runCatching {
            val timeout = 30000L
            withTimeout(timeout) { runDeviceAction() }
        }
    }
}
