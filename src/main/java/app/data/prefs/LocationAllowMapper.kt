/*
 * Collector adapter that forwards only the location-allow flag of each incoming settings value
 * downstream.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class LocationAllowMapper(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.locationAllow)
    }
}
