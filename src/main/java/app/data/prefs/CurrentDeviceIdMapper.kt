/*
 * Flow collector adapter that forwards only each settings value's current device id downstream,
 * which may be null.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class CurrentDeviceIdMapper(
    private val downstream: FlowCollector<String?>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.currentDeviceId)
    }
}
