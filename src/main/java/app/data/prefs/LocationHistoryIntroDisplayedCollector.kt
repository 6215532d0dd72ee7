/*
 * Forwards each UserSettings emitted upstream to this_ as its location history intro flag, one
 * emission per value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

internal class LocationHistoryIntroDisplayedCollector(
    val this_: FlowCollector<Boolean?>
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        this_.emit(value.getLocationHistoryIntroDisplayed())
    }
}
