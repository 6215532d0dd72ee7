/*
 * Checked exception with no message or cause; callers tell it apart by type.
 */
package app.error2;

public final class NetworkException extends Exception {
    public NetworkException() {
        super();
    }
}
