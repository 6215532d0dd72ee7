/*
 * Catch-all AppError for any Throwable that reuses the throwable's own message, which may be null.
 * Equality, hash and toString follow that throwable, so two OtherErrors wrapping the same
 * Throwable are equal.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class OtherError extends AppError {
    public final Throwable exception;

    public OtherError(Throwable th) {
        super(th.getMessage(), th);
        this.exception = th;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((OtherError) obj).exception)) {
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
        return "OtherError(exception=" + this.exception + ")";
    }
}
