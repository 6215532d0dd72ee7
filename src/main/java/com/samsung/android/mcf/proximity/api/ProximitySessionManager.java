/*
 * Declares the events of a remote device's session: connection through either a message interface
 * or a transport handle, disconnection, incoming and outgoing messages, and shutdown.
 */
package com.samsung.android.mcf.proximity.api;

public interface ProximitySessionManager {

    void onConnected(String deviceID, ProximityMessageInterface transport);

    void onConnected(String deviceID,
            ProximityTransportHandle transportHandle);

    void onDisconnected(String deviceID, int reason);

    void onReceiveMessage(String deviceID, byte[] message);

    void onSendMessage(String deviceId, byte[] message, boolean force);

    void close();

    @Deprecated
    void destroy();
}
