/*
 * Forwards each UserSettings emitted upstream to this_ as its notify time check flag, one emission
 * per value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

internal class NotifyTimeCheckCollector(val this_: FlowCollector<Boolean?>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        this_.emit(value.getNotifyTimeCheck())
    }
}
