/*
 * Runs one of four DataStore operations chosen by switchId, which is fixed at construction. Cases
 * 0 and 1 apply an edit built by PermissionStatusCoroutine in mode 0 or 1 to the app's preferences
 * store, and return the preferences that the edit produces. Case 2, and every other value, reads
 * the first Boolean that TransformingCollector in mode 0 or 1 derives from the store's data.
 */
package app.permission

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import androidx.datastore.preferences.core.edit
import app.storage.getDataStore2

internal class DeviceViewModelOwner(private val host: PermissionController,
                                    private val switchId: Int) {
    suspend fun invokeSuspend(obj: Any?): Any? {

        (obj as? Result<*>)?.getOrThrow()

        when (switchId) {
            0 -> {
                val dataStore = host.activity.requireContext().applicationContext.getDataStore2()
                val statusUpdate = PermissionStatusCoroutine(host, null, 0)
                return dataStore.edit(statusUpdate as suspend (MutablePreferences) -> Unit)
            }
            1  -> {
                val dataStore = host.activity.requireContext().applicationContext.getDataStore2()
                val statusUpdate = PermissionStatusCoroutine(host, null, 1)
                return dataStore.edit(statusUpdate as suspend (MutablePreferences) -> Unit)
            }
            2 -> {
                val data = host.activity.requireContext().applicationContext.getDataStore2().data
                val collector = TransformingCollector(data, host, 0)
                // A null first value, or a flow that completes without emitting, yields false.
                return (collector as Flow<Boolean?>).firstOrNull() ?: false
            }
            else -> {
                val data = host.activity.requireContext().applicationContext.getDataStore2().data
                val collector = TransformingCollector(data, host, 1)
                return (collector as Flow<Boolean?>).firstOrNull() ?: false
            }
        }
    }
}
