/*
 * Checked exception with no message or cause, identified by its type only.
 */
package app.error2;

public final class TimeoutException2 extends Exception {
    public TimeoutException2() {
        super();
    }
}
