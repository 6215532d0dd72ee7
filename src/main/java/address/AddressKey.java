/*
 * Immutable value pairing a language with a Geolocation, with equality, hashing and text built
 * from both fields, so two keys match only when both parts are equal.
 */
package address;

import geo.model.Geolocation;
import kotlin.jvm.internal.Intrinsics;

public final class AddressKey {
    public final String language;
    public final Geolocation geolocation;

    /**
     * Both arguments must be non-null; a null throws before any field is set, so equals and
     * hashCode never meet a null field.
     */
    public AddressKey(String language, Geolocation geolocation) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(geolocation, "geolocation");
        this.language = language;
        this.geolocation = geolocation;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddressKey)) {
            return false;
        }
        AddressKey addressKey = (AddressKey) object;
        if (!Intrinsics.areEqual(this.language, addressKey.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geolocation, addressKey.geolocation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as geolocation hash plus 31 times language hash; for example hashes 5 and 2
        // give 5 + 62 = 67, and equal keys always give equal hashes.
        return this.geolocation.hashCode() + (this.language.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String languageValue = this.language;
        Geolocation geolocationValue = this.geolocation;
        StringBuilder builder = new StringBuilder();
        builder.append("AddressKey(language=");
        builder.append(languageValue);
        builder.append(", geolocation=");
        builder.append(geolocationValue);
        builder.append(")");
        return builder.toString();
    }
}
