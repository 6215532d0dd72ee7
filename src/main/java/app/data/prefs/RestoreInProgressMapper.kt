/*
 * Collector adapter that forwards only the restore-in-progress flag of each incoming settings
 * value downstream.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class RestoreInProgressMapper(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.restoreInProgress)
    }
}
