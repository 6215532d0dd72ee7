/*
 * Wraps a retrofit HttpException as an AppError whose message is "code:<status>, <message>"; for
 * example, status 404 with message Not Found gives "code:404, Not Found". It keeps both the
 * exception and its status code, but equality and hashing use only the wrapped exception.
 */
package app.error;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

public final class HttpError extends AppError {
    public final HttpException body;
    public final int code;

    public HttpError(HttpException errorResponse) {
        super("code:" + errorResponse.code() + ", " + errorResponse.message(), errorResponse);
        this.body = errorResponse;
        this.code = errorResponse.code();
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
