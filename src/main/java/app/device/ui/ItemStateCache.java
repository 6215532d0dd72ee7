/*
 * Process-wide singleton map from device id to the one shared ItemState for that id.
 */
package app.device.ui;

import cache.ConcurrentMapWrapper;

public final class ItemStateCache extends ConcurrentMapWrapper {
	public static final ItemStateCache INSTANCE = new ItemStateCache(7);

	public ItemStateCache(int kind) {
		super(kind);
	}
}
