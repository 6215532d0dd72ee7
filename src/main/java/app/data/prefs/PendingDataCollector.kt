/*
 * Emits the pending data stored under one content id for each settings value.
 */
package app.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class PendingDataCollector(
    private val collector: FlowCollector<WeltaTroPendingData>,
    private val contentId: String
) : FlowCollector<UserSettings> {
    override suspend fun emit(value: UserSettings) {
        // A missing entry becomes the default instance, so the wrapped collector never receives
        // null.
        collector.emit(
            value.getWeltaTroPendingDataOrDefault(
                contentId,
                null
            ) ?: WeltaTroPendingData.getDefaultInstance()
        )
    }
}
