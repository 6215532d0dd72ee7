/*
 * Collector adapter that forwards only the restore job retry count of each incoming settings value
 * downstream.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class RestoreJobRetryCountMapper(private val downstream: FlowCollector<Int>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.restoreJobRetryCount)
    }
}
