/*
 * Receives ConnectivityManager network callbacks and acts according to kind. Only kind 1 adds
 * behaviour: it records in a NetworkStateHolder whether the current network is satellite-only.
 * Every other kind, and every other callback, runs the base class behaviour.
 */
package app.task

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.log.Logger2
import app.ui.satellite.NetworkStateHolder
import kotlinx.coroutines.flow.update

class NetworkStateCallback ( val target: Any, val kind : Int ): ConnectivityManager.NetworkCallback() {
    /**
     * onAvailable and onLost have only an else branch, so every kind uses the base behaviour
     * there.
     */
    override fun onAvailable(network: Network) { when (kind) {

        else -> super.onAvailable(network)
    }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val appContext = target
        when (kind) {
            1 -> {
                val monitor = appContext as NetworkStateHolder
                var isSatellite = true
                // 37: not bandwidth constrained, 10: satellite transport
                if (!capabilities.hasCapability(37) && capabilities.hasTransport(10)) {
                    Logger2.d("FindApiService", "onCapabilitiesChanged", "network Changed : " + capabilities)
                } else {
                    Logger2.d("FindApiService", "onCapabilitiesChanged", "terrestrial network connected!")
                    isSatellite = false
                }
                // Once a terrestrial network is seen, the holder's networkCallback is unregistered
                // before connectionState is set to false.
                if (!isSatellite) {
                    monitor.connectivityManager.unregisterNetworkCallback(monitor.networkCallback)
                }
                monitor.connectionState.update { isSatellite }
            }

            else -> {
                super.onCapabilitiesChanged(network, capabilities)
            }
        }
    }

    override fun onLost(network: Network) { when (kind) {
        else -> super.onLost(network)
    } }
}
