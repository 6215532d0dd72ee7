/*
 * Handles account sign-in, sign-out, re-sign-in and error broadcasts. onReceive first injects all
 * fields through the generated component once, under a double-checked lock. handleIntent then
 * passes account events to the account manager and adds a follow-up step: geofences are fetched
 * after sign-in, and notification channels are refreshed on the application scope after sign-out.
 * Error broadcasts open the account error dialog with the error code. handleIntent calls
 * handleReceive itself, so the fields are injected even when it is called directly.
 */
package com.samsung.android.app.find.receiver

import account.ContextBroadcastReceiver
import account.SAManager
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import account.AccountManager2
import app.di3.AppComponent
import app.find.sharing.CoroutineDispatchers
import app.find.notification.FindNotificationManager
import app.geofence.GeofencingFetchUseCase
import app.log.Logger2
import app.receiver.AccountBroadcastReceiverInjector
import com.samsung.android.app.find.ui.dialog.AccountErrorDialog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountBroadcastReceiver() : ContextBroadcastReceiver() {

    @Volatile
    private var initialized = false
    private val lock = Any()

    @set:Inject
    lateinit var appContext: Context

    @set:Inject
    lateinit var applicationScope: CoroutineScope

    @set:Inject
    lateinit var findNotificationManager: FindNotificationManager

    @set:Inject
    lateinit var fetchGeofencing: GeofencingFetchUseCase

    @set:Inject
    lateinit var saManager: AccountManager2

    @set:Inject
    lateinit var accountHelper: CoroutineDispatchers

    private fun ensureInitialized(context: Context) {
        if (initialized) return
        synchronized(lock) {
            // The second check inside the lock stops concurrent first receives from injecting
            // twice.
            if (initialized) return
            (BroadcastReceiverComponentManager.generatedComponent(context) as AccountBroadcastReceiverInjector as AppComponent)
                .injectAccountBroadcastReceiver(this)
            // The flag is set only after injection returns, so a true flag means every @set:Inject
            // field is filled.
            initialized = true
        }
    }

    override fun handleReceive(context: Context) {
        ensureInitialized(context)
    }

    fun handleIntent(context: Context, intent: Intent) {
        handleReceive(context)
        val action = intent.action
        // Read for every action and may be null; only the log line and the error branch use it.
        val errorCode = intent.getStringExtra("error_code")
        Logger2.logInfo(
            KEY_TAG,
            "onReceive",
            "action=$action, errorCode=$errorCode",
        )

        when (action) {
            // All three actions go to handleSignInEvent with the raw action string; the cast
            // requires the injected AccountManager2 to be an SAManager, or it throws
            // ClassCastException. Re-sign-in gets no follow-up step.
            ACTION_SA_SIGNOUT,
            ACTION_SA_SIGNIN,
            ACTION_SA_RESIGNIN,
            -> {
                (saManager as SAManager).handleSignInEvent(action)

                if (action == ACTION_SA_SIGNIN) {
                    fetchGeofencing.fetch()
                } else if (action == ACTION_SA_SIGNOUT) {
                    applicationScope.launch {
                        findNotificationManager.updateChannels()
                    }
                }
            }
            ACTION_ERROR -> {
                Logger2.logVerbose(TAG, "onReceiveErrorEvent", "$errorCode")

                // This local intent shadows the received one; the raw errorCode read earlier is
                // passed on unchanged, even when null.
                val intent = Intent(context, AccountErrorDialog::class.java)
                    .setPackage(context.packageName).apply {
                        // NEW_TASK is required to start an activity from a receiver's non-activity
                        // context; SINGLE_TOP with CLEAR_TOP reuses an existing dialog instance
                        // instead of stacking another.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra(KEY_ERROR_CODE, errorCode)
                    }

                context.startActivity(intent)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        handleReceive(context)
        // On this path handleReceive runs twice, once here and once inside handleIntent; the
        // second call returns at the flag check.
        handleIntent(context, intent)
    }

    private companion object {
        /**
         * KEY_TAG tags the general action log, while TAG tags the error-event log.
         */
        const val KEY_TAG = "SABroadcastReceiver"
        const val KEY_ERROR_CODE = "error_code"
        const val TAG = "AccountBroadcastReceiver"

        const val ACTION_SA_SIGNOUT = "com.samsung.account.SAMSUNGACCOUNT_SIGNOUT_COMPLETED"
        const val ACTION_SA_SIGNIN = "com.samsung.account.SAMSUNGACCOUNT_SIGNIN_COMPLETED"
        const val ACTION_SA_RESIGNIN = "com.samsung.account.SAMSUNGACCOUNT_RESIGNIN_COMPLETED"
        const val ACTION_ERROR = "com.samsung.android.app.find.core.account.ERROR"
    }
}
