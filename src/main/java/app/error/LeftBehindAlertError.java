/*
 * Wraps a LeftBehindException as an AppError, with equals, hashCode and toString all based on that
 * exception alone.
 */
package app.error;

import app.exception.LeftBehindException;

import kotlin.jvm.internal.Intrinsics;

public final class LeftBehindAlertError extends AppError {
    public final LeftBehindException exception;

    public LeftBehindAlertError(LeftBehindException leftBehindException) {
        // The message names the numeric code: 1 is PreGattNotConnected, 2 PreNotSupportVersion, 3
        // PreMaxPriorityConnection, 4 ProgressBondFailed and 5 CommonError, and anything else
        // prints null. Example: code 4 with message timeout gives "LeftBehindAlertError -
        // code:ProgressBondFailed, timeout".
        super(new StringBuilder("LeftBehindAlertError - code:").append(leftBehindException.code == 1 ? "PreGattNotConnected" : leftBehindException.code == 2 ? "PreNotSupportVersion" : leftBehindException.code == 3 ? "PreMaxPriorityConnection" : leftBehindException.code == 4 ? "ProgressBondFailed" : leftBehindException.code == 5 ? "CommonError" : "null").append(", ").append(leftBehindException.getMessage()).toString(), leftBehindException);
        this.exception = leftBehindException;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeftBehindAlertError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((LeftBehindAlertError) obj).exception)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LeftBehindAlertError(exception=" + this.exception + ")";
    }
}
