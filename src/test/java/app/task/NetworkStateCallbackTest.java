/*
 * Feeds hand-built capabilities straight into NetworkStateHolder's callback, then checks its
 * connection flow and whether the callback is still registered with the shadow
 * ConnectivityManager. Satellite transport with the bandwidth constraint sets the flow true and
 * keeps the callback. A terrestrial network sets it false and unregisters the callback, and so
 * does satellite transport without the constraint.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import app.ui.satellite.NetworkStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The satellite network monitor: its callback reports satellite-only networks and stops at the first terrestrial one. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateCallbackTest {

    /**
     * Builds capabilities with one transport plus internet, then either drops capability 37 or
     * sets it explicitly, so each call decides the constraint rather than relying on the default.
     */
    private static NetworkCapabilities capabilities(int transport, boolean bandwidthConstrained) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (bandwidthConstrained) {
            shadowOf(caps).removeCapability(37); // NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED, set by default
        } else {
            shadowOf(caps).addCapability(37);
        }
        return caps;
    }

    @Test
    public void satelliteOnlyNetworkKeepsMonitoring_terrestrialNetworkEndsIt() {
        NetworkStateHolder holder = new NetworkStateHolder(RuntimeEnvironment.getApplication());
        // The callback is registered first so the later check can see that the terrestrial network
        // removed it.
        holder.getConnectivityManager().registerNetworkCallback(new NetworkRequest.Builder().build(), holder.getNetworkCallback());
        Network network = ShadowNetwork.newInstance(7);

        holder.getNetworkCallback().onCapabilitiesChanged(network, capabilities(10, true)); // satellite transport
        assertTrue(holder.getConnectionFlow().getValue());
        assertTrue(shadowOf(holder.getConnectivityManager()).getNetworkCallbacks().contains(holder.getNetworkCallback()));

        holder.getNetworkCallback().onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, false));
        assertFalse(holder.getConnectionFlow().getValue());
        assertFalse(shadowOf(holder.getConnectivityManager()).getNetworkCallbacks().contains(holder.getNetworkCallback()));
    }

    @Test
    public void satelliteTransportWithFullBandwidthCountsAsTerrestrial() {
        NetworkStateHolder holder = new NetworkStateHolder(RuntimeEnvironment.getApplication());
        holder.getNetworkCallback().onCapabilitiesChanged(ShadowNetwork.newInstance(8), capabilities(10, false));
        // Comparing with Boolean.FALSE also fails if the flow holds null, so the value must really
        // be set to false.
        assertEquals(Boolean.FALSE, holder.getConnectionFlow().getValue());
    }
}
