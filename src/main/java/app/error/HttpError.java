package app.error;

import Ge.o_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash depend only on the error response body, and code is copied from its first
 * field.
 */
public final class HttpError extends AppError {
    public final o_2 body;
    public final int code;

    public HttpError(o_2 errorResponse) {
        super("code:" + errorResponse.a + ", " + errorResponse.b, errorResponse);
        this.body = errorResponse;
        this.code = errorResponse.a;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, ((HttpError) obj).body)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.body.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HttpError(exception=" + this.body + ")";
    }
}
