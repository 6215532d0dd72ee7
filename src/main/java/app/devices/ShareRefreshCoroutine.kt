/*
 * Asks the view model to refresh sharing for the request's basic device data.
 */
package app.devices

import app.device.ui.DeviceListUiData

class ShareRefreshCoroutine(
    private val repository: DeviceListViewModel,
    private val request: DeviceListUiData
) {
    suspend fun invoke() {
        repository.refreshShare(request.basicData)
    }
}
