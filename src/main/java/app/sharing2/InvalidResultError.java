/*
 * Error for an invalid result, exposed as one shared INSTANCE.
 */
package app.sharing2;

public final class InvalidResultError extends Error {
    public static final InvalidResultError INSTANCE = new InvalidResultError("Invalid result");

    public InvalidResultError(String str) {
        super(str);
    }
}
