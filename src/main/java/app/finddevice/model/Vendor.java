/*
 * Immutable pair of non-null identifiers, mnId and setupId, with value equality.
 */
package app.finddevice.model;

import kotlin.jvm.internal.Intrinsics;

public final class Vendor {
    public final String mnId;

    public final String setupId;

    public Vendor(String mnId, String setupId) {
        Intrinsics.checkNotNullParameter(mnId, "mnId");
        Intrinsics.checkNotNullParameter(setupId, "setupId");
        this.mnId = mnId;
        this.setupId = setupId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Vendor)) return false;
        Vendor that = (Vendor) other;

        if (!Intrinsics.areEqual(this.mnId, that.mnId)) return false;
        return Intrinsics.areEqual(this.setupId, that.setupId);
    }

    @Override
    public final int hashCode() {
        // Computes mnId.hashCode() * 31 + setupId.hashCode(), the usual 31-based fold over both
        // fields.
        return this.setupId.hashCode() + (this.mnId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Vendor(mnId=" + this.mnId + ", setupId=" + this.setupId + ")";
    }
}
