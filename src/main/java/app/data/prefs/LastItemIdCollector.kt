/*
 * Forwards only the lastItemId of each settings value to the wrapped collector.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

 class LastItemIdCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        collector.emit(value.lastItemId)
    }
}
