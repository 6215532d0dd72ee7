/*
 * Collector adapter that forwards only the LMS state of each incoming settings value downstream.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class LmsStateMapper(private val downstream: FlowCollector<LmsState>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.lmsState)
    }
}
