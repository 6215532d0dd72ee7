/*
 * Carries three service flags and an optional nested DineIn for a place. ServicesSerializer builds
 * it with a bit mask of the fields actually read. Flags whose bit is clear become false and a
 * missing dineIn becomes null, so a field left out of the input matches an explicit default.
 * equals, hashCode and toString all cover the same four fields.
 */
package app.places;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class Services {

    public static final ServicesCompanion Companion = new ServicesCompanion();

    public final boolean delivery;

    public final boolean takeout;

    public final boolean driveThrough;

    public final DineIn dineIn;

    /**
     * Bits 1, 2, 4 and 8 gate delivery, takeout, driveThrough and dineIn. Example: mask 9 (binary
     * 1001) keeps delivery and dineIn, while takeout and driveThrough are forced to false.
     */
    public Services(int mask, boolean delivery, boolean takeout, boolean driveThrough, DineIn dineIn) {
        if ((mask & 1) == 0) {
            this.delivery = false;
        } else {
            this.delivery = delivery;
        }
        if ((mask & 2) == 0) {
            this.takeout = false;
        } else {
            this.takeout = takeout;
        }
        if ((mask & 4) == 0) {
            this.driveThrough = false;
        } else {
            this.driveThrough = driveThrough;
        }
        if ((mask & 8) == 0) {
            this.dineIn = null;
        } else {
            this.dineIn = dineIn;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Services)) {
            return false;
        }
        Services services = (Services) other;
        return this.delivery == services.delivery &&
                this.takeout == services.takeout &&
                this.driveThrough == services.driveThrough &&
                Intrinsics.areEqual(this.dineIn, services.dineIn);
    }

    @Override
    public final int hashCode() {
        // Folds the three flags through StringUtil with multiplier 31, then adds dineIn's hash, or
        // 0 when dineIn is null.
        int combinedHash = StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(Boolean.hashCode(this.delivery) * 31, 31, this.takeout), 31, this.driveThrough);
        DineIn dineIn = this.dineIn;
        return combinedHash + (dineIn == null ? 0 : dineIn.hashCode());
    }

    @Override
    public final String toString() {
        boolean delivery = this.delivery;
        boolean takeout = this.takeout;
        boolean driveThrough = this.driveThrough;
        DineIn dineIn = this.dineIn;
        StringBuilder builder = StringUtil.startFields(delivery, "Services(delivery=", ", takeout=", ", driveThrough=", takeout);
        builder.append(driveThrough);
        builder.append(", dineIn=");
        // A null dineIn is appended as the text null.
        builder.append(dineIn);
        builder.append(")");
        return builder.toString();
    }
}
