/*
 * Keeps the DeviceDetailRepository passed at construction in a final field named flow.
 */
package app.device.usecase;

import app.sharing3.DeviceDetailRepository;

public final class DeviceStateHolder {
    public final DeviceDetailRepository flow;

    public DeviceStateHolder(DeviceDetailRepository flow) {
        this.flow = flow;
    }
}
