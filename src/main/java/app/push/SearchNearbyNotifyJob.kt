/*
 * Shows a notification when someone asks this account's device to search nearby. A message for
 * another account's device is dropped before any lookup. Otherwise the requester's name is looked
 * up, and a main-screen intent carrying the request details is wrapped in a PendingIntent. That
 * intent is attached to a share-channel notification that stays after a tap and times out.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.app.PendingIntent
import com.samsung.android.app.find.R
import app.find.notification.NotificationBuilder
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.push.SmpMessage

/**
 * 근처 기기 찾기 요청 시 알림
 */
class SearchNearbyNotifyJob(
    private val securedMessage: SmpMessage.SmpSearchNearbyRequestMessage,
    private val messageHandler: SmpMessageHandler
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // 내 기기인지 확인
        if (securedMessage.device.userId != messageHandler.getAccountIdUseCase.getAccountId()) return

        val requesterId = securedMessage.requestUser
        // 요청자 이름 조회
        val peopleName = (messageHandler.peopleRepository.fetchUserModel(requesterId, false) as PeopleModel?)?.displayName

        messageHandler.findNotificationManager.apply {
            // One id serves as the notification id and the PendingIntent request code, and it is
            // also put in the extras. For example, a requester hash of 7 gives 307.
            val cid = 300 + requesterId.hashCode()
            val displayName = nameOrDefault(peopleName)
            val title = builder.context.getString(R.string.nearby_request_message, displayName)

            val intent = builder.createMainIntent().apply {
                putExtra("action_type", "com.samsung.android.app.find.action.SEARCH_NEARBY")
                putExtra("extra_request_location", true)
                putExtra("extra_search_nearby_notification_id", cid)
                putExtra("extra_user", requesterId)
                putExtra("extra_name", displayName)
            }

            // Repeated requests from the same requester reuse the same request code, so
            // FLAG_UPDATE_CURRENT replaces the old extras with the newer ones.
            val pendingIntent = PendingIntent.getActivity(
                builder.context, cid, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notification = NotificationBuilder.createBuilder(builder.context, shareChannel.getId(), title)
                .setContentIntent(pendingIntent)
                .setTimeoutAfter(300000L) // 5분
                .setAutoCancel(false)
                .build()

            postNotification(cid, notification)
        }
    }
}
