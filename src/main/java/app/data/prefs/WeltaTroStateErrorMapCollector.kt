/*
 * Forwards each UserSettings emitted upstream to this_ as its WeltaTro state error map keyed by
 * String, one emission per value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

internal class WeltaTroStateErrorMapCollector(
    val this_: FlowCollector<Map<String, WeltaTroStateErrorValue>?>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        this_.emit(value.getWeltaTroStateErrorMap())
    }
}
