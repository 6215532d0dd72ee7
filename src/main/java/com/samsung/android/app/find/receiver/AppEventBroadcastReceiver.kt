/*
 * Reacts to geofence failure broadcasts and locale changes. For a failure, it builds a message
 * from the display-name and fail-reason extras: expired or unsupported-type fences open
 * ErrorDialog, and every other reason shows a short toast. On a locale change, it updates
 * notification channels on the receiving thread, then runs the language-change use case in a new
 * IO coroutine. Both dependencies are taken from the generated component on the first receive,
 * under a double-checked lock.
 */
package com.samsung.android.app.find.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.di3.AppComponent
import app.find.notification.FindNotificationManager
import app.location2.CipherSessionPair
import app.location2.invoke
import app.log.Logger2
import app.receiver.AppEventBroadcastReceiverInjector
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.geofence.GeofencingResult
import com.samsung.android.app.find.ui.dialog.ErrorDialog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppEventBroadcastReceiver : BroadcastReceiver() {

    @Volatile
    private var initialized = false
    private val lock = Any()

    @set:Inject
    lateinit var locationLanguageChangeUseCase: CipherSessionPair

    @set:Inject
    lateinit var findNotificationManager: FindNotificationManager

    private fun ensureInitialized(context: Context, intent: Intent) {
        if (initialized) return

        synchronized(lock) {
            // The second check stops concurrent first receives from resolving the providers twice.
            if (initialized) return

            (BroadcastReceiverComponentManager.generatedComponent(context) as AppEventBroadcastReceiverInjector as AppComponent)
                .let { injectable ->
                    locationLanguageChangeUseCase = injectable.locationLanguageChangeUseCaseProvider.get() as CipherSessionPair
                    findNotificationManager = injectable.findNotificationManagerProvider.get() as FindNotificationManager
                    // The flag is set after both fields are assigned, so later receives can use
                    // them without locking.
                    initialized = true
                }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        ensureInitialized(context, intent)

        Logger2.logInfo(TAG, "onReceive", "action = ${intent.action}")

        when (intent.action) {
            GEOFENCING_REQUEST_FAILED -> {
                // A null, empty or whitespace-only name such as "  " falls back to the
                // R.string.place text; a name like "Home" is used as is.
                val geofenceName = intent.getStringExtra(EXTRA_GEOFENCE_NAME).orEmpty()
                    .takeIf { !it.isBlank() } ?: context.getString(R.string.place)

                // From API 33 the typed overload returns null for a value of the wrong class;
                // older versions read it untyped, and the safe cast gives the same null.
                val geofencingResult =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(EXTRA_GEOFENCING_FAIL_REASON, GeofencingResult::class.java)
                    } else {
                        intent.getSerializableExtra(EXTRA_GEOFENCING_FAIL_REASON)
                            .let { it as? GeofencingResult }
                    }

                // A missing extra gives null, which falls to else together with any unlisted
                // result and shows the generic server error text.
                val errorMessage = when (geofencingResult) {
                    GeofencingResult.NOT_SUPPORTED_FENCE_TYPE ->
                        context.getString(R.string.display_geofence_fail_type, geofenceName)

                    GeofencingResult.EXPIRED ->
                        context.getString(R.string.display_geofence_fail_expired, geofenceName)

                    // Unlike the two cases above, the sign-out message does not include the
                    // geofence name.
                    GeofencingResult.SAMSUNGACCOUNT_SIGNOUT ->
                        context.getString(R.string.display_geofence_fail_signout)

                    else ->
                        context.getString(R.string.finding_server_error)
                }

                // Only these two results open a dialog; SAMSUNGACCOUNT_SIGNOUT and all other
                // results use a toast.
                if (geofencingResult == GeofencingResult.NOT_SUPPORTED_FENCE_TYPE ||
                    geofencingResult == GeofencingResult.EXPIRED
                ) {
                    val expiredIntent = Intent(context, ErrorDialog::class.java)
                        .setPackage(context.packageName).apply {
                            // NEW_TASK is required because the receiver's context is not an
                            // activity; CLEAR_TOP drops any activities above an existing
                            // ErrorDialog.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra(EXTRA_MESSAGE, errorMessage)
                        }

                    context.startActivity(expiredIntent)
                } else {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                        .show()
                }

                return
            }
            Intent.ACTION_LOCALE_CHANGED -> {
                // Runs synchronously, before the language-change use case is started on IO.
                findNotificationManager.updateChannels()
                val useCase = locationLanguageChangeUseCase
                CoroutineScope(Dispatchers.IO).launch {
                    useCase()
                }
            }
        }
    }

    private companion object {
        const val TAG = "AppEventBroadcastReceiver"
        const val GEOFENCING_REQUEST_FAILED = "com.samsung.android.app.find.action.GEOFENCING_REQUEST_FAILED"
        const val EXTRA_GEOFENCE_NAME = "display_name"
        const val EXTRA_GEOFENCING_FAIL_REASON = "geofencing_fail_reason"
        const val EXTRA_MESSAGE = "message"
    }
}
