/*
 * Forwards firstLocationCheckTime from each emitted UserSettings to the wrapped Long collector,
 * dropping other fields.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class FirstLocationCheckTimeFlow(private val unsafeFlow : FlowCollector<Long>) :
  FlowCollector<UserSettings> {
  override suspend fun emit(value: UserSettings) { return unsafeFlow.emit(value.firstLocationCheckTime) }
}
