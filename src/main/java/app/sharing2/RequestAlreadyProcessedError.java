/*
 * Error for a request that was already processed, with one shared INSTANCE to throw.
 */
package app.sharing2;

public final class RequestAlreadyProcessedError extends Error {
    public static final RequestAlreadyProcessedError INSTANCE = new RequestAlreadyProcessedError("Request already processed");

    public RequestAlreadyProcessedError(String str) {
        super(str);
    }
}
