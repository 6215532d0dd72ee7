package app.ble.model;

/**
 * How a wearable component is linked to the phone: not yet known, through the SCS transport, or
 * plain Bluetooth.
 */
public enum ConnectionType {
    NotInitialized,
    SCS,
    BT
}
