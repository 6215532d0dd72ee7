/*
 * Handles two broadcasts: a locale change, and a failed geofencing request. On a locale change it
 * updates the notification manager right away and runs the language-change use case on the IO
 * dispatcher. On a geofencing failure it formats a message with the place name and opens
 * ErrorDialog or shows a toast, depending on the reason. Its two dependencies are fetched from the
 * app component once, on the first onReceive.
 */
package com.samsung.android.app.find.receiver

import logging.AppLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import notification.FindNotificationManager
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import di.AppComponent
import base.getGeofencingResult
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import com.samsung.android.app.find.ui.dialog.ErrorDialog
import usecase.LocationLanguageChangeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import broadcast.ComponentHolder

class LanguageChangeBroadcastReceiver : BroadcastReceiver() {
    /**
     * Written only after both lateinit fields are assigned, and volatile, so a thread that reads
     * true outside the lock also sees both fields set.
     */
    @Volatile
    var initialized = false
    val lock = Any()

    lateinit var findNotificationManager: FindNotificationManager
    lateinit var locationLanguageChangeUseCase: LocationLanguageChangeUseCase

    /**
     * onReceive calls this before touching either field. The second check inside the lock stops
     * two concurrent first calls from both fetching from the providers.
     */
    fun injectDependencies(context: Context, intent: Intent) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    with((BroadcastReceiverComponentManager.generatedComponent(context) as ComponentHolder) as AppComponent) {
                        locationLanguageChangeUseCase = this.locationLanguageChangeUseCaseProvider.get()
                        findNotificationManager = this.findNotificationManagerProvider.get()
                    }
                    initialized = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)
        AppLogger.d(TAG, "onReceive", "action = ${intent.action}")
        when (intent.action) {
            Intent.ACTION_LOCALE_CHANGED -> {
                findNotificationManager.onLocaleChanged()
                val useCase = locationLanguageChangeUseCase
                // The use-case work is handed to the IO dispatcher, so onReceive returns without
                // waiting for handleLocaleChanged to finish.
                CoroutineScope(Dispatchers.IO).launch {
                    useCase.handleLocaleChanged()
                }
            }

            "com.samsung.android.app.find.action.GEOFENCING_REQUEST_FAILED" -> {
                // A missing or blank display_name (null, "" or spaces) falls back to a generic
                // label, so each message below always has a name to insert.
                val address = intent.getStringExtra("display_name")
                    .orEmpty().ifBlank {
                        context.getString(R.string.find_change_address_location_this_alabel)
                    }
                // On API 33 and later the reason is read through getGeofencingResult. Older
                // versions read the serializable extra geofencing_fail_reason, and a missing value
                // or one of another type becomes null.
                val fail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getGeofencingResult()
                } else {
                    intent.getSerializableExtra("geofencing_fail_reason") as? GeofencingResult
                }
                // NO_GUARDIAN and EXCEED_FREE_LIMIT each open ErrorDialog with their own formatted
                // text. Any other reason, null included, falls to the short retry toast.
                when (fail) {
                    GeofencingResult.NO_GUARDIAN -> {
                        val msg =
                            context.getString(R.string.find_address_missing_family_desc, address)
                        Intent(context, ErrorDialog::class.java).apply {
                            // Limits the intent to this app's own package.
                            setPackage(context.packageName)
                            // NEW_TASK is required when starting an activity from a receiver's
                            // non-activity context. CLEAR_TOP closes activities above an
                            // ErrorDialog already running in the task instead of stacking another
                            // one.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra("message", msg)
                        }.run {
                            context.startActivity(this)
                        }
                    }

                    GeofencingResult.EXCEED_FREE_LIMIT -> {
                        val msg = context.getString(R.string.find_address_over_license_desc, address)
                        Intent(context, ErrorDialog::class.java).apply {
                            setPackage(context.packageName)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra("message", msg)
                        }.run {
                            context.startActivity(this)
                        }
                    }

                    else -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.find_location_retry_later), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "LanguageChangeBroadcastReceiver"
    }
}
