/*
 * Error for a request that does not exist, with one shared INSTANCE.
 */
package app.sharing2;

public final class NoSuchRequestError extends Error {
    public static final NoSuchRequestError INSTANCE = new NoSuchRequestError("No such request");

    public NoSuchRequestError(String str) {
        super(str);
    }
}
