/*
 * After the lazy-boot broadcast, runs a geofence fetch, the left-behind interactor and push token
 * registration in order in one IO coroutine, but only once the device has internet. If the active
 * network lacks internet capability, it registers a default network callback that unregisters
 * itself and runs the same tasks on its first onAvailable. The callback reads the context stored
 * in a field, so onReceive sets that field before it registers. Dependencies are taken from the
 * generated component on the first receive, under a double-checked lock.
 */
package com.samsung.android.app.find.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.di3.AppComponent
import app.geofence.GeofencingFetchUseCase
import app.log.Logger2
import app.push3.RegisterPushTokenUseCase
import app.receiver.FindBootReceiverInjector
import app.safeplace.LeftBehindInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindBootReceiver : BroadcastReceiver() {

    @set:Inject
    lateinit var smpManager: RegisterPushTokenUseCase

    @set:Inject
    lateinit var networkHelper: LeftBehindInteractor

    @set:Inject
    lateinit var geofencingHelper: GeofencingFetchUseCase

    @Volatile
    private var initialized = false
    private val lock = Any()

    private fun ensureInitialized(context: Context, intent: Intent) {
        if (initialized) return

        synchronized(lock) {
            // The second check stops concurrent first receives from resolving the providers twice.
            if (initialized) return

            (BroadcastReceiverComponentManager.generatedComponent(context) as FindBootReceiverInjector as AppComponent)
                .let { injectable ->
                    geofencingHelper = injectable.geofencingFetchUseCaseProvider.get() as GeofencingFetchUseCase
                    networkHelper = injectable.leftBehindInteractorProvider.get() as LeftBehindInteractor
                    smpManager = injectable.createPushTokenRepository()
                    // The flag is set after all three fields are assigned, so executeNetworkTasks
                    // never sees them unset after initialization.
                    initialized = true
                }
        }
    }

    // Runs the network tasks once a default network becomes available.
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Unregistering first means a later network change does not run the tasks again.
        override fun onAvailable(network: Network) {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(this)
            executeNetworkTasks()
        }
    }

    /**
     * Overwritten on every onReceive, so the callback uses the context from the most recent
     * broadcast.
     */
    private lateinit var context: Context

    override fun onReceive(context: Context, intent: Intent) {
        ensureInitialized(context, intent)
        Logger2.logInfo(TAG, "onReceive", "action - ${intent.action}")
        this.context = context

        when (intent.action) {
            ACTION_LAZY_BOOT_COMPLETE -> {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, or a network whose capabilities lack
                // NET_CAPABILITY_INTERNET or cannot be read, this is false.
                val hasInternet =
                    connectivityManager.activeNetwork?.let {
                        connectivityManager.getNetworkCapabilities(it)
                            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    } ?: false

                // Without internet, the tasks are deferred to the network callback; it
                // unregisters itself when the first default network becomes available.
                if (hasInternet)
                    executeNetworkTasks()
                else
                    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .registerDefaultNetworkCallback(networkCallback)
            }
        }
    }

    private fun executeNetworkTasks() {
        Logger2.logInfo(TAG, "executeNetworkTasks", ">> HIT <<")
        // The three steps run one after another; if an earlier step throws, the later ones do not
        // run.
        CoroutineScope(Dispatchers.IO).launch {
            geofencingHelper.fetch()
            networkHelper()
            smpManager()
        }
    }

    private companion object {
        const val TAG: String = "FindBootReceiver"
        const val ACTION_LAZY_BOOT_COMPLETE = "com.samsung.intent.action.LAZY_BOOT_COMPLETE"
    }
}
