/*
 * Forwards each UserSettings emitted upstream to this_ as its critical update code, one emission
 * per value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

internal class CriticalUpdateCodeCollector(
    val this_: FlowCollector<String?>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        this_.emit(value.getCriticalUpdateCode())
    }
}
