/*
 * Holds one LocationDecryptHelper, set by the constructor without a null check.
 */
package app.location2;

import address.LocationDecryptHelper;

public final class DecryptSource {
    public final LocationDecryptHelper decryptHelper;

    public DecryptSource(LocationDecryptHelper locationDecryptHelper) {
        this.decryptHelper = locationDecryptHelper;
    }
}
