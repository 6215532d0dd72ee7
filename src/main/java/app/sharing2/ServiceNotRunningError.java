/*
 * Error for a call made before the service was running, with a single shared INSTANCE.
 */
package app.sharing2;

public final class ServiceNotRunningError extends Error {
    public static final ServiceNotRunningError INSTANCE = new ServiceNotRunningError("An error occurred because call before the service was running.");

    public ServiceNotRunningError(String str) {
        super(str);
    }
}
