/*
 * Turns a connection-change intent into an LbaConnectionChangedData, filling gaps from the
 * matching known device and from this device's own hash id. When the tag has connected, it queues
 * work that cancels a notification. When it has disconnected, it queues notification work, but
 * only if a separated-device record exists and this device is the parent. Both jobs go through
 * WorkManager as unique work under the KEEP policy. All three lateinit fields must be set before
 * processIntent is called.
 */
package app.util2

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.LbaConnectionChangedData
import com.samsung.android.app.find.workers.lbanotification.LbaCancelNotificationWorker
import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker
import app.device.plugin.FmmCurrentDeviceServiceImpl
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import com.samsung.android.app.find.domain.type.DataType
import app.log.Logger2 as AppLogger
import app.sharing3.DeviceRepository
import app.safeplace.LbaRepository

class LbaIntentProcessor {

    lateinit var deviceRepository: DeviceRepository
    lateinit var fmmCurrentDeviceService: FmmCurrentDeviceServiceImpl
    lateinit var lbaStateUseCase: LbaRepository

    suspend fun processIntent(context: Context, intent: Intent) {
        val myDeviceId = fmmCurrentDeviceService.getHashId(context)
        // first() takes only the current snapshot of the device stream. The result may be null,
        // and then no device can match.
        val deviceList = deviceRepository.observeDevices().first()

        // Devices are matched on hashId against the "dvcId" extra, not on deviceId.
        val device = deviceList?.firstOrNull { it.hashId == intent.getStringExtra("dvcId") }
        // The data type is Tracker whenever a "dvcType" extra is present, whatever its value. A
        // missing "isConnected" extra counts as connected. The name comes from the extra first,
        // then the device's model name, then empty.
        val lbaConnectionChangedData = LbaConnectionChangedData(
            device?.deviceId ?: "",
            intent.getStringExtra("dvcId") ?: "",
            intent.getStringExtra("parentId") ?: myDeviceId,
            intent.getStringExtra("dvcName") ?: device?.modelName ?: "",
            if (intent.getStringExtra("dvcType") != null) DataType.Tracker else DataType.Fmm,
            intent.getStringExtra("dvcSubType"),
            intent.getBooleanExtra("isConnected", true),
            intent.getStringExtra("pairStatus"),
            device?.deviceType
        ).also {
            // For example, at now = 1000000 an Fmm ring gets 1300000, and any other device gets
            // 1010000.
            it.completeTime = System.currentTimeMillis() +
                    if (it.dataType == DataType.Fmm && it.deviceType == DeviceType.RING)
                        300000L
                    else 10000L // 5 min for ring, 10 s otherwise
        }

        AppLogger.logInfo("LbaService", "processIntent", lbaConnectionChangedData.toString())

        // Only an Fmm device with no match is dropped. A tracker goes on even when no device
        // matched, with an empty deviceId.
        if (device == null && lbaConnectionChangedData.dataType != DataType.Tracker) {
            AppLogger.logInfo("LbaService", "processIntent", "Device is not exist")
        } else if (lbaConnectionChangedData.isConnected) {
            // The same id names the unique work and is passed to the worker, so with KEEP a second
            // connect event for this tag is ignored while the first job is still pending.
            val notificationId = lbaConnectionChangedData.hashId + "lba_noti_id"
            val wrManager = WorkManager.getInstance(context)
            val builder3 = HelperUtils.createPolicy(LbaCancelNotificationWorker::class.java)
            val cancelWorkerInputData = Data.Builder()
            cancelWorkerInputData.put("lba_cancel_noti_id", notificationId)
            builder3.setInputData(cancelWorkerInputData.build())
            wrManager.enqueueUniqueWork(notificationId, ExistingWorkPolicy.KEEP, builder3.build())
        } else {
            // Only whether a separated-device record with a hash id exists matters here. Its other
            // fields are not read.
            val lbaState = lbaStateUseCase.getLbaSeparatedDevice(lbaConnectionChangedData.hashId).first()?.hashId
            val isParent = lbaConnectionChangedData.parentHashId == myDeviceId
            if (lbaState != null && isParent) {
                AppLogger.logDebug("LbaNotificationWorker", "start", "id : ${lbaConnectionChangedData.hashId.takeLast(8)}, completeTime : ${lbaConnectionChangedData.completeTime}")
                val wrManager = WorkManager.getInstance(context)
                val builder2 = HelperUtils.createPolicy(LbaNotificationWorker::class.java)
                val myInputData = Data.Builder()
                // The whole record, completeTime included, is sent to the worker as JSON under
                // "lba_input_data".
                myInputData.put("lba_input_data", Json.encodeToString(LbaConnectionChangedData.serializer(), lbaConnectionChangedData))
                builder2.setInputData(myInputData.build())
                // Named by the bare hashId, so it does not clash with the cancel job's suffixed
                // name. With KEEP, a repeat disconnect is ignored while one job is pending.
                wrManager.enqueueUniqueWork(lbaConnectionChangedData.hashId, ExistingWorkPolicy.KEEP, builder2.build())
            } else {
                AppLogger.logInfo("LbaService", "processIntent", "LBA state: ${lbaState}, isParent: $isParent")
            }
        }
    }

}
