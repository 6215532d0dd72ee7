/*
 * Forwards recentSearchPlaceList from each emitted UserSettings to the wrapped list collector,
 * dropping other fields.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class RecentSearchPlaceFlow(private val unsafeFlow : FlowCollector<List<String>>) :
  FlowCollector<UserSettings> {
  override suspend fun emit(value: UserSettings) { return unsafeFlow.emit(value.recentSearchPlaceList) }
}
