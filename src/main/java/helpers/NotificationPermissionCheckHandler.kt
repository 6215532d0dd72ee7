package helpers

import app.find.notification.FindNotificationManager
import app.geofence.GeofencingAvailabilityMap
import com.samsung.android.app.find.core.model.geofence.GeofencingAvailability
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tells the user whether geofencing can run: without fine location it posts the request for
 * precise location (notification 1101, FindNotificationManager.notifyFineLocationRequest), and
 * once geofencing is available again it takes that notification away. Runs on the main dispatcher
 * the DI gives it.
 */
class NotificationPermissionCheckHandler(
    private val findNotificationManager: FindNotificationManager,
    private val mainDispatcher: CoroutineDispatcher
) {
    fun notifyGeofencingAvailability(availability: GeofencingAvailability) {
        CoroutineScope(mainDispatcher).launch {
            when (GeofencingAvailabilityMap.`$SwitchMap$com$samsung$android$app$find$core$model$geofence$GeofencingAvailability`[availability.ordinal]) {
                1 -> findNotificationManager.cancelNotification(FINE_LOCATION_REQUEST_ID)
                2 -> findNotificationManager.notifyFineLocationRequest()
            }
        }
    }

    private companion object {
        /** The id notifyFineLocationRequest posts under. */
        const val FINE_LOCATION_REQUEST_ID = 1101
    }
}
