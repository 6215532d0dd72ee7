/*
 * Forwards each UserSettings it receives downstream as only its lastUpdateCheckTime value, which
 * may be null.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class LastUpdateCheckTimeCollector(private val downstream: FlowCollector<Long?>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.lastUpdateCheckTime)
    }
}
