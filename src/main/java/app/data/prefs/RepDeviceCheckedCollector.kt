/*
 * Forwards only the repDeviceChecked flag of each settings value to the wrapped collector.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

 class RepDeviceCheckedCollector(private val collector: FlowCollector<Boolean?>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        collector.emit(value.repDeviceChecked)
    }
}
