/*
 * Exception that carries the FindLocation which could not be decrypted. The message is fixed, and
 * a null location is rejected by the parameter check before the field is set.
 */
package app.history2;

import app.finddevice.model.FindLocation;
import kotlin.jvm.internal.Intrinsics;

public final class DecryptionException extends Exception {
    public final FindLocation location;

    public DecryptionException(FindLocation location) {
        super("Failed to decrypt location");
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }
}
