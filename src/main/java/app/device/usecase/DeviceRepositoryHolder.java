/*
 * Keeps the DevicePresenceResolver passed at construction in a final field for other code to read.
 */
package app.device.usecase;

import app.device3.DevicePresenceResolver;

public final class DeviceRepositoryHolder {
    public final DevicePresenceResolver repository;

    public DeviceRepositoryHolder(DevicePresenceResolver repository) {
        this.repository = repository;
    }
}
