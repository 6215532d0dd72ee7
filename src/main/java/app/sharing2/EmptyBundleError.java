/*
 * Error for an empty bundle, exposed as one shared INSTANCE.
 */
package app.sharing2;

public final class EmptyBundleError extends Error {
    public static final EmptyBundleError INSTANCE = new EmptyBundleError("Empty bundle");

    public EmptyBundleError(String str) {
        super(str);
    }
}
