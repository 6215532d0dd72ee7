/*
 * Forwards each UserSettings emitted upstream to this_ as its location history timezone offset,
 * one emission per value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

internal class LocationHistoryTimezoneOffsetCollector(
    val this_: FlowCollector<Long?>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        this_.emit(value.getLocationHistoryTimezoneOffset())
    }
}
