/*
 * Shared ConcurrentMapWrapper singleton built with id 7, reached through instance.
 */
package app.device.ui;

import cache.ConcurrentMapWrapper;

public final class DetailSwitchState extends ConcurrentMapWrapper {
    public static final DetailSwitchState instance = new DetailSwitchState(7);

    public DetailSwitchState(int id) {
        super(id);
    }
}
