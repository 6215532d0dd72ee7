package app.devices

import app.device.ui.AlertType
import app.device.ui.BasicData
import app.device.ui.DeviceSingleUiData
import app.device.ui.UiItem

/** What a tap on a device row of the Devices tab asks for (DeviceListAdapter, DeviceRowClickListener). */
sealed class DeviceListClick {
    /** The alert grid item: ring, vibrate or blink the device. */
    data class PlaySound(val deviceId: String, val alertType: AlertType?) : DeviceListClick()

    /** The search-nearby grid item. */
    data class SearchNearby(val item: UiItem) : DeviceListClick()

    /** The location grid item: refresh the device's location. */
    data class RefreshLocation(val device: BasicData) : DeviceListClick()

    /**
     * The details grid item (shown for every device, offline too: it needs no network): open the
     * device's detail.
     */
    data class ShowDetail(val device: DeviceSingleUiData) : DeviceListClick()

    /** The row itself: select it (expand), [expanded] is the row expanded before. */
    data class Select(val device: DeviceSingleUiData, val expanded: DeviceSingleUiData?) : DeviceListClick()
}
