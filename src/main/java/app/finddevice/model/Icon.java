/*
 * Immutable icon value made of an activated and an inactivated string plus an update time,
 * compared field by field.
 */
package app.finddevice.model;

import kotlin.jvm.internal.Intrinsics;

public final class Icon {
    public final String activated;

    public final String inactivated;

    public final long updatedTime;

    /**
     * Both strings are rejected when null, which lets hashCode call hashCode on them directly.
     */
    public Icon(String activated, String inactivated, long updatedTime) {
        Intrinsics.checkNotNullParameter(activated, "activated");
        Intrinsics.checkNotNullParameter(inactivated, "inactivated");
        
        this.activated = activated;
        this.inactivated = inactivated;
        this.updatedTime = updatedTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Icon)) return false;
        Icon that = (Icon) other;

        if (!Intrinsics.areEqual(this.activated, that.activated)) return false;
        if (!Intrinsics.areEqual(this.inactivated, that.inactivated)) return false;
        return this.updatedTime == that.updatedTime;
    }

    @Override
    public final int hashCode() {
        int result = this.activated.hashCode();
        result = result * 31 + this.inactivated.hashCode();
        // Folds the fields as ((activated * 31) + inactivated) * 31 + hash(updatedTime), using the
        // three fields that equals compares, so equal icons hash equally.
        return result * 31 + Long.hashCode(this.updatedTime);
    }

    @Override
    public final String toString() {
        return "Icon(activated=" + this.activated + 
               ", inactivated=" + this.inactivated + 
               ", updatedTime=" + this.updatedTime + ")";
    }
}
