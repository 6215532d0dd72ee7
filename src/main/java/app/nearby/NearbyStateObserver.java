package app.nearby;

import app.finddevice.model.ConnectionState;

/** Told when a nearby device's connection state changes. */
public interface NearbyStateObserver {
    void onNearbyStateChanged(String deviceId, ConnectionState connectionState);
}
