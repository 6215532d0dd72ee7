/*
 * Error state holding a non-null FmmErrorCode. Equality and hash code both depend on that code
 * alone.
 */
package app.find.home;

import app.fmm.FmmErrorCode;

import uc.Intrinsics;

public final class FmmError extends ManageDataViewModel {
    public final FmmErrorCode error;

    public FmmError(FmmErrorCode error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FmmError)) {
            return false;
        }
        // Codes are compared with ==, so two instances are equal only when they hold the same code
        // object; hashCode uses the same field, which keeps the two consistent.
        if (!(this.error == ((FmmError) obj).error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "FmmError(error=" + this.error + ")";
    }
}
