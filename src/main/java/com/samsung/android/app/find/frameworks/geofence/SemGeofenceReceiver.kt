/*
 * Receives geofence transition broadcasts and reads the request id, transition code and location
 * from the intent. A complete broadcast becomes a GeofenceEvent, which goes to one of two use
 * cases depending on whether the id starts with "SafePlace". A broadcast with no id, with code 0
 * or with no location is logged together with the device location settings. In those last two
 * cases, ids without the SafePlace prefix are also paused. Each use case call is launched on the
 * IO dispatcher, so onReceive returns without waiting for it.
 */
package com.samsung.android.app.find.frameworks.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build

import dagger.hilt.android.AndroidEntryPoint

import geofence.GeofenceEvent
import geofence.GeofenceTransition

import geofencing.PauseGeofencing

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.AppLogger

import safeplace.NotifySafePlaceTransitionUsecase

import usecase.NotifyGeofencingTransition

@AndroidEntryPoint
class SemGeofenceReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notifyGeofencingTransition: NotifyGeofencingTransition

    @Inject
    lateinit var notifySafePlaceTransitionUsecase: NotifySafePlaceTransitionUsecase

    @Inject
    lateinit var pauseGeofencing: PauseGeofencing

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.samsung.intent.action.SEM_GEOFENCE_TRANSITION") {
            val requestId = intent.getStringExtra("requestid").orEmpty()
            // This defaults to -1 when the extra is absent. Because -1 is not 0, a broadcast that
            // does carry a location reaches the else branch and maps to UNKNOWN.
            val transition = intent.getIntExtra("transition", -1)
            // API 33 added the class-typed getParcelableExtra, so older releases use the
            // deprecated untyped form.
            val location = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED, Location::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Location>(LocationManager.KEY_LOCATION_CHANGED)
            }
            when {
                // The branches are checked in order, so an empty id wins over the other faults.
                // Nothing is paused then, since there is no id to pass.
                requestId.isEmpty() -> {
                    AppLogger.warn("SemGeofenceReceiver", "onReceive", "id is empty.")
                }

                transition == 0 -> {
                    AppLogger.warn("SemGeofenceReceiver", "onReceive", "unknown direction. ${describeLocationState(context)}")
                    // On bad data, SafePlace ids are only logged and never paused.
                    if (!requestId.startsWith("SafePlace")) {
                        CoroutineScope(Dispatchers.IO).launch { pauseGeofencing(requestId) }
                    }
                }

                location == null -> {
                    AppLogger.warn("SemGeofenceReceiver", "onReceive", "location is empty. ${describeLocationState(context)}")
                    if (!requestId.startsWith("SafePlace")) {
                        CoroutineScope(Dispatchers.IO).launch { pauseGeofencing(requestId) }
                    }
                }

                else -> {
                    AppLogger.info("SemGeofenceReceiver", "onReceive", "$requestId - $transition (${location.accuracy})")
                    val event = GeofenceEvent(
                        requestId = requestId,
                        transition = when (transition) {
                            1 -> GeofenceTransition.ENTER
                            2 -> GeofenceTransition.EXIT
                            else -> GeofenceTransition.UNKNOWN
                        },
                        latitude = location.latitude,
                        longitude = location.longitude,
                    )
                    if (requestId.startsWith("SafePlace")) {
                        CoroutineScope(Dispatchers.IO).launch { notifySafePlaceTransitionUsecase(event) }
                    } else {
                        CoroutineScope(Dispatchers.IO).launch { notifyGeofencingTransition(event) }
                    }
                }
            }
        }
    }

    /**
     * This is appended to the warnings so the log shows whether location as a whole, GPS and the
     * network provider were enabled when a bad broadcast arrived.
     */
    private fun describeLocationState(context: Context): String {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return "LocationEnabled=${locationManager.isLocationEnabled}, " +
            "GPS=${locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)}, " +
            "NLP=${locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)}"
    }
}
