/*
 * Turns platform geofence broadcasts into TransitionEvent objects and hands each one to one of two
 * notifiers. onReceive reads either a multi-transition result, looping over its ids, or a single
 * transition from intent extras. Either way it sends each id, direction code and location through
 * handleTransition. That method drops empty ids and pauses the geofence when the direction is 0 or
 * the location is missing. Otherwise it routes by the "SafePlace" id prefix: prefixed ids go to
 * the safe-place use case and all others go to the coordinator. Pausing and notifying run in newly
 * created coroutine scopes, so onReceive returns before that work finishes.
 */
package com.samsung.android.app.find.receiver

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.core.os.BundleCompat
import com.samsung.android.app.find.core.model.geofence.TransitDirection
import com.samsung.android.app.find.core.model.geofence.TransitionEvent
import com.samsung.android.location.SemGeopointGeofenceResult
import app.geofence.ObtaZoCoordinator
import geofencing.GeofencePauser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2
import app.geofence2.DispatchReceiver
import safeplace.NotifySafePlaceTransitionUseCase

class SemGeofenceReceiver : DispatchReceiver(0) {

    /**
     * The three lateinit dependencies must be assigned before a transition reaches
     * handleTransition, because reading an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var notifyGeofencingTransition: ObtaZoCoordinator

    lateinit var pauseGeofencing: GeofencePauser

    lateinit var notifySafePlaceTransitionUseCase: NotifySafePlaceTransitionUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Logger2.logInfo(TAG, "onReceive", "action - ${intent.action}")
        when (intent.action) {
            "com.samsung.intent.action.SEM_GEOFENCE_MULTI_TRANSITION" -> {
                val result = SemGeopointGeofenceResult.createFrom(intent)
                // If createFrom returns null, the safe calls skip the loop and nothing is handled.
                // Each id reads its own direction and location from the same result.
                result?.geofenceIds?.forEach {
                    val direction = result.getTransition(it)
                    val location = result.getLocation(it)
                    handleTransition(context, it, direction, location)
                }
            }

            "com.samsung.intent.action.SEM_GEOFENCE_TRANSITION" -> {
                val id = intent.getStringExtra("requestid").orEmpty()
                // A missing "transition" extra gives -1, not 0, so such an intent is not paused.
                // It goes on and becomes TransitDirection.UNKNOWN.
                val direction = intent.getIntExtra("transition", -1)
                val extras = intent.extras
                // With no extras at all the location is null, which sends this id down the pause
                // path in handleTransition.
                val location = if (extras != null) BundleCompat.getParcelable(extras, "location", Location::class.java) else null
                handleTransition(context, id, direction, location)
            }
        }
    }

    private fun handleTransition(context: Context, id: String, direction: Int, location: Location?) {
        if (id.isEmpty()) {
            Logger2.logError(TAG, "onReceive", "id is empty.")
            return
        }

        // Ids with the SafePlace prefix are only logged and dropped here, never paused. The same
        // holds in the null-location branch below.
        if (direction == 0) {
            Logger2.logError(TAG, "onReceive", "unknown direction. ${context.locationStatus}")
            // Pause the geofence when receiving an UNKNOWN value, ignoring SafePlace.
            if (!id.startsWith("SafePlace")) {
                CoroutineScope(Dispatchers.IO).launch {
                    pauseGeofencing.pauseGeofencing(id)
                }
            }
            return
        }

        if (location == null) {
            Logger2.logError(TAG, "onReceive", "location is empty. ${context.locationStatus}")
            // Pause the geofence when location is null, ignoring SafePlace.
            if (!id.startsWith("SafePlace")) {
                CoroutineScope(Dispatchers.IO).launch {
                    pauseGeofencing.pauseGeofencing(id)
                }
            }
            return
        }

        Logger2.logInfo(TAG, "onReceive", "$id - $direction (${location.accuracy})")

        val event = TransitionEvent(
            id,
            when (direction) {
                1 -> TransitDirection.ENTER
                2 -> TransitDirection.EXIT
                else -> TransitDirection.UNKNOWN
            },
            location.latitude,
            location.longitude
        )

        // Set the notification
        if (id.startsWith("SafePlace")) {
            // Each notifier supplies its own coroutine context, so safe-place and other
            // transitions run on whatever dispatcher or scope their owner provides.
            CoroutineScope(notifySafePlaceTransitionUseCase.dispatcher).launch {
                notifySafePlaceTransitionUseCase.notifyTransition(event)
            }
        } else {
            CoroutineScope(notifyGeofencingTransition.actionScope).launch {
                notifyGeofencingTransition.notifyTransition(event)
            }
        }
    }

    companion object {

        private const val TAG = "SemGeofenceReceiver"

        // Summary of the location settings for the logs.
        private val Context.locationStatus: String
            get() {
                val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val locationEnabled = manager.isLocationEnabled
                val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val nlpEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                return "LocationEnabled=$locationEnabled, GPS=$gpsEnabled, NLP=$nlpEnabled"
            }

    }

}
