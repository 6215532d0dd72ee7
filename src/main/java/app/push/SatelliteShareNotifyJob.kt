/*
 * Handles a satellite share push by showing a notification about the sharing user and then saving
 * the reported satellite location. The owner's display name comes from the people repository and
 * is formatted into the message body. The notification goes on the share channel with an intent
 * that opens that person. The location is saved only after the notification has been posted.
 */
package app.push

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.samsung.android.app.find.R
import app.find.notification.NotificationBuilder
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.push.SmpMessage

class SatelliteShareNotifyJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpSatelliteShareMessage
    , @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val ownerId = securedMessage.userId
        // If the model or its display name is null, null is passed on to nameOrDefault unchanged.
        val peopleName = (messageHandler.peopleRepository.fetchUserModel(ownerId, false) as PeopleModel?)?.displayName

        messageHandler.findNotificationManager.apply {
            val titleResId = R.string.satellite_share_title
            val messageBody = builder.context.getString(R.string.satellite_share_message_format, nameOrDefault(peopleName))

            // Taking the owner id's hash means the same owner always gets the same notification
            // id.
            val notificationId = ownerId.hashCode()
            val notification = NotificationBuilder.buildNotificationWithDefaults(
                builder, builder.context,
                shareChannel,
                notificationId,
                builder.context.getString(titleResId),
                messageBody,
                builder.createPeopleIntent(ownerId), 0L, 64
            )

            postNotification(notificationId, notification)
        }
        // 위성 위치 저장
        messageHandler.locationRepository.saveSatelliteLocation(
            deviceHashId = securedMessage.deviceId,
            LatLng(securedMessage.latitude.toString(), securedMessage.longitude.toString())
        )
    }
}
