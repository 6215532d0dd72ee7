/*
 * Wraps a StAppException as an AppError and copies out its integer code; equality and hash depend
 * only on the wrapped exception.
 */
package app.error;

import app.exception.StAppException;

import kotlin.jvm.internal.Intrinsics;

public final class StAppError extends AppError {
    public final StAppException exception;
    public final int code;

    public StAppError(StAppException stAppException) {
        // The message uses ErrorCodeHelpers.stAppErrorName, so code 4 gives "StAppError -
        // code:NoPermission, …" and an unknown code prints null.
        super("StAppError - code:" + ErrorCodeHelpers.stAppErrorName(stAppException.code) + ", " + stAppException.getMessage(), stAppException);
        this.exception = stAppException;
        this.code = stAppException.code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StAppError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((StAppError) obj).exception)) {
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
        return "StAppError(exception=" + this.exception + ")";
    }
}
