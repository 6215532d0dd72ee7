/*
 * Single-method source of a device identifier string for its callers.
 */
package app.device6;

public interface DeviceIdProvider {
    String getDeviceId();
}
