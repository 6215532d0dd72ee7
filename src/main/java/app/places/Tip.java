/*
 * Holds a text entry together with its creation-time string. Both fields default to empty strings
 * when their presence bits are clear, and equals, hashCode and toString use both.
 */
package app.places;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class Tip {
    public static final TipCompanion Companion = new TipCompanion();
    public final String createdAt;
    public final String text;

    // Bits of seen mark the properties that were present; the others take their defaults.
    public Tip(int seen, String createdAt, String text) {
        // Bit 1 is createdAt and bit 2 is text, matching the parameter order.
        if ((seen & 1) == 0) {
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
        if ((seen & 2) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tip)) {
            return false;
        }
        Tip tip = (Tip) obj;
        if (!Intrinsics.areEqual(this.createdAt, tip.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, tip.text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes createdAt.hashCode() * 31 + text.hashCode(). Both fields are dereferenced, so
        // neither may be null. Example: createdAt "a" and text "a" give 97 * 31 + 97 = 3104.
        return this.text.hashCode() + (this.createdAt.hashCode() * 31);
    }

    public final String toString() {
        return StringUtil.joinStrings("Tip(createdAt=", this.createdAt, ", text=", this.text, ")");
    }
}
