/*
 * Unchecked base error that stores its cause in a final field and returns that field from
 * getCause.
 */
package app.error;

public abstract class AppError extends RuntimeException {
    public final Throwable cause;

    public AppError(String str, Throwable th) {
        super(str, th);
        this.cause = th;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
