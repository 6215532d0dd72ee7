/*
 * Process-wide singleton map from device id to the one shared DeviceState for that id.
 */
package app.device.ui;

import cache.ConcurrentMapWrapper;

public final class DeviceStateCache extends ConcurrentMapWrapper {
	public static final DeviceStateCache INSTANCE = new DeviceStateCache(7);

	public DeviceStateCache(int kind) {
		super(kind);
	}
}
