/*
 * Runs one left-behind alert pass for a worker. It reads connection-change data, starts a location
 * request in parallel and waits until the data's complete time. It then stops if alerts are
 * disabled for the device or the location check fails. Otherwise it builds a display name and a
 * group name from the disconnected buds components, shows the notification, saves a history entry
 * and stores a recommended safe-place location from the same location response. Only missing data
 * returns failure; every other exit returns success.
 */
package app.lba.notification

import androidx.work.ListenableWorker
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker
import com.samsung.android.app.find.domain.type.DataType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.util2.HelperUtils
import com.samsung.android.app.find.workers.lbanotification.showLeftBehindNotification
import com.samsung.android.app.find.workers.lbanotification.saveLbaHistory

class LbaNotificationCoroutine(private val worker: LbaNotificationWorker, private val scope: CoroutineScope) {
    companion object {
        private const val LBA_NOTI_ID_POSTFIX = "lba_noti_id"
    }

    suspend fun run(): ListenableWorker.Result {
        val data = worker.getLbaConnectionChangeData() ?: return ListenableWorker.Result.failure()
        // The location request starts before the delay, so it runs while the wait goes on.
        val locationResponseDeferred = scope.async { worker.requestLocation(data) }

        // A completion time already in the past gives a non-positive delay, which returns at once.
        delay(data.completeTime - System.currentTimeMillis())

        if (!worker.isLbaEnabled(data.hashId)) {
            return ListenableWorker.Result.success()
        }

        val locationResponse = locationResponseDeferred.await()
        if (!worker.checkSafePlace(data, locationResponse)) {
            return ListenableWorker.Result.success()
        }

        val deviceType: com.samsung.android.app.find.core.model.type.DeviceType? = data.deviceType
        val deviceModel = deviceType?.let { worker.d2dDeviceRepository.getD2dDevice(data.hashId, it) }
        // Component types of the parts that are no longer connected
        val componentTypes = if (deviceModel != null) {
            // Each disconnected component maps by its list index; an absent device model leaves
            // componentTypes null.
            deviceModel.components.mapIndexedNotNull { index, component ->
                if (!component.connected) ComponentType.fromIndexForBuds(index) else null
            }
        } else {
            null
        }

        var displayName = data.deviceName
        if (componentTypes != null) {
            val components = deviceModel?.components
            // The bracketed component names are added only when some, but not all, components are
            // disconnected, for example one of two.
            if (componentTypes.isNotEmpty() && (components == null || componentTypes.size != components.size)) {
                val p = HelperUtils.concatStrings(
                    componentTypes.joinToString(", ", "[", "]") { worker.getComponentName(it) },
                    displayName,
                )
                if (p != null) {
                    displayName = p
                }
            }
        }

        // The combined component type is looked up by the sum of the ordinals
        val deviceGroupName = componentTypes?.let {
            // Ordinals 1 and 2 give fromInt(3); an empty list gives fromInt(0); a null list gives
            // an empty name.
            var ordinalAccumulator = 0
            for (t in it) {
                ordinalAccumulator += t.ordinal
            }
            ComponentType.fromInt(ordinalAccumulator).name
        } ?: ""

        if (!worker.isLbaNotificationNeeded(data, deviceModel)) {
            return ListenableWorker.Result.success()
        }

        val notiId = HelperUtils.concatStrings(data.hashId, LBA_NOTI_ID_POSTFIX)
        // The pending cancel of this notification is dropped before the notification is shown.
        worker.cancelPendingCancel(notiId)

        // This is true only when two or more components are disconnected.
        val multiBud = componentTypes != null && componentTypes.size > 1
        val dataType = data.dataType
        worker.notifications.showLeftBehindNotification(
            notificationId = notiId,
            deviceName = displayName,
            deviceId = if (dataType == DataType.Fmm) data.deviceId else data.hashId,
            multiBud = multiBud,
            deviceType = data.dataType.name,
            timeStampInMs = System.currentTimeMillis(),
        )

        worker.historyUseCase.saveLbaHistory(
            historyId = if (dataType == DataType.Fmm) data.deviceId else data.hashId,
            deviceName = displayName,
            isD2dWatch = dataType == DataType.Fmm,
            timeStampInMs = System.currentTimeMillis(),
            componentType = deviceGroupName,
            pinned = false,
        )

        // Awaiting the same deferred again returns the stored result without repeating the
        // request.
        val safePlaceResponse = locationResponseDeferred.await()
        // The plain device name is stored here, not the display name with component names added.
        worker.saveRecommendedSafePlaceLocation(data.hashId, data.deviceName, safePlaceResponse)
        return ListenableWorker.Result.success()
    }
}
