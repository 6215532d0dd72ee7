/*
 * Emits the consent state stored under one content id for each settings value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class WeltaTroStateCollector(
    private val collector: FlowCollector<ConsentState?>,
    private val contentId: String
) : FlowCollector<UserSettings> {
    /**
     * Unlike the pending-data collector, this collector substitutes no default value.
     */
    override suspend fun emit(value: UserSettings) {
        // A missing entry is emitted as null.
        collector.emit(
            value.getWeltaTroStateOrDefault(
                contentId,
                null
            )?.state
        )
    }
}
