/*
 * Pairs a LocationRepository, stored as session, with a DeviceRepository, stored as config; the
 * constructor takes them in that order and sets each once.
 */
package app.location2;

import app.find.repository.LocationRepository;
import app.sharing3.DeviceRepository;

public final class SessionConfigPair {
    public final DeviceRepository config;
    public final LocationRepository session;

    public SessionConfigPair(LocationRepository locationRepository, DeviceRepository deviceRepository) {
        this.session = locationRepository;
        this.config = deviceRepository;
    }
}
