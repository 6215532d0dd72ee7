/*
 * Checked exception built either bare or with a message for getMessage().
 */
package app.error2;

public final class StateException extends Exception {
    public StateException() {
        super();
    }

    public StateException(String message) {
        super(message);
    }
}
