/*
 * Forwards the doneOnboarding value of each emitted UserSettings to the wrapped Boolean collector.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class DoneOnboardingFlow(private val unsafeFlow : FlowCollector<Boolean>) :
  FlowCollector<UserSettings> {
  override suspend fun emit(value: UserSettings) { return unsafeFlow.emit(value.doneOnboarding) }
}
