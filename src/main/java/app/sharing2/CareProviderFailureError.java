/*
 * Error reporting a failed call to the care content provider, with a shared INSTANCE that asks for
 * a retry.
 */
package app.sharing2;

public final class CareProviderFailureError extends Error {
    public static final CareProviderFailureError INSTANCE = new CareProviderFailureError("Failure of Call to CareContentProvider, Try again.");

    public CareProviderFailureError(String str) {
        super(str);
    }
}
