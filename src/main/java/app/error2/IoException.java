/*
 * Checked exception built with no message or cause, identified by type alone.
 */
package app.error2;

public final class IoException extends Exception {
    public IoException() {
        super();
    }
}
