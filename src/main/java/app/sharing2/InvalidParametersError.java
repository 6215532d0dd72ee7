/*
 * Error for invalid parameters, with a single shared INSTANCE to throw.
 */
package app.sharing2;

public final class InvalidParametersError extends Error {
    public static final InvalidParametersError INSTANCE = new InvalidParametersError("Invalid parameters");

    public InvalidParametersError(String str) {
        super(str);
    }
}
