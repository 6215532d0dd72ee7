/*
 * Forwards the notifyTime of each emitted UserSettings to the wrapped NotifyTime collector.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class NotifyTimeFlow(private val unsafeFlow : FlowCollector<NotifyTime>) : FlowCollector<UserSettings> {
  override suspend fun emit(value: UserSettings) { return unsafeFlow.emit(value.notifyTime) }
}
