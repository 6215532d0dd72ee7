/*
 * Collector adapter that forwards only the latest version code of each incoming settings value
 * downstream.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class LatestVersionCodeMapper(private val downstream: FlowCollector<String>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.latestVersionCode)
    }
}
