/*
 * Pairs an AddressRepository, stored as cipher, with a LocationRepository, stored as session; the
 * constructor sets both once and they are never reassigned.
 */
package app.location2;

import app.find.repository.LocationRepository;
import address.AddressRepository;

public final class CipherSessionPair {
    public final AddressRepository cipher;
    public final LocationRepository session;

    public CipherSessionPair(AddressRepository addressRepository, LocationRepository locationRepository) {
        this.cipher = addressRepository;
        this.session = locationRepository;
    }
}
