/*
 * Error for an unknown failure, exposed as one shared INSTANCE.
 */
package app.sharing2;

public final class UnknownRequestError extends Error {
    public static final UnknownRequestError INSTANCE = new UnknownRequestError("Unknown error");

    public UnknownRequestError(String str) {
        super(str);
    }
}
