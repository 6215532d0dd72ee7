package app.permission

import app.attrs.SdkUtils
import app.flow.FlowUtils
import app.prefs.PreferencesUpdate
import app.storage.getDataStore2

internal class DeviceViewModelOwner(private val host: PermissionController,
                                    private val switchId: Int) {
    suspend fun invokeSuspend(obj: Any?): Any? {

        // Rethrows a failure result passed in on resume before any branch runs.
        SdkUtils.throwIfFailed(obj)

        // switchId picks the job: 0 and 1 write preferences through a status update of that kind,
        // 2 and others read the first transformed value, giving false when none is produced.
        when (switchId) {
            0 -> {
                val dataStore = host.activity.applicationContext.getDataStore2()
                val statusUpdate = PermissionStatusCoroutine(host, null, 0)
                return dataStore.updateData(PreferencesUpdate( statusUpdate, null, 1 ))
            }
            1  -> {
                val dataStore = host.activity.applicationContext.getDataStore2()
                val statusUpdate = PermissionStatusCoroutine(host, null, 1)
                return dataStore.updateData(PreferencesUpdate( statusUpdate, null, 1 ))
            }
            2 -> {
                val data = host.activity.applicationContext.getDataStore2().getData()
                val collector = TransformingCollector(data, host, 0)
                return FlowUtils.awaitFirst(collector) as Boolean? ?: false
            }
            else -> {
                val data = host.activity.applicationContext.getDataStore2().getData()
                val collector = TransformingCollector(data, host, 1)
                return FlowUtils.awaitFirst(collector) as Boolean? ?: false
            }
        }
    }
}
