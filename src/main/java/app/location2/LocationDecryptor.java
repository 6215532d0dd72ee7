/*
 * Wraps one LocationDecryptHelper. The constructor throws when the helper is null, so the final
 * decryptHelper field is never null.
 */
package app.location2;

import address.LocationDecryptHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDecryptor {
    public final LocationDecryptHelper decryptHelper;

    public LocationDecryptor(LocationDecryptHelper locationDecryptHelper) {
        Intrinsics.checkNotNullParameter(locationDecryptHelper, "locationDecryptHelper");
        this.decryptHelper = locationDecryptHelper;
    }
}
