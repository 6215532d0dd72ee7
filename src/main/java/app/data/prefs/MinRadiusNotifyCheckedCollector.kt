/*
 * Forwards each UserSettings emitted upstream to this_ as its minimum radius notify flag, one
 * emission per value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

internal class MinRadiusNotifyCheckedCollector(
    val this_: FlowCollector<Boolean?>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        this_.emit(value.getMinRadiusNotifyChecked())
    }
}
