/*
 * Handles the mobile-service status-change broadcast by calling the push token use case's status
 * handler in a new IO coroutine. Both fields are filled from the generated component the first
 * time onReceive runs, under a double-checked lock. Any other action is only logged.
 */
package com.samsung.android.app.find.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.di3.AppComponent
import app.log.Logger2
import app.push3.RegisterPushTokenUseCase
import app.receiver.BuddyBroadcastReceiverInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import social.buddy.BuddyContactFinder

class BuddyBroadcastReceiver : BroadcastReceiver() {

    @Volatile
    private var initialized = false
    private val lock = Any()

    @set:Inject
    lateinit var buddyHelper: BuddyContactFinder

    @set:Inject
    lateinit var buddyManager: RegisterPushTokenUseCase

    private fun ensureInitialized(context: Context, intent: Intent) {
        if (initialized) return

        synchronized(lock) {
            // The second check inside the lock stops two concurrent first receives from both
            // resolving the component.
            if (initialized) return

            (BroadcastReceiverComponentManager.generatedComponent(context) as BuddyBroadcastReceiverInjector as AppComponent)
                .let { injectable ->
                    this.buddyHelper = injectable.buddyContactFinderProvider.get() as BuddyContactFinder
                    this.buddyManager = injectable.createPushTokenRepository()

                    // The flag is set only after both fields are assigned, so a true flag means
                    // they are ready.
                    initialized = true
                }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        ensureInitialized(context, intent)
        Logger2.logVerbose("BuddyBroadcastReceiver", "onReceive", "${intent.action}")
        when (intent.action) {
            ACTION_SERVICE_STATUS_CHANGED -> {
                // onReceive returns right away; the status change is handled later on an IO
                // thread, outside any scope this receiver keeps.
                CoroutineScope(Dispatchers.IO).launch {
                    buddyManager.handleServiceStatusChange()
                }
            }
        }
    }

    private companion object {
        const val ACTION_SERVICE_STATUS_CHANGED =
            "com.samsung.android.mobileservice.ACTION_SERVICE_STATUS_CHANGED"
    }
}
