package com.samsung.android.app.find.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di3.AppComponent
import app.log.Logger2
import com.samsung.android.app.find.core.model.push.SmpMessage
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import app.finddevice.model.FindDevice
import app.item.ItemRepositoryImpl
import kotlinx.coroutines.flow.first
import notify.NotifyMeDelegate

/**
 * Processes one notify-me push message passed in the work input data.
 */
class NotifyMeWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Without a payload there is nothing to retry, so the work fails at once.
        val pushMsgString = inputData.getString("key_push_msg")
            ?: return Result.failure()

        val appComponent = EntryPointAccessors.fromApplication(
            applicationContext,
            NotifyMeEntryPoint::class.java
        ) as AppComponent
        val itemRepository = appComponent.itemRepositoryProvider.get() as ItemRepositoryImpl
        val notifyMeStore = appComponent.binding77.get() as NotifyMeDelegate

        // Any decode or handler exception turns into a failed result instead of a retry.
        return try {
            val pushMsg = Json.Default.decodeFromString(
                SmpMessage.SmpNotifyMeMessage.serializer(),
                pushMsgString
            )
            Logger2.logInfo(TAG, "doWork", "pushMsg = $pushMsg")
            // Messages whose device type equals "TAG" go to the item repository; every other type
            // goes to the notify-me store.
            if (pushMsg.deviceType == DOMAIN_ID_TAG) {
                itemRepository(pushMsg)
            } else {
                notifyMeStore(pushMsg)
            }
            Result.success()
        } catch (e: Exception) {
            Logger2.logError(TAG, "doWork", "Error processing message: ${e.message}")
            Result.failure()
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NotifyMeEntryPoint

    private companion object {
        const val TAG = "NotifyMeWorker"
        const val DOMAIN_ID_TAG = "TAG"
    }
}

/**
 * The item repository's side of a notify-me message: the tag is looked up in the SDK's tag list
 * and its found notification is posted (a tag that is not listed posts none).
 */
private suspend operator fun ItemRepositoryImpl.invoke(message: SmpMessage.SmpNotifyMeMessage) {
    val devices = getItems().first() as? List<*> ?: return
    val device = devices.filterIsInstance<FindDevice>().firstOrNull { it.id == message.device.deviceId } ?: return
    notifyMeFound(device, false)
}

/**
 * The notify-me store's side (every device type but TAG): the device is looked up among the
 * stored devices and the found notification is posted with its model name.
 */
private operator fun NotifyMeDelegate.invoke(message: SmpMessage.SmpNotifyMeMessage) {
    val device = deviceRepository.getDevice2(message.device.deviceId) ?: return
    val isMine = device.userId == accountManager.buildAccountInfo().userId
    findNotificationManager.notifyNotifyMe(device.deviceId, device.modelName, message.deviceType, isMine, false, "")
}
