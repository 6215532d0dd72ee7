/*
 * Pushes a false read-only person event and the device loading state into a BuddyListViewModel.
 */
package app.detail

import app.device.ui.DeviceLoadingState

internal class DeviceDetailEmitter(val name: BuddyListViewModel) {
    suspend fun emit() {
        name.personEventsReadOnly.emit(false)
    }

    suspend fun emitHiddenLoading() {
        name.deviceLoadingState.emit(DeviceLoadingState)
    }
}
