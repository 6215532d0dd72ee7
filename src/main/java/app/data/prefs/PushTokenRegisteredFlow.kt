/*
 * Forwards pushTokenRegistered from each emitted UserSettings to the wrapped Boolean collector,
 * dropping other fields.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class PushTokenRegisteredFlow(private val unsafeFlow : FlowCollector<Boolean>) :
  FlowCollector<UserSettings> {
  override suspend fun emit(value: UserSettings) { return unsafeFlow.emit(value.pushTokenRegistered)
      }
}
