/*
 * Forwards each UserSettings emitted upstream to this_ as its WeltaTro state map keyed by String,
 * one emission per value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

internal class WeltaTroStateMapCollector(
    val this_: FlowCollector<Map<String, WeltaTroEntry>?>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        this_.emit(value.getWeltaTroStateMap())
    }
}
