/*
 * Forwards only the repIsCurrentDevice flag of each settings value to the wrapped collector
 * unchanged.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

 class RepIsCurrentDeviceCollector(private val collector: FlowCollector<Boolean?>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        collector.emit(value.repIsCurrentDevice)
    }
}
