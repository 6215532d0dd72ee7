/*
 * Immutable outcome of an operation: a success flag, an optional message and an optional cause.
 * Static factories build the shared success value and the failure variants.
 */
package app.gms;

public class OperationResult2 {

    /**
     * One shared instance with no message and no cause; every caller of SUCCESS gets this same
     * object.
     */
    public static final OperationResult2 SUCCESS = new OperationResult2(null, true, null);

    public final String message;
    public final boolean success;
    public final Throwable cause;

    /**
     * The argument order is message, then success, then cause, while fields are assigned success
     * first.
     */
    public OperationResult2(final String message, final boolean success, Exception cause) {
        this.success = success;
        this.message = message;
        this.cause = cause;
    }

    /**
     * Failure without a cause, so cause stays null.
     */
    public static OperationResult2 failure(final String message) {
        return new OperationResult2(message, false, null);
    }

    public static OperationResult2 failureWithCause(final String message, final Exception cause) {
        return new OperationResult2(message, false, cause);
    }

    public String getMessage() {
        return this.message;
    }
}
