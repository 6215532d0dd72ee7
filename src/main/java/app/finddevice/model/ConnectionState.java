/*
 * Names three device connection states: connected, nearby, and out of range.
 */
package app.finddevice.model;

public enum ConnectionState {
    Connected,
    Nearby,
    OutOfRange
}
