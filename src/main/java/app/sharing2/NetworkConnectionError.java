/*
 * Error for a network connection problem, with one shared INSTANCE to throw.
 */
package app.sharing2;

public final class NetworkConnectionError extends Error {
    public static final NetworkConnectionError INSTANCE = new NetworkConnectionError("Network connection issue");

    public NetworkConnectionError(String str) {
        super(str);
    }
}
