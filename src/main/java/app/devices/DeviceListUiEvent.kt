package app.devices

import app.device.ui.DeviceListUiData

/**
 * One-shot events of the Devices tab (DeviceListViewModel): the location-decrypt progress, its
 * error, and the PIN dialog to dismiss once decrypting succeeded.
 */
sealed class DeviceListUiEvent {
    object Idle : DeviceListUiEvent()

    data class ShowRequestingLocation(val requesting: Boolean) : DeviceListUiEvent()

    data class Progress(val device: DeviceListUiData) : DeviceListUiEvent()

    data class Error(val exception: Throwable) : DeviceListUiEvent()

    data class DismissPin(val device: DeviceListUiData) : DeviceListUiEvent()
}
