/*
 * Forwards each UserSettings emitted upstream to this_ as its WeltaTro pending data map keyed by
 * String, one emission per value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

internal class WeltaTroPendingDataMapCollector(
    val this_: FlowCollector<Map<String, WeltaTroPendingData>?>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        this_.emit(value.getWeltaTroPendingDataMap())
    }
}
