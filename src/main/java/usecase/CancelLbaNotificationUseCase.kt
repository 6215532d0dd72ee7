package usecase

import app.find.notification.FindNotificationManager
import app.log.Logger2
import javax.inject.Inject

/**
 * Removes the left-behind (LBA) notification of a device once it is connected again. The id is the
 * string LbaIntentProcessor hands the cancel worker ("<hashId>lba_noti_id"); the notification is
 * posted under that string's hash code.
 */
class CancelLbaNotificationUseCase @Inject constructor(
    private val findNotificationManager: FindNotificationManager,
) {
    fun execute(notificationId: String?) {
        if (notificationId.isNullOrEmpty()) {
            Logger2.logInfo(TAG, "execute", "no notification id")
            return
        }
        findNotificationManager.cancelNotification(notificationId.hashCode())
    }

    private companion object {
        const val TAG = "CancelLbaNotificationUseCase"
    }
}
