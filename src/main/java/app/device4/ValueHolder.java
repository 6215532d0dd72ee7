/*
 * Keeps a single DeviceOwnerRepository reference, set once in the constructor and never replaced.
 */
package app.device4;

import app.sharing3.DeviceOwnerRepository;

public final class ValueHolder {
    public final DeviceOwnerRepository request;

    public ValueHolder(DeviceOwnerRepository deviceOwnerRepository) {
        this.request = deviceOwnerRepository;
    }
}
