/*
 * Collector adapter that forwards only the user id of each incoming settings value downstream.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class SaUserIdMapper(private val downstream: FlowCollector<String>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        downstream.emit(value.saUserId)
    }
}
