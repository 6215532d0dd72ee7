package app.task

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.api.SatelliteNetworkMonitor
import app.channel.ConstraintStateSink
import app.constraint.ConstraintsMet
import app.constraint.ConstraintsNotMet
import app.constraint.NetworkRequestController
import app.constraint.NetworkState
import app.handler.MainThreadHandler
import app.log.Logger2
import app.network.NetworkChangeRunnable
import app.worklog.WorkLogger
import com.samsung.android.app.find.receiver.FindBootReceiver
import kotlinx.coroutines.flow.update

class NetworkStateCallback ( val target: Any, val kind : Int ): ConnectivityManager.NetworkCallback() {
    /**
     * Kind 4 feeds network constraint changes into the given sink.
     */
    constructor(target: ConstraintStateSink) : this(target, 4) {}

    override fun onAvailable(network: Network) { when (kind) {

        2 -> {
            Logger2.d("FindBootReceiver", "onAvailable", ">> HIT <<")
            val findBootReceiver = target as FindBootReceiver
            findBootReceiver.handleNetworkAvailable()
            val appContext = findBootReceiver.context
            (appContext.getSystemService("connectivity") as android.net.ConnectivityManager).unregisterNetworkCallback(
                findBootReceiver.networkCallback
            )
        }
        3 -> {
            // Network changes are handed to the main thread, since these callbacks arrive on
            // another thread.
            val changeRunnable = NetworkChangeRunnable(this, true)
            MainThreadHandler.getHandler().post(changeRunnable)
        }
        else -> super.onAvailable(network)
    }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val appContext = target
        when (kind) {
            0 -> {
                WorkLogger.get().debug(NetworkStates.TAG, "Network capabilities changed: " + capabilities)
                val wakeLockHandler = appContext as NetworkStateTracker
                // 12: internet, 16: validated, 11: not metered, 18: not roaming
                wakeLockHandler.setState(NetworkState(capabilities.hasCapability(12), capabilities.hasCapability(16), !capabilities.hasCapability(11), capabilities.hasCapability(18)))
            }

            1 -> {
                val monitor = appContext as SatelliteNetworkMonitor
                var isSatellite = true
                // 37: not bandwidth constrained, 10: satellite transport
                if (!capabilities.hasCapability(37) && capabilities.hasTransport(10)) {
                    Logger2.d("FindApiService", "onCapabilitiesChanged", "network Changed : " + capabilities)
                } else {
                    Logger2.d("FindApiService", "onCapabilitiesChanged", "terrestrial network connected!")
                    isSatellite = false
                }
                // Once a terrestrial network is seen, monitoring stops, so the flag stays false
                // afterwards.
                if (!isSatellite) {
                    monitor.connectivityManager.unregisterNetworkCallback(monitor.networkCallback)
                }
                monitor.satelliteOnly.update { isSatellite }
            }

            4 -> {
                WorkLogger.get().debug(NetworkRequestController.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback")
                (appContext as ConstraintStateSink).offer(ConstraintsMet)
            }
            else -> {
                super.onCapabilitiesChanged(network, capabilities)
            }
        }
    }

    override fun onLost(network: Network) { when (kind) {
        0 -> {
            WorkLogger.get().debug(NetworkStates.TAG, "Network connection lost")
            val wakeLockHandler = target as NetworkStateTracker
            // After a loss, the state is re-read from the active network, since another network
            // may still be up.
            wakeLockHandler.setState(NetworkStates.activeNetworkState(wakeLockHandler.connectivityManager))
        }
        // Kind 2 only reacts to availability; a loss is ignored.
        2 -> return
        3 -> {
            val changeRunnable = NetworkChangeRunnable(this, false)
            MainThreadHandler.getHandler().post(changeRunnable)
        }
        4 -> {
            WorkLogger.get().debug(NetworkRequestController.TAG, "NetworkRequestConstraintController onLost callback")
            (target as ConstraintStateSink).offer(ConstraintsNotMet(7))
        }
        else -> super.onLost(network)
    } }
}
