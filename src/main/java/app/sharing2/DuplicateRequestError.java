/*
 * Error for a request repeated within 24 hours, with one shared INSTANCE.
 */
package app.sharing2;

public final class DuplicateRequestError extends Error {
    public static final DuplicateRequestError INSTANCE = new DuplicateRequestError("Duplicate request within 24hours");

    public DuplicateRequestError(String str) {
        super(str);
    }
}
