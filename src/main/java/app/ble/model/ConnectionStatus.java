package app.ble.model;

/**
 * Ring (sound) state of a wearable component as the device service reports it: not yet known,
 * ringing, ringing muted, or stopped.
 */
public enum ConnectionStatus {
    NotInitialized,
    Start,
    Mute,
    Stop
}
