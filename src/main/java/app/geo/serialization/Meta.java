/*
 * Serializable wrapper around a single required count. MetaSerializer builds it and passes a mask
 * of the fields the input actually carried.
 */
package app.geo.serialization;

import app.format.StringFormatter;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Meta {
    public static final MetaCompanion Companion = new MetaCompanion();
    public final int totalCount;

    public Meta(int seenMask, int totalCount) {
        // Bit 0 of seenMask marks total_count as read. If that bit is clear, as with seenMask 0,
        // construction fails with the library's missing-field exception.
        if (1 == (seenMask & 1)) {
            this.totalCount = totalCount;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, MetaSerializer.INSTANCE.getDescriptor());
            // This throw lets Java see that the final field is never left unassigned on this path.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Meta)) {
            return false;
        }
        return this.totalCount == ((Meta) obj).totalCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.totalCount);
    }

    @Override
    public final String toString() {
        return StringFormatter.wrapInt(this.totalCount, "Meta(totalCount=", ")");
    }
}
