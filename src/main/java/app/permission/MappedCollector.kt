/*
 * Maps each Preferences value from a flow to one stored preference before passing it downstream,
 * choosing the key by mode.
 */
package app.permission

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(
    private val upstream: FlowCollector<Any?>,
    private val selector: PermissionController,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // A missing key forwards null, and any value that is not Preferences throws
            // ClassCastException.
            0 -> upstream.emit((value as Preferences)[selector.nearbyPermissionPrefs])
            else -> upstream.emit((value as Preferences)[selector.nearbyCameraPrefs])
        }
    }
}
