/*
 * Forwards only the itemNotifyMeWhenFoundPopupDisplayed flag of each settings value to the wrapped
 * collector.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

 class NotifyMeCollector(private val collector: FlowCollector<Boolean?>) :
    FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        collector.emit(value.itemNotifyMeWhenFoundPopupDisplayed)
    }
}
