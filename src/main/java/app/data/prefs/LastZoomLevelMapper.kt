/*
 * Collector adapter that forwards only the last zoom level of each incoming settings value
 * downstream.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class LastZoomLevelMapper(private val downstream: FlowCollector<Float>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.lastZoomLevel)
    }
}
