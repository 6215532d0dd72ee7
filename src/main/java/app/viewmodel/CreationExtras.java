/*
 * Base for keyed creation values kept in an insertion-ordered map. Equality, hash and text all
 * derive from that map alone, so two extras with the same entries are equal whatever their
 * subclass.
 */
package app.viewmodel;

import java.util.LinkedHashMap;

import app.reflect2.Intrinsics;

public abstract class CreationExtras {
    public final LinkedHashMap extras;

    public abstract Object get(Key key);

    public CreationExtras() {
        this.extras = new LinkedHashMap();
    }

    public final boolean equals(Object obj) {
        if (obj instanceof CreationExtras) {
            return Intrinsics.areEqual(this.extras, ((CreationExtras) obj).extras);
        }
        return false;
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
