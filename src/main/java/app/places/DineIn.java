/*
 * Holds three reservation flags for a place. DineInSerializer builds it and passes a bit mask that
 * records which flags were actually read. A flag whose bit is clear becomes false whatever the
 * argument says, so a flag left out of the input and an explicit false end up equal. equals,
 * hashCode and toString all cover the same three flags.
 */
package app.places;

import app.pool.StringUtil;
import kotlinx.serialization.Serializable;

@Serializable
public final class DineIn {

    public static final DineInCompanion Companion = new DineInCompanion();

    public final boolean reservations;

    public final boolean onlineReservations;

    public final boolean groupsOnlyReservations;

    /**
     * Bits 1, 2 and 4 of mask gate reservations, onlineReservations and groupsOnlyReservations, in
     * that order, and other bits are ignored. Example: mask 5 (binary 101) keeps reservations and
     * groupsOnlyReservations from the arguments and forces onlineReservations to false.
     */
    public DineIn(int mask, boolean reservations, boolean onlineReservations, boolean groupsOnlyReservations) {

        if ((mask & 1) == 0) {
            this.reservations = false;
        } else {
            this.reservations = reservations;
        }
        if ((mask & 2) == 0) {
            this.onlineReservations = false;
        } else {
            this.onlineReservations = onlineReservations;
        }
        if ((mask & 4) == 0) {
            this.groupsOnlyReservations = false;
        } else {
            this.groupsOnlyReservations = groupsOnlyReservations;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DineIn)) {
            return false;
        }
        DineIn dineIn = (DineIn) other;
        return this.reservations == dineIn.reservations &&
                this.onlineReservations == dineIn.onlineReservations &&
                this.groupsOnlyReservations == dineIn.groupsOnlyReservations;
    }

    @Override
    public final int hashCode() {
        // Starts from reservations' hash times 31, folds in onlineReservations through StringUtil,
        // then adds groupsOnlyReservations' hash last.
        return Boolean.hashCode(this.groupsOnlyReservations) +
                StringUtil.combineHashBoolean(Boolean.hashCode(this.reservations) * 31, 31, this.onlineReservations);
    }

    @Override
    public final String toString() {
        boolean reservations = this.reservations;
        boolean onlineReservations = this.onlineReservations;
        boolean groupsOnlyReservations = this.groupsOnlyReservations;
        return StringUtil.endFormat(StringUtil.startFields(reservations, "DineIn(reservations=", ", onlineReservations=", ", groupsOnlyReservations=", onlineReservations), groupsOnlyReservations, ")");
    }
}
