/*
 * Error state carrying a message that may be null. Equality compares messages with null-aware
 * Intrinsics.areEqual, and the string form is built by ErrorCodeHelpers.concatThree.
 */
package app.find.home;

import app.error.ErrorCodeHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class SAError extends ManageDataViewModel {
    public final String message;

    /**
     * Unlike FmmError, this constructor does no null check, so a null message is accepted.
     */
    public SAError(String str) {
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SAError)) {
            return false;
        }
        // Two errors that both have null messages are equal and both hash to zero.
        if (!Intrinsics.areEqual(this.message, ((SAError) obj).message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Null messages hash to zero, consistent with equals accepting null messages.
        return this.message == null ? 0 : this.message.hashCode();
    }

    public final String toString() {
        return ErrorCodeHelpers.concatThree("SAError(error=", this.message, ")");
    }
}
