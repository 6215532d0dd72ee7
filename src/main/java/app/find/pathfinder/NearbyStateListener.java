/*
 * Observer that only logs each nearby state change at debug level, with the device id masked by
 * DeviceIdMasker and the connection state; it keeps no state of its own.
 */
package app.find.pathfinder;

import app.finddevice.model.ConnectionState;
import app.log.Logger2;
import app.nearby.NearbyStateObserver;
import app.util.DeviceIdMasker;

public final class NearbyStateListener implements NearbyStateObserver {
    @Override
    public final void onNearbyStateChanged(String deviceId, ConnectionState connectionState) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("NearbyScannerTagImpl", "onNearbyStateChanged", "did: " + DeviceIdMasker.mask(deviceId, false) + ", state: " + connectionState);
    }
}
