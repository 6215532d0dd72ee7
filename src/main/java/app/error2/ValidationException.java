/*
 * Checked exception built either bare or with a message that getMessage() returns.
 */
package app.error2;

public final class ValidationException extends Exception {
    public ValidationException() {
        super();
    }

    public ValidationException(String message) {
        super(message);
    }
}
