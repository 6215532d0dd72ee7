/*
 * Wraps a NearbyException as an AppError and copies its NearbyErrorCode into code; equals and
 * hashCode look only at the wrapped exception.
 */
package app.error;

import app.exception.NearbyException;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyError extends AppError {
    public final NearbyException exception;
    public final NearbyErrorCode code;

    public NearbyError(NearbyException nearbyException) {
        // The code is concatenated through its string form. Example: code OutOfRange with message
        // lost gives "NearbyError - code:OutOfRange, lost".
        super("NearbyError - code:" + nearbyException.code + ", " + nearbyException.getMessage(), nearbyException);
        this.exception = nearbyException;
        this.code = nearbyException.code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NearbyError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((NearbyError) obj).exception)) {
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
        return "NearbyError(exception=" + this.exception + ")";
    }
}
