/*
 * Keeps the DevicePresenceResolver passed at construction in a final field named service.
 */
package app.device.usecase;

import app.device3.DevicePresenceResolver;

public final class ServiceHolder {
    public final DevicePresenceResolver service;

    public ServiceHolder(DevicePresenceResolver service) {
        this.service = service;
    }
}
