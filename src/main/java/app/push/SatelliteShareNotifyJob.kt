package app.push

import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.push.SmpMessage

class SatelliteShareNotifyJob(
    private val messageHandler: SmpMessageHandler,
    private val securedMessage: SmpMessage.SmpSatelliteShareMessage
) {
    /**
     * The notification is posted before the satellite location is saved, so a failure while saving
     * still leaves the notification shown.
     */
    suspend operator fun invoke() {
        val ownerId = securedMessage.userId
        val peopleName = (messageHandler.peopleRepository.findPeople(ownerId) as PeopleModel?)?.displayName

        messageHandler.findNotificationManager.apply {
            val titleResId = R.string.satellite_share_title
            val messageBody = builder.context.getString(R.string.satellite_share_message_format, performDefaultNameCheck(peopleName))

            // The id is derived from the owner id, so a later message from the same owner replaces
            // the earlier notification.
            val notificationId = ownerId.hashCode()
            val notification = builder.buildNotificationWithDefaults(
                builder.context,
                shareChannel,
                notificationId,
                builder.context.getString(titleResId),
                messageBody,
                builder.createPeopleIntent(ownerId)
            )

            postNotification(notificationId, notification)
        }
        // 위성 위치 저장
        messageHandler.locationRepository.saveSatelliteLocation(
            deviceId = securedMessage.deviceId,
            LatLng(securedMessage.latitude.toString(), securedMessage.longitude.toString())
        )
    }
}
