package app.device.ui;

import cache.ConcurrentMapWrapper;

/**
 * One LocationViewModel per device id, shared by every DeviceUiData snapshot of that device.
 */
public final class DelayedRequest extends ConcurrentMapWrapper {
    public static final DelayedRequest cache = new DelayedRequest(7);

    public DelayedRequest(int kind) {
        super(kind);
    }
}
